// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.os.Build;
import android.text.Html;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static CharSequence htmlDecode(String input) {
        if (input == null || input.isEmpty()) return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(input);
    }
}
