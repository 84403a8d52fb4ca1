/*
 * Puts the picture loaded for the default run-state screen behind its diagram, or the default
 * drawable when the load gives no bitmap.
 */
package com.solmevia.smpleoperation.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ImageCallback;

class DefaultBackgroundCallback implements ImageCallback {
    final DeviceItemRunStateDefaultActivity activity;

    DefaultBackgroundCallback(DeviceItemRunStateDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String src) {
        if (bitmap != null) {
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            activity.dataLayout.setBackgroundDrawable(bd);
        } else {
            // Same fallback that RunStateScreen.loadBackground uses when the picture address is
            // empty.
            activity.dataLayout.setBackgroundResource(R.drawable.p_default);
        }
    }
}
