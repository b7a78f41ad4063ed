// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.constant;

import android.Manifest;

public final class PermissionConstants {
    public static final String LOCATION = Manifest.permission_group.LOCATION;
    public static final String STORAGE = Manifest.permission_group.STORAGE;

    private PermissionConstants() {
    }
}
