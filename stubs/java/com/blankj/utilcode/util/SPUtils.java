// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/** SharedPreferences by name; objects are kept as their Gson JSON. */
public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // The stub reads the app's default preferences file, whose name is built from the package
        // name. The library's no-argument getInstance uses a file named spUtils instead.
        return getInstance(Utils.getApp().getPackageName() + "_preferences");
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, Object value) {
        if (value == null) remove(key);
        else put(key, GsonUtils.toJson(value));
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    public <T> T get(String key, Class<T> type) {
        String json = sp.getString(key, null);
        return json == null ? null : GsonUtils.fromJson(json, type);
    }

    public Object get(String key, Type type) {
        String json = sp.getString(key, null);
        return json == null ? null : GsonUtils.fromJson(json, type);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
