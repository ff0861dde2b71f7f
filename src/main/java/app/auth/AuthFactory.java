package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFactory implements Factory {
    private final Provider<AuthenticatorProvider> contextProvider;
    private final Provider<TaskExecutor2> configProvider;
    private final Provider<DeregistrationOperation2> clientProvider;
    private final Provider<UafResponseHandler> storeProvider;
    private final Provider<UrlResolver> tokenProvider;
    private final Provider<ExecutorHook> clockProvider;
    private final Provider<CryptoValidator> policyProvider;

    public AuthFactory(Provider<AuthenticatorProvider> contextProvider, Provider<TaskExecutor2> configProvider, Provider<DeregistrationOperation2> clientProvider, Provider<UafResponseHandler> storeProvider, Provider<UrlResolver> tokenProvider, Provider<ExecutorHook> clockProvider, Provider<CryptoValidator> policyProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.tokenProvider = tokenProvider;
        this.clockProvider = clockProvider;
        this.policyProvider = policyProvider;
    }

    public static RemoteOperationRunner newInstance(AuthenticatorProvider authenticatorProvider, TaskExecutor2 taskExecutor2, Object obj, Object obj2, UrlResolver urlResolver, ExecutorHook executorHook, CryptoValidator cryptoValidator) {
        return (RemoteOperationRunner) dispatchFactory(0x1c16a, authenticatorProvider, taskExecutor2, obj, obj2, urlResolver, executorHook, cryptoValidator);
    }

    public static AuthFactory create(Provider<AuthenticatorProvider> provider, Provider<TaskExecutor2> provider2, Provider<DeregistrationOperation2> provider3, Provider<UafResponseHandler> provider4, Provider<UrlResolver> provider5, Provider<ExecutorHook> provider6, Provider<CryptoValidator> provider7) {
        return (AuthFactory) dispatchFactory(0x138a3, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    private Object dispatchInternal(int ek$$opcode, Object... ek$$args) {
        switch (ek$$opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                return this.getResult();

            case 1:
                return newInstance(this.contextProvider.get(), this.configProvider.get(), this.clientProvider.get(), this.storeProvider.get(), this.tokenProvider.get(), this.clockProvider.get(), this.policyProvider.get());
        }

        return null;
    }

    public static Object dispatchFactory(int ek$$opcode, Object... ek$$args) {
        TaskExecutor2 taskExecutor2;
        Object op02;
        Object registry;

        switch (ek$$opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                Provider provider = (Provider) ek$$args[0];
                Provider provider2 = (Provider) ek$$args[1];
                Provider provider3 = (Provider) ek$$args[2];
                Provider provider4 = (Provider) ek$$args[3];
                Provider provider5 = (Provider) ek$$args[4];
                Provider provider6 = (Provider) ek$$args[5];
                Provider provider7 = (Provider) ek$$args[6];
                return new AuthFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
            }

            case 4: {
                AuthenticatorProvider context = (AuthenticatorProvider) ek$$args[0];
                taskExecutor2 = (TaskExecutor2) ek$$args[1];
                op02 = ek$$args[2];
                registry = ek$$args[3];
                UrlResolver artifact = (UrlResolver) ek$$args[4];
                ExecutorHook hook = (ExecutorHook) ek$$args[5];
                CryptoValidator validator = (CryptoValidator) ek$$args[6];
                return new RemoteOperationRunner(context, taskExecutor2, (DeregistrationOperation2) op02, (UafResponseHandler) registry, artifact, hook, validator);
            }
        }

        return null;
    }

    @Override
    public Object get() {
        return dispatchInternal(0x21215);
    }

    public Object dispatch(int ek$$opcode, Object... ek$$args) {
        return dispatchInternal(ek$$opcode, ek$$args);
    }

    public RemoteOperationRunner getResult() {
        return (RemoteOperationRunner) dispatchInternal(0x32ae0);
    }
}
