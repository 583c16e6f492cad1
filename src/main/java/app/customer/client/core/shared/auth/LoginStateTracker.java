/*
 * Keeps one shared list of listeners and calls each of them, with no arguments, whenever
 * notifyLoginStateChanged runs; AuthManager.setLoggedIn is one such caller.
 */
package app.customer.client.core.shared.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the user signs in or out.
 */
public class LoginStateTracker {
    private static final LoginStateTracker INSTANCE = new LoginStateTracker();

    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners while being
     * notified; such changes apply from the next notification.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static LoginStateTracker getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyLoginStateChanged() {
        for (Listener listener : listeners) {
            listener.onLoginStateChanged();
        }
    }

    public interface Listener {
        void onLoginStateChanged();
    }
}
