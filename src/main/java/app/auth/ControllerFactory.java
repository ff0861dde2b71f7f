/*
 * Dagger factory that produces SessionSyncer instances from five providers. get() and getManager()
 * go through the instance dispatch method, whose handled branch pulls one value from each provider
 * and passes them to create. create and createFromProviders go through the static dispatchStatic,
 * which builds either a SessionSyncer from five concrete values or a ControllerFactory from five
 * providers. Unhandled remainders return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory {
    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    /**
     * Providers are stored, not resolved, at construction; each produce call asks every provider
     * again, so any scoping or reuse is up to the providers.
     */
    private final Provider<AuthRecordStore> authRecordStoreProvider;
    private final Provider<ContextInfoProvider> contextInfoProviderProvider;
    private final Provider<KeyStoreCipher> keyStoreCipherProvider;
    private final Provider<ConfigReader> configReaderProvider;
    private final Provider<Configuration> configProvider;

    public ControllerFactory(Provider<AuthRecordStore> authRecordStoreProvider, Provider<ContextInfoProvider> contextInfoProviderProvider, Provider<KeyStoreCipher> keyStoreCipherProvider, Provider<ConfigReader> configReaderProvider, Provider<Configuration> configProvider) {
        this.authRecordStoreProvider = authRecordStoreProvider;
        this.contextInfoProviderProvider = contextInfoProviderProvider;
        this.keyStoreCipherProvider = keyStoreCipherProvider;
        this.configReaderProvider = configReaderProvider;
        this.configProvider = configProvider;
    }

    public static SessionSyncer create(AuthRecordStore client, ContextInfoProvider store, KeyStoreCipher executor, ConfigReader policy, Configuration config) {
        return (SessionSyncer) dispatchStatic(4, client, store, executor, policy, config);
    }

    public static ControllerFactory createFromProviders(Provider<AuthRecordStore> authRecordStoreProvider, Provider<ContextInfoProvider> contextInfoProviderProvider, Provider<KeyStoreCipher> keyStoreCipherProvider, Provider<ConfigReader> configReaderProvider, Provider<Configuration> configProvider) {
        return (ControllerFactory) dispatchStatic(100043, authRecordStoreProvider, contextInfoProviderProvider, keyStoreCipherProvider, configReaderProvider, configProvider);
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                // Provider values are fetched in argument order, and a new SessionSyncer is built
                // on each call; the factory itself keeps no instance.
                return create(authRecordStoreProvider.get(), contextInfoProviderProvider.get(), keyStoreCipherProvider.get(), configReaderProvider.get(), configProvider.get());
            case 647:
                return getManager();
            default:
                return null;
        }
    }

    /**
     * Arguments are untyped and each branch casts them by position, so their order must match the
     * target constructor; a wrong type fails with ClassCastException.
     */
    public static Object dispatchStatic(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                Provider authRecordStoreProvider = (Provider) args[0];
                Provider contextInfoProviderProvider = (Provider) args[1];
                Provider keyStoreCipherProvider = (Provider) args[2];
                Provider configReaderProvider = (Provider) args[3];
                Provider configProvider = (Provider) args[4];
                return new ControllerFactory(authRecordStoreProvider, contextInfoProviderProvider, keyStoreCipherProvider, configReaderProvider, configProvider);
            case 4:
                AuthRecordStore client = (AuthRecordStore) args[0];
                ContextInfoProvider store = (ContextInfoProvider) args[1];
                KeyStoreCipher executor = (KeyStoreCipher) args[2];
                ConfigReader policy = (ConfigReader) args[3];
                Configuration config = (Configuration) args[4];
                return new SessionSyncer(client, store, executor, policy, config);
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatch(8150);
    }

    public SessionSyncer getManager() {
        return (SessionSyncer) dispatch(160065);
    }
}
