package app.auth;

final class SharedInstanceHolder2 {
    private static final ConfigFactory5 INSTANCE = new ConfigFactory5();

    private SharedInstanceHolder2() {
    }

    static ConfigFactory5 getInstance() {
        return INSTANCE;
    }
}
