package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory4 implements Factory {
    private final Provider<ConfigReader> contextProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<StringProvider> dependencyProvider;
    private final Provider<AuthSessionStore> settingsProvider;

    public AuthenticatorFactory4(Provider<ConfigReader> contextProvider,
            Provider<Configuration> configurationProvider,
            Provider<StringProvider> dependencyProvider,
            Provider<AuthSessionStore> settingsProvider) {
        this.contextProvider = contextProvider;
        this.configurationProvider = configurationProvider;
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AuthenticatorFactory4 create(Provider<ConfigReader> contextProvider,
            Provider<Configuration> configurationProvider,
            Provider<StringProvider> dependencyProvider,
            Provider<AuthSessionStore> settingsProvider) {
        return (AuthenticatorFactory4) dispatch(215089, contextProvider, configurationProvider,
            dependencyProvider, settingsProvider);
    }

    public static ResponseSender newInstance(ConfigReader configReader, Configuration configuration, StringProvider stringProvider, AuthSessionStore scheduler) {
        return (ResponseSender) dispatch(80036, configReader, configuration, stringProvider, scheduler);
    }

    public static Object dispatch(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3 -> new AuthenticatorFactory4((Provider) args[0], (Provider) args[1], (Provider) args[2], (Provider) args[3]);
            case 4 -> new ResponseSender((ConfigReader) args[0], (Configuration) args[1], (StringProvider) args[2], (AuthSessionStore) args[3]);
            default -> null;
        };
    }

    private Object dispatchInstance(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1 -> newInstance(contextProvider.get(), configurationProvider.get(), dependencyProvider.get(), settingsProvider.get());
            case 647 -> provideInstance();
            default -> null;
        };
    }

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
