/*
 * SQLite helper for "app.db" at schema version 1, holding a key-value settings table and a pages
 * table. readSettings opens a helper, reads one value by key, closes it and passes the text to
 * JsonHelper for parsing, so each call pays a full open and close.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS settings (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS pages (id INTEGER PRIMARY KEY, type TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String readValue(String key) {
        // The key is bound as a query parameter, and try-with-resources closes the cursor on every
        // path. A missing key yields null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM settings WHERE key = ?", new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static JSONObject readSettings(Context context, String key) {
        AppDatabase database = new AppDatabase(context);
        String value = database.readValue(key);
        // Closing before parsing is fine because the value is already a detached String.
        database.release();
        return JsonHelper.parseObject(value);
    }

    public void release() {
        close();
    }
}
