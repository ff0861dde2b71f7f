package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {
    private final Provider<ProviderA> deviceKeyManagerProvider;
    private final Provider<Base64Codec> base64CodecProvider;
    private final Provider<CryptoHelper> cryptoHelperProvider;
    private final Provider<ErrorMapper2> errorMapperProvider;
    private final Provider<SignedRequestFactory> signedRequestFactoryProvider;
    private final Provider<TaskRunner> taskRunnerProvider;

    private Object dispatch(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        AuthenticatorProcessor authenticatorProcessor = null;
        switch (l) {
            case 1:
                authenticatorProcessor = provideInstance(deviceKeyManagerProvider.get(), base64CodecProvider.get(), cryptoHelperProvider.get(), errorMapperProvider.get(), signedRequestFactoryProvider.get(), taskRunnerProvider.get());
                break;
            case 647:
                authenticatorProcessor = buildInstance();
                break;
        }
        return authenticatorProcessor;
    }


    public DependencyFactory(Provider<ProviderA> deviceKeyManagerProvider, Provider<Base64Codec> base64CodecProvider, Provider<CryptoHelper> cryptoHelperProvider, Provider<ErrorMapper2> errorMapperProvider, Provider<SignedRequestFactory> signedRequestFactoryProvider, Provider<TaskRunner> taskRunnerProvider) {
        this.deviceKeyManagerProvider = deviceKeyManagerProvider;
        this.base64CodecProvider = base64CodecProvider;
        this.cryptoHelperProvider = cryptoHelperProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.signedRequestFactoryProvider = signedRequestFactoryProvider;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    @Override
    public Object get() {
        return dispatch(95685, new Object[]{});
    }

    public static DependencyFactory create(Provider<ProviderA> deviceKeyManagerProvider, Provider<Base64Codec> base64CodecProvider, Provider<CryptoHelper> cryptoHelperProvider, Provider<ErrorMapper2> errorMapperProvider, Provider<SignedRequestFactory> signedRequestFactoryProvider, Provider<TaskRunner> taskRunnerProvider) {
        return (DependencyFactory) dispatchStatic(150063, new Object[]{deviceKeyManagerProvider, base64CodecProvider, cryptoHelperProvider, errorMapperProvider, signedRequestFactoryProvider, taskRunnerProvider});
    }

    public static AuthenticatorProcessor provideInstance(ProviderA deviceKeyManager, Base64Codec base64Codec, CryptoHelper cryptoHelper, ErrorMapper2 errorMapper2, SignedRequestFactory signedRequestFactory, TaskRunner taskRunner) {
        return (AuthenticatorProcessor) dispatchStatic(150064, new Object[]{deviceKeyManager, base64Codec, cryptoHelper, errorMapper2, signedRequestFactory, taskRunner});
    }

    public static Object dispatchStatic(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object object = null;
        switch (l) {
            case 3:
                Provider deviceKeyManagerProvider = (Provider) ob[0];
                Provider base64CodecProvider = (Provider) ob[1];
                Provider cryptoHelperProvider = (Provider) ob[2];
                Provider errorMapperProvider = (Provider) ob[3];
                Provider signedRequestFactoryProvider = (Provider) ob[4];
                Provider taskRunnerProvider = (Provider) ob[5];
                DependencyFactory factory = new DependencyFactory(deviceKeyManagerProvider, base64CodecProvider, cryptoHelperProvider, errorMapperProvider, signedRequestFactoryProvider, taskRunnerProvider);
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
