/*
 * Checks that TransitionRemover.onTransitionEnd takes the ended transition out of the list kept
 * for the scene root. The list stays in the map, now empty, rather than the key being removed.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.transition.Fade;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionRemoverTest {
    @Test
    public void dropsAnEndedTransition() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        Fade ended = new Fade();
        TransitionMap map = new TransitionMap();
        map.put(root, new ArrayList<>());
        map.get(root).add(ended);
        new TransitionRemover(new SceneHolder(root), map).onTransitionEnd(ended);
        assertTrue(map.get(root).isEmpty());
    }
}
