/*
 * Reads drawableTint and drawableTintMode instead of the background attributes and reuses the
 * parent's storage and apply logic.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Arrays;

// Tints the compound drawables (absolute and relative) as BackgroundTintHelper tints the background.
public final class CompoundDrawableHelper extends BackgroundTintHelper {
    public CompoundDrawableHelper(TextView view) {
        super(view, android.R.attr.drawableTint, android.R.attr.drawableTintMode);
    }

    @Override
    Drawable[] drawables() {
        // Eight slots: the absolute left, top, right and bottom drawables at 0–3, and the relative
        // start, top, end and bottom at 4–7. Empty slots are null, and a drawable set both ways is
        // tinted twice.
        Drawable[] all = Arrays.copyOf(((TextView) view).getCompoundDrawables(), 8);
        System.arraycopy(((TextView) view).getCompoundDrawablesRelative(), 0, all, 4, 4);
        return all;
    }

    public void applyCompoundDrawablesTint() {
        applyTint();
    }
}
