package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory2 implements Factory<CryptoServicesImpl> {

    public CryptoServicesImpl getInstance() {
        return ProviderFactory2.createInstance();
    }

    @Override
    public CryptoServicesImpl get() {
        return getInstance();
    }

    public static ProviderFactory2 create() {
        return SingletonHolder23.getInstance();
    }

    public static CryptoServicesImpl createInstance() {
        return new CryptoServicesImpl();
    }
}
