// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashUtils {
    private CrashUtils() {
    }

    /** Writes each uncaught exception to files/crash/ and then hands it on to the previous handler. */
    public static void init() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                File dir = new File(Utils.getApp().getFilesDir(), "crash");
                if (dir.isDirectory() || dir.mkdirs()) {
                    String name = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.US).format(new Date()) + ".txt";
                    try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
                        out.println(DeviceUtils.getDeviceInfoToLogFile());
                        error.printStackTrace(out);
                    }
                }
            } catch (Exception ignored) {
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }
}
