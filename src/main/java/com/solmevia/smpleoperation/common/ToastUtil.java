package com.solmevia.smpleoperation.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Simple utility class for displaying long toasts.
 */
public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }
}
