/*
 * Builds a new MobileAuthenticationClient2 from four injected providers. Both get and createClient
 * ask every provider for its value at call time and pass the results to newInstance, which calls
 * the client constructor. The static create method builds the factory itself. The factory caches
 * nothing: each get makes a new client, and whether its dependencies are shared depends on how the
 * providers are scoped.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link MobileAuthenticationClient2} instances from their providers.
 */
public final class ClientDependencyFactory implements Factory<MobileAuthenticationClient2> {
    /**
     * These field names do not match the types they supply, so go by the generic types. They are
     * TokenStore, ContextBoundProvider, KeyStoreCipher and ConfigReader, in the constructor's
     * argument order.
     */
    private final Provider<TokenStore> sessionStoreProvider;

    private final Provider<ContextBoundProvider> httpClientProvider;

    private final Provider<KeyStoreCipher> configProvider;

    private final Provider<ConfigReader> gatewayProvider;

    public ClientDependencyFactory(Provider<TokenStore> sessionStoreProvider,
                                   Provider<ContextBoundProvider> httpClientProvider,
                                   Provider<KeyStoreCipher> configProvider,
                                   Provider<ConfigReader> gatewayProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public MobileAuthenticationClient2 get() {
        return createClient();
    }

    public MobileAuthenticationClient2 createClient() {
        // Each provider is resolved again on every call, and the results go to the constructor in
        // the same order as the fields.
        return newInstance(sessionStoreProvider.get(),
                httpClientProvider.get(),
                configProvider.get(),
                gatewayProvider.get());
    }

    public static ClientDependencyFactory create(Provider<TokenStore> sessionStoreProvider,
                                                 Provider<ContextBoundProvider> httpClientProvider,
                                                 Provider<KeyStoreCipher> configProvider,
                                                 Provider<ConfigReader> gatewayProvider) {
        return new ClientDependencyFactory(sessionStoreProvider,
                httpClientProvider,
                configProvider,
                gatewayProvider);
    }

    /**
     * This is static so that code already holding the four dependencies can build a client without
     * a factory. createClient goes through it.
     */
    public static MobileAuthenticationClient2 newInstance(TokenStore sessionStore,
                                                               ContextBoundProvider httpClient,
                                                               KeyStoreCipher config,
                                                               ConfigReader gateway) {
        return new MobileAuthenticationClient2(sessionStore, httpClient, config, gateway);
    }
}
