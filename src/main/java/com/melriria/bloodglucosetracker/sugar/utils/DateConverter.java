/*
 * Converts between epoch-millisecond Long timestamps and Date objects, mapping null to null in
 * both directions.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import java.util.Date;

public class DateConverter {
    public static Date timestampToDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
