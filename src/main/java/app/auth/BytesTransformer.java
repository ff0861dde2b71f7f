/*
 * Wraps a StatusResult as a ThrowingFunction so that a byte array payload can be handed to
 * MobileAuthenticationClient2.applyState together with that result; apply and invoke both route
 * through one integer-keyed dispatch switch.
 */
package app.auth;

public final class BytesTransformer implements ThrowingFunction {
    public final StatusResult source;

    public BytesTransformer(StatusResult source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object payload) {
        return dispatch(197567, payload);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    private Object dispatch(int i, Object... args) {
        // The selector is reduced modulo a divisor derived from SeedGenerator3.getSeed(), and only
        // a remainder of 2489 reaches applyState; args[0] must then be a byte array, or the cast
        // throws ClassCastException.
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 2489:
                return MobileAuthenticationClient2.applyState(this.source, (byte[]) args[0]);

            default:
                return null;
        }
    }
}
