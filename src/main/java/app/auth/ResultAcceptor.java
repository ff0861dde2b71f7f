/*
 * Filter that accepts an AuthenticatorMetadata when CertificatePinChecker.allowsLabelRule approves
 * it for the stored source. test casts the argument and unboxes the result, so a non-matching
 * remainder leads to a NullPointerException.
 */
package app.auth;

public final class ResultAcceptor implements Filter {

    public final ClientStateBase source;

    public ResultAcceptor(ClientStateBase source) {
        this.source = source;
    }

    @Override
    public final boolean test(Object o) {
        return (boolean) dispatch2(124978, o);
    }

    private Object dispatch2(int id, Object... args) {
        if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2429) {
            return null;
        }
        Object o = args[0];
        return CertificatePinChecker.allowsLabelRule(this.source, (AuthenticatorMetadata) o);
    }

    public Object dispatch(int id, Object... args) {
        return dispatch2(id, args);
    }
}
