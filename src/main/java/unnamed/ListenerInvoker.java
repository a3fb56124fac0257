package unnamed;

public interface ListenerInvoker {
    Object getWrapped(Wrapper wrapper);

    long adjustTime(long timeUs);
}
