/*
 * A Dagger Factory whose get call routes through the instance dispatcher. Case 1 creates a fresh
 * ReflectiveInitializer9 through the static createInstance, and case 647 calls provideInstance,
 * which re-enters the dispatcher with another selector. The static dispatcher returns either the
 * shared InstanceHolder35 instance or a new ReflectiveInitializer9. Unmatched selectors return
 * null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SdkInstanceFactory implements Factory {
    public static SdkInstanceFactory getInstance() {
        return (SdkInstanceFactory) dispatch(147562);
    }

    public static ReflectiveInitializer9 createInstance() {
        return (ReflectiveInitializer9) dispatch(240100);
    }

    public static Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return InstanceHolder35.getInstance();
            case 4:
                return new ReflectiveInitializer9();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatchInstance(70675);
    }

    private Object dispatchInstance(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return createInstance();
            case 647:
                return provideInstance();
            default:
                return null;
        }
    }

    public Object invoke(int selector, Object... args) {
        return dispatchInstance(selector, args);
    }

    /**
     * Re-enters dispatchInstance with its own selector, so the object it returns depends on which
     * case that selector reduces to.
     */
    public ReflectiveInitializer9 provideInstance() {
        return (ReflectiveInitializer9) dispatchInstance(237596);
    }
}
