/*
 * Keeps at most one progress dialog in a static field. showProgress dismisses any dialog still
 * showing, then builds, styles and shows a new ProgressDialog with the cusprogress_dialog layout;
 * dismissProgress closes it. Both methods lock on the class, so calls from different threads do
 * not interleave.
 */
package com.solmevia.smpleoperation.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;

/**
 * Utility class to show/dismiss loading progress with a custom dialog.
 */
public class LoadingDialog {
    private static ProgressDialog progressDialog = null;

    /**
     * Dismiss the loading progress dialog if showing.
     */
    public static synchronized void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The field is cleared only when the dialog is still showing; a dialog the user
            // already dismissed stays referenced until the next show replaces it.
            progressDialog = null;
        }
    }

    /**
     * Show a loading progress dialog.
     * @param context the activity context
     * @param title the dialog title
     * @param message the progress message
     */
    public static synchronized void showProgress(Context context, String title, String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(context, R.style.cus_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.cusprogress_dialog, null);
        LinearLayout title_ll = (LinearLayout) view.findViewById(R.id.title);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        TextView messageTv = (TextView) view.findViewById(R.id.tv_msg);
        ImageView titleDivider = (ImageView) view.findViewById(R.id.iv_titleDivider);
        // title must not be null, since trim() is called on it; a blank or whitespace-only title
        // hides the title row and its divider.
        if (TextUtils.isEmpty(title.trim())) {
            titleDivider.setVisibility(View.GONE);
            title_ll.setVisibility(View.GONE);
        }
        titleTv.setText(title);
        messageTv.setText(message);
        progressDialog.setIndeterminate(true);
        // The back key cancels the dialog, but touches outside it do not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Called after show(), because showing a ProgressDialog installs its own layout, which
        // this call replaces with the custom view.
        progressDialog.setContentView(view);
    }
}
