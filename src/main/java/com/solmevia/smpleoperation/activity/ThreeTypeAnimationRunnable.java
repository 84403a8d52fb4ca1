/*
 * Steps two ImageViews through five frame pairs on DeviceItemRunStateThreeTypeActivity and
 * reschedules itself on uiHandler after refreshInterval. selectedIndex on the activity is the
 * shared frame counter. ThreeTypeHandler posts or removes activity.animationRunnable depending on
 * runState.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;

class ThreeTypeAnimationRunnable implements Runnable {

    final DeviceItemRunStateThreeTypeActivity activity;

    ThreeTypeAnimationRunnable(DeviceItemRunStateThreeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // selectedIndex cycles 0, 1, 2, 3, 4 and wraps to 0 after the fifth frame. A value
            // outside 0..4 matches no branch, so the images stay as they are but the repost still
            // runs.
            if (activity.selectedIndex == 0) {
                activity.showImageA.setBackgroundResource(R.drawable.kyj_a_01);
                activity.showImageB.setBackgroundResource(R.drawable.kyj_b_01);
                activity.selectedIndex++;
            } else if (activity.selectedIndex == 1) {
                activity.showImageA.setBackgroundResource(R.drawable.kyj_a_02);
                activity.showImageB.setBackgroundResource(R.drawable.kyj_b_02);
                activity.selectedIndex++;
            } else if (activity.selectedIndex == 2) {
                activity.showImageA.setBackgroundResource(R.drawable.kyj_a_03);
                activity.showImageB.setBackgroundResource(R.drawable.kyj_b_03);
                activity.selectedIndex++;
            } else if (activity.selectedIndex == 3) {
                activity.showImageA.setBackgroundResource(R.drawable.kyj_a_04);
                activity.showImageB.setBackgroundResource(R.drawable.kyj_b_04);
                activity.selectedIndex++;
            } else if (activity.selectedIndex == 4) {
                activity.showImageA.setBackgroundResource(R.drawable.kyj_a_05);
                activity.showImageB.setBackgroundResource(R.drawable.kyj_b_05);
                activity.selectedIndex = 0;
            }
            // The repost happens on every pass, so the loop only ends when animationRunnable is removed
            // from uiHandler.
            activity.uiHandler.postDelayed(this, activity.refreshInterval);
        } catch (Exception e) {
            // The repost sits inside the try, so an exception thrown while setting a frame skips
            // it and the loop stops.
            e.printStackTrace();
        }
    }
}
