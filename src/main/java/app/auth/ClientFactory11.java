/*
 * Dagger factory that builds an AuthHttpClientFactory from six injected providers. get() delegates
 * to getClient(), which asks each provider for its current value in constructor order and hands
 * them to the static newClient(), so every call constructs a new AuthHttpClientFactory. create()
 * and newClient() let generated code build the factory or the client without calling the
 * constructors directly.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;

public final class ClientFactory11 implements Factory<AuthHttpClientFactory> {
    /**
     * Despite its name this supplies the HttpClientProvider, passed first to the client.
     */
    private final Provider<HttpClientProvider> accountProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<ConnectionPool> connectionPoolProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    /**
     * Supplies the AuthHeaderInterceptor2 passed in the executor position.
     */
    private final Provider<AuthHeaderInterceptor2> executorProvider;
    private final Provider<ClientConfig> clientConfigProvider;

    public ClientFactory11(Provider<HttpClientProvider> accountProvider, Provider<Configuration> configurationProvider, Provider<ConnectionPool> connectionPoolProvider, Provider<Dispatcher> dispatcherProvider, Provider<AuthHeaderInterceptor2> executorProvider, Provider<ClientConfig> clientConfigProvider) {
        this.accountProvider = accountProvider;
        this.configurationProvider = configurationProvider;
        this.connectionPoolProvider = connectionPoolProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    @Override
    public AuthHttpClientFactory get() {
        return getClient();
    }

    public AuthHttpClientFactory getClient() {
        // Each provider's get() runs on every call, so whether parts are shared depends on how
        // those providers are scoped.
        return newClient(accountProvider.get(), configurationProvider.get(), connectionPoolProvider.get(), dispatcherProvider.get(), executorProvider.get(), clientConfigProvider.get());
    }

    public static ClientFactory11 create(Provider<HttpClientProvider> accountProvider, Provider<Configuration> configurationProvider, Provider<ConnectionPool> connectionPoolProvider, Provider<Dispatcher> dispatcherProvider, Provider<AuthHeaderInterceptor2> executorProvider, Provider<ClientConfig> clientConfigProvider) {
        return new ClientFactory11(accountProvider, configurationProvider, connectionPoolProvider, dispatcherProvider, executorProvider, clientConfigProvider);
    }

    /**
     * Argument order mirrors the AuthHttpClientFactory constructor and must stay aligned with it.
     */
    public static AuthHttpClientFactory newClient(HttpClientProvider accountProvider, Configuration configuration, ConnectionPool connectionPool, Dispatcher dispatcher, AuthHeaderInterceptor2 executor, ClientConfig clientConfig) {
        return new AuthHttpClientFactory(accountProvider, configuration, connectionPool, dispatcher, executor, clientConfig);
    }
}
