/*
 * Dagger Factory whose get and createResponse yield a SecondaryInitializer through the instance
 * dispatcher, which forwards either to the static getResponse or to createResponse. The static
 * dispatcher either returns the shared object from SingletonHolder or constructs a new
 * SecondaryInitializer. Every public method passes a fixed selector, and its remainder against the
 * KeyProvider2-derived divisor decides the case.
 */
package app.auth;

import dagger.internal.Factory;

public final class ResponseFactory implements Factory {
    private Object dispatch(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return getResponse();
            case 647:
                return createResponse();
            default:
                return null;
        }
    }

    public static ResponseFactory getInstance() {
        return (ResponseFactory) dispatchStatic(170071, new Object[0]);
    }

    public static SecondaryInitializer getResponse() {
        return (SecondaryInitializer) dispatchStatic(140060, new Object[0]);
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder.getInstance();
            case 4:
                // Builds a new SecondaryInitializer on every call; nothing is cached here.
                return new SecondaryInitializer();
            default:
                return null;
        }
    }

    public SecondaryInitializer createResponse() {
        return (SecondaryInitializer) dispatch(212586, new Object[0]);
    }

    @Override
    public Object get() {
        return dispatch(20655, new Object[0]);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
