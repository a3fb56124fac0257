package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

public final class BackgroundTintHelper {
    private final View view;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = ViewUtils.readTint(view, attrs, defStyle, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode);
        tintList = a.getColorStateList(0);
        tintMode = ViewUtils.tintMode(a);
        a.recycle();
        applyTint();
    }

    public void applyTint() {
        ViewUtils.tint(view.getBackground(), tintList, tintMode);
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

    public void onBackgroundDrawableSet() {
        applyTint();
    }

    public void onBackgroundResourceSet(int resId) {
        applyTint();
    }
}
