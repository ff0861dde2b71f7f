/*
 * A Mapper that casts its input to String and converts it with HexValue.of. apply forwards a fixed
 * id to dispatchInternal, which returns null unless the id leaves remainder 2489 against the
 * DispatchKey-derived modulus. Non-String input fails with ClassCastException.
 */
package app.auth;

public final class StringConverter implements Mapper {
    private Object dispatchInternal(int id, Object... params) {
        if (id % (DispatchKey.get() ^ 0xed2504f1) != 2489) {
            return null;
        }
        final String keyAlias = (String) params[0];
        return HexValue.of(keyAlias);
    }

    public Object dispatch(int id, Object... params) {
        return dispatchInternal(id, params);
    }

    @Override
    public final Object apply(final Object input) {
        return dispatchInternal(45006, input);
    }
}
