// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** Applies the stored locale to the application's resources at start. */
    public static void applyLanguageInAppOnCreate(Locale locale) {
        updateResources(Utils.getApp().getResources(), locale);
    }

    /** Applies the locale to the application and to the live activities; the caller reopens its screen (activityClz). */
    public static void applyLanguage(Locale locale, Class<? extends Activity> activityClz) {
        updateResources(Utils.getApp().getResources(), locale);
        for (Activity activity : Utils.ACTIVITIES) updateResources(activity.getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        if (locale == null) return;
        Locale.setDefault(locale);
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
