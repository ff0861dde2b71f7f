/*
 * Runnable that keeps a consumer and two sets and, when run, passes them through its key-based
 * dispatcher to DeviceCheckFlow.publishMismatches.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class ConsumerTask4 implements Runnable {

    public final Consumer callback;

    public final Set keys;

    public final Set aliases;

    private Object execute(int key, Object ... args) {
        // The branch comes from the key modulo KeyProvider2.getSeed() XOR a constant; any other
        // remainder does nothing and returns null.
        switch (key % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 1968:
                DeviceCheckFlow.publishMismatches(callback, keys, aliases);
                return null;
        }
        return null;
    }

    @Override
    public final void run() {
        execute(159531);
    }

    public Object invoke(int op, Object ... arguments) { return execute(op, arguments); }

    public ConsumerTask4(Consumer callback, Set keys, Set aliases) {
        this.callback = callback;
        this.keys = keys;
        this.aliases = aliases;
    }
}
