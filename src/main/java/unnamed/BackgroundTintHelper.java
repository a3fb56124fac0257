/*
 * Keeps a tint color list and mode for a view and reapplies them to the view's drawables whenever
 * the tint, the mode or the drawable changes. Values come first from XML attributes through
 * loadFromAttributes, then from the setters. Every change ends in applyTint, which walks
 * drawables(). Subclasses choose other attributes through the package constructor and other
 * drawables by overriding drawables(), as CompoundDrawableHelper does.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    final View view;
    private final int tintAttr, modeAttr;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this(view, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode);
    }

    BackgroundTintHelper(View view, int tintAttr, int modeAttr) {
        this.view = view;
        this.tintAttr = tintAttr;
        this.modeAttr = modeAttr;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = ViewUtils.readTint(view, attrs, defStyle, tintAttr, modeAttr);
        // getColorStateList returns null when the attribute is unset, so a view without a tint
        // keeps a null list.
        tintList = a.getColorStateList(0);
        tintMode = ViewUtils.tintMode(a);
        // Recycling comes only after both values are read, because a recycled TypedArray must not
        // be read again.
        a.recycle();
        applyTint();
    }

    // The drawables this helper tints.
    Drawable[] drawables() {
        // The background is read on every call, so a replaced background is picked up. It may be
        // null, and ViewUtils.tint receives it as is.
        return new Drawable[] {view.getBackground()};
    }

    public void applyTint() {
        for (Drawable d : drawables()) {
            ViewUtils.tint(d, tintList, tintMode);
        }
    }

    public ColorStateList getTintList() {
        return tintList;
    }

    public PorterDuff.Mode getTintMode() {
        return tintMode;
    }

    public void setTintList(ColorStateList tint) {
        tintList = tint;
        applyTint();
    }

    public void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        applyTint();
    }

    /**
     * A newly set background carries none of the stored tint, so both hooks reapply it; the
     * resource id itself is not needed.
     */
    public void onBackgroundDrawableSet() {
        applyTint();
    }

    public void onBackgroundResourceSet(int resId) {
        applyTint();
    }
}
