/*
 * A Dagger factory producing ThreadLauncher2 objects. Instance calls go through handle and static
 * calls through dispatchStatic, and each picks a case from the code modulo a seed-derived value.
 * On the static side this either fetches the shared factory from InstanceHolder39 or builds a new
 * ThreadLauncher2, and unmatched codes return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProfileFactory implements Factory {
    // Selects the member to run by its code
    private Object handle(int i, Object... objArr) {
        ThreadLauncher2 obj;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                obj = createInstance();
                break;
            case 1:
                obj = createDefault();
                break;
            default:
                return null;
        }
        return obj;
    }

    /**
     * The static counterpart of handle, which create and createDefault use because they have no
     * instance.
     */
    public static Object dispatchStatic(int i, Object... objArr) {
        Object obj;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                obj = InstanceHolder39.getInstance();
                break;
            case 4:
                obj = new ThreadLauncher2();
                break;
            default:
                return null;
        }
        return obj;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override
    public Object get() {
        return handle(75677, new Object[0]);
    }

    public static ThreadLauncher2 createDefault() {
        return (ThreadLauncher2) dispatchStatic(7507, new Object[0]);
    }

    public static ProfileFactory create() {
        return (ProfileFactory) dispatchStatic(245101, new Object[0]);
    }

    public ThreadLauncher2 createInstance() {
        return (ThreadLauncher2) handle(222590, new Object[0]);
    }
}
