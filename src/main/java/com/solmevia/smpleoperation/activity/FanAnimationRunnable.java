package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;

//运行状态中风机动画（定时任务）
class FanAnimationRunnable implements Runnable{
	final DeviceItemRunStateActivity activity;
		
		FanAnimationRunnable(DeviceItemRunStateActivity activity) {
			this.activity = activity;
		}

		/**
		 * Swaps between the two fan frames using fanFrame as a 0/1 phase. Any other value leaves
		 * the image unchanged but still reposts.
		 */
		public void run() {
			try {	
				//修改图片实现风机动画效果
				if(activity.fanFrame == 0){
					activity.blowerImage.setBackgroundResource(R.drawable.feng01);
					activity.fanFrame ++;
				}else if(activity.fanFrame == 1){
					activity.blowerImage.setBackgroundResource(R.drawable.feng02);
					activity.fanFrame = 0;
				}
				activity.fanHandler.postDelayed(this, activity.refreshInterval);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
