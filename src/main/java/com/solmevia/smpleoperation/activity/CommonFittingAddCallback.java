/*
 * Parses a JSON reply for CommonFittingAddActivity and turns it into a handler message. It sends 2
 * when status is 1; otherwise it sends 0 carrying the "error" text. If the JSON cannot be parsed,
 * it posts FittingAddNoResultTask to the UI thread instead.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

class CommonFittingAddCallback implements com.solmevia.smpleoperation.common.StringCallback {

	@Override
	public void onResult(String rs) {
		try {
			// Dismissed before parsing, so the dialog closes on every path, including a parse
			// failure.
			LoadingDialog.dismissProgress();
			JSONObject jsonData = new JSONObject(rs.toString());
			
			// equals against Integer 1 matches only a numeric 1, so a status of "1" as a string
			// takes the error branch. A missing "status" or "error" key throws JSONException and
			// ends in the catch block.
			if (jsonData.get("status").equals(Integer.valueOf(1))) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendMessage(Message.obtain(activity.handler, 0,
						jsonData.get("error").toString()));
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new FittingAddNoResultTask(this));
			e.printStackTrace();
		}
	}

	CommonFittingAddCallback(CommonFittingAddActivity commonfittingaddactivity) {
		activity = commonfittingaddactivity;
	}

	final CommonFittingAddActivity activity;
}
