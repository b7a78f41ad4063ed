// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import android.net.Uri;

public final class UriUtils {
    private UriUtils() {
    }

    /** The host of a URL without "www.": "https://www.example.com/a" -> "example.com"; the input when it has none. */
    public static String getDomainName(String url) {
        if (url == null) return "";
        String host = Uri.parse(url).getHost();
        if (host == null || host.isEmpty()) return url;
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
