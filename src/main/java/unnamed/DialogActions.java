package unnamed;

import android.view.View;

/**
 * Click listener that dismisses the dialog it was given; the kind argument is not stored.
 */
public final class DialogActions implements View.OnClickListener {

    public final AppDialog dialog;

    public DialogActions(AppDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
