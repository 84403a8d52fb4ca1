/*
 * Logs the user out when the logout dialog's positive button is pressed. It removes the saved
 * client key and login name, dismisses the dialog, clears the cached update info, finishes the
 * host activity and then asks for a garbage collection.
 */
package com.solmevia.smpleoperation.fragment;

import android.content.DialogInterface;

import com.solmevia.smpleoperation.cache.AppContext;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MenuLeftFragment fragment;

    LogoutConfirmListener(MenuLeftFragment menuLeftFragment) {
        fragment = menuLeftFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.userPrefs.edit().remove("user.clientkey").commit();
        fragment.userPrefs.edit().remove("login.name").commit();
        fragment.exitDialog.dismiss();
        AppContext.getInstance().setUpdateInfo(null);
        fragment.getActivity().finish();
        System.gc();
    }

}
