/*
 * Dagger factory that produces a TaggedOperationError from three providers. get and get2 go
 * through dispatch3, which takes one value from each provider and passes them to the static
 * provide method. provide goes through dispatch2 to SdkModule2.provideSessionManager, and
 * Preconditions rejects a null result. create builds the factory from the three providers through
 * the same static switch.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultFactory implements Factory {
    private final Provider<ContextProvider> contextProviderProvider;
    private final Provider<KeyStoreCrypto> keyStoreCryptoProvider;
    private final Provider<ConfigReader> configReaderProvider;
    private Object dispatch3(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Each provider is queried on every call, so whether instances are shared depends
                // on how each provider is scoped.
                return provide(contextProviderProvider.get(), keyStoreCryptoProvider.get(), configReaderProvider.get());
            case 647:
                return get2();
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatch3(i, objArr);
    }

    @Override // javax.inject.Provider
    public Object get() {
        return dispatch(113192, new Object[0]);
    }

    public ResultFactory(Provider<ContextProvider> contextProviderProvider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<ConfigReader> configReaderProvider) {
        this.contextProviderProvider = contextProviderProvider;
        this.keyStoreCryptoProvider = keyStoreCryptoProvider;
        this.configReaderProvider = configReaderProvider;
    }

    public TaggedOperationError get2() {
        return (TaggedOperationError) dispatch(187576, new Object[0]);
    }

    public static TaggedOperationError provide(ContextProvider appContextProvider, KeyStoreCrypto config, ConfigReader session) {
        return (TaggedOperationError) dispatch2(130056, appContextProvider, config, session);
    }

    public static Object dispatch2(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider<ContextProvider> provider = (Provider<ContextProvider>) objArr[0];
                Provider<KeyStoreCrypto> provider2 = (Provider<KeyStoreCrypto>) objArr[1];
                Provider<ConfigReader> provider3 = (Provider<ConfigReader>) objArr[2];
                return new ResultFactory(provider, provider2, provider3);
            case 4:
                // checkNotNullFromProvides throws if the module method returns null, so this case
                // never returns null.
                return (TaggedOperationError) Preconditions.checkNotNullFromProvides(SdkModule2.provideSessionManager((ContextProvider) objArr[0], (KeyStoreCrypto) objArr[1], (ConfigReader) objArr[2]));
            default:
                return null;
        }
    }

    /**
     * Static creation also goes through the seed-keyed switch, so it depends on the same divisor
     * as provide.
     */
    public static ResultFactory create(Provider<ContextProvider> provider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<ConfigReader> configReaderProvider) {
        return (ResultFactory) dispatch2(27514, provider, keyStoreCryptoProvider, configReaderProvider);
    }
}
