/*
 * Sets the record form's day wheel to the length of the month picked on the month wheel, and
 * consults the year wheel only for February.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.OnWheelChangedListener;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

class RecordDayWheelListener implements OnWheelChangedListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordDayWheelListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    /**
     * Any newValue outside 0 to 11 matches no case, so the day wheel's adapter stays unchanged.
     */
    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        // newValue is the zero-based month; the day wheel gets that month's length
        switch (newValue) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                break;
            // February gets 29 days in a leap year on the year wheel, else 28.
            case 1:
                // The year is read from yearRange at the year wheel's current item, so it is
                // whatever year is selected when the month changes.
                owner.dayWheel.setAdapter(new NumericWheelAdapter(1, TimeUtil.daysInFebruary(owner.yearRange[owner.yearWheel.getCurrentItem()])));
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                break;
        }
    }
}
