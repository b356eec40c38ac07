/*
 * Static helpers that parse, format, compare and shift dates held as strings, mostly in
 * yyyy-MM-dd, building a new SimpleDateFormat in each call (default locale and time zone) and
 * using Calendar for field arithmetic. Parse failures are caught inside each method and turned
 * into a fallback, which is the input string, 0, null or false depending on the method. Some
 * helpers read the current clock (diffNow, checkTime, getWorkStatus, getHourBefore), so their
 * results depend on when they run. getHourBefore leaves parsing and the relative wording to
 * DateTimeHelper.
 */
package com.taldetor.yjk.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 输入两个yyyy-MM-dd格式的日期字符串,返回日期date1,date2的大小关系
     *
     * @param date1
     * @param date2
     * @return Integer 1:date1>date2, 0:date1=date2, -1:date1<date2
     */
    public static int compare_date(String date1, String date2) {

        // Any exception, including a parse failure of either string, falls into the catch and
        // returns 0, the same value as equal dates.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 返回 date +  delta 天后的日期字符串
     *
     * @param date
     * @param delta
     * @return
     */
    public static String getDateStr(String date, int delta) {
        Date date1 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        // The 24L makes the product long, so a large delta does not overflow int. For example,
        // "2020-02-28" with delta 2 gives "2020-03-01", and an unparseable date is returned as
        // given.
        Date date2 = new Date(date1.getTime() + delta * 24L * 3600 * 1000);
        return new SimpleDateFormat("yyyy-MM-dd").format(date2);
    }

    /**
     * 增加月
     *
     * @param date
     * @param num
     * @return
     */
    public static Date getAddMonthTime(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds num months and then steps back one day, so 2020-01-15 with num 1 gives 2020-02-14.
        // Calendar clamps the month end first, so 2020-01-31 plus one month becomes 2020-02-29 and
        // then 2020-02-28.
        calendar.add(Calendar.MONTH, num);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * 返回两个日期之间的天数
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int getDifferDate(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            // The result is date2 minus date1 in whole days, truncated toward zero by integer
            // division: "2020-01-01" to "2020-01-10" gives 9, and the reverse order gives -9. A
            // parse failure gives 0.
            long diff = d2.getTime() - d1.getTime();
            return (int) (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * yyyy-MM-dd 转成 yyyy年MM月dd日
     *
     * @param date
     * @return
     */
    public static String getStringDate(String date) {
        String strDate = null;
        Date date1 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = dateFormat.parse(date);
            // For example, "2020-03-05" becomes "2020年03月05日", and an unparseable input comes back
            // unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            strDate = simpleDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return strDate;
    }

    /**
     * yyyy-MM-dd 转成 MM月dd日
     *
     * @param date
     * @return
     */
    public static String getStringDateMonth(String date) {
        return convert(date, "yyyy-MM-dd", "MM月dd日");
    }

    /**
     * 时间转换
     *
     * @param dateStr
     * @param srcPattern  转行前的时间格式
     * @param destPattern 转换后的时间格式
     * @return
     */
    public static String convert(String dateStr, String srcPattern, String destPattern) {
        String strDate = null;
        try {
            // Catching Exception covers parse failures as well as patterns that SimpleDateFormat
            // rejects; in either case the input string is returned as is.
            Date date1 = new SimpleDateFormat(srcPattern).parse(dateStr);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(destPattern);
            strDate = simpleDateFormat.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
        }
        return strDate;
    }

    /**
     * 给定时间与现在时间的时间差
     * @param times 给定时间
     * @param format 时间格式
     * @return
     */
    public static long diffNow(String times, String format){
        // Now is formatted and re-parsed with the same pattern, so it is cut to that pattern's
        // precision; with "yyyy-MM-dd" it becomes today's midnight. A positive result means times
        // lies in the future.
        return diff(new SimpleDateFormat(format).format(new Date()), format, times, format);
    }

    /**
     * 时间的时间差
     * @param nowTimes 基准时间
     * @param formatNow 时间格式
     * @param times 比较时间
     * @param format 时间格式
     * @return Long 毫秒，times 减去 nowTimes
     */
    public static long diff(String nowTimes, String formatNow, String times, String format){

        long mis = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatNow);
            Date now = sdf.parse(nowTimes);

            SimpleDateFormat sdf2 = new SimpleDateFormat(format);
            Date date=sdf2.parse(times);

            // Returns times minus nowTimes in milliseconds; any failure returns 0, the same value
            // as equal times.
            return date.getTime()-now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mis;
    }

    /**
     * 根据时间的差返回时间的文字描述
     * @param seconds  时间差（秒）
     * @return
     */
    public static String formatDuring(long seconds){
        // Only the largest non-zero unit is reported, and days, hours and minutes are shown one
        // higher: 90000 s gives days 1, so "2天"; 3700 s gives "2小时"; 61 s gives "2分钟"; 30 s gives
        // "30秒". Zero or negative input gives an empty string, because every unit is then zero or
        // negative.
        long days = seconds / (60 * 60 * 24);
        if(days > 0){
            return (days+1) + "天" ;
        }
        long hours = seconds % (60 * 60 * 24) / (60 * 60);
        if(hours > 0){
            return (hours+1) + "小时" ;
        }
        long minutes = seconds % (60 * 60)/60;
        if(minutes > 0){
            return (minutes+1) + "分钟" ;
        }
        long sec = seconds % 60;
        if(sec > 0){
            return sec + "秒" ;
        }
        return "";
    }

    public static boolean checkTime(){
        // True from 00:00 to 07:59 and from 22:00 to 23:59 local time.
        Date dt = new Date(System.currentTimeMillis());
        int nHourFromNow = dt.getHours();
        return (nHourFromNow < 8 || nHourFromNow > 21);
    }

    /**
     * 根据格式获取时间戳
     * @param format
     * @param str
     * @return
     */
    public static long getTimestamp(String format, String str) {
        long time = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // On a parse failure the timestamp stays 0.
            time = simpleDateFormat.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 通过格式、时间戳返回相应格式的string字符串
     * @param format
     * @param timeMillis
     * @return
     */
    public static String getDateString(String format, long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(timeMillis);
        return simpleDateFormat.format(date);
    }

    /**
     * 通过格式、string字符串返回Date
     * @param format
     * @param str
     * @return
     */
    public static Date getDate(String format, String str) {
        // Null inputs and parse failures both give null.
        if (str == null || format == null) {
            return null;
        }
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * date转为double天数（含小数部分）
     * @param date
     * @return
     */
    public static double Date2Double(Date date) {
        // getTimezoneOffset is in minutes west of UTC, so subtracting it turns UTC millis into
        // local wall-clock millis. In UTC+8 it is -480, so sub is -28,800,000, and local midnight
        // of 1970-01-01 (getTime -28,800,000) gives ltime 0.
        long sub = date.getTimezoneOffset() * 60 * 1000;//时区偏移 转换为毫秒
        double ltime = date.getTime() - sub;//本地时间

        double daysTo1970 = 25569;
        // Continuing that case, days is 0 + 25569 = 25569.0, and local noon adds 0.5. The value is
        // then rounded by formatting it and parsing it back.
        double days = ltime / 24.0 / 3600.0 / 1000.0 + daysTo1970;

        DecimalFormat myformat = new DecimalFormat();
        myformat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));//Double.valueOf 只认小数点
        myformat.applyPattern("#.0000000000");//结果保留到小数点10位小数
        return Double.valueOf(myformat.format(days));
    }

    /**
     * string 转 double时间
     * @param format 若为空则为默认时间格式
     * @param string
     * @return
     */
    public static double String2Double(String format, String string) {
        // An empty string, or one that getDate cannot parse, yields 0; an empty format falls back
        // to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        format = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        Date date = getDate(format, string);
        if (date == null) {
            return 0;
        }
        return Date2Double(date);
    }

    /**
     * 一天24小时内的时间转为相对系统的时间，一天之外的话原样返回
     * @param date
     * @return
     */
    public static String getHourBefore(String date) {
        try {
            //当前系统时间
            Date sysData = new Date();
            Date sendTime = DateTimeHelper.parseToDate(date, "yyyy-MM-dd HH:mm:ss");
            // A value under 24 from DateTimeHelper.getHoursOfTwoDate yields the relative text.
            // Otherwise, or if parsing throws ParseException, the input string is returned.
            double hour = DateTimeHelper.getHoursOfTwoDate(sysData, sendTime);
            if (hour < 24) {    //一天内
                return DateTimeHelper.getInfoTimeRelativeSystime(sendTime);
            } else {
                return date;
            }
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 一天24小时内的时间转为相对系统的时间，一天之外的话日期不变，时分截掉
     * @param date
     * @return
     */
    public static String getHourBefore(String date, String sourFmt) {
        try {
            //当前系统时间
            Date sysData = new Date();
            Date sendTime = DateTimeHelper.parseToDate(date, sourFmt);
            double hour = DateTimeHelper.getHoursOfTwoDate(sysData, sendTime);
            if (hour < 24) {    //一天内
                return DateTimeHelper.getInfoTimeRelativeSystime(sendTime);
            } else {
                // Drops the last nine characters, the " HH:mm:ss" tail of a full timestamp, so
                // "2020-03-05 12:30:45" becomes "2020-03-05".
                return date.substring(0, date.length() - 9);
            }
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 日期是不是在起始时间范围内。
     * @param source 源日期
     * @param begin 开始日期
     * @param end 结束日期
     */
    public static boolean isEffectiveDate(Date source, Date begin, Date end) {
        // The equality check makes both ends inclusive, while the Calendar test below is strict.
        // If begin is after end, only a source equal to one of them returns true.
        if (source.getTime() == begin.getTime()
                || source.getTime() == end.getTime()) {
            return true;
        }

        Calendar sourceCalendar = Calendar.getInstance();
        sourceCalendar.setTime(source);
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(begin);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);

        if (sourceCalendar.after(beginCalendar) && sourceCalendar.before(endCalendar)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 秒转为x小时x分
     */
    public static String secondToHouMin(long secondTime) {
        long hou = 0;
        long min = 0;
        long sec;

        // Leftover seconds are dropped: 3725 gives over 125, hou 1 and min 2, so "1小时2分"; 3630
        // gives "1小时0分"; 59 gives "0小时0分".
        long over = secondTime % 3600;
        if (secondTime >= 3600) {
            hou = secondTime / 3600;
            if (over != 0 && over >= 60) {
                min = over / 60;
                sec = over % 60;
                if (sec < 0) {

                } else if (sec == 0) {

                } else {

                }
            }

        } else {
            min = secondTime / 60;
            sec = secondTime % 60;
            if (sec < 0) {

            } else if (sec == 0) {

            } else {

            }
        }
        return hou + "小时" + min + "分";
    }

    /**
     * 工作状态
     */
    public static boolean getWorkStatus(Context context) {
        boolean isStatus = false;
        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        boolean is24Sys = DateFormat.is24HourFormat(context);
        // Both branches accept the same window, 09:00 to 17:59. In 12-hour mode, AM needs
        // HOUR_OF_DAY 9 to 11, and PM needs HOUR 0 to 5, which is 12:00 to 17:59 because HOUR is 0
        // at noon.
        if (is24Sys) {
            if (hour >= 9 && hour < 18) {
                isStatus = true;
            }
        } else {
            int type = mCalendar.get(Calendar.AM_PM);
            if (type == Calendar.AM) {
                if (hour >= 9) {
                    isStatus = true;
                }
            } else if (type == Calendar.PM) {
                if (mCalendar.get(Calendar.HOUR) < 6) {
                    isStatus = true;
                }
            }
        }
        return isStatus;
    }

    /**
     * yyyy-M-d到yyyy-MM-dd
     *
     * @param format
     * @param dateTime
     * @return
     */
    public static String strToStr(String format, String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }

        String result;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Parsing and re-formatting with the same pattern normalises the text: with
            // "yyyy-MM-dd", "2020-3-5" is parsed leniently and comes back as "2020-03-05".
            // Unparseable input is returned as is.
            result = simpleDateFormat.format(new SimpleDateFormat(format).parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime;
        }
        return result;
    }

    public static int getDay(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        return calendar.get(Calendar.MONTH)+1;
    }

    public static int getYear(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static int getDaysOfMonth(int year,int month){
        Calendar calendar = Calendar.getInstance();
        // month is 1-based here. Setting the day to 1 means a current day such as 31 cannot roll
        // the date into the next month before the maximum is read; 2020 and 2 give 29.
        calendar.set(year, month -1, 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public static boolean calDiffMonthDay(String beginDateStr,String endDateStr){
        boolean result = false;
        try {
            //计算月差
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            int monthCount = 3;

            Date beginDate = sdf.parse(beginDateStr);
            Date endDate = sdf.parse(endDateStr);

            Calendar beginCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();

            beginCalendar.setTime(beginDate);
            endCalendar.setTime(endDate);

            // True only when endDate is strictly before beginDate plus three months: begin
            // "2020-01-01" with end "2020-03-31" gives true, and with end "2020-04-01" gives
            // false. A parse failure gives false.
            beginCalendar.add(Calendar.MONTH, monthCount);
            result = endDate.before(beginCalendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


}
