/*
 * A Dagger factory that hands out StartupTask3 objects and a shared instance of itself. Static
 * calls go through dispatchStatic, which either creates a new StartupTask3 or returns
 * SingletonHolder5.getInstance(). get and newInstance go through dispatchInstance, which forwards
 * to newInstance or provide. Each branch is chosen by the hint modulo a value derived from
 * SeedGenerator3.getSeed().
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory17 implements Factory {
    public static StartupTask3 provide() {
        return (StartupTask3) dispatchStatic(52525);
    }

    public static ProviderFactory17 create() {
        return (ProviderFactory17) dispatchStatic(65029);
    }

    public static Object dispatchStatic(int ss, Object... __args) {
        switch (ss % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder5.getInstance();
            case 4:
                // A fresh StartupTask3 is created on every call that reaches this branch; nothing
                // is cached here.
                return new StartupTask3();
        }
        return null;
    }

    private Object dispatchInstance(int hint, Object... hArgs) {
        switch (hint % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                return newInstance();
            case 1:
                return provide();
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchInstance(0x10a4e);
    }

    public StartupTask3 newInstance() {
        return (StartupTask3) dispatchInstance(45019);
    }

    public Object dispatch(int hint, Object... hArgs) {
        return dispatchInstance(hint, hArgs);
    }
}
