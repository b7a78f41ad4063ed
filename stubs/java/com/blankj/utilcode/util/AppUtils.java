// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class AppUtils {
    private AppUtils() {
    }

    public static void registerAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        if (listener != null && !Utils.STATUS_LISTENERS.contains(listener)) Utils.STATUS_LISTENERS.add(listener);
    }

    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void exitApp() {
        // This only finishes the tracked activities, while blankj's exitApp also ends the process
        // with System.exit(0).
        for (Activity a : new ArrayList<>(Utils.ACTIVITIES)) a.finish();
    }
}
