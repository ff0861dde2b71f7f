/*
 * Keeps one eagerly created Settings3 for the whole process and hands it out through a
 * selector-driven dispatch method.
 */
package app.auth;

final class ConfigHolder {
    private static final Settings3 instance = new Settings3();

    public static Object dispatch(int i, Object... objArr) {
        // The case is the selector modulo a seed-derived divisor; only case 1 returns the stored
        // instance, and every other case returns null.
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }

    private ConfigHolder() {
    }

    static Settings3 getInstance() {
        return (Settings3) dispatch(152562, new Object[0]);
    }
}
