/*
 * Relays the platform's bind callbacks: it mirrors connection state into the session's bound flag,
 * then reports a StateChange to the listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceSession session;
    public final DelegateHolder listener;

    public ServiceConnectionImpl(ServiceSession session, DelegateHolder listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        session.bound = true;
        // Status 0 on connect and 3 on disconnect; the message is always empty, and StateChange
        // discards it anyway.
        listener.handleStateChange(new StateChange(0, ""));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        session.bound = false;
        listener.handleStateChange(new StateChange(3, ""));
    }
}
