/*
 * A Filter whose test casts its argument to AuthenticatorMetadata and asks
 * CertificatePinChecker.allowsClient whether the stored ClientStateBase admits it. This happens
 * only when the fixed code reduces to 2429.
 */
package app.auth;

public final class EventMatcher implements Filter {
    public final ClientStateBase filter;

    public EventMatcher(ClientStateBase clientStateBase) {
        this.filter = clientStateBase;
    }

    private Object dispatchMatch(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2429) {
            return null;
        }
        Object obj = args[0];
        return CertificatePinChecker.allowsClient(this.filter, (AuthenticatorMetadata) obj);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchMatch(opcode, args);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument must be an AuthenticatorMetadata, or the cast throws ClassCastException.
        return ((Boolean) dispatchMatch(107471, obj)).booleanValue();
    }
}
