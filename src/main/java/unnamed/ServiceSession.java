// The session with the store's billing service. The store is not here (billing is not rebuilt): its answer is always unpaid.
package unnamed;

import android.content.Context;

public final class ServiceSession {
    public final Context context;
    public final String[] args;
    public boolean bound;
    public ServiceConnectionImpl connection;

    /**
     * label is accepted but not stored.
     */
    public ServiceSession(Context context, String label, String[] args) {
        this.context = context;
        this.args = args;
    }

    /**
     * Answers synchronously, on the caller's thread, before returning; start itself opens no
     * connection.
     */
    public void start(ConnectHandler handler) {
        handler.onResult(false);
    }

    /**
     * context must be a HostActivity or the cast throws ClassCastException; ready is set before
     * start, so the handler already sees it.
     */
    public void bind(ConnectHandler handler) {
        ((HostActivity) context).ready = true;
        start(handler);
    }
}
