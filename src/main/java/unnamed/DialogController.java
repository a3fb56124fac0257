package unnamed;

import android.view.View;

/**
 * Settings AppDialog reads in onCreate: an optional custom view, and whether that view gets the
 * default spacing, which is true unless changed.
 */
public final class DialogController {

    public View customView;
    public boolean hasViewSpacing = true;
}
