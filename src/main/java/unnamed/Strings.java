/*
 * Joins any objects into one string in order; concat("a", 1, null) gives "a1null".
 */
package unnamed;

public final class Strings {
    public static String concat(Object... parts) {
        StringBuilder b = new StringBuilder();
        for (Object part : parts) {
            b.append(part);
        }
        return b.toString();
    }
}
