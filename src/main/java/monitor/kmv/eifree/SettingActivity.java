/*
 * Settings screen for the alarm sound, alarm volume, signal duration, default notify minutes and
 * coordinate input mode, all kept in the "settings" preferences file under the key constants
 * below. onCreate loads each saved value into its control, then attaches listeners that write
 * changes back through one shared editor with apply(). The volume bar also changes the system
 * alarm stream live, and onDestroy restores the level read on entry. The chosen tone is previewed
 * with a MediaPlayer on the alarm stream; playClick rebuilds that player each time and releaseMP
 * frees it.
 */
package monitor.kmv.eifree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class SettingActivity extends AppCompatActivity {
    private TextView mTrek, mDurationText;
    private Button mGooglePlay;
    private MediaPlayer mMediaPlayer;
    private ImageButton mPlayButton, mStopButton;
    private SeekBar mVolume, mDuration;
    private EditText mNotify;
    /**
     * Used only to show the tone's title.
     */
    private Ringtone mRingtone;
    private AudioManager audioManager;
    private Uri mUri;
    private String mPath;
    /**
     * mSaveVol is the alarm stream level on entry and is put back in onDestroy; mSaveDur is the
     * last duration position and is written when the drag ends.
     */
    private int mSaveVol, mSaveDur;
    private Switch mInputType;
    private SharedPreferences mSettings;
    /**
     * One editor is reused by all the listeners; apply() writes to disk in the background without
     * blocking the UI.
     */
    private SharedPreferences.Editor mEditor;

    public static final String APP_PREFERENCES = "settings"; //Имя файла (data/**app**/shared_prefs/settings.xml)
    public static final String SOUND_PATH = "sound";
    public static final String SOUND_VOLUME = "volume";
    public static final String SOUND_DURATION = "duration";
    public static final String DEFAULT_NOTIFY = "notify";
    public static final String INPUT_COORD_TYPE = "input_coord";
    /**
     * Request code that onActivityResult matches for the ringtone picker.
     */
    public static final int PICK_SOUND = 123;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_setting);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPlayButton = findViewById(R.id.play_button);
        mStopButton = findViewById(R.id.stop_button);
        // Created unprepared; until playClick replaces it, it serves only the isPlaying checks.
        mMediaPlayer = new MediaPlayer();
        mTrek = findViewById(R.id.trek);
        //---------блок SharedPreferences--------------
        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
        mEditor = mSettings.edit();
        // Without a saved sound, play and stop stay disabled, because playClick needs mUri.
        if (mSettings.contains(SOUND_PATH)) {
            mUri = Uri.parse(mSettings.getString(SOUND_PATH, null));
            if (mUri != null) {
                mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mUri);
                mTrek.setText(mRingtone.getTitle(this));
            } else {
                mPlayButton.setEnabled(false);
                mStopButton.setEnabled(false);
            }
        } else {
            mPlayButton.setEnabled(false);
            mStopButton.setEnabled(false);
        }
        // --------------блок громкости---------------
        mVolume = findViewById(R.id.volume);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The bar's range equals the alarm stream's steps, so each position is one volume level.
        mVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        // Captured before any change so that onDestroy can restore it.
        mSaveVol = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        if (mSettings.contains(SOUND_VOLUME)) {
            int s = mSettings.getInt(SOUND_VOLUME,0);
            mVolume.setProgress(s);          // ставим сохраненную позицию бегунка
            // The listener is attached only after this restore, so setProgress does not trigger
            // it, and the stream is set directly here instead.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, s, 0);
        }
        mVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Flags 0: the volume changes live while dragging, and no system volume UI is
                // shown.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                        i, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Persisted once, when the drag ends, rather than at every step.
                mEditor.putInt(SOUND_VOLUME, seekBar.getProgress());
                mEditor.apply();
            }
        });
        //---------------блок Сдвиг оповещения---------------------------------
        mNotify = findViewById(R.id.notify_time);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // прячем клаву
        if (mSettings.contains(DEFAULT_NOTIFY)) {
            // Shows the saved minutes; with nothing saved, the field keeps its layout text.
            mNotify.setText(String.valueOf(mSettings.getInt(DEFAULT_NOTIFY,0)));
        }
 
        mNotify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {        // если вырезали символы, надо проверить если пусто
                // An emptied field becomes "0"; that setText re-enters this watcher, but the text
                // then has length 1, so there is no loop.
                if (mNotify.getText().length() == 0) {     // то ставим "0"
                    mNotify.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read as decimal, so a digit typed after the reset "0" (such as "08") is 8.
                mEditor.putInt(DEFAULT_NOTIFY, Integer.parseInt(mNotify.getText().toString()));
                mEditor.apply();
            }
        });

        //...........блок ввода координат.....................................
        mInputType = findViewById(R.id.input_coord_type);
        if (mSettings.contains(INPUT_COORD_TYPE)) {
            mInputType.setChecked(mSettings.getBoolean(INPUT_COORD_TYPE, false));  // по умолчанию - одно число
        }
        mInputType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mEditor.putBoolean(INPUT_COORD_TYPE, mInputType.isChecked());
                mEditor.apply();
            }
        });
        //-----------..........блок продолжительности серии оповещений............------------------
        mDuration = findViewById(R.id.duration);
        mDurationText = findViewById(R.id.duration_text);
        // Stored indexes 0 to 5 map to 10s, 30s, 1m, 3m, 5m and 10m, and any other value shows 10s
        // at position 0. The listener is attached afterwards, so the label is set here by hand.
        if (mSettings.contains(SOUND_DURATION)) {
            switch (mSettings.getInt(SOUND_DURATION, 0)) {
                case 0:
                    mDurationText.setText("10s");
                    mDuration.setProgress(0);
                    break;
                case 1:
                    mDurationText.setText("30s");
                    mDuration.setProgress(1);
                    break;
                case 2:
                    mDurationText.setText("1m");
                    mDuration.setProgress(2);
                    break;
                case 3:
                    mDurationText.setText("3m");
                    mDuration.setProgress(3);
                    break;
                case 4:
                    mDurationText.setText("5m");
                    mDuration.setProgress(4);
                    break;
                case 5:
                    mDurationText.setText("10m");
                    mDuration.setProgress(5);
                    break;
                default:
                    mDurationText.setText("10s");
                    mDuration.setProgress(0);
                    break;
            }
        }
        mDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Must use the same index-to-label table as the block above, or the two labels
                // disagree.
                switch (mDuration.getProgress()) {
                    case 0:
                        mDurationText.setText("10s");
                        break;
                    case 1:
                        mDurationText.setText("30s");
                        break;
                    case 2:
                        mDurationText.setText("1m");
                        break;
                    case 3:
                        mDurationText.setText("3m");
                        break;
                    case 4:
                        mDurationText.setText("5m");
                        break;
                    case 5:
                        mDurationText.setText("10m");
                        break;
                    default:
                        mDurationText.setText("10s");
                        break;
                }
                // Only remembered here; it reaches the preferences in onStopTrackingTouch.
                mSaveDur = mDuration.getProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the last position seen by onProgressChanged.
                mEditor.putInt(SOUND_DURATION, mSaveDur);
                mEditor.apply();
            }
        });

        //--------------блок Гугл Плей------------------------------
        mGooglePlay = findViewById(R.id.google_play);
    }

    public void selectClick(View view) {                          // открываем список сигнальных мелодий
        // Any preview is stopped before the picker opens.
        if (mMediaPlayer.isPlaying()) {                        // для выбора
            mMediaPlayer.stop();
        }
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // The picked tone arrives in onActivityResult under PICK_SOUND.
        startActivityForResult(intent, PICK_SOUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_SOUND && resultCode == RESULT_OK) {
            // A null URI, as when the silent entry is picked, leaves the previous sound, buttons
            // and preference unchanged.
            mUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (mUri != null) {
                mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mUri);
                mTrek.setText(mRingtone.getTitle(this));
                mPlayButton.setEnabled(true);
                mStopButton.setEnabled(true);
                // Stored as the URI string and parsed back with Uri.parse in onCreate.
                mEditor.putString(SOUND_PATH, mUri.toString());
                mEditor.apply();
            }
        }
    }

    public void pauseClick(View view) {
        // releaseMP leaves the field null, hence the guard.
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            // A stopped MediaPlayer must be prepared again before it can play, which is why
            // playClick builds a new one.
            mMediaPlayer.stop();                         // останавливаем проигрывание
        }
    }

    public void playClick(View view) {           // запускает воспроизведение текущей мелодии
        releaseMP();
        // If loading the tone throws IOException, it is swallowed: no sound plays and nothing is
        // shown.
        try {
            mMediaPlayer = new MediaPlayer();    //пересоздаем, тк после стопа, проигрывалка портится!!!
            // Order matters: the data source and stream type are set before prepare(), which loads
            // the tone synchronously.
            mMediaPlayer.setDataSource(SettingActivity.this, mUri);   // сначала проигрываем мелодию
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback, if any, is stopped before the player is released, then the alarm volume from
        // entry is put back.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        releaseMP();
        // Restores the entry level, so the slider's value lives only in the preferences, not in
        // the system alarm volume.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, mSaveVol, 0);
    }

    private void releaseMP() {
        // Nulls the field after release so the freed player is not reused.
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void pmClick(View view) {
        // Opens the store page through ACTION_VIEW and leaves the choice of app to the system.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=monitor.kmv.empireislands"));
        startActivity(browserIntent);

    }
}
