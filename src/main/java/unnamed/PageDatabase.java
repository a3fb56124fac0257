package unnamed;

import android.content.Context;
import android.database.Cursor;

public final class PageDatabase extends AppDatabase {

    public PageDatabase(Context context) {
        super(context);
    }

    public String readSetting(String key) {
        return readValue(key);
    }

    public PageTemplate findPage(int id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT content FROM pages WHERE id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() ? new PageTemplate(cursor.getString(0)) : null;
        }
    }
}
