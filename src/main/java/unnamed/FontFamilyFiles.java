package unnamed;

public final class FontFamilyFiles {
    public final FontFileInfo[] fontFileInfos;

    public FontFamilyFiles(FontFileInfo... fontFileInfos) {
        this.fontFileInfos = fontFileInfos;
    }
}
