/*
 * Closes the owning fragment's shared logout dialog when its negative button is pressed, and
 * leaves the stored login data as it is.
 */
package com.solmevia.smpleoperation.fragment;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final MenuLeftFragment fragment;

    LogoutCancelListener(MenuLeftFragment menuLeftFragment) {
        fragment = menuLeftFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.exitDialog.dismiss();
    }

}
