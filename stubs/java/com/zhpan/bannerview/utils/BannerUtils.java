// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), not served: only the members the app calls.
package com.zhpan.bannerview.utils;

import android.util.Log;

public final class BannerUtils {
    private static boolean debugMode;

    private BannerUtils() {
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void log(String msg) {
        if (debugMode) Log.d("BannerView", msg);
    }
}
