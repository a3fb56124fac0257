/*
 * Collects dialog settings into a DialogParams and turns them into an AppDialog on create. Title,
 * message and cancelable are copied every time. The positive button is added only when
 * setPositiveButton has set its text.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogBuilder {

    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The text is resolved from the resource id at once, using the params context.
        params.positive = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context);
        dialog.setTitle(params.title);
        dialog.setMessage(params.message);
        if (params.positive != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positive, params.positiveListener);
        }
        // With cancelable false, neither the back key nor a touch outside closes the dialog; only
        // its button does.
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
