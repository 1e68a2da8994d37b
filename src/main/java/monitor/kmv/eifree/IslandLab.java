/*
 * Keeps islands in one SQLite table and serves them to the screens and services, along with
 * picture and background resources chosen by island type. A single lazily created instance holds
 * the application context and one writable database for the process. getContentValues flattens an
 * island's fields into columns for insert and update, and rows are matched by the UUID string.
 * Every read goes through queryIslands, which sorts by next-up time and wraps the cursor so that
 * rows come back as Island objects.
 */
package monitor.kmv.eifree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import monitor.kmv.eifree.database.IslandBaseHelper;
import monitor.kmv.eifree.database.IslandCursorWrapper;
import monitor.kmv.eifree.database.IslandDbSchema;

public class IslandLab {
    /**
     * Holds the application context, so the shared instance never keeps an Activity alive.
     */
    private Context mContext;
    private SQLiteDatabase mDatabase;
    private static IslandLab sIslandLab;

    /**
     * The context only matters on the first call; later callers receive the existing instance.
     */
    public static IslandLab get(Context context) {
        if (sIslandLab == null) {
            sIslandLab = new IslandLab(context);
        }
        return sIslandLab;
    }

    private IslandLab(Context context) {
        mContext = context.getApplicationContext();
        // Opened once here and kept open for as long as the instance lives.
        mDatabase = new IslandBaseHelper(mContext).getWritableDatabase();
    }

    public void addIsland(Island island) {
        ContentValues values = getContentValues(island);
        mDatabase.insert(IslandDbSchema.IslandTable.NAME, null, values);
    }

    public void deleteIsland(Island island) {
        // Only the UUID is used; if no row has it, nothing is deleted.
        String iId = island.getId().toString();
        mDatabase.delete(IslandDbSchema.IslandTable.NAME,
                IslandDbSchema.IslandTable.Cols.UUID + " = ?",
                new String[]{iId});
    }

    public void updateIsland(Island island) {
        String uuidString = island.getId().toString();
        ContentValues values = getContentValues(island);
        // Rewrites every column of the row with the same UUID; if no such row exists, the update
        // touches zero rows and nothing is inserted.
        mDatabase.update(IslandDbSchema.IslandTable.NAME, values,
                IslandDbSchema.IslandTable.Cols.UUID + " = ?",
                new String[]{uuidString});
    }

    public List<Island> getIslands() {
        List<Island> islands = new ArrayList<>();
        // A null selection reads all rows; on an empty table isAfterLast is true at once, and an
        // empty list is returned.
        IslandCursorWrapper cursor = queryIslands(null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                islands.add(cursor.getIsland());
                cursor.moveToNext();
            }
        } finally {
            // Closed in finally, so the cursor is released even if building an Island throws.
            cursor.close();
        }
        return islands;
    }

    public Island getIsland(UUID iID) {
        IslandCursorWrapper cursor = queryIslands(
                IslandDbSchema.IslandTable.Cols.UUID + " = ?",
                new String[]{iID.toString()}
        );
        try {
            // Returns null when the UUID is unknown; if several rows shared it, the one with the
            // earliest next-up time would be returned.
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return cursor.getIsland();
        } finally {
            cursor.close();
        }
    }

    private static ContentValues getContentValues(Island island) {
        ContentValues values = new ContentValues();
        values.put(IslandDbSchema.IslandTable.Cols.UUID, island.getId().toString());
        values.put(IslandDbSchema.IslandTable.Cols.COORD, island.getCoord());
        // Dates are stored as epoch milliseconds and booleans as 1 or 0; any code reading these
        // columns has to decode the same forms.
        values.put(IslandDbSchema.IslandTable.Cols.LAST_DOWN, island.getLastDown().getTime());
        values.put(IslandDbSchema.IslandTable.Cols.NEXT_UP, island.getNextUp().getTime());
        values.put(IslandDbSchema.IslandTable.Cols.SIZE, island.isSize() ? 1 : 0);
        values.put(IslandDbSchema.IslandTable.Cols.TYPE, island.getType());
        values.put(IslandDbSchema.IslandTable.Cols.ALARM, island.isAlarm() ? 1 : 0);
        values.put(IslandDbSchema.IslandTable.Cols.NOTIFY, island.getNotify());
        return values;
    }

    private IslandCursorWrapper queryIslands(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                IslandDbSchema.IslandTable.NAME,
                null,           //  == Columns - null select all columns
                whereClause,
                whereArgs,
                null,           //groupBy
                null,           //having
                IslandDbSchema.IslandTable.Cols.NEXT_UP    //orderBy
        );
        return new IslandCursorWrapper(cursor);

    }

    public Bitmap setIslandImage(int type, Boolean size) {  // выбор картинки острова в зависимости от размера и типа
        // Types 1 to 3 pick their picture regardless of size; any other type, such as 0, picks big
        // or small from size, and only in that branch would a null size throw on unboxing.
        switch (type) {
            case 1:
                return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ice);
            case 2:
                return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.dessert);
            case 3:
                return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.vulcan);
            default:
                if (size)
                    return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.big);
                else
                    return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.small);
        }
    }

    /**
     * Uses the same type mapping as setIslandImage, and every other type falls back to the blue
     * background.
     */
    public Drawable setItemBackground(int type) {
        switch (type) {                                                        // назначение картинки фона в зависимости от типа
            case 1:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.light_back, null);
            case 2:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.yellow_back, null);
            case 3:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dark_back, null);
            default:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.blue_back, null);
        }
    }

    /**
     * Uses colour resources, which ResourcesCompat returns as plain colour drawables; other types
     * fall back to blue.
     */
    public Drawable setSolidBackground(int type) {
        switch (type) {                                                        // назначение цвета обоев в зависимости от типа
            case 1:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.color.light_back, null);
            case 2:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.color.yellow_back, null);
            case 3:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.color.dark_back, null);
            default:
                return ResourcesCompat.getDrawable(mContext.getResources(), R.color.blue_back, null);
        }
    }
}
