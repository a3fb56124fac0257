package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockState
{
    public static boolean isUserUnlocked2(Context context)
    {
        UserManager userManager = context.getSystemService(UserManager.class);
        boolean isUnlocked = userManager.isUserUnlocked();
        return isUnlocked;
    }
}
