/*
 * Handles an alarm broadcast by opening EIAlarmActivity for the island whose id the broadcast
 * carries, passing that id on as a string extra.
 */
package monitor.kmv.eifree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class signalReceiver extends BroadcastReceiver {

    Intent mIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws a NullPointerException if the broadcast carries no island id extra.
        String island_id=(intent.getSerializableExtra("monitor.kmv.eifree.actions.ISLAND_ID")).toString();
        mIntent = new Intent(context, EIAlarmActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("monitor.kmv.eifree.actions.ISLAND_ID",island_id);
        context.getApplicationContext().startActivity(mIntent);
    }
}
