/*
 * Filter whose test forwards the value to dispatch. The matching branch treats it as
 * AuthenticatorMetadata and returns CertificatePinChecker.allowsKeyRule for the held
 * ClientStateBase.
 */
package app.auth;

public final class ResultFilter2 implements Filter {

    public final ClientStateBase source;

    public ResultFilter2(ClientStateBase source) {
        this.source = source;
    }

    // Routes the filter check to its implementation.
    private Object dispatch(int code, Object... args) {
        // Any other remainder of the seed-derived modulo returns null.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2429:
                return CertificatePinChecker.allowsKeyRule(
                        this.source, (AuthenticatorMetadata) args[0]
                );
        }

        return null;
    }

    public Object invoke(int code, Object... args) {
        return this.dispatch(code, args);
    }

    @Override
    public final boolean test(Object value) {
        // If the code reaches no case, dispatch returns null and this unboxing throws
        // NullPointerException. A value that is not AuthenticatorMetadata fails the cast instead.
        return (Boolean) this.dispatch(212513, value);
    }
}
