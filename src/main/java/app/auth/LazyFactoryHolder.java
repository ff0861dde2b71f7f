package app.auth;

final class LazyFactoryHolder {
    private static final LazyFactory INSTANCE = new LazyFactory();

    private LazyFactoryHolder() {
    }

    static LazyFactory instance() {
        return INSTANCE;
    }
}
