/*
 * Dagger-style factory that produces Initializer objects with no dependencies. The static router
 * returns either the shared factory held by InstanceHolder4 or a new Initializer. The instance
 * router forwards to newInstance or provideInstance. In both routers, the id modulo a seed-derived
 * value picks the branch, and remainders with no case give null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionFactory6 implements Factory {
    public static SessionFactory6 create() {
        return (SessionFactory6) dispatch(47522);
    }

    public static Initializer newInstance() {
        return (Initializer) dispatch(112549);
    }

    private Object dispatchInstance(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1 -> newInstance();
            case 647 -> provideInstance();
            default -> null;
        };
    }

    public static Object dispatch(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3 -> InstanceHolder4.getInstance();
            case 4 -> new Initializer();
            default -> null;
        };
    }

    @Override
    public Object get() {
        return dispatchInstance(70675);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatchInstance(methodId, args);
    }

    public Initializer provideInstance() {
        return (Initializer) dispatchInstance(245099);
    }
}
