/*
 * Holds a span of days, hours and minutes, and formats it with localized unit abbreviations.
 * calcOst builds a new Interval from the time left between the current clock and a target moment,
 * and never reads or changes the receiver's own fields. The static get returns one lazily created
 * shared instance whose fields stay zero until the setters change them.
 */
package monitor.kmv.eifree;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Interval {
    private int day;
    private int hour;
    private int minute;
    private static Interval sInterval;

    public Interval(int iDay, int iHour, int iMinute) {
        day = iDay;
        hour = iHour;
        minute = iMinute;
    }

    public Interval() {
        day = 0;
        hour = 0;
        minute = 0;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static Interval get(Context context) {
        if (sInterval == null) {
            sInterval = new Interval(context);
        }
        return sInterval;
    }

    private Interval(Context context) {
        context.getApplicationContext();
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getStrFormat(Context context) {
        String day_short = context.getResources().getString(R.string.day_short);
        String hour_short = context.getResources().getString(R.string.hour_short);
        String min_short = context.getResources().getString(R.string.min_short);
        // Day 0, hour 5, minute 7 gives "05" hour_short " 07" min_short; with day 2 the day is
        // space-padded to " 2" and placed first.
        if (day == 0)
            return String.format("%02d", hour) + hour_short + " " + String.format("%02d", minute) + min_short;
        else
            return String.format("%2d", day) + day_short + " " +
                    String.format("%02d", hour) + hour_short + " " + String.format("%02d", minute) + min_short;
    }

    public Interval calcOst(Date stopTime) {                             // возвращает Интервал между текущ.временем и <времяStopTime>
        Calendar current = GregorianCalendar.getInstance();
        Calendar stop = GregorianCalendar.getInstance();
        stop.setTime(stopTime);

        if (stop.getTime().compareTo(current.getTime()) > 0) {                   //если время завалено в будущее
            // The cast to int stays exact only while the gap is under 2,147,483,647 ms, about 24.8
            // days.
            int otst = (int) (stop.getTimeInMillis() - current.getTimeInMillis());
            int days = otst / 86400000;                  // миллисекунд в одном дне!!
            int hours = otst / 3600000 % 24;
            // Integer division truncates: 95,445,000 ms gives 1 day, 26 % 24 = 2 hours and 1590 %
            // 60 = 30 minutes, and the 45 seconds are dropped.
            int minutes = (otst / 60000) % 60;           // округляем до минуты
            return new Interval(days, hours, minutes);
        } else {
            // A target equal to or before now gives 0 days, 0 hours and 0 minutes.
            return new Interval(0, 0, 0);
        }
    }
}
