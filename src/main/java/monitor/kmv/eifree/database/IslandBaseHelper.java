/*
 * Defines how the local SQLite database "eiBase.db" holding the islands table is created: the
 * constructor passes the name and schema version to SQLiteOpenHelper, which calls onCreate when
 * the database file does not yet exist.
 */
package monitor.kmv.eifree.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IslandBaseHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper, which calls onUpgrade when this number is higher than the
     * version stored in an existing database file.
     */
    private static final int VERSION = 1;
    private static final String DATABASE_NAME = "eiBase.db";

    public IslandBaseHelper (Context context){
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // Apart from _id, the columns are declared without types, so SQLite keeps each value in
        // whatever storage class it was written with.
        db.execSQL("create table " + IslandDbSchema.IslandTable.NAME + "(" +
            " _id integer primary key autoincrement, " +
            IslandDbSchema.IslandTable.Cols.UUID + ", " +
            IslandDbSchema.IslandTable.Cols.COORD + ", " +
            IslandDbSchema.IslandTable.Cols.LAST_DOWN + ", " +
            IslandDbSchema.IslandTable.Cols.NEXT_UP + ", " +
            IslandDbSchema.IslandTable.Cols.SIZE + ", " +
            IslandDbSchema.IslandTable.Cols.TYPE + ", " +
            IslandDbSchema.IslandTable.Cols.ALARM + ", " +
            IslandDbSchema.IslandTable.Cols.NOTIFY +
        ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }
}
