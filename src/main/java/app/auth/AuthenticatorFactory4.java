/*
 * Builds ResponseSender objects for Dagger from four injected providers. Every public method
 * passes a numeric id to one of two switch-based routers. The router takes the id modulo a value
 * computed from KeyProvider2.getSeed(), and the remainder picks the branch, so which branch an id
 * reaches is fixed only at run time. The static router builds either this factory or a
 * ResponseSender from the arguments it is given. The instance router first takes one value from
 * each provider and then builds.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory4 implements Factory {
    private final Provider<ConfigReader> configReaderProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AuthSessionStore> authSessionStoreProvider;

    public AuthenticatorFactory4(Provider<ConfigReader> configReaderProvider,
            Provider<Configuration> configurationProvider,
            Provider<StringProvider> stringProviderProvider,
            Provider<AuthSessionStore> authSessionStoreProvider) {
        this.configReaderProvider = configReaderProvider;
        this.configurationProvider = configurationProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.authSessionStoreProvider = authSessionStoreProvider;
    }

    public static AuthenticatorFactory4 create(Provider<ConfigReader> configReaderProvider,
            Provider<Configuration> configurationProvider,
            Provider<StringProvider> stringProviderProvider,
            Provider<AuthSessionStore> authSessionStoreProvider) {
        return (AuthenticatorFactory4) dispatch(215089, configReaderProvider, configurationProvider,
            stringProviderProvider, authSessionStoreProvider);
    }

    public static ResponseSender newInstance(ConfigReader configReader, Configuration configuration, StringProvider stringProvider, AuthSessionStore scheduler) {
        return (ResponseSender) dispatch(80036, configReader, configuration, stringProvider, scheduler);
    }

    /**
     * Arguments are cast by position without checks, so callers must pass exactly four, in the
     * constructor's parameter order. A remainder that matches no case returns null instead of
     * throwing.
     */
    public static Object dispatch(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3 -> new AuthenticatorFactory4((Provider) args[0], (Provider) args[1], (Provider) args[2], (Provider) args[3]);
            case 4 -> new ResponseSender((ConfigReader) args[0], (Configuration) args[1], (StringProvider) args[2], (AuthSessionStore) args[3]);
            default -> null;
        };
    }

    private Object dispatchInstance(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            // Each provider's get() is called once per build, in the order config reader,
            // configuration, string provider, session store, which matches newInstance's
            // parameters.
            case 1 -> newInstance(configReaderProvider.get(), configurationProvider.get(), stringProviderProvider.get(), authSessionStoreProvider.get());
            case 647 -> provideInstance();
            default -> null;
        };
    }

    /**
     * Callers must cast the returned Object, and they receive null when the id's remainder matches
     * no case.
     */
    @Override
    public Object get() {
        return dispatchInstance(5649);
    }

    public ResponseSender provideInstance() {
        return (ResponseSender) dispatchInstance(52522);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatchInstance(methodId, args);
    }
}
