/*
 * A Dagger factory that supplies StartupInitializer2. get and createModule go through the instance
 * dispatcher, which can call provideModule. provideModule and create go through the static
 * dispatcher, whose branches return either the instance held by SingletonHolder17 or a new
 * StartupInitializer2.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory11 implements Factory {
    private Object dispatch(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return ProviderFactory11.provideModule();
            case 647:
                return this.createModule();
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder17.getInstance();
            case 4:
                // Each call reaching this branch builds a new StartupInitializer2, so instances
                // are not shared.
                return new StartupInitializer2();
            default:
                return null;
        }
    }

    public static ProviderFactory11 create() {
        // The cast requires the branch reached to return a ProviderFactory11, such as the instance
        // held by SingletonHolder17.
        return (ProviderFactory11) dispatchStatic(25013);
    }

    public static StartupInitializer2 provideModule() {
        return (StartupInitializer2) dispatchStatic(17511);
    }

    @Override
    public Object get() {
        return this.dispatch(233240);
    }

    public Object dispatchWith(int code, Object... args) {
        return this.dispatch(code, args);
    }

    public StartupInitializer2 createModule() {
        return (StartupInitializer2) this.dispatch(240097);
    }
}
