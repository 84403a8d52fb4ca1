/*
 * Resizes the day wheel whenever the month wheel moves, so that its range matches the length of
 * the chosen month; newValue is a 0-based month index where 0 is January.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.OnWheelChangedListener;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

class DayOfMonthListener implements OnWheelChangedListener {
    final AlarmRecordActivity activity;

    DayOfMonthListener(AlarmRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // For example, newValue 3 (April) gives days 1 to 30 and 11 (December) gives 1 to 31; a
        // value outside 0 to 11 leaves the adapter unchanged.
        switch (newValue) {
            case 3:
            case 5:
            case 8:
            case 10:
                activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                break;
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                break;
            // February gets 29 days in a leap year on the year wheel, else 28.
            case 1:
                activity.dayWheel.setAdapter(new NumericWheelAdapter(1, TimeUtil.daysInFebruary(activity.years[activity.yearWheel.getCurrentItem()])));
                break;
        }
    }
}
