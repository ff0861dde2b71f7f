package app.auth;

final class InstanceHolder13 {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    private InstanceHolder13() {
    }

    static SingletonFactory getInstance() {
        return INSTANCE;
    }
}
