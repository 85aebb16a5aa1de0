/*
 * Formats dates for lists, dropping the year for dates in the current year.
 */
package com.selmelia.weike.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 今年的日期只显示月日（MM-dd），往年的带上年份（yyyy-MM-dd）
     */
    public static String date2ShortStringByYear(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Compares calendar years in the default time zone. Any day of the current year prints as
        // MM-dd, and a day from any other year, earlier or later, gets yyyy-MM-dd.
        if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return date2String(date, "MM-dd");
        }
        return date2String(date, "yyyy-MM-dd");
    }

    public static String date2String(Date date, String pattern) {
        // Builds a new SimpleDateFormat on each call, so no formatter state is shared between
        // callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
