/*
 * Dagger-style factory that produces KeyInfoSource objects with no dependencies. The static router
 * returns either the shared factory held by SharedInstanceHolder2 or a new KeyInfoSource. The
 * instance router forwards to newInstance or provideInstance. In both routers, the id modulo a
 * seed-derived value picks the branch, and remainders with no case give null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ConfigFactory5 implements Factory{
    public static ConfigFactory5 create() {
        return (ConfigFactory5) dispatch(82536);
    }

    public static KeyInfoSource newInstance() {
        return (KeyInfoSource) dispatch(12509);
    }

    public static Object dispatch(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3 -> SharedInstanceHolder2.getInstance();
            case 4 -> new KeyInfoSource();
            default -> null;
        };
    }

    private Object dispatchInstance(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1 -> newInstance();
            case 647 -> provideInstance();
            default -> null;
        };
    }

    @Override
    public Object get() {
        return dispatchInstance(58170);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatchInstance(methodId, args);
    }

    public KeyInfoSource provideInstance() {
        return (KeyInfoSource) dispatchInstance(185075);
    }
}
