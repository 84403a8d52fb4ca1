/*
 * Parses one page of contacts. A numeric status 1 with rows advances the page, posts each contact
 * to the activity's list and sends message 1. An empty page sends message 4, other statuses send
 * message 0 with the error text, and unparsable JSON shows a no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.ContactItem;

class MessageSettingListCallback implements StringCallback{
    final MessageSettingActivity activity;

    MessageSettingListCallback(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result.toString());
            if(json.get("status").equals(1)) {
                JSONArray jlist =json.getJSONArray("datas");
                // An empty page leaves the page counter unchanged, so the next request asks for
                // the same page again.
                if(jlist.length()>0){
                	activity.page++;

                	for(int i =0;i<jlist.length();i++) {
	                    JSONObject item=jlist.getJSONObject(i);
                        // The second constructor argument is always an empty string here.
                        ContactItem contactItem = new ContactItem(item.getString("id"),
                        		"",item.getString("contactname"),item.getString("mobile"),
                        		item.getString("email"),item.getString("project_id"),
                        		item.getString("typeid"));
	                    // Each add is posted to the UI thread, so the list behind the adapter is
	                    // changed only there.
	                    this.activity.runOnUiThread(() -> this.activity.messages.add(contactItem));
                	}
                	activity.handler.sendEmptyMessage(1);
                }
                else
                   activity.handler.sendEmptyMessage(4);
            }else {
            	activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
            }
        }catch (JSONException e) {
        	this.activity.runOnUiThread(new MessageSettingListErrorToast(this));
            e.printStackTrace();
        }
    }

}
