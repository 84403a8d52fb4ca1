/*
 * Parses one page of the fitting list reply into two parallel lists. For each row an ItemRecord
 * goes to itemList and a ContactRecord to contactList, both posted to the UI thread. It then sends
 * what 1 when there are rows, 4 for an empty page, and 0 with the server error for a non-1 status.
 * A parse failure shows the no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.ContactRecord;
import com.solmevia.smpleoperation.network.ItemRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommonFittingListResponseHandler implements StringCallback {
    final CommonFittingActivity activity;

    CommonFittingListResponseHandler(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jobj = new JSONObject(result.toString());
            if (jobj.get("status").equals(1)) {

                JSONArray jarry = jobj.getJSONArray("datas");

                if (jarry.length() > 0) {
                    activity.pageNo++;  // 仅在返回数据时页号+1

                    for (int i = 0; i < jarry.length(); i++) {
                        JSONObject jo = jarry.getJSONObject(i);
                        // Both records read sbmc, so each ContactRecord carries the same first
                        // value as the ItemRecord added beside it. A missing key in any row stops
                        // the page: earlier rows stay added, but what 1 is never sent.
                        ItemRecord dInfo = new ItemRecord(
                                jo.getString("sbmc"),
                                jo.getString("name"),
                                jo.getString("id")
                        );

                        activity.runOnUiThread(() -> activity.itemList.add(dInfo));

                        ContactRecord cInfo = new ContactRecord(
                                jo.getString("sbmc"),
                                jo.getString("pjxh"),
                                jo.getString("pjbbh"),
                                jo.getString("pjbh")
                        );

                        activity.runOnUiThread(() -> activity.contactList.add(cInfo));
                    }

                    activity.handler.sendEmptyMessage(1);
                } else {
                    activity.handler.sendEmptyMessage(4);
                }

            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, jobj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new CommonFittingListNoResultToast(this));
            e.printStackTrace();
        }
    }
}
