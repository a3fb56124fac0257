/*
 * Extends the platform radio button so that helper objects keep the background, button and
 * compound drawable tints and the emoji text handling, and reapply them whenever the drawables or
 * their state change. The constructor creates each helper and has it read the XML attributes.
 * Later setters store a tint in the matching helper and apply it at once. Drawable overrides pass
 * the new drawable to super first and then let the helper re-tint it. Most overrides null-check
 * the helper fields because the superclass constructor can call them before those fields are
 * assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class AppCompatRadioButton extends RadioButton implements TintableCompoundButton, TintableCompoundDrawables {

    public final BackgroundTintHelper backgroundTintHelper;
    public final CompoundButtonHelper compoundButtonHelper;
    public final CompoundDrawableHelper compoundDrawableHelper;
    /**
     * Not final and created on first use through getEmojiTextViewHelper, so calls such as
     * setAllCaps or setFilters that arrive during superclass construction still get a helper.
     */
    public EmojiTextViewHelper emojiTextViewHelper;

    public AppCompatRadioButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        ContextChecker.check(context);
        ViewUtils.checkTheme(this, getContext());

        // Each helper is built and then reads its attributes from the same attribute set and
        // default style, so XML tint values are in place before the first draw.
        compoundButtonHelper = new CompoundButtonHelper(this);
        compoundButtonHelper.loadFromAttributes(attributeSet, defStyle);

        backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attributeSet, defStyle);

        compoundDrawableHelper = new CompoundDrawableHelper(this);
        compoundDrawableHelper.loadFromAttributes(attributeSet, defStyle);

        getEmojiTextViewHelper().loadFromAttributes(attributeSet, defStyle);
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return emojiTextViewHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // Super runs first so the drawables already hold the new state when the helpers re-tint
        // them for it.
        super.drawableStateChanged();
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyTint();
        }
        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawablesTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintHelper != null ? backgroundTintHelper.getTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null ? backgroundTintHelper.getTintMode() : null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        return compoundButtonHelper != null ? compoundButtonHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return compoundButtonHelper != null ? compoundButtonHelper.buttonTintMode : null;
    }

    /**
     * Unlike the other getters, these two have no null check, so they rely on construction having
     * finished.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundDrawableHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundDrawableHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundDrawableSet();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundResourceSet(resId);
        }
    }

    /**
     * When skipNext is set, the call only clears it. Otherwise it sets the flag before applying
     * the button tint, so a setButtonDrawable call made from inside applyButtonTint returns
     * without tinting again.
     */
    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        if (compoundButtonHelper != null) {
            if (compoundButtonHelper.skipNext) {
                compoundButtonHelper.skipNext = false;
            } else {
                compoundButtonHelper.skipNext = true;
                compoundButtonHelper.applyButtonTint();
            }
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawablesTint();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The filter array passes through the emoji helper's implementation, which may add or
        // replace filters before the platform stores them. The cast expects that implementation to
        // be an EmojiFilterHelper.
        super.setFilters(((EmojiFilterHelper) getEmojiTextViewHelper().helper.impl).getFilters(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintMode(tintMode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        // hasButtonTint records that a tint was set explicitly, apart from the list itself, which
        // may be null. The tint is then applied straight away.
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintList = tint;
            compoundButtonHelper.hasButtonTint = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintMode = tintMode;
            compoundButtonHelper.hasButtonTintMode = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        // Storing alone would leave the current drawables untinted until the next state change, so
        // the tint is applied straight away.
        compoundDrawableHelper.setTintList(tint);
        compoundDrawableHelper.applyCompoundDrawablesTint();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        compoundDrawableHelper.setTintMode(tintMode);
        compoundDrawableHelper.applyCompoundDrawablesTint();
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource to a drawable and routes it through the Drawable overload so the
        // button tint logic runs there too.
        setButtonDrawable(StringDecoder.loadDrawable(getContext(), resId));
    }
}
