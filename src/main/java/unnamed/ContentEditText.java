package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * EditText subclass with only a context constructor, so it can be created in code but not inflated
 * from XML.
 */
public class ContentEditText extends EditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
