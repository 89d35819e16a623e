// Bridge: minified name for androidx.room.RoomDatabase.JournalMode, holds the real WRITE_AHEAD_LOGGING.
package i9;

import androidx.room.RoomDatabase;

public final class p_2 {
    public static final RoomDatabase.JournalMode WRITE_AHEAD_LOGGING = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;

    private p_2() {
    }
}
