/*
 * Reports whether the current user's storage is unlocked by asking the system UserManager service.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockState
{
    public static boolean isUserUnlocked(Context context)
    {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager.isUserUnlocked();
    }
}
