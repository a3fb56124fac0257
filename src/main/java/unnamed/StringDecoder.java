/*
 * Static Android helpers for the debug flag, connectivity, insets and drawables, beside an
 * instance result contract that passes Intents through and wraps results as TaskResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {

    public StringDecoder(int kind) {
    }

    public Intent createIntent(Context context, Object input) {
        // Passes the input through; anything but an Intent throws ClassCastException.
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new TaskResult(resultCode, data);
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static boolean isDebugBuild(Context context) {
        // True when the application was built debuggable, by testing the FLAG_DEBUGGABLE bit.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo is null with no active network, which reads as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setupRootView(Activity activity, int viewId) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        applyInsets(activity, viewId);
    }

    public static void applyInsets(Activity activity, int viewId) {
        // viewId must exist in the current content view, or findViewById returns null and this
        // call throws.
        activity.findViewById(viewId).setOnApplyWindowInsetsListener(new InsetsCallback(0));
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
