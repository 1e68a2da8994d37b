/*
 * Tests ExportActivity. Export returns every island in the result intent: the count under "num",
 * and one bundle per island under "name0", "name1" and so on, holding coord, nextup and alarm.
 * Exporting also switches the stored alarms off. With no islands, the button is a cancel button
 * that finishes with no result.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest extends IslandTest {

    @Test
    public void exportsEveryIslandAndSwitchesTheirAlarmsOff() {
        Island ringing = save("1:1", 10, 1, true);
        save("2:2", 20, 0, false);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        // The screen shows how many islands will be exported.
        assertEquals("2", ((TextView) activity.findViewById(R.id.num_islands)).getText().toString());

        // button2 is the export button.
        activity.findViewById(R.id.button2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("num", 0));
        Bundle first = result.getBundleExtra("name0");
        assertEquals("1:1", first.getString("coord"));
        assertEquals(ringing.getNextUp().getTime(), first.getLong("nextup"));
        // The bundle keeps the alarm flag as it was, while the stored island ends with its alarm
        // off.
        assertTrue(first.getBoolean("alarm"));
        assertEquals("2:2", result.getBundleExtra("name1").getString("coord"));
        assertFalse(lab().getIsland(ringing.getId()).isAlarm());
    }

    @Test
    public void withNoIslandsTheButtonCancelsWithoutResult() {
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        Button button = activity.findViewById(R.id.button2);
        // With no islands, the button is labelled as cancel.
        assertEquals(activity.getString(R.string.cancel), button.getText().toString());

        button.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancelling sets no result intent.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
