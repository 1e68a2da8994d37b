/*
 * Holds the names of the islands table and its columns, shared by the table creation in the helper
 * and the column reads in the cursor wrapper.
 */
package monitor.kmv.eifree.database;

public class IslandDbSchema {
    public static final class IslandTable {
        public static final String NAME = "islands";

        public static final class Cols {
            public static final String UUID = "uuid";
            /**
             * SQLite matches column names without regard to case, so this uppercase name still
             * refers to the same column.
             */
            public static final String COORD = "COORD";
            public static final String LAST_DOWN = "last_down";
            public static final String NEXT_UP = "next_up";
            public static final String SIZE = "size";
            public static final String TYPE = "type";
            public static final String ALARM = "alarm";
            public static final String NOTIFY = "notify";
        }
    }
}
