package com.cynolix.bang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Countdown text for a number of seconds left, e.g. 93784 gives "1天2小时3分4秒" and 65 gives
     * "1分5秒". Leading zero units are left out; 0 (or less) gives "0秒".
     */
    public static String getDistanceTime(long seconds) {
        if (seconds <= 0) {
            return "0秒";
        }
        long day = seconds / (24 * 60 * 60);
        long hour = seconds / (60 * 60) % 24;
        long min = seconds / 60 % 60;
        long sec = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (sb.length() > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        if (sb.length() > 0 || min > 0) {
            sb.append(min).append("分");
        }
        sb.append(sec).append("秒");
        return sb.toString();
    }

    public static String date2Str(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
