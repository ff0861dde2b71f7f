/*
 * Dagger factory for PinPasswordOperations. get delegates to createInstance, which pulls an
 * ErrorMapper2 and a TaskRunner from their providers on every call and passes them to the static
 * provide method. That method builds a new PinPasswordOperations each time, so this factory never
 * caches an instance.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationFactory implements Factory {

    private final Provider<ErrorMapper2> errorMapper2Provider;
    private final Provider<TaskRunner> taskRunnerProvider;

    public VerificationFactory(Provider<ErrorMapper2> errorMapper2Provider, Provider<TaskRunner> taskRunnerProvider) {
        this.errorMapper2Provider = errorMapper2Provider;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Both providers are queried on every call, so whether the dependencies are shared depends on
     * how those providers are scoped.
     */
    public PinPasswordOperations createInstance() {
        return provide(errorMapper2Provider.get(), taskRunnerProvider.get());
    }

    /**
     * Static entry point that builds an instance from dependencies already in hand, without going
     * through the providers.
     */
    public static PinPasswordOperations provide(ErrorMapper2 keyProvider, TaskRunner authenticatorManager) {
        return new PinPasswordOperations(keyProvider, authenticatorManager);
    }

    /**
     * Static factory that returns a new VerificationFactory holding the two given providers.
     */
    public static VerificationFactory create(Provider<ErrorMapper2> errorMapper2Provider, Provider<TaskRunner> taskRunnerProvider) {
        return new VerificationFactory(errorMapper2Provider, taskRunnerProvider);
    }
}
