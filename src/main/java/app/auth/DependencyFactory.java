package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {
    private final Provider<ProviderA> sessionProvider;
    private final Provider<Base64Codec> storeProvider;
    private final Provider<CryptoHelper> clockProvider;
    private final Provider<ErrorMapper2> configProvider;
    private final Provider<SignedRequestFactory> cacheProvider;
    private final Provider<TaskRunner> logProvider;

    private Object dispatch(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        AuthenticatorProcessor authenticatorProcessor = null;
        switch (l) {
            case 1:
                authenticatorProcessor = provideInstance(sessionProvider.get(), storeProvider.get(), clockProvider.get(), configProvider.get(), cacheProvider.get(), logProvider.get());
                break;
            case 647:
                authenticatorProcessor = buildInstance();
                break;
        }
        return authenticatorProcessor;
    }


    public DependencyFactory(Provider<ProviderA> sessionProvider, Provider<Base64Codec> storeProvider, Provider<CryptoHelper> clockProvider, Provider<ErrorMapper2> configProvider, Provider<SignedRequestFactory> cacheProvider, Provider<TaskRunner> logProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.logProvider = logProvider;
    }

    @Override
    public Object get() {
        return dispatch(95685, new Object[]{});
    }

    public static DependencyFactory create(Provider<ProviderA> sessionProvider, Provider<Base64Codec> storeProvider, Provider<CryptoHelper> clockProvider, Provider<ErrorMapper2> configProvider, Provider<SignedRequestFactory> cacheProvider, Provider<TaskRunner> logProvider) {
        return (DependencyFactory) dispatchStatic(150063, new Object[]{sessionProvider, storeProvider, clockProvider, configProvider, cacheProvider, logProvider});
    }

    public static AuthenticatorProcessor provideInstance(ProviderA deviceKeyManager, Base64Codec base64Codec, CryptoHelper cryptoHelper, ErrorMapper2 errorMapper2, SignedRequestFactory signedRequestFactory, TaskRunner taskRunner) {
        return (AuthenticatorProcessor) dispatchStatic(150064, new Object[]{deviceKeyManager, base64Codec, cryptoHelper, errorMapper2, signedRequestFactory, taskRunner});
    }

    public static Object dispatchStatic(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object object = null;
        switch (l) {
            case 3:
                Provider sessionProvider = (Provider) ob[0];
                Provider storeProvider = (Provider) ob[1];
                Provider clockProvider = (Provider) ob[2];
                Provider configProvider = (Provider) ob[3];
                Provider cacheProvider = (Provider) ob[4];
                Provider logProvider = (Provider) ob[5];
                DependencyFactory factory = new DependencyFactory(sessionProvider, storeProvider, clockProvider, configProvider, cacheProvider, logProvider);
                object = factory;
                break;
            case 4:
                ProviderA deviceKeyManager = (ProviderA) ob[0];
                Base64Codec base64Codec = (Base64Codec) ob[1];
                CryptoHelper cryptoHelper = (CryptoHelper) ob[2];
                ErrorMapper2 errorMapper2 = (ErrorMapper2) ob[3];
                SignedRequestFactory signedRequestFactory = (SignedRequestFactory) ob[4];
                TaskRunner taskRunner = (TaskRunner) ob[5];
                AuthenticatorProcessor authenticatorProcessor = new AuthenticatorProcessor(deviceKeyManager, base64Codec, cryptoHelper, errorMapper2, signedRequestFactory, taskRunner);
                object = authenticatorProcessor;
                break;

        }
        return object;
    }

    public AuthenticatorProcessor buildInstance() {
        return (AuthenticatorProcessor) dispatch(207584, new Object[]{});
    }

    public Object dispatchCall(int i, Object... ob) {
        return dispatch(i, ob);
    }
}
