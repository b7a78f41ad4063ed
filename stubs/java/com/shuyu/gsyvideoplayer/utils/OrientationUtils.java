// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: only the members the video screens call; ExoPlayer plays.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape for a player: on a tap (resolveByClick) and, while
 * the listener runs, when the device is turned. isLand is 0 in portrait and 1 in landscape.
 */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private OrientationEventListener orientationListener;
    private boolean rotateWithSystem = true;
    private boolean onlyRotateLand;
    private int isLand;
    private int screenType;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        if (activity == null) return;
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                onDeviceTurned(degrees);
            }
        };
        orientationListener.enable();
    }

    private void onDeviceTurned(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        if (rotateWithSystem && Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
        boolean portrait = degrees < 30 || degrees > 330;
        if (landscape && isLand == 0) {
            setLandscape();
        } else if (portrait && isLand == 1 && !onlyRotateLand) {
            setPortrait();
        }
    }

    /** Switches to landscape when in portrait and back. */
    public void resolveByClick() {
        if (activity == null) return;
        if (isLand == 0) setLandscape();
        else setPortrait();
    }

    private void setLandscape() {
        isLand = 1;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setPortrait() {
        isLand = 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        if (orientationListener != null) orientationListener.disable();
    }

    /** Whether turning the device follows the system auto-rotate setting. */
    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public boolean getRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    /** Whether turning the device only goes into landscape, never back to portrait. */
    public boolean isOnlyRotateLand() {
        return onlyRotateLand;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        this.onlyRotateLand = onlyRotateLand;
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
