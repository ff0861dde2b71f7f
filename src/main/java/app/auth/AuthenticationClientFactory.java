/*
 * Assembles a ModuleSource from nine injected dependencies in the usual Dagger factory pattern.
 * The static create method only stores nine Provider references and calls none of them. Each get
 * call goes through provideClient, which pulls one value from every provider in a fixed order and
 * passes them to the static newClient. newClient takes plain values, so a ModuleSource can also be
 * built without any providers. The factory keeps no other state, so whether the dependencies are
 * shared between calls depends on each provider.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationClientFactory implements Factory {
    /**
     * Field names do not match the types they supply (contextProvider yields a ProviderRegistry,
     * clockProvider an AuthenticatorSet). The constructor order, not the names, decides which
     * argument goes where.
     */
    private final Provider<ProviderRegistry> contextProvider;

    private final Provider<AuthenticatorSet> clockProvider;

    private final Provider<AuthRecordStore> storageProvider;

    private final Provider<AuthenticatorProcessor> cryptoProvider;

    private final Provider<NetworkClient> networkProvider;

    private final Provider<AuthenticationOperationExecutor> sessionProvider;

    private final Provider<PinPasswordOperations> deviceProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<SignatureHasher> credentialProvider;

    public AuthenticationClientFactory(Provider<ProviderRegistry> contextProvider, Provider<AuthenticatorSet> clockProvider,
                                       Provider<AuthRecordStore> storageProvider, Provider<AuthenticatorProcessor> cryptoProvider,
                                       Provider<NetworkClient> networkProvider, Provider<AuthenticationOperationExecutor> sessionProvider,
                                       Provider<PinPasswordOperations> deviceProvider, Provider<Configuration> configurationProvider,
                                       Provider<SignatureHasher> credentialProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.cryptoProvider = cryptoProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.configurationProvider = configurationProvider;
        this.credentialProvider = credentialProvider;
    }

    /**
     * Because the Factory interface is used raw, the result is typed as Object even though it is
     * always the ModuleSource from provideClient.
     */
    @Override
    public Object get() {
        return provideClient();
    }

    /**
     * Only wraps the providers in a new factory. No dependency is resolved until get is called.
     */
    public static AuthenticationClientFactory create(Provider<ProviderRegistry> contextProvider,
                                                     Provider<AuthenticatorSet> clockProvider,
                                                     Provider<AuthRecordStore> storageProvider,
                                                     Provider<AuthenticatorProcessor> cryptoProvider,
                                                     Provider<NetworkClient> networkProvider,
                                                     Provider<AuthenticationOperationExecutor> sessionProvider,
                                                     Provider<PinPasswordOperations> deviceProvider,
                                                     Provider<Configuration> configurationProvider,
                                                     Provider<SignatureHasher> credentialProvider) {
        return new AuthenticationClientFactory(contextProvider, clockProvider, storageProvider, cryptoProvider,
                networkProvider, sessionProvider, deviceProvider, configurationProvider, credentialProvider);
    }

    /**
     * Passes the nine values to the ModuleSource constructor in exactly the order it receives
     * them. Keep both parameter lists aligned when adding a dependency.
     */
    public static ModuleSource newClient(ProviderRegistry context, AuthenticatorSet clock,
                                               AuthRecordStore storage, AuthenticatorProcessor crypto,
                                               NetworkClient network, AuthenticationOperationExecutor session,
                                               PinPasswordOperations device, Configuration configuration,
                                               SignatureHasher credential) {
        return new ModuleSource(context, clock, storage, crypto, network, session, device, configuration, credential);
    }

    public ModuleSource provideClient() {
        // Every provider is queried on each call, so each call builds a new ModuleSource. If a
        // provider throws, the exception propagates before construction begins.
        return newClient(contextProvider.get(), clockProvider.get(),
                storageProvider.get(), cryptoProvider.get(),
                networkProvider.get(), sessionProvider.get(),
                deviceProvider.get(), configurationProvider.get(),
                credentialProvider.get());
    }
}
