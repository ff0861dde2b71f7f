/*
 * Adapts a byte-array-to-text conversion to ThrowingFunction: apply sends its argument with a
 * fixed code through dispatch, which calls KeyStoreCipher.bytesToText.
 */
package app.auth;

public final class ByteArrayConverter implements ThrowingFunction {

    @Override
    public final Object apply(final Object input) {
        return dispatch(105030, input);
    }

    // Routes an invocation code to its implementation.
    private Object dispatch(final int invocation, final Object... args) {
        // Any code with a different remainder returns null without converting; when it matches,
        // args[0] must be a byte[] or the cast throws.
        if (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2489) {
            return null;
        }
        return KeyStoreCipher.bytesToText((byte[]) args[0]);
    }

    public Object invoke(int invocation, Object... data) {
        return dispatch(invocation, data);
    }
}
