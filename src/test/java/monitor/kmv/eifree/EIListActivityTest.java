/*
 * Tests the island list with Robolectric: soonest-first order and the time-left text, refresh on
 * resume, row and add navigation to the editor, and set_alert starting ReTiming, which schedules
 * only islands with their alarm on.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class EIListActivityTest extends IslandTest {

    @Test
    public void showsIslandsSoonestFirstWithTimeLeft() {
        // Saved out of order on purpose (125 minutes, then 3 minutes), so the expected order comes
        // from time left and not from insertion.
        save("10:20", 2 * 60 + 5, 1, false);
        save("30:40", 3, 0, false);
        ActivityController<EIListActivity> controller =
                Robolectric.buildActivity(EIListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.island_list);

        assertEquals(2, list.getCount());
        assertRow(list, 0, "30:40", "00h 03m");
        assertRow(list, 1, "10:20", "02h 05m");

        // 3·24·60 minutes is exactly three days; it lands last, and pause/resume rebuilds the
        // adapter so it appears.
        save("50:60", 3 * 24 * 60, 2, false);
        controller.pause().resume();
        assertRow(list, 2, "50:60", " 3d 00h 00m");
    }

    @Test
    public void rowTapOpensEditorOfThatIslandAndAddOpensNewOne() {
        Island island = save("1:2", 60, 0, false);
        EIListActivity activity = Robolectric.buildActivity(EIListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.island_list);

        // Clicks row 0 with a row view built by the adapter, which calls the item click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EIActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the island's UUID under this extra key.
        assertEquals(island.getId(), edit.getSerializableExtra("monitor.kmv.eifree.island_id"));

        activity.addClick(null);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(EIActivity.class.getName(), add.getComponent().getClassName());
        // Add passes no id, so the editor makes a new island.
        assertNull(add.getSerializableExtra("monitor.kmv.eifree.island_id"));
    }

    @Test
    public void setAlertStartsReTimingWhichSchedulesIslandsWithAlarmOn() {
        // Of the two islands, only this one has its alarm on.
        Island on = save("1:1", 60, 0, true);
        save("2:2", 30, 0, false);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EIListActivity.class)
                .putExtra("set_alert", true);
        EIListActivity activity = Robolectric.buildActivity(EIListActivity.class, start).setup().get();

        // The started service is only recorded, so it is built and run by hand.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ReTiming.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ReTiming.class, service).create().startCommand(0, 1);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // save sets no notify lead, and the trigger equals next-up.
        assertEquals(on.getNextUp().getTime(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    /**
     * Builds the row view fresh from the adapter and checks its coordinate and time-left texts.
     */
    private static void assertRow(ListView list, int position, String coord, String timeLeft) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(coord, ((TextView) row.findViewById(R.id.item_coord)).getText().toString());
        assertEquals(timeLeft, ((TextView) row.findViewById(R.id.item_time)).getText().toString());
    }
}
