/*
 * Launcher screen listing the islands held by IslandLab. Tapping a row opens the editor with that
 * island's id, and the add button opens it with no id. Two more buttons open settings and help.
 * The list is rebuilt in onResume, so changes made in other screens and the time left are
 * refreshed on every return. When started with the set_alert extra, it also starts the ReTiming
 * service.
 */
package monitor.kmv.eifree;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * The launcher screen: every saved island, the one that comes up first at the top.
 */
public class EIListActivity extends AppCompatActivity {
    /**
     * Set in onCreate; onResume gives it a new adapter each time.
     */
    private ListView mIslandList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eilist);
        mIslandList = findViewById(R.id.island_list);
        mIslandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows hold Island objects because the adapter is an IslandAdapter.
                Island island = (Island) parent.getItemAtPosition(position);
                startActivity(EIActivity.newIntent(EIListActivity.this, island.getId()));
            }
        });
        // EIAlarmActivity comes back here with set_alert: every island whose alarm is on is
        // scheduled again.
        if (getIntent().getBooleanExtra("set_alert", false)) {
            Intent intent = new Intent(this, ReTiming.class);
            // From Android O on, the service is started as a foreground service, which the
            // platform then expects to call startForeground shortly after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter re-reads the islands, so added or deleted islands appear and each row's
        // time left is recomputed.
        mIslandList.setAdapter(new IslandAdapter(IslandLab.get(this).getIslands()));
    }

    /**
     * The View argument is ignored, so these handlers also work when called with null.
     */
    public void addClick(View view) {
        startActivity(new Intent(this, EIActivity.class));
    }

    public void settingsClick(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void helpClick(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }

    /**
     * Builds one row per island: background by type, picture by type and size, coordinate, and
     * time left.
     */
    private class IslandAdapter extends ArrayAdapter<Island> {

        IslandAdapter(List<Island> islands) {
            super(EIListActivity.this, R.layout.list_item_island, islands);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list supplies one and inflates a new one only when it
            // does not.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_island, parent, false);
            }
            Island island = getItem(position);
            IslandLab islandLab = IslandLab.get(EIListActivity.this);
            convertView.setBackground(islandLab.setItemBackground(island.getType()));
            ImageView image = convertView.findViewById(R.id.item_image);
            image.setImageBitmap(islandLab.setIslandImage(island.getType(), island.isSize()));
            TextView coord = convertView.findViewById(R.id.item_coord);
            coord.setText(island.getCoord());
            TextView timeOst = convertView.findViewById(R.id.item_time);
            // Time left runs from now to next-up and is formatted as in "02h 05m", with a day part
            // such as " 3d 00h 00m" when at least one day is left.
            timeOst.setText(new Interval().calcOst(island.getNextUp()).getStrFormat(EIListActivity.this));
            return convertView;
        }
    }
}
