package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogParams {

    public final Context context;
    public CharSequence title, message, positive, negative;
    public DialogInterface.OnClickListener positiveListener;
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}
