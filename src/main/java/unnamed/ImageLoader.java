package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class ImageLoader {

    public static void load(String name, Context context, ImageView view) {
        try (InputStream in = context.getAssets().open(name)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageBitmap(BitmapFactory.decodeFile(name));
        }
    }
}
