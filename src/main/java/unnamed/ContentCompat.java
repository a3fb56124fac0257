/*
 * Delivers received content to a view on either path. A platform ContentInfo goes to
 * View.performReceiveContent. A legacy payload has its first clip item inserted as text.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

public final class ContentCompat {
    // Hands the content to the view; returns what it did not take (null: all taken).
    public static Object performReceive(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        // Only the first item is used, and the view must be an EditText or the cast fails.
        // coerceToText turns URI or intent items into text.
        ClipData.Item item = ((ContentInfoBuilderLegacy) payload).clip.getItemAt(0);
        EditText text = (EditText) view;
        // Math.max clamps a -1 selection (no cursor) to 0, so the text goes at the start. With a
        // selection, it replaces the selected range.
        text.getText().replace(Math.max(text.getSelectionStart(), 0), Math.max(text.getSelectionEnd(), 0), item.coerceToText(view.getContext()));
        return null;
    }
}
