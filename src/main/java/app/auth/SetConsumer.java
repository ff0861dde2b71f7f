/*
 * Consumer that, through an opcode switch, passes each accepted Set to ConfigState.notifyKeys
 * together with the ConfigState given at construction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class SetConsumer implements Consumer {
    /**
     * Fixed at construction; every matching accept call reports to this same ConfigState.
     */
    public final ConfigState target;

    public SetConsumer(ConfigState target) {
        this.target = target;
    }

    private Object dispatchAccept(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111:
                ConfigState.notifyKeys(target, (Set) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void accept(Object value) {
        // The value is cast to Set only inside the matching branch. Any other remainder ignores
        // the value and returns without effect.
        dispatchAccept(102652, value);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatchAccept(opcode, args);
    }
}
