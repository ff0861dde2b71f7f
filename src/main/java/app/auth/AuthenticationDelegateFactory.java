/*
 * Dagger factory that produces ReflectiveInvoker5 instances. Its static dispatch and its instance
 * handle each take the remainder of a code modulo a seed-derived value: static branches return the
 * shared ClientInstanceHolder instance or construct a new ReflectiveInvoker5, and instance
 * branches forward to createValue or create.
 */
package app.auth;

import dagger.internal.Factory;

public final class AuthenticationDelegateFactory implements Factory {

    public static AuthenticationDelegateFactory instance() {
        return (AuthenticationDelegateFactory) dispatch(180075, new Object[0]);
    }

    public static ReflectiveInvoker5 createValue() {
        return (ReflectiveInvoker5) dispatch(142561, new Object[0]);
    }

    public static Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return ClientInstanceHolder.getInstance();
            case 4:
                // A new instance is built on each call; nothing is cached here.
                return new ReflectiveInvoker5();
            default:
                return null;
        }
    }

    private Object handle(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return createValue();
            case 647:
                return create();
            default:
                return null;
        }
    }

    @Override
    public final Object get() {
        // get goes through handle with a fixed code rather than calling create directly.
        return handle(115693, new Object[0]);
    }

    public final Object invoke(int i, Object... objArr) {
        return handle(i, objArr);
    }

    public final ReflectiveInvoker5 create() {
        return (ReflectiveInvoker5) handle(245099, new Object[0]);
    }


}
