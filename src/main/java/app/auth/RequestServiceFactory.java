/*
 * Dagger factory for StaticMethodInvoker3. get calls provideService directly, while create,
 * provideService and newService pass fixed selectors to the static or instance dispatch. The
 * static cases return SingletonHolder19.instance() or a new StaticMethodInvoker3. The instance
 * cases delegate to provideService or newService.
 */
package app.auth;

import dagger.internal.Factory;

public final class RequestServiceFactory implements Factory {
    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return RequestServiceFactory.provideService();
            }
            case 647: {
                return this.newService();
            }
        }
        return null;
    }

    /**
     * get skips dispatch and returns whatever provideService yields.
     */
    @Override
    public Object get() {
        return RequestServiceFactory.provideService();
    }

    public static RequestServiceFactory create() {
        return (RequestServiceFactory)
                RequestServiceFactory.dispatchStatic(172572, new Object[0]);
    }

    public static StaticMethodInvoker3 provideService() {
        return (StaticMethodInvoker3)
                RequestServiceFactory.dispatchStatic(115050, new Object[0]);
    }

    /**
     * Only remainders 3 and 4 have cases; any other remainder returns null, which the callers'
     * casts pass through unchanged.
     */
    public static Object dispatchStatic(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return SingletonHolder19.instance();
            }
            case 4: {
                return new StaticMethodInvoker3();
            }
        }
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }

    public StaticMethodInvoker3 newService() {
        return (StaticMethodInvoker3)
                this.dispatch(72530, new Object[0]);
    }
}
