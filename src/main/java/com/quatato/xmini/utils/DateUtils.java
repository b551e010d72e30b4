/*
 * Date helpers for display: relative "time ago" labels, today/yesterday labels, day, month and
 * year comparison, and count-down strings. Month and year spans are approximated as 30 and 360
 * days by the seconds constants. Each call builds a fresh SimpleDateFormat in the default time
 * zone. Day bucketing goes through toDay, which shifts epoch milliseconds by the zone offset
 * before dividing by a day.
 */
package com.quatato.xmini.utils;

import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    private static final String TAG = "DateUtils";

    public static final int CONSTANT_60 = 60;
    public static final int seconds_of_1minute = CONSTANT_60;
    public static final int seconds_of_30minutes = CONSTANT_60 * 30;
    public static final int seconds_of_1hour = CONSTANT_60 * 60;
    public static final int seconds_of_1day = CONSTANT_60 * 60 * 24;
    public static final int seconds_of_2day = seconds_of_1day * 2;
    public static final int seconds_of_15days = seconds_of_1day * 15;
    public static final int seconds_of_30days = seconds_of_1day * 30;
    public static final int seconds_of_6months = seconds_of_30days * 6;
    /**
     * 360 days, not 365, which is 31,104,000 seconds and well within int range.
     */
    public static final int seconds_of_1year = seconds_of_30days * 12;
    public static final int SEC = 1000;
    /**
     * 86,400,000 ms, the divisor that turns epoch milliseconds into day numbers in toDay.
     */
    public static final long MILLIS_IN_DAY = (long) seconds_of_1day * (long) SEC;

    /** 获取距现在的相对时间描述 */
    public static String getTimeRange(String input) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int seconds;
        // 获取当前时间
        Date currentTime = new Date(System.currentTimeMillis());
        // Formatting and re-parsing the current time drops its milliseconds, so both sides are
        // compared at whole-second precision.
        String currentTime_string = sdf.format(currentTime);
        try {
            currentTime = sdf.parse(currentTime_string);
            Date date = sdf.parse(input);
            // 获取当前时间戳和要比较的时间的时间戳
            // 这两个变量最后要算出它们之间的时间差。
            // 按秒计算差值
            seconds = (int) ((currentTime.getTime() - date.getTime()) / 1000);
        } catch (ParseException e) {
            Log.e(TAG, "getTimeRange: ", e);
            return "";
        }
        // The first bucket the difference falls below wins. For example, 7,200 s is past an hour
        // but under a day, giving 7200 / 3600 = 2 hours. A future input gives a negative
        // difference and lands in the first branch.
        if (seconds < DateUtils.seconds_of_1minute) {
            return "刚刚";
        } else if (seconds < DateUtils.seconds_of_30minutes) {
            return seconds / DateUtils.seconds_of_1minute + "分钟前";
        } else if (seconds < DateUtils.seconds_of_1hour) {
            return "30分钟前";
        } else if (seconds < DateUtils.seconds_of_1day) {
            return seconds / DateUtils.seconds_of_1hour + "小时前";
        } else if (seconds < DateUtils.seconds_of_15days) {
            return seconds / DateUtils.seconds_of_1day + "天前";
        } else if (seconds < DateUtils.seconds_of_30days) {
            return "半个月前";
        } else if (seconds < DateUtils.seconds_of_6months) {
            // e.g. 90 days is 7,776,000 s, and 7776000 / 2592000 = 3 months.
            return seconds / DateUtils.seconds_of_30days + "月前";
        } else if (seconds < DateUtils.seconds_of_1year) {
            return "半年前";
        } else if (seconds >= DateUtils.seconds_of_1year) {
            return seconds / DateUtils.seconds_of_1year + "年前";
        }
        // The last branch has a condition, so Java still needs a return after the chain.
        return "";
    }

    /**
     * Like getTimeRange, but takes epoch milliseconds, which are formatted to a string and
     * re-parsed first. Anything a day old or more is shown as the month-day of the timestamp.
     */
    public static String getTimeRange24(long timeStamp) {
        String dateTime = longToDateStr(timeStamp, "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int seconds;
        // 获取当前时间
        Date currentTime = new Date(System.currentTimeMillis());
        String currentTime_string = sdf.format(currentTime);
        try {
            currentTime = sdf.parse(currentTime_string);
            Date date = sdf.parse(dateTime);
            // 获取当前时间戳和要比较的时间的时间戳
            // 这两个变量最后要算出它们之间的时间差。
            // 按秒计算差值
            seconds = (int) ((currentTime.getTime() - date.getTime()) / 1000);
        } catch (ParseException e) {
            Log.e(TAG, "getTimeRange24: ", e);
            return "未知";
        }
        if (seconds < DateUtils.seconds_of_1minute) {
            return "刚刚";
        } else if (seconds < DateUtils.seconds_of_30minutes) {
            return seconds / DateUtils.seconds_of_1minute + "分钟前";
        } else if (seconds < DateUtils.seconds_of_1hour) {
            return "半小时前";
        } else if (seconds < DateUtils.seconds_of_1day) {
            return seconds / DateUtils.seconds_of_1hour + "小时前";
        } else {
            SimpleDateFormat d = new SimpleDateFormat("MM-dd");
            return d.format(new Date(timeStamp));
        }
    }

    /**
     * @param input 2018-08-16 12:00:00
     */
    public static String getTimeString(String input) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        Date date = null;
        try {
            date = sdf.parse(input);
        } catch (ParseException e) {
            Log.e(TAG, "getTimeString: ", e);
            return "未知";
        }
        // Unlike getTimeRange, the current time keeps its milliseconds here.
        int seconds = (int) ((currentTime.getTime() - date.getTime()) / 1000);
        SimpleDateFormat sdfHHMM = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfMMDDHHMM = new SimpleDateFormat("MM-dd HH:mm");
        // Within 48 hours, calendar days are compared rather than elapsed time. For example, 23:50
        // yesterday viewed at 00:10 today is only 20 minutes old but shows "昨天 23:50". A gap of
        // two calendar days falls through to month-day-time.
        if (seconds < DateUtils.seconds_of_2day) {
            long otherDayInDay = toDay(date.getTime());
            long currentDayInDay = toDay(currentTime.getTime());
            if (otherDayInDay == currentDayInDay) {
                return "今天 " + sdfHHMM.format(date);
            } else if (currentDayInDay - otherDayInDay == 1) {
                return "昨天 " + sdfHHMM.format(date);
            } else {
                return sdfMMDDHHMM.format(date);
            }
        } else if (seconds < DateUtils.seconds_of_1year) {
            // Beyond 360 days the full date is shown instead.
            return sdfMMDDHHMM.format(date);
        } else {
            SimpleDateFormat sdfYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
            return sdfYYYYMMDD.format(date);
        }
    }

    /**
     * 改变时间格式
     */
    public static String longToDateStr(long inputDate, String formatName){
        // 将utc时间转换成date
        Date date = new Date(inputDate);
        // 定义时间展示规则
        SimpleDateFormat sdf = new SimpleDateFormat(formatName);
        // 调整时间展示规则
        return sdf.format(date);
    }

    /**
     * 改变时间格式
     */
    public static String getDateStr(Date date, String formatName){
        // 定义时间展示规则
        SimpleDateFormat sdf = new SimpleDateFormat(formatName);
        // 调整时间展示规则
        return sdf.format(date);
    }

    // 是否是同一天的时间差
    public static boolean isSameDayOfMillis(final long ms1, final long ms2){
        long interval = ms1 - ms2;
        // The ±1-day bound rejects distant pairs quickly, and toDay decides the rest. For example,
        // 23:00 and 01:00 the next day are only 2 hours apart but have different toDay values, so
        // the result is false.
        return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY && toDay(ms1) == toDay(ms2);
    }

    /** 获取星期几，周一为1，周日为7 */
    public static int getDayOfWeek(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one and mapping Sunday
        // to 7 gives Monday = 1, e.g. Wednesday's 4 becomes 3.
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        if (w != 1){
            w = w - 1;
        }else{
            w = 7;
        }
        return w;
    }

    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 格式的字符串转为Date，解析失败返回null
     * @param time String "2018-08-16 12:00:00"
     */
    public static Date string2Date(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Leaves date null on a parse failure; getDaysLaterTime checks for that.
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private static long toDay(long ms) {
        // Adding the zone offset makes integer division by a day split at local midnight rather
        // than UTC midnight. At UTC+8, 15:00 and 16:00 UTC land on different local days.
        ms += TimeZone.getDefault().getOffset(ms);
        return ms / MILLIS_IN_DAY;
    }

    /**
     * 判断两个Date是否为同一天
     * @return 同一天返回true 反之false
     */
    public static boolean isSameDay(Date firstDate, Date secondDate){
        // Compares formatted strings, so "same day", month and year all follow the default time
        // zone.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String time1 = sdf1.format(firstDate);
        String time2 = sdf1.format(secondDate);
        return time1.equals(time2);
    }

    /**
     * 判断两个Date是否为同一月
     * @return 同一月返回true 反之false
     */
    public static boolean isSameMonths(Date firstDate, Date secondDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String time1 = sdf.format(firstDate);
        String time2 = sdf.format(secondDate);
        return time1.equals(time2);
    }

    /**
     * 判断两个Date是否为同一年
     * @return 同一年返回true 反之false
     */
    public static boolean isSameYear(Date firstDate, Date secondDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String time1 = sdf.format(firstDate);
        String time2 = sdf.format(secondDate);
        return time1.equals(time2);
    }

    public static String getCountDownString(long millis) {
        // "#00" pads each part to at least two digits, and hours do not wrap at 24, e.g.
        // 90,061,000 ms gives 25:01:01.
        DecimalFormat format = new DecimalFormat("#00");
        long currentSecond = millis / 1000;
        int hour = (int) (currentSecond / (60 * 60));
        int minute = (int) (currentSecond / 60 % 60);
        int second = (int) (currentSecond % 60);
        return format.format(hour) + ":" + format.format(minute) + ":" + format.format(second);
    }

    /** 获取距指定时间的剩余时长 */
    public static String getDaysLaterTime(String endTime){
        Date date = string2Date(endTime);
        if(ObjectUtil.isNull(date)){
            return "";
        }
        //获取当前时间的毫秒数
        long currentTimeInLong = System.currentTimeMillis();
        //获取指定时间的毫秒数
        long appointTimeInLong = date.getTime();
        //获取两个时间的差
        long differTime = appointTimeInLong - currentTimeInLong;
        //差值超过360天时显示为永久
        if (differTime > seconds_of_1year * (long) SEC){
            return "永久";
        }
        //两个时间的天数差
        int days;
        // With at least one full day left, the day count is prefixed to the remainder, e.g. 1 day,
        // 2 h, 3 min and 4 s gives "1天 02:03:04". A past end time is clamped to 00:00:00.
        if (differTime / MILLIS_IN_DAY > 0){
            days = (int) (differTime / MILLIS_IN_DAY);
            String backDateTime = "";
            backDateTime += days + "天 ";
            //两个时间的小时差
            backDateTime +=
                    getCountDownString(differTime - days * MILLIS_IN_DAY);
            return backDateTime;
        } else{
            return getCountDownString(Math.max(differTime, 0L));
        }
    }

    /**
     * Pattern strings suited to longToDateStr and getDateStr.
     */
    public static String YYYY = "yyyy";
    public static String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static String YYYY_MM = "yyyy-MM";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

}
