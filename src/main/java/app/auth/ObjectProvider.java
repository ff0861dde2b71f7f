/*
 * get() supplies a fresh ReflectiveStaticInvoker when its fixed key reduces to slot 647; otherwise
 * get() and invoke() return null.
 */
package app.auth;

public final class ObjectProvider implements ValueSupplier3 {

    private Object dispatch(int key, Object... payload) {
        int slot = key % (KeyProvider2.getSeed() ^ 0xED2504F1);
        return slot != 647 ? null : new ReflectiveStaticInvoker();
    }

    @Override
    public final Object get() {
        return dispatch(38162);
    }

    public Object invoke(int key, Object... payload) {
        return dispatch(key, payload);
    }

}
