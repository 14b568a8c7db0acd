// Stand-in for the B4A runtime: DateTime keyword (ticks are milliseconds since the epoch, local time zone).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    /**
     * These formats are fixed here, unlike B4A, where DateTime.DateFormat and DateTime.TimeFormat
     * can change them.
     */
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static long getNow() { return System.currentTimeMillis(); }

    public static String Date(long ticks) { return new SimpleDateFormat(dateFormat).format(new Date(ticks)); }

    public static String Time(long ticks) { return new SimpleDateFormat(timeFormat).format(new Date(ticks)); }

    private static int field(long ticks, int f) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(f);
    }

    public static int GetYear(long ticks) { return field(ticks, Calendar.YEAR); }
}
