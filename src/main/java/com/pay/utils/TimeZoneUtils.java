package com.pay.utils;

import java.util.Date;

/**
 * Time window checks.
 */
public class TimeZoneUtils {

    /**
     * True when nowTime lies in [startTime, endTime], both ends included.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        return !nowTime.before(startTime) && !nowTime.after(endTime);
    }
}
