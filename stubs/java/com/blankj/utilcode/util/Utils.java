// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Utils {

    public interface OnAppStatusChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    static final List<OnAppStatusChangedListener> STATUS_LISTENERS = new ArrayList<>();
    private static Application sApp;
    private static int sStarted;

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || sApp == app) return;
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (sStarted++ == 0) {
                    for (OnAppStatusChangedListener l : new ArrayList<>(STATUS_LISTENERS)) l.onForeground(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (sStarted > 0 && --sStarted == 0) {
                    for (OnAppStatusChangedListener l : new ArrayList<>(STATUS_LISTENERS)) l.onBackground(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        // This is null until init runs. When none was passed in, the library's getApp finds the
        // Application by reflection.
        return sApp;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN_HANDLER.post(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayedAndRemoveOldCallback(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.removeCallbacks(runnable);
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null) MAIN_HANDLER.removeCallbacks(runnable);
    }
}
