package unnamed;

import android.app.Activity;

/**
 * Adds nothing to DialogClickListener: a click finishes the given activity.
 */
public final class DialogClickHandler extends DialogClickListener {

    public DialogClickHandler(Activity activity, int kind) {
        super(activity, kind);
    }
}
