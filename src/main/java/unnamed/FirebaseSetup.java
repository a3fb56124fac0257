package unnamed;

import android.content.Context;
import android.content.Intent;

public final class FirebaseSetup {

    public static void sendTokenBroadcast(Context context, String token) {
        context.sendBroadcast(new Intent(context.getPackageName() + ".NEW_TOKEN")
                .setPackage(context.getPackageName()).putExtra("token", token));
    }
}
