package com.bradavio.dialog;

import android.app.Activity;

/**
 * The mod's changelog hook, called by HomeActivity.onCreate. The app has no changelog to show, so
 * in its plainest form it does nothing.
 */
public class changelog {
    private changelog() {
    }

    public static void hzt(Activity activity) {
    }
}
