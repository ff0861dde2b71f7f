/*
 * Adapts the SDK Consumer callback: each accepted value is cast to a Set and passed, along with
 * the stored ConfigState, to ConfigState.notifyOperations.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class PendingOperationsConsumer implements Consumer {
    public final ConfigState store;

    public PendingOperationsConsumer(ConfigState store) {
        this.store = store;
    }

    @Override // ch.nevis.mobile.sdk.api.util.Consumer
    public final void accept(Object obj) {
        ConfigState.notifyOperations(this.store, (Set) obj);
    }
}
