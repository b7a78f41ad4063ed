// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Both interfaces are empty here, so no rationale can be shown. In the library the listener
     * receives a ShouldRequest whose again(boolean) continues or stops the request.
     */
    public interface OnRationaleListener {
        interface ShouldRequest {
        }
    }

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissionsOrGroups) {
        Set<String> set = new LinkedHashSet<>();
        for (String p : permissionsOrGroups) {
            if (Manifest.permission_group.LOCATION.equals(p)) {
                set.add(Manifest.permission.ACCESS_FINE_LOCATION);
                set.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else if (Manifest.permission_group.STORAGE.equals(p)) {
                set.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                set.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                set.add(p);
            }
        }
        permissions = set.toArray(new String[0]);
    }

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static PermissionUtils permission(String... permissionsOrGroups) {
        return new PermissionUtils(permissionsOrGroups);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks the user through the top activity; the callback hears the answer. */
    public void request() {
        if (isGranted(permissions)) {
            if (callback != null) callback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        // With no FragmentActivity on top, or once its state is saved, this stub reports a denial
        // without asking. The library asks from a transparent activity of its own, so it does not
        // depend on the top activity.
        if (!(top instanceof FragmentActivity) || ((FragmentActivity) top).getSupportFragmentManager().isStateSaved()) {
            if (callback != null) callback.onDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitNow();
    }

    /** A view-less fragment that asks for the permissions and hands the answer to the callback. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "PermissionUtils.RequestFragment";
        private static final int CODE = 0x2a;
        PermissionUtils request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(request.permissions, CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != CODE || request == null) return;
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            SimpleCallback cb = request.callback;
            request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb != null) {
                if (granted) cb.onGranted();
                else cb.onDenied();
            }
        }
    }
}
