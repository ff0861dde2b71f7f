/*
 * Dagger factory for InitializerTask, built like RequestServiceFactory. get calls provideService
 * directly, while create, provideService and getService pass fixed selectors to dispatch. The
 * static cases return SharedInstanceHolder.get() or a new InitializerTask. The instance cases
 * delegate to provideService or getService.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceProviderFactory3 implements Factory {
    @Override
    public Object get() {
        return provideService();
    }

    public static ServiceProviderFactory3 create() {
        return (ServiceProviderFactory3)
                dispatchStatic(60027);
    }

    public static InitializerTask provideService() {
        return (InitializerTask)
                dispatchStatic(195082);
    }

    /**
     * A remainder other than 3 or 4 returns null, and the casts in create and provideService let
     * that null through.
     */
    public static Object dispatchStatic(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return SharedInstanceHolder.get();
            }
            case 4: {
                return new InitializerTask();
            }
        }
        return null;
    }

    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return ServiceProviderFactory3.provideService();
            }
            case 647: {
                return this.getService();
            }
        }
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }

    public InitializerTask getService() {
        return (InitializerTask)
                this.dispatch(110045);
    }
}
