// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {
    private static final String KEY_UDID = "KEY_UDID";

    private DeviceUtils() {
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String getDeviceInfoToLogFile() {
        return "Device Manufacturer: " + Build.MANUFACTURER + "\n"
                + "Device Model       : " + Build.MODEL + "\n"
                + "Android Version    : " + Build.VERSION.RELEASE + "\n"
                + "Android SDK        : " + Build.VERSION.SDK_INT + "\n";
    }

    /** The ANDROID_ID based id, or a random one kept in the preferences when there is none. */
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId() {
        SPUtils sp = SPUtils.getInstance();
        String saved = sp.getString(KEY_UDID);
        if (!saved.isEmpty()) return saved;
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = (androidId == null || androidId.isEmpty() || "9774d56d682e549c".equals(androidId))
                ? UUID.randomUUID().toString().replace("-", "")
                : UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
        sp.put(KEY_UDID, id);
        return id;
    }
}
