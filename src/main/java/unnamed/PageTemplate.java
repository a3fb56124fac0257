package unnamed;

public final class PageTemplate {
    public final String html;

    public PageTemplate(String html) {
        this.html = html;
    }
}
