/*
 * Alarm screen for one island. onCreate switches the island's alarm flag off and saves it, then
 * fills in the minutes left, the coordinates, the image and a background based on the island type.
 * It shows a banner ad, records the current alarm-stream volume, starts the auto-close timer and
 * plays the sound. The screen closes when the timer fires or when okClick runs, and onDestroy then
 * undoes the setup and reopens the island list. startTimer and playSound read mSettings and
 * audioManager, so both must be assigned before either is called.
 */
package monitor.kmv.eifree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class EIAlarmActivity extends AppCompatActivity  {

    private MediaPlayer mMediaPlayer;
    private SharedPreferences mSettings;
    private Timer mTimer;
    /**
     * Alarm-stream volume from before playSound may change it, written back in onDestroy.
     */
    private int mSaveVol;
    /**
     * Auto-close delay in milliseconds, chosen in startTimer.
     */
    private long mDur;
    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eialarm);

        // The island id comes in as a Serializable extra, and its string form is parsed back into
        // a UUID to look the island up.
        String islandId = getIntent().getSerializableExtra("monitor.kmv.eifree.actions.ISLAND_ID").toString();
        Island island = IslandLab.get(this).getIsland(UUID.fromString(islandId));
        // The cleared alarm flag is saved through updateIsland, so the change outlasts this
        // screen.
        island.setAlarm(false);
        IslandLab.get(this).updateIsland(island);
        // Only the minute field of the time left until the island's next-up moment is shown.
        int ost = new Interval().calcOst(island.getNextUp()).getMinute();
        TextView timeOst = findViewById(R.id.time_ost);
        timeOst.setText(String.format(getString(R.string.word_after), ost));
        TextView islandCoord = findViewById(R.id.island_coord);
        islandCoord.setText(island.getCoord());
        ImageView islandImage = findViewById(R.id.island_image);
        islandImage.setImageBitmap(IslandLab
                .get(this)
                .setIslandImage(island.getType(), island.isSize()));
        LinearLayout baseLayout = findViewById(R.id.base_layout);
        baseLayout.setBackground(IslandLab.get(this).setSolidBackground(island.getType()));

        // Показать рекламу банер
        Appodeal.setBannerViewId(R.id.bannerView);
        // Shows the banner at once if the SDK is ready for banners; otherwise it enables
        // auto-caching, initializes for banner and interstitial, and then shows it.
        if (Appodeal.isInitialized(Appodeal.BANNER)) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
        else {
            Appodeal.setBannerViewId(R.id.bannerView);
            Appodeal.setAutoCache(Appodeal.BANNER, true); // Cache prefetching for banner ads
            Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true); // Cache prefetching for interstitial ads
            Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.BANNER | Appodeal.INTERSTITIAL, false);
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }

        mSettings = getSharedPreferences(SettingActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Saved before playSound applies the volume from settings, so the user's own level can be
        // restored.
        mSaveVol = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        // The timer starts before playback, so the screen still closes after mDur if the sound
        // cannot be played.
        startTimer();
        playSound();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop playback, if any, release the player, stop the timer and restore the saved volume
        // before reopening the list with set_alert true.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mTimer.cancel();
        // Flag 0 sets the volume without showing the volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, mSaveVol, 0);
        Intent intent = new Intent(this, EIListActivity.class);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // The list is reopened each time this screen is destroyed, whether it was closed by OK or
        // by the timer.
        intent.putExtra("set_alert", true);
        startActivity(intent);
    }

    /**
     * Finishing leads to onDestroy, which stops the sound and reopens the list.
     */
    public void okClick(View view){
        finish();
    }

    public void playSound() {
        mMediaPlayer = new MediaPlayer();
        Uri sound;
        // A saved sound path comes first; otherwise getAlarmUri picks a system default.
        if (mSettings.contains(SettingActivity.SOUND_PATH)) {
            sound = Uri.parse(mSettings.getString(SettingActivity.SOUND_PATH, null));
        } else {
            sound = getAlarmUri();
        }

        try {
            mMediaPlayer.setDataSource(this, sound);
            // Sound plays only when the alarm stream is not muted, and the volume from settings is
            // applied only then; a muted stream leaves the screen silent until it closes.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                if (mSettings.contains(SettingActivity.SOUND_VOLUME)) {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                            mSettings.getInt(SettingActivity.SOUND_VOLUME, 0), 0);
                }
                // prepare loads the sound before start; an IOException here or from setDataSource
                // ends playSound with no sound.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (IOException ex) {

            return;
        }
    }

    private Uri getAlarmUri() {
        // Tries the default alarm tone, then the notification tone, then the ringtone.
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (alert == null) {
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }
        }
        return alert;
    }

    private void startTimer() {
        mTimer = new Timer();
        if (mSettings.contains(SettingActivity.SOUND_DURATION)) {
            // The stored index maps to a delay: 0 is 10 s, 1 is 30 s, 2 is 60 s, 3 is 180000 ms, 4
            // is 5 min, 5 is 10 min; any other index, or no setting, gives 30 s.
            switch (mSettings.getInt(SettingActivity.SOUND_DURATION, 0)) {
                case 0:
                    mDur = 10000;
                    break;
                case 1:
                    mDur = 30000;
                    break;
                case 2:
                    mDur = 60000;
                    break;
                case 3:
                    mDur = 180000;
                    break;
                case 4:
                    mDur = 300000;
                    break;
                case 5:
                    mDur = 600000;
                    break;
                default:
                    mDur = 30000;
            }
        } else {
            mDur = 30000;
        }
        // The task runs on the timer's own thread, so finish is posted to the UI thread; onDestroy
        // cancels the timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }, mDur);
    }
}
