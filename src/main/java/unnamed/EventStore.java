package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

public final class EventStore extends SQLiteOpenHelper {
    public final Clock clock;
    public final Config config;

    public EventStore(Context context, String name, Clock clock, long retentionMs) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = new Config(retentionMs);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void recordDroppedEvents(int count, DropReason reason, String logSource) {
        Object[] key = {logSource, reason.ordinal()};
        getDatabase().execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        getDatabase().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
    }

    public static Object mapCursor(Cursor cursor, Function mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Clock {
        long getTime();
    }

    public static final class Config {
        public final long retentionMs;

        Config(long retentionMs) {
            this.retentionMs = retentionMs;
        }
    }
}
