/*
 * Dagger factory that supplies an ExecutorHook. get and getProvider go through the instance
 * dispatcher, whose provide branch returns the result of SdkModule2.provideLogger after a non-null
 * check. create obtains the factory object from SingletonHolder28.getConfigStore.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthProviderFactory implements Factory {
    // Routes static calls by selector to the static member implementations.
    public static Object dispatchFactoryStatic(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return SingletonHolder28.getConfigStore();
            }
            case 4: {
                // checkNotNullFromProvides throws NullPointerException if the provider method
                // returns null, so this branch never hands null to callers of provide.
                return (ExecutorHook) Preconditions.checkNotNullFromProvides(SdkModule2.provideLogger());
            }
        }
        return null;
    }

    public static ExecutorHook provide() {
        return (ExecutorHook) AuthProviderFactory.dispatchFactoryStatic(15010);
    }

    public static AuthProviderFactory create() {
        return (AuthProviderFactory) AuthProviderFactory.dispatchFactoryStatic(230095);
    }

    // Routes instance calls by selector to the member implementations.
    private Object dispatchFactory(int selector, Object... args) {
        // A selector whose remainder matches neither case yields null, which get and getProvider
        // pass on unchanged.
        switch (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 647: {
                return this.getProvider();
            }
            case 1: {
                return AuthProviderFactory.provide();
            }
        }
        return null;
    }

    @Override
    public Object get() {
        return this.dispatchFactory(235741);
    }

    public ExecutorHook getProvider() {
        return (ExecutorHook) this.dispatchFactory(127552);
    }

    public Object handle(int selector, Object... args) {
        return this.dispatchFactory(selector, args);
    }
}
