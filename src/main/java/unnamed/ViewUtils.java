/*
 * Helpers for tintable views: a theme check, reading a tint and mode attribute pair, mapping the
 * mode value, and applying both to a drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class ViewUtils {
    public static void checkTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        if (!a.hasValue(0)) {
            Log.e("ViewUtils", "View " + view.getClass() + " needs a theme with colorControlNormal (a Material theme)");
        }
        // Recycled on every path, whether or not the warning was logged.
        a.recycle();
    }

    static TypedArray readTint(View view, AttributeSet attrs, int defStyle, int tintAttr, int modeAttr) {
        // Index 0 holds tintAttr and index 1 holds modeAttr, which tintMode reads; the caller must
        // recycle the array.
        return view.getContext().obtainStyledAttributes(attrs, new int[] {tintAttr, modeAttr}, defStyle, 0);
    }

    static PorterDuff.Mode tintMode(TypedArray a) {
        // An absent attribute gives -1, and any unlisted value gives null: 5 yields SRC_IN, while
        // 7 yields null.
        switch (a.getInt(1, -1)) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return null;
        }
    }

    static void tint(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
        if (drawable == null) {
            return;
        }
        if (tintList != null) {
            // mutate() gives this drawable its own state, so tinting does not reach others loaded
            // from the same resource.
            drawable.mutate().setTintList(tintList);
        }
        if (tintMode != null) {
            drawable.mutate().setTintMode(tintMode);
        }
    }
}
