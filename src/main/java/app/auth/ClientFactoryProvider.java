/*
 * A Factory whose get and getClient both pass selectors into route. Its branches either call
 * getClient again or create a client through the static path. routeStatic returns either a shared
 * instance from SingletonHolder27 or a new ClientFactory12. Selectors are reduced by the
 * seed-derived divisor, and unmatched remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ClientFactoryProvider
implements Factory {
    private Object route(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return ClientFactoryProvider.createPlainClient();
            }
            case 647: {
                return this.getClient();
            }
        }
        return null;
    }

    public static ClientFactoryProvider create() {
        return (ClientFactoryProvider)ClientFactoryProvider.routeStatic(195081, new Object[0]);
    }

    @Override
    public Object get() {
        return this.route(65673, new Object[0]);
    }

    public static ClientFactory12 createPlainClient() {
        return (ClientFactory12)ClientFactoryProvider.routeStatic(20012, new Object[0]);
    }

    /**
     * Touches no instance state, so create and createPlainClient can use it before any provider
     * instance exists.
     */
    public static Object routeStatic(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return SingletonHolder27.getInstance();
            }
            case 4: {
                return new ClientFactory12();
            }
        }
        return null;
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    public ClientFactory12 getClient() {
        return (ClientFactory12)this.route(230093, new Object[0]);
    }
}
