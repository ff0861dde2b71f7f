/*
 * Function adapter bound to a MobileAuthenticationClient2. apply sends its argument through
 * dispatch, whose only case calls MobileAuthenticationClient2.updateRecordOf with the bound client
 * and the argument as a String.
 */
package app.auth;

public final class ValueTransformer implements ThrowingFunction {
    public final MobileAuthenticationClient2 source;

    public ValueTransformer(MobileAuthenticationClient2 mobileAuthenticationClient2) {
        this.source = mobileAuthenticationClient2;
    }

    @Override
    public final Object apply(Object object) {
        return this.dispatch(45006, object);
    }

    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2489: {
                // An argument that is not a String fails here with ClassCastException.
                return MobileAuthenticationClient2.updateRecordOf(this.source, (String) args[0]);
            }
        }
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }
}
