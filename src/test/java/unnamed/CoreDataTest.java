/*
 * Covers three helpers: AppDatabase.readValue over the settings table, JsonHelper.parse, and
 * ImageLoader.load putting a decoded file into an ImageView.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreDataTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void databaseReadsByKey() {
        AppDatabase db = new AppDatabase(context);
        // The two positional values go key first and value second, as the readValue("splash")
        // check confirms.
        db.getWritableDatabase().execSQL("INSERT INTO settings VALUES (?, ?)", new Object[]{"splash", "{}"});
        assertEquals("{}", db.readValue("splash"));
        // An unknown key gives null rather than an exception.
        assertNull(db.readValue("none"));
        db.release();
    }

    @Test
    public void jsonParsesOrThrows() throws Exception {
        assertEquals(20, JsonHelper.parse("{\"size\":20}").getInt("size"));
        assertThrows(JSONException.class, () -> JsonHelper.parse("size"));
    }

    @Test
    public void imageLoadsFile() throws Exception {
        File file = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 3 PNG lets the width check show that the bitmap came from this file and was
            // loaded without idling any looper.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);
        ImageLoader.load(file.getPath(), context, view);
        assertEquals(4, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
