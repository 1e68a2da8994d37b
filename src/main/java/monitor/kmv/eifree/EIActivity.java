/*
 * Opens a screen for one island: newIntent stores the island's UUID as an Intent extra, and
 * createFragment reads it back under the same key to build the EIFragment that the screen shows.
 */
package monitor.kmv.eifree;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.UUID;

public class EIActivity extends SingleFragmentActivity {
    private static final String EXTRA_ISLAND_ID =
            "monitor.kmv.eifree.island_id";
    public static Intent newIntent(Context context, UUID islandId) {
        Intent intent = new Intent(context, EIActivity.class);
        intent.putExtra(EXTRA_ISLAND_ID, islandId);
        return intent;
    }
    @Override
    protected Fragment createFragment() {
        UUID islandId = (UUID)getIntent()
                .getSerializableExtra(EXTRA_ISLAND_ID);
        return EIFragment.newInstance(islandId);
    }
}
