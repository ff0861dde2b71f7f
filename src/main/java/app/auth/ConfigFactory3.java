/*
 * Dagger Factory whose get and createConfig both go through dispatch. In dispatch, case 1 returns
 * getConfig, case 647 calls createConfig, and any other remainder gives null. createStatic builds
 * a new ReflectiveRunner11 in case 4, returns InstanceHolder6.getInstance() in case 3, and null
 * otherwise, so the seed-based divisor decides what a caller receives.
 */
package app.auth;

import dagger.internal.Factory;

public final class ConfigFactory3 implements Factory {
    private Object dispatch(int n, Object ... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return ConfigFactory3.getConfig();
            }
            case 647: {
                return this.createConfig();
            }
        }
        return null;
    }

    public static ReflectiveRunner11 getConfig() {
        return (ReflectiveRunner11)ConfigFactory3.createStatic(215090);
    }

    public static ConfigFactory3 getInstance() {
        return (ConfigFactory3)ConfigFactory3.createStatic(175073);
    }

    public static Object createStatic(int n, Object ... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return InstanceHolder6.getInstance();
            }
            case 4: {
                return new ReflectiveRunner11();
            }
            case 0: {
                return null;
            }
        }
        return null;
    }

    @Override
    public Object get() {
        // Returns null whenever the index reaches neither case of dispatch.
        return this.dispatch(100687, new Object[0]);
    }

    public ReflectiveRunner11 createConfig() {
        return (ReflectiveRunner11)this.dispatch(120049, new Object[0]);
    }

    public Object invoke(int n, Object ... args) {
        return this.dispatch(n, args);
    }
}
