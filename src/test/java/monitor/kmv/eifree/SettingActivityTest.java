/*
 * Tests SettingActivity with Robolectric. Each control writes its value to the app's shared
 * preferences at once: the picked alarm sound, the default notify lead, the coordinate input
 * switch and the sound duration step. Another test checks that stopping a sound that was never
 * played, then leaving the screen, does not fail.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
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
public class SettingActivityTest {
    private SettingActivity mActivity;
    private SharedPreferences mSettings;

    @Before
    public void open() {
        // A fresh screen for each test, plus the same preferences file the app reads.
        mActivity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        mSettings = RuntimeEnvironment.getApplication().getSharedPreferences(
                SettingActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void pickedSoundIsSavedAndEnablesPlayAndStop() {
        // Play stays disabled until a sound has been picked.
        assertFalse(mActivity.findViewById(R.id.play_button).isEnabled());
        mActivity.selectClick(null);
        // Picking a sound opens the system ringtone picker for a result.
        Intent picker = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());

        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        // Registers the URI with the shadow media player so the picked sound can be loaded.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mActivity, sound),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Delivers the picker's result as if the user had chosen that sound.
        shadowOf(mActivity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
        assertEquals(sound.toString(), mSettings.getString(SettingActivity.SOUND_PATH, null));
        assertTrue(mActivity.findViewById(R.id.play_button).isEnabled());
        assertTrue(mActivity.findViewById(R.id.stop_button).isEnabled());
    }

    @Test
    public void notifyFieldSavesItsNumberAndZeroWhenEmptied() {
        EditText notify = mActivity.findViewById(R.id.notify_time);
        notify.setText("15");
        // Each text change is saved at once.
        assertEquals(15, mSettings.getInt(SettingActivity.DEFAULT_NOTIFY, -1));
        notify.setText("");
        // Emptying the field writes 0 and puts "0" back in the field.
        assertEquals("0", notify.getText().toString());
        assertEquals(0, mSettings.getInt(SettingActivity.DEFAULT_NOTIFY, -1));
        // Appending to "0" gives "08", which is saved as 8.
        notify.append("8");
        assertEquals(8, mSettings.getInt(SettingActivity.DEFAULT_NOTIFY, -1));
    }

    @Test
    public void stopBeforePlayThenLeavingDoesNotCrash() {
        // A real player throws when stopped before it was prepared.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mActivity, sound),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The path is stored before a second screen is opened, so that screen starts with a sound
        // loaded.
        mSettings.edit().putString(SettingActivity.SOUND_PATH, sound.toString()).apply();
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class).setup();
        // Stops without ever playing; ASSERT makes any call in an invalid player state fail the
        // test.
        controller.get().pauseClick(null);
        // Leaving the screen runs its pause, stop and destroy steps.
        controller.pause().stop().destroy();
    }

    @Test
    public void coordSwitchAndDurationAreSaved() {
        ((Switch) mActivity.findViewById(R.id.input_coord_type)).setChecked(true);
        assertTrue(mSettings.getBoolean(SettingActivity.INPUT_COORD_TYPE, false));

        SeekBar duration = mActivity.findViewById(R.id.duration);
        // setProgress alone does not save, so onStopTrackingTouch is called by hand; step 3 is
        // saved and shown as "3m".
        duration.setProgress(3);
        shadowOf(duration).getOnSeekBarChangeListener().onStopTrackingTouch(duration);
        assertEquals(3, mSettings.getInt(SettingActivity.SOUND_DURATION, -1));
        assertEquals("3m", ((TextView) mActivity.findViewById(R.id.duration_text)).getText().toString());
    }
}
