package monitor.kmv.eifree;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Date;
import java.util.UUID;

/**
 * The island's id is both the database key and the identity of its alarm PendingIntent.
 */
public class Island {
    private UUID mId;
    private String mCoord;
    private Date mLastDown, mNextUp;    // время последнего и следующего спуска на воду
    private boolean mSize;              // размер острова = true - большой, false - маленький
    private int mType;                  // тип местности =1,2,3
    private boolean mAlarm;             //включен будильник на спуск
    private int mNotify;            // ваемя в минутах, на сколько вперед сигналить
    /**
     * These are shared mutable Interval objects. Calling a setter on one changes it for every
     * user.
     */
    public static final Interval SMALL_ISLAND_DELAY = new Interval(1, 8, 0);
    public static final Interval BIG_ISLAND_DELAY = new Interval(3, 0, 0);

    public Island() {
        this(UUID.randomUUID());     // у нового острова сразу присваивается ID
    }

    /**
     * Both dates default to the current time and the alarm is off. The coordinate stays null until
     * it is set.
     */
    public Island(UUID id) {
        mId = id;
        mLastDown = new Date();
        mNextUp = new Date();
        mAlarm = false;
    }

    public UUID getId() {
        return mId;
    }

    public void setId(UUID id) {
        mId = id;
    }

    public String getCoord() {
        return mCoord;
    }

    public void setCoord(String coord) {
        mCoord = coord;
    }

    public Date getLastDown() {
        return mLastDown;
    }

    public void setLastDown(Date lastDown) {
        mLastDown = lastDown;
    }

    public Date getNextUp() {
        return mNextUp;
    }

    public void setNextUp(Date nextUp) {
        mNextUp = nextUp;
    }

    public boolean isSize() {
        return mSize;
    }

    public void setSize(boolean size) {
        mSize = size;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isAlarm() {
        return mAlarm;
    }

    public void setAlarm(boolean alarm) {
        mAlarm = alarm;
    }

    public int getNotify() {
        return mNotify;
    }

    public void setNotify(int notify) {
        mNotify = notify;
    }

    public void startAlarm(Context context) {
        setTimeAlarm(context, true);
    }
 
    public void stopAlarm(Context context) {
        setTimeAlarm(context, false);
    }

    private void setTimeAlarm(Context context,Boolean set) {   // запускает/отключает время Будильника
        // Example: nextUp at 12:00 with notify 15 fires at 11:45. The product notify * 60 * 1000
        // is computed in int, so notify must stay below about 35,791 minutes.
        long alarmUp = getNextUp().getTime() - getNotify() * 60 * 1000;   // минус колич мин. перед стартом
        //-----будильник перед Появлением-----------------------
        Intent i = new Intent(context, signalReceiver.class);
        i.setAction("monitor.kmv.eifree.actions.ALARM");
        i.putExtra("monitor.kmv.eifree.actions.ISLAND_ID", this.getId());
        // Every island uses request code 0, so the id in the data Uri is what keeps their
        // PendingIntents apart. stopAlarm rebuilds the same Intent so cancel matches it.
        i.setData(Uri.parse(getId().toString()));
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES); // доставить бродкаст, даже если приложение
        // было остановлено принудительно в Настройках
        PendingIntent alarmPending = PendingIntent.getBroadcast(context, 0,   //PendingIntent алармовский
                i,PendingIntent.FLAG_UPDATE_CURRENT);                                               // бродкаст
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if(set) {                                                              // и его запускаем на alarmUP
            // API below 19 uses set(), and 19 up to 23 uses a 10 s window. Because the middle test
            // is "< N" (24), API 23 also takes the window branch, and setExactAndAllowWhileIdle runs
            // only from 24 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                alarmManager.set(AlarmManager.RTC_WAKEUP,alarmUp,alarmPending);
            else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT & Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP,alarmUp,10000,alarmPending);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,alarmUp, alarmPending);
        }else {
            // Cancels only the alarm whose Intent matches this island's action and data.
            alarmManager.cancel(alarmPending);      //отменяем все Будильники из нашего Pending и отключаем
    }
    }
}
