/*
 * Receives a loaded bitmap and sets it as the background of the activity's data layout. When the
 * bitmap is null, the p_default drawable resource is used instead, so the layout always gets a
 * background.
 */
package com.solmevia.smpleoperation.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ImageCallback;

class DeviceItemImageCallback implements ImageCallback {
    final DeviceItemRunStateZnkjyActivity activity;

    DeviceItemImageCallback(DeviceItemRunStateZnkjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String s) {
        if(bitmap != null) {
            BitmapDrawable bitmapdrawable = new BitmapDrawable(bitmap);
            activity.dataLayout.setBackgroundDrawable(bitmapdrawable);
        } else {
            activity.dataLayout.setBackgroundResource(R.drawable.p_default);
        }
    }
}
