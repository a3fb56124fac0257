package unnamed;

import android.util.AttributeSet;
import android.widget.TextView;

// This app bundles no emoji font (no EmojiCompat): as androidx's skipping helper does then, the view's
// filters and caps stay as the TextView sets them.
public final class EmojiTextViewHelper {
    public final Helper helper = new Helper(new EmojiFilterHelper());

    public EmojiTextViewHelper(TextView view) {
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyle) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setAllCaps(boolean allCaps) {
    }

    public static final class Helper {
        public final Object impl;

        Helper(Object impl) {
            this.impl = impl;
        }
    }
}
