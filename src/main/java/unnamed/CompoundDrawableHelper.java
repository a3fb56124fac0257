package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public final class CompoundDrawableHelper {
    private final TextView view;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public CompoundDrawableHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = ViewUtils.readTint(view, attrs, defStyle, android.R.attr.drawableTint, android.R.attr.drawableTintMode);
        tintList = a.getColorStateList(0);
        tintMode = ViewUtils.tintMode(a);
        a.recycle();
        applyCompoundDrawablesTint();
    }

    public void applyCompoundDrawablesTint() {
        for (Drawable d : view.getCompoundDrawables()) {
            ViewUtils.tint(d, tintList, tintMode);
        }
        for (Drawable d : view.getCompoundDrawablesRelative()) {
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
    }

    public void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
    }
}
