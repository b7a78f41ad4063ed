// Stand-in for the modified com.blankj.utilcode copy the app was written for: only the members the app calls.
package com.blankj.utilcode.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
    };

    private TimeUtils() {
    }

    /** millis formatted with pattern, e.g. ("dd/MM/yyyy", now) -> "17/12/2026". */
    public static String getTimeByFormat(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A date string re-written from one pattern into another, e.g. ("05-03-2021", "dd-MM-yyyy", "dd/MM") -> "05/03"; "" when it does not parse. */
    public static String getTimeByFormat(String time, String fromPattern, String toPattern) {
        if (time == null || time.isEmpty()) return "";
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time);
            return date == null ? "" : new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /** An ISO-8601 date-time ("2021-03-05T10:20:30Z", with or without millis or offset), or null. */
    public static Date getDateFromStringISO(String time) {
        if (time == null || time.isEmpty()) return null;
        for (String pattern : ISO_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** A duration as m:ss, or h:mm:ss from one hour up: 125000 -> "02:05". */
    public static String milliSecondsToTimerSelfcare(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A number with grouping and at most one decimal: 1234.56 -> "1,234.6". */
    public static String numberFormatOneDigit(Number value) {
        return format("#,##0.#", value);
    }

    /** A number with grouping and at most two decimals: 1234.5 -> "1,234.5", 10 -> "10". */
    public static String numberFormatTwoDigit(Number value) {
        return format("#,##0.##", value);
    }

    private static String format(String pattern, Number value) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
                .format(value == null ? 0 : value.doubleValue());
    }
}
