// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(int resId) {
        Utils.runOnUiThread(() -> show(Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT)));
    }

    public static void showCustomShort(View view) {
        showCustom(view, Toast.LENGTH_SHORT);
    }

    public static void showCustomLong(View view) {
        showCustom(view, Toast.LENGTH_LONG);
    }

    @SuppressWarnings("deprecation")
    private static void showCustom(View view, int duration) {
        Utils.runOnUiThread(() -> {
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(duration);
            show(toast);
        });
    }

    private static void show(Toast toast) {
        if (sToast != null) sToast.cancel();
        // When no gravity was set, the stub pins the toast to the bottom centre with zero offsets.
        // A platform toast keeps its default distance above the bottom edge.
        if (sGravity != -1) toast.setGravity(sGravity, sXOffset, sYOffset);
        else toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sToast = toast;
        toast.show();
    }
}
