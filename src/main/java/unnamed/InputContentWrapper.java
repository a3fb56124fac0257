package unnamed;

public final class InputContentWrapper {
    public final CommitContentInfo info;

    public InputContentWrapper(CommitContentInfo info) {
        this.info = info;
    }
}
