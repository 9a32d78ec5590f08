/*
 * Packs today's local date into one int: year times 10000, plus month times 100, plus day.
 */
package com.valrira.liliolympiad.utils;

import java.util.Calendar;

public class TimeUtil {

    /**
     * Today as yyyyMMdd, for example 20261218.
     */
    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
