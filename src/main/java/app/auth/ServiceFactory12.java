/*
 * Dagger factory whose get, provideInstance, provideService and getInstance all pass through
 * seed-reduced dispatchers. The static cases create a new UserSessionResolver or return the shared
 * object from InstanceHolder30. The instance cases route back to the public methods, which call
 * the static dispatcher in turn.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory12 implements Factory {
    public static UserSessionResolver provideService() {
        return (UserSessionResolver) dispatchStatic(237599);
    }

    public static ServiceFactory12 getInstance() {
        return (ServiceFactory12) dispatchStatic(65029);
    }

    // Instance calls routed by the reduced operation index.
    private Object dispatchInstance(int op, Object... args) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 647:
                return provideInstance();
            case 1:
                return provideService();
        }
        // An unmatched index gives null, so get can return null.
        return null;
    }

    // Static calls routed by the reduced operation index.
    public static Object dispatchStatic(int op, Object... args) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 4:
                return new UserSessionResolver();
            case 3:
                return InstanceHolder30.getInstance();
        }
        // Any other reduced index gives null, which the casting callers pass on.
        return null;
    }

    @Override
    public Object get() {
        return dispatchInstance(228238);
    }

    public Object dispatch(int op, Object... args) {
        return dispatchInstance(op, args);
    }

    public UserSessionResolver provideInstance() {
        return (UserSessionResolver) dispatchInstance(75031);
    }
}
