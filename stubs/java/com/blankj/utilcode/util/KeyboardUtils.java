// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        showSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** Hides the keyboard whenever the user touches the given view outside an input field. */
    @SuppressLint("ClickableViewAccessibility")
    public static void hideKeyboardWhenTouch(View root, Activity activity) {
        if (root == null) return;
        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (activity != null) hideSoftInput(activity);
                else hideSoftInput(v);
            }
            return false;
        });
    }

    /** Drops the keyboard's hold on the finishing activity's window. */
    public static void fixSoftInputLeaks(Activity activity) {
        if (activity == null) return;
        // In this stub it only hides the keyboard. The library's fixSoftInputLeaks also uses
        // reflection to clear the InputMethodManager fields that still point at the finishing
        // activity's views.
        imm().hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
