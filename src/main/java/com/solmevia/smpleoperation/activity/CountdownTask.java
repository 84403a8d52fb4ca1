/*
 * Runs one tick of the verification code countdown. It shows the remaining seconds and reposts
 * itself after each interval. At zero it stops, shows the verify image again and makes the
 * username and mobile fields editable.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class CountdownTask implements Runnable{
    final GetMobileVerifyActivity activity;

    CountdownTask(GetMobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {  
        try {
			activity.verifyImage.setVisibility(View.GONE);
			activity.verifyShowText.setVisibility(View.VISIBLE);
	        if(activity.totalSeconds == 0) {
	            activity.timerHandler.removeCallbacks(activity.timerRunnable);
	         // reset 
	            activity.verifyImage.setVisibility(View.VISIBLE);
	            activity.verifyShowText.setVisibility(View.GONE);
	            activity.usernameEdit.setFocusable(true);
	            activity.usernameEdit.setFocusableInTouchMode(true);
	            activity.mobileEdit.setFocusable(true);
	            activity.mobileEdit.setFocusableInTouchMode(true);
	        }else{
	        	// The post-decrement shows the current value and then lowers it, so a start of 60
	        	// shows 60 down to 1 before the zero branch runs.
	        	activity.verifyShowText.setText(String.valueOf(activity.totalSeconds--) + " 秒后验证码失效");
	    		activity.timerHandler.postDelayed(this, activity.intervalMillis);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
    } 
}
