package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button listener that finishes its activity whichever button is pressed. The kind argument
 * is not kept.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public DialogClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
