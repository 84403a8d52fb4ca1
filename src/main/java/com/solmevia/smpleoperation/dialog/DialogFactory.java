/*
 * Builds, without showing it, an indeterminate progress dialog whose message comes from a string
 * resource. The Back key cancels the dialog, but a touch outside it does not.
 */
package com.solmevia.smpleoperation.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogFactory {  

    /**
     * 加载进度对话框
     */
    public static ProgressDialog createProgressDialog(Context context,
            int msgId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        String message = context.getString(msgId);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }
}
