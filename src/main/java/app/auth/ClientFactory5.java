package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory5 implements Factory<SecureStoreCleaner> {
    private final Provider<KeyPairManager> configProvider;
    private final Provider<AuthRecordStore> storeProvider;

    public ClientFactory5(Provider<KeyPairManager> configProvider2, Provider<AuthRecordStore> storeProvider2) {
        this.configProvider = configProvider2;
        this.storeProvider = storeProvider2;
    }

    public SecureStoreCleaner get() {
        return newInstance(this.configProvider.get(), this.storeProvider.get());
    }

    public static ClientFactory5 create(Provider<KeyPairManager> configProvider2, Provider<AuthRecordStore> storeProvider2) {
        return new ClientFactory5(configProvider2, storeProvider2);
    }

    public SecureStoreCleaner provideClient() {
        return newInstance(this.configProvider.get(), this.storeProvider.get());
    }

    public static SecureStoreCleaner newInstance(KeyPairManager config, AuthRecordStore registry) {
        return new SecureStoreCleaner(config, registry);
    }
}
