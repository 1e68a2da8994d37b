/*
 * Background service that re-registers alarms from the database. Each start loads every island,
 * schedules the alarm of each island whose alarm flag is set, and then stops itself. From Android
 * O on, onCreate first creates a notification channel and puts the service in the foreground with
 * a blank notification.
 */
package monitor.kmv.eifree;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.List;

public class ReTiming extends Service {

    public ReTiming() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {                                                        // создание специального сообщения для foreground сервиса
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "monitor.kmv.eifree_777";
            String channelName = "Reset ET";
            NotificationChannel channel = new NotificationChannel(channelId,channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification intermediate = new NotificationCompat.Builder(this,channelId)
                    .setContentTitle("")
                    .setContentText("")
                    .build();
            // startForeground needs a non-zero notification id, so 1 is used.
            startForeground(1,intermediate);                                   // сервис в Oreo запускается как foreground
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        List<Island> islands = IslandLab.get(getApplicationContext()).getIslands(); // обновляем PendingIntent будильники на основе БД)
        int n = islands.size();
            for (int i = 0; i < n; i++) {         //проходим все сохраненные в БД острова
                Island isl = islands.get(i);
                // startAlarm keys its PendingIntent by the island id, so running this again
                // replaces that island's alarm instead of adding a second one.
                if (isl.isAlarm()) {
                    isl.startAlarm(getApplicationContext());
                }
            }
        // All the work above is synchronous, so the service can stop right after the loop.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
