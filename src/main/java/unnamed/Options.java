package unnamed;

public final class Options {
    public final String indent, keyValueSeparator, lineSeparator, itemSeparator;

    public Options(String indent, String keyValueSeparator, String lineSeparator, String itemSeparator) {
        this.indent = indent;
        this.keyValueSeparator = keyValueSeparator;
        this.lineSeparator = lineSeparator;
        this.itemSeparator = itemSeparator;
    }
}
