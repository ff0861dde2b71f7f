package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationFactory4 implements Factory {
    private final Provider<AuthenticatorProvider> sessionStoreProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<TaskExecutor2> httpClientProvider;
    private final Provider<UrlResolver> eventBusProvider;
    private final Provider<ExecutorHook> loggerProvider;
    private final Provider<CryptoValidator> tokenProvider;
    private final Provider<CredentialManager> clockProvider;
    private final Provider<UserSessionResolver> keyStoreProvider;
    private final Provider<JweJwsCodec> executorProvider;
    private final Provider<AuthSessionStore> schedulerProvider;
    private final Provider<OutOfBandRequester> cryptoProvider;
    private final Provider<TaskRunner> storageProvider;

    public OperationFactory4(Provider<AuthenticatorProvider> provider, Provider<Configuration> provider2, Provider<TaskExecutor2> provider3, Provider<UrlResolver> provider4, Provider<ExecutorHook> provider5, Provider<CryptoValidator> provider6, Provider<CredentialManager> provider7, Provider<UserSessionResolver> provider8, Provider<JweJwsCodec> provider9, Provider<AuthSessionStore> provider10, Provider<OutOfBandRequester> provider11, Provider<TaskRunner> provider12) {
        this.sessionStoreProvider = provider;
        this.configurationProvider = provider2;
        this.httpClientProvider = provider3;
        this.eventBusProvider = provider4;
        this.loggerProvider = provider5;
        this.tokenProvider = provider6;
        this.clockProvider = provider7;
        this.keyStoreProvider = provider8;
        this.executorProvider = provider9;
        this.schedulerProvider = provider10;
        this.cryptoProvider = provider11;
        this.storageProvider = provider12;
    }

    public static OperationFactory4 create(Provider<AuthenticatorProvider> provider, Provider<Configuration> provider2, Provider<TaskExecutor2> provider3, Provider<UrlResolver> provider4, Provider<ExecutorHook> provider5, Provider<CryptoValidator> provider6, Provider<CredentialManager> provider7, Provider<UserSessionResolver> provider8, Provider<JweJwsCodec> provider9, Provider<AuthSessionStore> provider10, Provider<OutOfBandRequester> provider11, Provider<TaskRunner> provider12) {
        return (OperationFactory4) dispatchStatic(27514, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    public static HttpClient newInstance(AuthenticatorProvider authenticatorProvider, Configuration configuration, TaskExecutor2 taskExecutor2, UrlResolver urlResolver, ExecutorHook executorHook, CryptoValidator cryptoValidator, CredentialManager credentialManager, UserSessionResolver userSessionResolver, JweJwsCodec jweJwsCodec, AuthSessionStore authSessionStore, OutOfBandRequester outOfBandRequester, TaskRunner taskRunner) {
        return (HttpClient) dispatchStatic(112549, authenticatorProvider, configuration, taskExecutor2, urlResolver, executorHook, cryptoValidator, credentialManager, userSessionResolver, jweJwsCodec, authSessionStore, outOfBandRequester, taskRunner);
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (i2 == 3) {
            return new OperationFactory4((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2], (Provider) objArr[3], (Provider) objArr[4], (Provider) objArr[5], (Provider) objArr[6], (Provider) objArr[7], (Provider) objArr[8], (Provider) objArr[9], (Provider) objArr[10], (Provider) objArr[11]);
        } else if (i2 != 4) {
            return null;
        } else {
            return new HttpClient((AuthenticatorProvider) objArr[0], (Configuration) objArr[1], (TaskExecutor2) objArr[2], (UrlResolver) objArr[3], (ExecutorHook) objArr[4], (CryptoValidator) objArr[5], (CredentialManager) objArr[6], (UserSessionResolver) objArr[7], (JweJwsCodec) objArr[8], (AuthSessionStore) objArr[9], (OutOfBandRequester) objArr[10], (TaskRunner) objArr[11]);
        }
    }

    private Object dispatchInstance(int i, Object... objArr) {
        int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (i2 != 1) {
            if (i2 != 647) {
                return null;
            }
            return createOperation();
        }
        return newInstance(this.sessionStoreProvider.get(), this.configurationProvider.get(), this.httpClientProvider.get(), this.eventBusProvider.get(), this.loggerProvider.get(), this.tokenProvider.get(), this.clockProvider.get(), this.keyStoreProvider.get(), this.executorProvider.get(), this.schedulerProvider.get(), this.cryptoProvider.get(), this.storageProvider.get());
    }

    @Override
    public Object get() {
        return dispatchInstance(110691, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }

    public HttpClient createOperation() {
        return (HttpClient) dispatchInstance(7504, new Object[0]);
    }
}
