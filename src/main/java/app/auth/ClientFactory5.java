/*
 * Dagger factory that creates a SecureStoreCleaner from a KeyPairManager and an AuthRecordStore.
 * It reads both from their Providers on each call and never caches an instance.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory5 implements Factory<SecureStoreCleaner> {
    private final Provider<KeyPairManager> keyPairManagerProvider;
    private final Provider<AuthRecordStore> authRecordStoreProvider;

    public ClientFactory5(Provider<KeyPairManager> configProvider2, Provider<AuthRecordStore> storeProvider2) {
        this.keyPairManagerProvider = configProvider2;
        this.authRecordStoreProvider = storeProvider2;
    }

    public SecureStoreCleaner get() {
        // get and provideClient do the same thing: each fetches values from both providers and
        // returns a new cleaner.
        return newInstance(this.keyPairManagerProvider.get(), this.authRecordStoreProvider.get());
    }

    public static ClientFactory5 create(Provider<KeyPairManager> configProvider2, Provider<AuthRecordStore> storeProvider2) {
        return new ClientFactory5(configProvider2, storeProvider2);
    }

    public SecureStoreCleaner provideClient() {
        return newInstance(this.keyPairManagerProvider.get(), this.authRecordStoreProvider.get());
    }

    /**
     * This static helper needs no factory instance, and both instance methods route through it.
     */
    public static SecureStoreCleaner newInstance(KeyPairManager config, AuthRecordStore registry) {
        return new SecureStoreCleaner(config, registry);
    }
}
