// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The initials shown in place of an avatar: first letters of the first and last words, "Ana Maria Silva" -> "AS". */
    public static String getAvatarNameFromName(String name) {
        if (isTrimEmpty(name)) return "";
        String[] words = name.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) initials += words[words.length - 1].substring(0, 1);
        return initials.toUpperCase(Locale.getDefault());
    }
}
