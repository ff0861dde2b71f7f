/*
 * A supplier whose get sends a fixed tag to dispatch, which builds a new InitTask each time the
 * matching case is reached. Nothing is cached, and unmatched remainders give null.
 */
package app.auth;

public final class ValueSupplier2 implements ValueSupplier3 {

    private Object dispatch(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 647:
                return new InitTask();
            default:
                return null;
        }
    }

    @Override
    public final Object get() {
        return dispatch(40663);
    }

    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }
}
