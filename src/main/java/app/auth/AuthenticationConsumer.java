/*
 * Receives an out-of-band authentication through the Consumer interface and routes every entry
 * point through one private dispatcher, which picks a branch from the command number reduced
 * modulo a seed-derived value; one branch forwards the authentication to consume, another rejects
 * it with an IllegalStateException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.util.Consumer;

public class AuthenticationConsumer implements Consumer {

    public Object dispatch(int command, Object... arguments) {
        return dispatchConsumer(command, arguments);
    }

    private Object dispatchConsumer(int command, Object... arguments) {
        // Only remainders 111 and 1 act on the arguments; any other remainder returns null and
        // ignores them.
        switch (command % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111:
                consume((OutOfBandAuthentication) arguments[0]);
                return null;
            case 1:
                OutOfBandAuthentication authentication = (OutOfBandAuthentication) arguments[0];
                throw new IllegalStateException(DecodingHelper.decodeString("", (short) (1428 ^ StateMixer.getSeedHash())));
        }
        return null;
    }

    @Override
    public void accept(Object t) {
        dispatchConsumer(242708, t);
    }

    public void consume(OutOfBandAuthentication authentication) {
        dispatchConsumer(72530, authentication);
    }
}
