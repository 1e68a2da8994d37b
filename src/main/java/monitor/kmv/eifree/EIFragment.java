/*
 * Edits one island's coordinate, size, type, time left, alarm and notify lead, then saves it to
 * IslandLab or deletes it. onCreate reads two settings (coordinate input mode and default notify)
 * and either loads the island whose id came in the arguments or makes a new one. onCreateView
 * fills the fields from that island, and saveIsland reads them back, derives the next-up and
 * last-down dates from the current clock, stores the island, starts or stops its alarm and
 * finishes the activity. mIsland, mNew and mCoordXY are set in onCreate, and every later step
 * reads them.
 */
package monitor.kmv.eifree;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import java.util.Date;
import java.util.UUID;

/**
 * Editor of one island. Without an island id it makes a new one.
 */
public class EIFragment extends Fragment {
    /**
     * Key under which newInstance stores the id and onCreate reads it back; an absent id means a
     * new island.
     */
    private static final String ARG_ISLAND_ID = "island_id";

    /**
     * The island being edited; saveIsland writes every field into this same object before handing
     * it to addIsland or updateIsland.
     */
    private Island mIsland;
    /**
     * True when no id was passed. It chooses add or update, hides the delete button and lets the
     * size switch reset the time-left fields.
     */
    private boolean mNew;
    /**
     * From settings: true shows two number fields joined as "X:Y"; false shows one free-text
     * field.
     */
    private boolean mCoordXY;
    private EditText mCoord, mCoordX, mCoordY, mDay, mHour, mMinute, mNotify;
    private Switch mSize, mAlarm;
    private RadioGroup mType;

