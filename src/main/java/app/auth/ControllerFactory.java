package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory {
    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    private final Provider<AuthRecordStore> clientProvider;
    private final Provider<ContextInfoProvider> storeProvider;
    private final Provider<KeyStoreCipher> executorProvider;
    private final Provider<ConfigReader> policyProvider;
    private final Provider<Configuration> configProvider;

    public ControllerFactory(Provider<AuthRecordStore> clientProvider, Provider<ContextInfoProvider> storeProvider, Provider<KeyStoreCipher> executorProvider, Provider<ConfigReader> policyProvider, Provider<Configuration> configProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
        this.policyProvider = policyProvider;
        this.configProvider = configProvider;
    }

    public static SessionSyncer create(AuthRecordStore client, ContextInfoProvider store, KeyStoreCipher executor, ConfigReader policy, Configuration config) {
        return (SessionSyncer) dispatchStatic(4, client, store, executor, policy, config);
    }

    public static ControllerFactory createFromProviders(Provider<AuthRecordStore> clientProvider, Provider<ContextInfoProvider> storeProvider, Provider<KeyStoreCipher> executorProvider, Provider<ConfigReader> policyProvider, Provider<Configuration> configProvider) {
        return (ControllerFactory) dispatchStatic(100043, clientProvider, storeProvider, executorProvider, policyProvider, configProvider);
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return create(clientProvider.get(), storeProvider.get(), executorProvider.get(), policyProvider.get(), configProvider.get());
            case 647:
                return getManager();
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                Provider clientProvider = (Provider) args[0];
                Provider storeProvider = (Provider) args[1];
                Provider executorProvider = (Provider) args[2];
                Provider policyProvider = (Provider) args[3];
                Provider configProvider = (Provider) args[4];
                return new ControllerFactory(clientProvider, storeProvider, executorProvider, policyProvider, configProvider);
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
