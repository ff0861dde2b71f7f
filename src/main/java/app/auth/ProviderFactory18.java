/*
 * Dagger factory for StartupTask. get passes a fixed selector to the instance dispatcher, whose
 * cases return either provideInstance() or getInstance(). The static dispatcher returns a new
 * StartupTask for remainder 4 or ServiceHolder2.getInstance() for remainder 3, and null for any
 * other remainder.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory18 implements Factory {
    private Object dispatch(int n, Object... objArr) {
        StartupTask startupTask;
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (n2) {
            case 1:
                startupTask = provideInstance();
                return startupTask;
            case 647:
                startupTask = getInstance();
                return startupTask;
            default:
                return null;
        }
    }

    public static ProviderFactory18 create() {
        return (ProviderFactory18) dispatchStatic(185077);
    }

    public static StartupTask provideInstance() {
        return (StartupTask) dispatchStatic(42521);
    }

    public static Object dispatchStatic(int n, Object... objArr) {
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object object = null;
        switch (n2) {
            case 3:
                return ServiceHolder2.getInstance();
            case 4:
                // Builds a new object on every call; nothing is cached here.
                return new StartupTask();
        }
        return object;
    }

    @Override
    public Object get() {
        return dispatch(150707);
    }

    public Object dispatch2(int n, Object... objArr) {
        return dispatch(n, objArr);
    }

    public StartupTask getInstance() {
        return (StartupTask) dispatch(227592);
    }
}
