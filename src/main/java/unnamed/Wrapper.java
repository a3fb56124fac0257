/*
 * Plain mutable holder of two Longs, a raw List and a name.
 */
package unnamed;

import java.util.List;

public final class Wrapper {
    public Long window, summary;
    public List entries;
    public String name;
}
