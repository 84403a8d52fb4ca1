/*
 * Button handler that only closes its dialog; it serves as the single button of the up-to-date
 * notice.
 */
package com.solmevia.smpleoperation.upgrade;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
