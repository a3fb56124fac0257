/*
 * Defines a session that keeps topic subscriptions, takes callbacks and listeners, and reports its
 * state, version, capabilities and name.
 */
package unnamed;

import java.util.Set;

public interface SessionManager {
    void setCallback(SessionCallback callback);

    Set getSubscriptions();

    void update(Subscription subscription, Set set);

    void removeTopic(String str);

    boolean isActive();

    void stop();

    void clear();

    boolean isPending();

    void addListener(SessionListener listener);

    int getVersion();

    Capability[] getCapabilities();

    String getName();

    boolean isRequired();
}
