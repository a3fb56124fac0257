/*
 * Tints a CompoundButton's button drawable, such as a checkbox or radio mark, from the buttonTint
 * and buttonTintMode attributes. loadFromAttributes records which values were given and applies
 * them. applyButtonTint can be called again after the drawable changes. The drawable is touched
 * only when at least one value was given, so an untinted button keeps its drawable as it was.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    private final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    public boolean skipNext;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = ViewUtils.readTint(view, attrs, defStyle, android.R.attr.buttonTint, android.R.attr.buttonTintMode);
        hasButtonTint = a.hasValue(0);
        buttonTintList = a.getColorStateList(0);
        buttonTintMode = ViewUtils.tintMode(a);
        // hasButtonTintMode follows whether tintMode produced a mode, not whether the attribute
        // was present.
        hasButtonTintMode = buttonTintMode != null;
        a.recycle();
        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable d = view.getButtonDrawable();
        if (d != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate gives this drawable its own state, so the tint does not spread to other views
            // sharing the same drawable from resources.
            d = d.mutate();
            if (hasButtonTint) {
                d.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                d.setTintMode(buttonTintMode);
            }
            // A stateful drawable gets the view's current state, so the tint for, say, the checked
            // state shows at once.
            if (d.isStateful()) {
                d.setState(view.getDrawableState());
            }
            // Setting the drawable back lets the button use the mutated instance, which mutate may
            // have returned as a new object.
            view.setButtonDrawable(d);
        }
    }
}
