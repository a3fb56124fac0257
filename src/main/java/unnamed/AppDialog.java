/*
 * An AlertDialog that takes an optional custom view from its DialogController. The view must be
 * set before super.onCreate, because that call installs the dialog's content. With hasViewSpacing
 * false the view gets zero padding on every side.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public final class AppDialog extends AlertDialog {

    public final DialogController controller = new DialogController();

    public AppDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (controller.customView != null) {
            if (controller.hasViewSpacing) {
                setView(controller.customView);
            } else {
                setView(controller.customView, 0, 0, 0, 0);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
