// Stand-in for the B4A runtime: DateTime keyword (ticks are milliseconds since the epoch, local time zone).
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public static final long TicksPerSecond = 1000L, TicksPerMinute = 60000L, TicksPerHour = 3600000L, TicksPerDay = 86400000L;
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static long getNow() { return System.currentTimeMillis(); }

    public static String getDateFormat() { return dateFormat; }

    public static void setDateFormat(String f) { dateFormat = f; }

    public static String getTimeFormat() { return timeFormat; }

    public static void setTimeFormat(String f) { timeFormat = f; }

    public static String Date(long ticks) { return new SimpleDateFormat(dateFormat).format(new Date(ticks)); }

    public static String Time(long ticks) { return new SimpleDateFormat(timeFormat).format(new Date(ticks)); }

    public static long DateParse(String s) throws ParseException { return new SimpleDateFormat(dateFormat).parse(s).getTime(); }

    public static long TimeParse(String s) throws ParseException { return new SimpleDateFormat(timeFormat).parse(s).getTime(); }

    private static int field(long ticks, int f) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(f);
    }

    public static int GetYear(long ticks) { return field(ticks, Calendar.YEAR); }

    public static int GetMonth(long ticks) { return field(ticks, Calendar.MONTH) + 1; }

    public static int GetDayOfMonth(long ticks) { return field(ticks, Calendar.DAY_OF_MONTH); }

    public static int GetDayOfWeek(long ticks) { return field(ticks, Calendar.DAY_OF_WEEK); }

    public static int GetHour(long ticks) { return field(ticks, Calendar.HOUR_OF_DAY); }

    public static int GetMinute(long ticks) { return field(ticks, Calendar.MINUTE); }

    public static int GetSecond(long ticks) { return field(ticks, Calendar.SECOND); }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
