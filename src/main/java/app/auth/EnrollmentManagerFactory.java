package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentManagerFactory implements Factory {
    private final Provider<TaskRunner> configProvider;

    private final Provider<CryptoValidator> storeProvider;

    private final Provider<CredentialManager> clientProvider;

    private final Provider<AuthenticatorProvider> cacheProvider;

    private final Provider<TaskExecutor2> executorProvider;

    private final Provider<ExecutorHook> loggerProvider;

    public EnrollmentManagerFactory(Provider<TaskRunner> provider, Provider<CryptoValidator> provider2, Provider<CredentialManager> provider3, Provider<AuthenticatorProvider> provider4, Provider<TaskExecutor2> provider5, Provider<ExecutorHook> provider6) {
        this.configProvider = provider;
        this.storeProvider = provider2;
        this.clientProvider = provider3;
        this.cacheProvider = provider4;
        this.executorProvider = provider5;
        this.loggerProvider = provider6;
    }

    public static EnrollmentManagerFactory create(Provider<TaskRunner> provider, Provider<CryptoValidator> provider2, Provider<CredentialManager> provider3, Provider<AuthenticatorProvider> provider4, Provider<TaskExecutor2> provider5, Provider<ExecutorHook> provider6) {
        return (EnrollmentManagerFactory) dispatchStatic(47522, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static EnrollmentManager newInstance(TaskRunner taskRunner, CryptoValidator keyStore, CredentialManager apiClient, AuthenticatorProvider cacheManager, TaskExecutor2 authExecutor, ExecutorHook logger) {
        return (EnrollmentManager) dispatchStatic(150064, taskRunner, keyStore, apiClient, cacheManager, authExecutor, logger);
    }

    private Object dispatch(int n, Object... objectArray) {
        int n2 = n % (0xED2504F1 ^ DispatchSeed.getSeed());
        if (n2 != 1) {
            return n2 != 647 ? null : this.instance();
        }
        return EnrollmentManagerFactory.newInstance(this.configProvider.get(), this.storeProvider.get(), this.clientProvider.get(), this.cacheProvider.get(), this.executorProvider.get(), this.loggerProvider.get());
    }

    public static Object dispatchStatic(int n, Object... objectArray) {
        int n2 = n % (0xED2504F1 ^ DispatchSeed.getSeed());
        if (n2 != 3) {
            return n2 != 4 ? null : new EnrollmentManager((TaskRunner) objectArray[0], (CryptoValidator) objectArray[1], (CredentialManager) objectArray[2], (AuthenticatorProvider) objectArray[3], (TaskExecutor2) objectArray[4], (ExecutorHook) objectArray[5]);
        }
        return new EnrollmentManagerFactory((Provider) objectArray[0], (Provider) objectArray[1], (Provider) objectArray[2], (Provider) objectArray[3], (Provider) objectArray[4], (Provider) objectArray[5]);
    }

    @Override
    public Object get() {
        return this.dispatch(210731);
    }

    public Object invoke(int n, Object... objectArray) {
        return this.dispatch(n, objectArray);
    }

    public EnrollmentManager instance() {
        return (EnrollmentManager) this.dispatch(172570);
    }
}
