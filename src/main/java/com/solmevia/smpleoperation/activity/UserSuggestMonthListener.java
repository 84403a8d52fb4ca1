/*
 * Resizes the day wheel of UserSuggestActivity whenever the month wheel changes, so the wheel
 * offers only days that exist in the chosen month.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.OnWheelChangedListener;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

class UserSuggestMonthListener implements OnWheelChangedListener {
	
	final UserSuggestActivity activity;
	
	UserSuggestMonthListener(UserSuggestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the month wheel's zero-based index, so 0 is January: index 10 (November)
		// gets days 1 to 30, index 11 (December) gets 1 to 31, and any value outside 0 to 11
		// leaves the day wheel as it is.
		switch (newValue) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 7:
		case 9:
		case 11:
			activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			break;
		case 1:
			// February gets 29 days in a leap year on the year wheel, else 28.
			activity.dayWheel.setAdapter(new NumericWheelAdapter(1, TimeUtil.daysInFebruary(activity.yearValues[activity.yearWheel.getCurrentItem()])));
			break;
		case 3:
		case 5:
		case 8:
		case 10:
			activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			break;
		default:
			break;
		}
	}
}
