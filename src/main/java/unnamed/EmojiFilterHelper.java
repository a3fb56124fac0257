package unnamed;

import android.text.InputFilter;

public final class EmojiFilterHelper {
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }
}
