/*
 * Static helpers that parse dates with a pattern and measure time differences in hours or as
 * relative text.
 */
package com.taldetor.yjk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析与相对时间
 */
public class DateTimeHelper {

    /**
     * 按格式解析日期
     */
    public static Date parseToDate(String date, String pattern) throws ParseException {
        // A new SimpleDateFormat is made per call because the class is not thread-safe when
        // shared. Text that does not match the pattern throws ParseException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    /**
     * 两个时间相差的小时数（end 减去 start，含小数）
     */
    public static double getHoursOfTwoDate(Date end, Date start) {
        // The result is negative when end is before start; two times 90 minutes apart give 1.5.
        return (end.getTime() - start.getTime()) / (60.0 * 60 * 1000);
    }

    /**
     * 相对当前系统时间的描述：刚刚、x分钟前、x小时前、x天前
     */
    public static String getInfoTimeRelativeSystime(Date date) {
        // Integer division truncates: 59 seconds is 0 minutes, giving 刚刚, and 119 minutes gives
        // 1小时前. A future date yields negative minutes and also returns 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / (60 * 1000);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }
}
