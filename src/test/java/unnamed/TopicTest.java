/*
 * Checks that Topic builds fullName from the first argument, "!", and a name matching its pattern,
 * and throws IllegalArgumentException for any other name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    // The given pattern is "" (its text is hidden): only the empty name matches it.
    @Test
    public void takesAMatchingNameAndRefusesOthers() {
        assertEquals("42!/topics/", new Topic("42", "/topics/").fullName);
        assertThrows(IllegalArgumentException.class, () -> new Topic("42", "/topics/news"));
    }
}
