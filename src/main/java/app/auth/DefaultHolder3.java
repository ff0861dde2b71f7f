package app.auth;

/**
 * Holds the shared {@link SingletonFactory2} instance.
 */
final class DefaultHolder3 {

    private static final SingletonFactory2 INSTANCE = new SingletonFactory2();

    private DefaultHolder3() {
    }

    /** @return Instance stored here. */
    static SingletonFactory2 getInstance() {
        return INSTANCE;
    }

}
