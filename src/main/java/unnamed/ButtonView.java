/*
 * A LinearLayout-based button: its text lives in an inner TextView, and its rounded, colored
 * background sits on an inner layout. Both must be assigned before the setters run, or they throw
 * a NullPointerException. The button also carries what press handling uses: the ads manager,
 * reward callback, payment checker, installer and directOpen, which ActionCallback sets after a
 * granted reward.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalor.mansori.helper2.AdsManager;

public final class ButtonView extends LinearLayout {
    public boolean enabled, directOpen;
    public TextView textView;
    public LinearLayout layout;
    public AdsManager adsManager;
    public ActionCallback callback;
    public PaymentChecker paymentChecker;
    public PackageInstaller installer;

    public ButtonView(Context context) {
        super(context);
    }

    public void setTextSize(int size) {
        textView.setTextSize(size);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setButtonColor(Context context, int color) {
        GradientDrawable background = new BackgroundDrawable();
        // The radius is 8 dp in pixels: at density 2.0 it is 16 px.
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        background.setColor(color);
        layout.setBackground(background);
    }
}
