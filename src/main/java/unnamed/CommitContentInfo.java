/*
 * Wraps a platform InputContentInfo: the content URI an input method commits, its MIME description
 * and an optional link URI. requestPermission asks for temporary read access to the content URI.
 * unwrap hands back the platform object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentInfo {
    public final InputContentInfo info;

    public CommitContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }
}
