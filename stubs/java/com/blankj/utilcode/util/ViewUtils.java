// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        Utils.runOnUiThread(runnable);
    }
}
