/*
 * Formats the current moment as a zero-padded year-month-day string, using the device's default
 * time zone and locale to decide the day.
 */
package com.ls.rxgame.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getTodayTime() {
        // 创建SimpleDateFormat对象，并指定格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // 创建一个表示当前时间的Date对象
        Date now = new Date(System.currentTimeMillis());
        // 使用SimpleDateFormat类的format()方法将当前时间格式化为指定格式的字符串
        String time = formatter.format(now);
        return time;
    }
}
