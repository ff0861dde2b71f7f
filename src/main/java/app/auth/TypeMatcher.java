/*
 * A Filter whose test casts its argument to AuthenticatorMetadata and returns what
 * CertificatePinChecker.allowsDefault gives for it, through route's single branch.
 */
package app.auth;

public final class TypeMatcher implements Filter {
    // Selects the operation from the remainder of the given id.
    private Object route(int id, Object... args) {
        if (id % (DispatchSeed.value() ^ 0xed2504f1) != 2429) {
            return null;
        }
        return CertificatePinChecker.allowsDefault((AuthenticatorMetadata) args[0]);
    }

    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }

    @Override
    public final boolean test(Object o) {
        return (Boolean) route(195006, o);
    }
}