    /**
     * Passing null gives an editor for a new island, because onCreate treats a missing id as new.
     */
    public static EIFragment newInstance(UUID islandId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ISLAND_ID, islandId);
        EIFragment fragment = new EIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = getActivity().getSharedPreferences(
                SettingActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
        mCoordXY = settings.getBoolean(SettingActivity.INPUT_COORD_TYPE, false);
        // Null when newInstance was given null.
        UUID islandId = (UUID) getArguments().getSerializable(ARG_ISLAND_ID);
        mNew = islandId == null;
        if (mNew) {
            mIsland = new Island();
            // Only a new island takes the notify lead from settings, 0 if the setting was never
            // saved; an existing island keeps its own.
            mIsland.setNotify(settings.getInt(SettingActivity.DEFAULT_NOTIFY, 0));
        } else {
            mIsland = IslandLab.get(getActivity()).getIsland(islandId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ei, container, false);
        mCoord = v.findViewById(R.id.island_coord);
        mCoordX = v.findViewById(R.id.coord_x);
        mCoordY = v.findViewById(R.id.coord_y);
        mSize = v.findViewById(R.id.island_size);
        mType = v.findViewById(R.id.island_type);
        mDay = v.findViewById(R.id.ost_day);
        mHour = v.findViewById(R.id.ost_hour);
        mMinute = v.findViewById(R.id.ost_minute);
        mAlarm = v.findViewById(R.id.island_alarm);
        mNotify = v.findViewById(R.id.island_notify);

        // A null coordinate is shown as empty text, so the split and setText below always get a
        // string.
        String coord = mIsland.getCoord() == null ? "" : mIsland.getCoord();
        if (mCoordXY) {                                       // координата двумя числами X:Y
            mCoord.setVisibility(View.GONE);
            // The split is at the first colon: "7:89" gives X "7" and Y "89", "1:2:3" gives X "1"
            // and Y "2:3", and "123" with no colon puts everything in X and leaves Y empty.
            int colon = coord.indexOf(':');
            mCoordX.setText(colon < 0 ? coord : coord.substring(0, colon));
            mCoordY.setText(colon < 0 ? "" : coord.substring(colon + 1));
        } else {
            // Hides the X/Y pair so only one coordinate input is visible.
            v.findViewById(R.id.coord_xy).setVisibility(View.GONE);
            mCoord.setText(coord);
        }
        mSize.setChecked(mIsland.isSize());
        ((RadioButton) mType.getChildAt(mIsland.getType())).setChecked(true);
        // A new island starts at the full delay for its size; an existing one shows the time still
        // left until its stored next-up date.
        setOst(mNew ? delay(mIsland.isSize()) : new Interval().calcOst(mIsland.getNextUp()));
        mAlarm.setChecked(mIsland.isAlarm());
        mNotify.setText(String.valueOf(mIsland.getNotify()));

        // A new island comes up after the full delay for its size.
        mSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // For an existing island, toggling size leaves the shown time left untouched.
                if (mNew) {
                    setOst(delay(b));
                }
            }
        });
        v.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveIsland();
            }
        });
        // Delete exists only for stored islands, so it is hidden for a new one.
        View delete = v.findViewById(R.id.delete_button);
        delete.setVisibility(mNew ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The alarm is stopped while the island is still intact, before IslandLab removes
                // it.
                mIsland.stopAlarm(getActivity());
                IslandLab.get(getActivity()).deleteIsland(mIsland);
                getActivity().finish();
            }
        });
        return v;
    }

    /**
     * Collects all fields into mIsland, stores it, then brings its scheduled alarm in line with
     * the alarm switch.
     */
    private void saveIsland() {
        if (mCoordXY) {
            // Empty parts become 0, so X "123" with Y empty is stored as "123:0".
            mIsland.setCoord(number(mCoordX) + ":" + number(mCoordY));
        } else {
            mIsland.setCoord(mCoord.getText().toString());
        }
        mIsland.setSize(mSize.isChecked());
        // Stores the checked button's position among the group's children, the same index that
        // onCreateView uses to check a button.
        mIsland.setType(mType.indexOfChild(mType.findViewById(mType.getCheckedRadioButtonId())));
        mIsland.setAlarm(mAlarm.isChecked());
        mIsland.setNotify(number(mNotify));
        // Next-up is now plus the typed time left: 0 d 2 h 30 m adds 150 minutes, that is
        // 9,000,000 ms.
        long nextUp = System.currentTimeMillis()
                + millis(new Interval(number(mDay), number(mHour), number(mMinute)));
        mIsland.setNextUp(new Date(nextUp));
        // Last-down is set one full delay for the island's size before next-up.
        mIsland.setLastDown(new Date(nextUp - millis(delay(mIsland.isSize()))));
        if (mNew) {
            IslandLab.get(getActivity()).addIsland(mIsland);
        } else {
            IslandLab.get(getActivity()).updateIsland(mIsland);
        }
        // Runs after the store, so the alarm follows the saved alarm flag.
        if (mIsland.isAlarm()) {
            mIsland.startAlarm(getActivity());
        } else {
            mIsland.stopAlarm(getActivity());
        }
        getActivity().finish();
    }

    /**
     * Writes an interval's day, hour and minute parts into the three time-left fields.
     */
    private void setOst(Interval ost) {
        mDay.setText(String.valueOf(ost.getDay()));
        mHour.setText(String.valueOf(ost.getHour()));
        mMinute.setText(String.valueOf(ost.getMinute()));
    }

    /**
     * True means a big island and picks the big delay; false picks the small one.
     */
    private static Interval delay(boolean size) {
        return size ? Island.BIG_ISLAND_DELAY : Island.SMALL_ISLAND_DELAY;
    }

    /**
     * Converts to milliseconds as ((days·24 + hours)·60 + minutes)·60000. The 24L makes the sum
     * long, so large day counts do not overflow int. For example, 1 d 8 h 0 m gives 1920 minutes,
     * which is 115,200,000 ms.
     */
    private static long millis(Interval interval) {
        return ((interval.getDay() * 24L + interval.getHour()) * 60 + interval.getMinute()) * 60000;
    }

    /** An empty number field counts as 0. */
    private static int number(EditText field) {
        String text = field.getText().toString();
        // Any other text goes to Integer.parseInt, which throws NumberFormatException for anything
        // that is not a whole number within int range.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
