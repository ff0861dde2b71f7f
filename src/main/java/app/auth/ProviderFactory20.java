/*
 * Dagger Factory that yields a KeyConfigFactory. get() and createInstance() route through the
 * instance handle, which either re-enters createInstance() or calls the static provideInstance().
 * The static helpers go through staticHandle, which either makes a new KeyConfigFactory or fetches
 * SharedInstanceHolder10.getInstance(). Which path runs depends on each id's remainder under a
 * seed-derived divisor, and unmatched remainders give null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory20
implements Factory {
    public static ProviderFactory20 create() {
        return (ProviderFactory20)ProviderFactory20.staticHandle(112548, new Object[0]);
    }

    private Object handle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            // Delegates to createInstance(), which re-enters handle with its own id.
            case 647: {
                return this.createInstance();
            }
            case 1: {
                return ProviderFactory20.provideInstance();
            }
        }
        return null;
    }

    public static KeyConfigFactory provideInstance() {
        return (KeyConfigFactory)ProviderFactory20.staticHandle(120052, new Object[0]);
    }

    public static Object staticHandle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 4: {
                // Creates a new object each time this case runs, unlike the shared-instance case
                // below.
                return new KeyConfigFactory();
            }
            case 3: {
                return SharedInstanceHolder10.getInstance();
            }
        }
        return null;
    }

    @Override
    public Object get() {
        return this.handle(143204, new Object[0]);
    }

    public KeyConfigFactory createInstance() {
        return (KeyConfigFactory)this.handle(22510, new Object[0]);
    }

    public Object dispatch(int id, Object ... args) {
        return this.handle(id, args);
    }
}
