/*
 * Checks that each of AppCompatRadioButton's three support tint setters passes its ColorStateList
 * to the matching drawable: the background, the button and the left compound drawable.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCompatRadioButtonTest {
    @Test
    public void appliesItsTints() {
        AppCompatRadioButton button = new AppCompatRadioButton(RuntimeEnvironment.getApplication(), null, 0);
        // Tinted records the last list given to setTintList, so a null field after the calls means
        // that drawable was never tinted.
        Tinted background = new Tinted(), check = new Tinted(), left = new Tinted();
        button.setBackgroundDrawable(background);
        button.setButtonDrawable(check);
        button.setCompoundDrawables(left, null, null, null);
        ColorStateList red = ColorStateList.valueOf(0xffff0000);
        button.setSupportBackgroundTintList(red);
        button.setSupportButtonTintList(red);
        button.setSupportCompoundDrawablesTintList(red);
        // The array order is background, check and then left, so a mismatch points at the setter
        // that failed.
        assertArrayEquals(new Object[] {red, red, red}, new Object[] {background.tint, check.tint, left.tint});
    }

    static class Tinted extends ColorDrawable {
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }
    }
}
