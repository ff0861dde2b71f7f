/*
 * Holds one eagerly created ExecutorFactory in a static final field; instance() fetches it through
 * dispatch, which returns it or null depending on the seed-derived remainder.
 */
package app.auth;

final class InstanceHolder2 {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    private InstanceHolder2() {
    }

    static ExecutorFactory instance() {
        return (ExecutorFactory) dispatch(20009);
    }

    public static Object dispatch(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
            default:
                return null;
        }
    }
}
