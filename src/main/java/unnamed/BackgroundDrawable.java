/*
 * GradientDrawable subclass with no added behaviour, which ButtonView uses for its rounded
 * background.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final class BackgroundDrawable extends GradientDrawable {
}
