/*
 * Exposes a byte-array-to-text conversion as a ThrowingFunction, routing both apply() and invoke()
 * through one id-keyed dispatcher that delegates to MobileAuthenticationClient2.bytesToText.
 */
package app.auth;

public final class BytesEncoder implements ThrowingFunction {
    @Override
    public final Object apply(Object value) {
        return dispatchEncode(237583, value);
    }

    private Object dispatchEncode(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            case 2489:
                return MobileAuthenticationClient2.bytesToText((byte[]) args[0]);
        }
        // Any other remainder returns null instead of throwing.
        return null;
    }

    public Object invoke(int id, Object... args) {
        return dispatchEncode(id, args);
    }
}
