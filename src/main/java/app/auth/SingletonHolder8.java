/*
 * Holds one StorageFactory created when the class is initialised and returns it from getInstance
 * through the dispatch switch.
 */
package app.auth;

final class SingletonHolder8 {

    /**
     * Created once per class loader during class initialisation, so every getInstance call that
     * reaches case 1 returns this same object.
     */
    private static final StorageFactory instance = new StorageFactory();

    private SingletonHolder8() {
        // Not meant for instantiation
    }

    static StorageFactory getInstance() {
        return (StorageFactory) dispatch(177572);
    }

    public static Object dispatch(int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1:
                return instance;

            default:
                return null;
        }
    }
}
