/*
 * Date helpers built on a Calendar in the default time zone.
 */
package com.ixtavan.tianxiao.util.date;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Midnight at the start of the day that lies the given number of days from today.
     */
    public static Date getDayDiff(int days) {
        // The time of day is cleared before the days are added, so at 15:30 with days = -1 the
        // result is midnight at the start of yesterday. The add rolls over month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
