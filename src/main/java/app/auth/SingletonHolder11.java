package app.auth;

final class SingletonHolder {
    private static final ProviderFactory instance = new ProviderFactory();

    private SingletonHolder() {
    }

    static ProviderFactory getInstance() {
        return instance;
    }
}
