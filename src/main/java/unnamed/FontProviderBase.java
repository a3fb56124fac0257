package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

public abstract class FontProviderBase {
    public abstract Typeface createFromInputStream(Context context, InputStream is);

    public abstract FontFileInfoEntry matchFileInfo(int wantWeight, FontFileInfoEntry[] fontFileInfos);

    public abstract Typeface createFromResources(Context context, FontFamilyFiles fontFiles, Resources resources, int style);

    public abstract Typeface createFromResourceId(Context context, Resources resources, int id, String path, int style);

    public abstract Typeface createFromFileInfos(Context context, FontFileInfoEntry[] fontFileInfos, int style);
}
