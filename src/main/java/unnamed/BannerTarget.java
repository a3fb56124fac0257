/*
 * Marker interface with no members, only tagging a type.
 */
package unnamed;

public interface BannerTarget {
}
