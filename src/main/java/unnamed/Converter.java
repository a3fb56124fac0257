package unnamed;

/**
 * Marker interface with no members, only tagging a type.
 */
public interface Converter {
}
