/*
 * Adapts a ClientStateBase into a Filter. test sends the candidate to dispatch, and for remainder
 * 2429 dispatch returns CertificatePinChecker.allowsOrigin for the stored source and the
 * candidate.
 */
package app.auth;

public final class ResultFilter implements Filter {
    public final ClientStateBase source;

    public ResultFilter(ClientStateBase clientStateBase) {
        this.source = clientStateBase;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) dispatch(64954, obj)).booleanValue();
    }

    private Object dispatch(int methodId, Object... args) {
        int variant = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (variant != 2429) {
            return null;
        }
        // A candidate that is not an AuthenticatorMetadata fails this cast with a
        // ClassCastException.
        return CertificatePinChecker.allowsOrigin(this.source, (AuthenticatorMetadata) args[0]);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }
}
