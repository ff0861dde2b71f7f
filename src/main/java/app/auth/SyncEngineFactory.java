/*
 * A Dagger factory that yields a TokenStore. It pulls a ContextBoundProvider, a KeyStoreCrypto and
 * a ConfigReader from its three providers and passes them to SdkModule2.provideRequestProcessor.
 * The static create and provide entry points and the instance get path each route through a
 * dispatcher keyed by opcode remainder. Both dispatchers return null for any remainder they do not
 * match.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncEngineFactory implements Factory {

    private final Provider<ContextBoundProvider> contextBoundProviderProvider;

    private final Provider<KeyStoreCrypto> keyStoreCryptoProvider;

    private final Provider<ConfigReader> configReaderProvider;

    public SyncEngineFactory(Provider<ContextBoundProvider> contextBoundProviderProvider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<ConfigReader> configReaderProvider) {
        this.contextBoundProviderProvider = contextBoundProviderProvider;
        this.keyStoreCryptoProvider = keyStoreCryptoProvider;
        this.configReaderProvider = configReaderProvider;
    }

    public static TokenStore provide(ContextBoundProvider contextBoundProvider, KeyStoreCrypto transporter, ConfigReader jsonBuilderFactory) {
        return (TokenStore) dispatchStatic(237599, contextBoundProvider, transporter, jsonBuilderFactory);
    }

    public static SyncEngineFactory create(Provider<ContextBoundProvider> contextBoundProviderProvider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<ConfigReader> configReaderProvider) {
        return (SyncEngineFactory) dispatchStatic(57526, contextBoundProviderProvider, keyStoreCryptoProvider, configReaderProvider);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 4:
            ContextBoundProvider contextBoundProvider = (ContextBoundProvider) args[0];
            KeyStoreCrypto transporter = (KeyStoreCrypto) args[1];
            ConfigReader jsonBuilderFactory = (ConfigReader) args[2];
            // checkNotNullFromProvides throws NullPointerException if the module method returns
            // null, so this path never hands back a null TokenStore.
            return (TokenStore) Preconditions.checkNotNullFromProvides(SdkModule2.provideRequestProcessor(contextBoundProvider, transporter, jsonBuilderFactory));

        case 3:
            Provider storeProvider = (Provider) args[0];
            Provider clientProvider = (Provider) args[1];
            Provider loggerProvider = (Provider) args[2];
            // Stores the providers as given, and nothing is fetched from them until get runs.
            return new SyncEngineFactory(storeProvider, clientProvider, loggerProvider);

        default:
            return null;
        }
    }

    private Object dispatchInstance(int opcode, Object... args) {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 1:
            // Calls get on each provider, in argument order, on every call, so whether instances
            // are shared depends on how the providers themselves are scoped.
            return provide(contextBoundProviderProvider.get(), keyStoreCryptoProvider.get(), configReaderProvider.get());

        case 647:
            // createInstance re-enters this same dispatcher with its own opcode.
            return createInstance();

        default:
            return null;
        }
    }

    @Override
    public Object get() {
        return dispatchInstance(40663);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }

    public TokenStore createInstance() {
        return (TokenStore) dispatchInstance(30013);
    }

}
