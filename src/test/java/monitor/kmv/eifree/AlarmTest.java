/*
 * Tests the alarm path with Robolectric. startAlarm schedules a broadcast, signalReceiver opens
 * EIAlarmActivity for that island, and the screen shows the island and switches its stored alarm
 * off. It closes after the configured sound duration and starts the list with set_alert when
 * destroyed, including when the alarm stream is muted. Each test begins with an empty IslandLab
 * through IslandTest.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends IslandTest {
    private Application mApp;

    /**
     * Registers a 60 s clip with no preparation delay for the default alarm ringtone URI, so the
     * shadow media player can handle that source.
     */
    @Before
    public void alarmSound() {
        mApp = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void dueAlarmOpensAlarmScreenOfThatIsland() {
        // The island comes up 15 minutes (plus the 30 s margin that save adds) from now, has type
        // 2 and has its alarm on.
        Island island = save("5:6", 15, 2, true);
        island.startAlarm(mApp);
        // Unwraps the PendingIntent that AlarmManager holds, so the receiver gets the same intent
        // the alarm would deliver.
        Intent broadcast = shadowOf(shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();

        // Calls the receiver directly instead of waiting for the alarm time.
        new signalReceiver().onReceive(mApp, broadcast);
        Intent alarm = shadowOf(mApp).getNextStartedActivity();
        assertEquals(EIAlarmActivity.class.getName(), alarm.getComponent().getClassName());

        EIAlarmActivity activity = Robolectric.buildActivity(EIAlarmActivity.class, alarm).setup().get();
        assertEquals("5:6", ((TextView) activity.findViewById(R.id.island_coord)).getText().toString());
        // The 30 s margin from save keeps the minutes left at 15 even though some time passes
        // during the test.
        assertEquals(activity.getString(R.string.word_after).replace("%d", "15"),
                ((TextView) activity.findViewById(R.id.time_ost)).getText().toString());
        // Opening the alarm screen alone turns the stored alarm flag off.
        assertFalse(lab().getIsland(island.getId()).isAlarm());
    }

    @Test
    public void alarmScreenClosesAfterDurationAndReopensListWithSetAlert() throws Exception {
        // Duration step 0 makes the screen close after the shortest sound duration.
        mApp.getSharedPreferences(SettingActivity.APP_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(SettingActivity.SOUND_DURATION, 0).apply();
        Island island = save("5:6", 15, 0, true);
        // The alarm screen takes the island id as a string under this extra key.
        Intent start = new Intent(mApp, EIAlarmActivity.class)
                .putExtra("monitor.kmv.eifree.actions.ISLAND_ID", island.getId().toString());
        long started = System.nanoTime();
        EIAlarmActivity activity = Robolectric.buildActivity(EIAlarmActivity.class, start).setup().get();

        // Duration step 0 is 10 s, where the default is 30 s.
        while (!activity.isFinishing() && System.nanoTime() - started < 20_000_000_000L) {
            // Lets real time pass in 100 ms steps and runs the main-thread tasks that are due,
            // giving up after 20 s.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // Closing may not come before the 10 s of step 0.
        assertTrue(System.nanoTime() - started >= 10_000_000_000L);

        // Destroying the screen is what starts the list again.
        activity.onDestroy();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(EIListActivity.class.getName(), list.getComponent().getClassName());
        // set_alert is the extra that makes EIListActivity reschedule alarms.
        assertTrue(list.getBooleanExtra("set_alert", false));
    }

    @Test
    public void mutedAlarmScreenCloses() {
        // A real player throws when stopped before it was prepared.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
        // With volume 0, the screen is closed through okClick and then leaves its lifecycle; the
        // list must still be started.
        Island island = save("5:6", 15, 0, true);
        Intent start = new Intent(mApp, EIAlarmActivity.class)
                .putExtra("monitor.kmv.eifree.actions.ISLAND_ID", island.getId().toString());
        ActivityController<EIAlarmActivity> controller =
                Robolectric.buildActivity(EIAlarmActivity.class, start).setup();
        controller.get().okClick(null);
        controller.pause().stop().destroy();
        assertEquals(EIListActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
