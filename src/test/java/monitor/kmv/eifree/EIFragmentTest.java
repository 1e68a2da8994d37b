/*
 * Tests the island editor hosted in EIActivity with Robolectric. It covers a new island's full
 * life (saved with its alarm, reopened and saved with the alarm off, then deleted), a new island's
 * defaults from settings and its size delay, and the two-number coordinate mode. The helpers open
 * the editor through EIActivity.newIntent, where a null id means a new island.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EIFragmentTest extends IslandTest {

    @Test
    public void newIslandIsSavedWithItsAlarmThenEditedWithAlarmOffThenDeleted() {
        // A new island has nothing to delete, so the button is hidden.
        EIActivity activity = open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.delete_button).getVisibility());
        text(activity, R.id.island_coord, "12:34");
        ((Switch) activity.findViewById(R.id.island_size)).setChecked(true);
        ((RadioGroup) activity.findViewById(R.id.island_type)).check(
                ((RadioGroup) activity.findViewById(R.id.island_type)).getChildAt(3).getId());
        // An empty day field counts as 0 days.
        text(activity, R.id.ost_day, "");
        text(activity, R.id.ost_hour, "2");
        text(activity, R.id.ost_minute, "30");
        ((Switch) activity.findViewById(R.id.island_alarm)).setChecked(true);
        text(activity, R.id.island_notify, "10");
        // before and after bracket the clock reading taken inside the save.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.save_button).performClick();
        long after = System.currentTimeMillis();

        assertTrue(activity.isFinishing());
        Island island = lab().getIslands().get(0);
        assertEquals("12:34", island.getCoord());
        assertTrue(island.isSize());
        assertEquals(3, island.getType());
        assertTrue(island.isAlarm());
        assertEquals(10, island.getNotify());
        long nextUp = island.getNextUp().getTime();
        // 2 h 30 m is 150 minutes, added to the save time.
        assertTrue(nextUp >= before + 150 * 60000 && nextUp <= after + 150 * 60000);
        // A big island's last-down is three days (259,200,000 ms) before next-up.
        assertEquals(nextUp - 3 * 24 * 3600000L, island.getLastDown().getTime());
        ShadowAlarmManager alarms = alarms();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm fires the notify lead of 10 minutes (600,000 ms) before next-up.
        assertEquals(nextUp - 10 * 60000, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        activity = open(island.getId());
        // The time left is recomputed from the stored next-up; a few milliseconds have passed, and
        // the hour still reads 2.
        assertEquals("2", ((EditText) activity.findViewById(R.id.ost_hour)).getText().toString());
        ((Switch) activity.findViewById(R.id.island_alarm)).setChecked(false);
        activity.findViewById(R.id.save_button).performClick();
        assertFalse(lab().getIsland(island.getId()).isAlarm());
        // Saving with the alarm off cancels the scheduled alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        open(island.getId()).findViewById(R.id.delete_button).performClick();
        assertNull(lab().getIsland(island.getId()));
    }

    @Test
    public void newIslandTakesDefaultNotifyAndTheDelayOfItsSize() {
        // The default notify lead applies only to a new island and is shown in its field.
        settings().edit().putInt(SettingActivity.DEFAULT_NOTIFY, 25).apply();
        EIActivity activity = open(null);
        assertEquals("25", ((EditText) activity.findViewById(R.id.island_notify)).getText().toString());
        // A small island starts at 1 d 8 h; switching to big resets the fields to 3 d 0 h.
        assertEquals("1", ((EditText) activity.findViewById(R.id.ost_day)).getText().toString());
        assertEquals("8", ((EditText) activity.findViewById(R.id.ost_hour)).getText().toString());
        ((Switch) activity.findViewById(R.id.island_size)).setChecked(true);
        assertEquals("3", ((EditText) activity.findViewById(R.id.ost_day)).getText().toString());
        assertEquals("0", ((EditText) activity.findViewById(R.id.ost_hour)).getText().toString());
    }

    @Test
    public void coordinateAsTwoNumbersIsStoredAsXY() {
        settings().edit().putBoolean(SettingActivity.INPUT_COORD_TYPE, true).apply();
        EIActivity activity = open(null);
        text(activity, R.id.coord_x, "123");
        // An empty Y is saved as 0.
        text(activity, R.id.coord_y, "");
        activity.findViewById(R.id.save_button).performClick();
        Island island = lab().getIslands().get(0);
        assertEquals("123:0", island.getCoord());

        // A stored "X:Y" is split back into the two fields when reopened.
        island.setCoord("7:89");
        lab().updateIsland(island);
        activity = open(island.getId());
        assertEquals("7", ((EditText) activity.findViewById(R.id.coord_x)).getText().toString());
        assertEquals("89", ((EditText) activity.findViewById(R.id.coord_y)).getText().toString());
    }

    /**
     * A null id opens the editor for a new island.
     */
    private static EIActivity open(UUID id) {
        return Robolectric.buildActivity(EIActivity.class,
                EIActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    private static void text(EIActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                SettingActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Shadow of the app's AlarmManager, used to inspect scheduled alarms.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
    }
}
