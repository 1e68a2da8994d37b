/*
 * Turns the current row of a cursor over the islands table into an Island object. The caller moves
 * the cursor to a row and then calls getIsland once per row.
 */
package monitor.kmv.eifree.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.UUID;

import monitor.kmv.eifree.Island;

public class IslandCursorWrapper extends CursorWrapper {

    public IslandCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Reads every column by its schema name, so the cursor's query must include all of them.
     * getColumnIndex returns -1 for a column that is absent.
     */
    public Island getIsland(){
        String uuidString = getString(getColumnIndex(IslandDbSchema.IslandTable.Cols.UUID));
        String coord = getString(getColumnIndex(IslandDbSchema.IslandTable.Cols.COORD));
        long lastDown = getLong(getColumnIndex(IslandDbSchema.IslandTable.Cols.LAST_DOWN));
        long nextUp = getLong(getColumnIndex(IslandDbSchema.IslandTable.Cols.NEXT_UP));
        int size = getInt(getColumnIndex(IslandDbSchema.IslandTable.Cols.SIZE));
        int type = getInt(getColumnIndex(IslandDbSchema.IslandTable.Cols.TYPE));
        int alarm = getInt(getColumnIndex(IslandDbSchema.IslandTable.Cols.ALARM));
        int notify = getInt(getColumnIndex(IslandDbSchema.IslandTable.Cols.NOTIFY));

        // UUID.fromString throws if the stored text is not a valid UUID.
        Island island = new Island(UUID.fromString(uuidString));
        island.setCoord(coord);
        // The two time columns hold milliseconds since the epoch, turned back into Date values
        // here.
        island.setLastDown(new Date(lastDown));
        island.setNextUp(new Date(nextUp));

        // Size and alarm are stored as integers, and any nonzero value means true; type and notify
        // keep their integer values.
        island.setSize(size != 0);
        island.setType(type);
        island.setAlarm(alarm != 0);
        island.setNotify(notify);
        return island;
    }
}
