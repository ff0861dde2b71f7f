/*
 * Dagger factory that makes HttpClient instances from twelve injected providers. get and
 * createOperation both enter dispatchInstance. There, remainder 1 takes a value from every
 * provider and calls newInstance, and remainder 647 calls createOperation. The static create and
 * newInstance share dispatchStatic, which builds the factory for remainder 3, the HttpClient for
 * remainder 4, and null for any other code. The providers are read only when an instance is
 * requested.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationFactory4 implements Factory {
    /**
     * The providers are kept in the order of HttpClient's constructor parameters, and
     * dispatchInstance reads them in that same order.
     */
    private final Provider<AuthenticatorProvider> authenticatorProviderProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<TaskExecutor2> taskExecutor2Provider;
    private final Provider<UrlResolver> urlResolverProvider;
    private final Provider<ExecutorHook> executorHookProvider;
    private final Provider<CryptoValidator> cryptoValidatorProvider;
    private final Provider<CredentialManager> credentialManagerProvider;
    private final Provider<UserSessionResolver> userSessionResolverProvider;
    private final Provider<JweJwsCodec> jweJwsCodecProvider;
    private final Provider<AuthSessionStore> authSessionStoreProvider;
    private final Provider<OutOfBandRequester> outOfBandRequesterProvider;
    private final Provider<TaskRunner> taskRunnerProvider;

    /**
     * The providers are only stored, not called, so building the factory resolves no dependency.
     */
    public OperationFactory4(Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<Configuration> configurationProvider, Provider<TaskExecutor2> taskExecutor2Provider, Provider<UrlResolver> urlResolverProvider, Provider<ExecutorHook> executorHookProvider, Provider<CryptoValidator> cryptoValidatorProvider, Provider<CredentialManager> credentialManagerProvider, Provider<UserSessionResolver> userSessionResolverProvider, Provider<JweJwsCodec> jweJwsCodecProvider, Provider<AuthSessionStore> authSessionStoreProvider, Provider<OutOfBandRequester> outOfBandRequesterProvider, Provider<TaskRunner> taskRunnerProvider) {
        this.authenticatorProviderProvider = authenticatorProviderProvider;
        this.configurationProvider = configurationProvider;
        this.taskExecutor2Provider = taskExecutor2Provider;
        this.urlResolverProvider = urlResolverProvider;
        this.executorHookProvider = executorHookProvider;
        this.cryptoValidatorProvider = cryptoValidatorProvider;
        this.credentialManagerProvider = credentialManagerProvider;
        this.userSessionResolverProvider = userSessionResolverProvider;
        this.jweJwsCodecProvider = jweJwsCodecProvider;
        this.authSessionStoreProvider = authSessionStoreProvider;
        this.outOfBandRequesterProvider = outOfBandRequesterProvider;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    public static OperationFactory4 create(Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<Configuration> configurationProvider, Provider<TaskExecutor2> taskExecutor2Provider, Provider<UrlResolver> urlResolverProvider, Provider<ExecutorHook> executorHookProvider, Provider<CryptoValidator> cryptoValidatorProvider, Provider<CredentialManager> credentialManagerProvider, Provider<UserSessionResolver> userSessionResolverProvider, Provider<JweJwsCodec> jweJwsCodecProvider, Provider<AuthSessionStore> authSessionStoreProvider, Provider<OutOfBandRequester> outOfBandRequesterProvider, Provider<TaskRunner> taskRunnerProvider) {
        // All twelve providers travel as varargs, and dispatchStatic casts them back by index, so
        // the order here must match the positions read there.
        return (OperationFactory4) dispatchStatic(27514, authenticatorProviderProvider, configurationProvider, taskExecutor2Provider, urlResolverProvider, executorHookProvider, cryptoValidatorProvider, credentialManagerProvider, userSessionResolverProvider, jweJwsCodecProvider, authSessionStoreProvider, outOfBandRequesterProvider, taskRunnerProvider);
    }

    public static HttpClient newInstance(AuthenticatorProvider authenticatorProvider, Configuration configuration, TaskExecutor2 taskExecutor2, UrlResolver urlResolver, ExecutorHook executorHook, CryptoValidator cryptoValidator, CredentialManager credentialManager, UserSessionResolver userSessionResolver, JweJwsCodec jweJwsCodec, AuthSessionStore authSessionStore, OutOfBandRequester outOfBandRequester, TaskRunner taskRunner) {
        return (HttpClient) dispatchStatic(112549, authenticatorProvider, configuration, taskExecutor2, urlResolver, executorHook, cryptoValidator, credentialManager, userSessionResolver, jweJwsCodec, authSessionStore, outOfBandRequester, taskRunner);
    }

    /**
     * The remainder of i, not i itself, selects what to build. objArr is cast by position, so a
     * wrong count or order fails with ClassCastException or ArrayIndexOutOfBoundsException.
     */
    public static Object dispatchStatic(int i, Object... objArr) {
        int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (i2 == 3) {
            return new OperationFactory4((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2], (Provider) objArr[3], (Provider) objArr[4], (Provider) objArr[5], (Provider) objArr[6], (Provider) objArr[7], (Provider) objArr[8], (Provider) objArr[9], (Provider) objArr[10], (Provider) objArr[11]);
        } else if (i2 != 4) {
            return null;
        } else {
            // Arguments follow newInstance's parameter list, from the authenticator provider first
            // to the task runner last.
            return new HttpClient((AuthenticatorProvider) objArr[0], (Configuration) objArr[1], (TaskExecutor2) objArr[2], (UrlResolver) objArr[3], (ExecutorHook) objArr[4], (CryptoValidator) objArr[5], (CredentialManager) objArr[6], (UserSessionResolver) objArr[7], (JweJwsCodec) objArr[8], (AuthSessionStore) objArr[9], (OutOfBandRequester) objArr[10], (TaskRunner) objArr[11]);
        }
    }

    private Object dispatchInstance(int i, Object... objArr) {
        int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        // Any remainder other than 1 and 647 returns null, and get would return that null
        // unchanged.
        if (i2 != 1) {
            if (i2 != 647) {
                return null;
            }
            return createOperation();
        }
        // Each call runs get on all twelve providers. Whether the new HttpClient shares
        // dependencies with earlier ones depends on how those providers are scoped.
        return newInstance(this.authenticatorProviderProvider.get(), this.configurationProvider.get(), this.taskExecutor2Provider.get(), this.urlResolverProvider.get(), this.executorHookProvider.get(), this.cryptoValidatorProvider.get(), this.credentialManagerProvider.get(), this.userSessionResolverProvider.get(), this.jweJwsCodecProvider.get(), this.authSessionStoreProvider.get(), this.outOfBandRequesterProvider.get(), this.taskRunnerProvider.get());
    }

    @Override
    public Object get() {
        // This is the entry point Dagger calls for an instance. The result is a plain Object
        // because Factory is used without a type argument.
        return dispatchInstance(110691, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }

    public HttpClient createOperation() {
        // Typed entry into dispatchInstance. The fixed code is reduced there, and the result is
        // cast to HttpClient.
        return (HttpClient) dispatchInstance(7504, new Object[0]);
    }
}
