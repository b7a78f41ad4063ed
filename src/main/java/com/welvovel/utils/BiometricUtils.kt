package com.welvovel.utils

import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.Utils

object BiometricUtils {

    /**
     * True when the device has face authentication; otherwise the screens speak of a fingerprint.
     */
    fun hasFeatureFaceId(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        return Utils.getApp().packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
    }
}
