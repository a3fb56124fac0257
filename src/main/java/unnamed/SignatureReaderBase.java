/*
 * Base for looking up a package's signatures: subclasses implement the lookup and may read the int
 * flags given at construction.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public abstract class SignatureReaderBase {
    public final int flags;

    public SignatureReaderBase(int flags) {
        this.flags = flags;
    }

    public abstract Signature[] getSignatures(PackageManager pm, String callingPackage) throws PackageManager.NameNotFoundException;
}
