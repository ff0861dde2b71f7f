/*
 * Supplies EnrollmentManager instances for Dagger by holding one provider per constructor
 * dependency and building the manager from their current values. The static helpers and the
 * instance methods all pass an integer selector to dispatchStatic or dispatch. Those methods
 * reduce it modulo a value derived from DispatchSeed.getSeed() and pick a branch by the remainder,
 * so the seed must be settled before any call. Arguments travel as an Object array whose slots
 * must follow the constructor order, TaskRunner first and ExecutorHook last.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentManagerFactory implements Factory {
    /**
     * Providers are stored unresolved. get() is called on each one only in the building branch of
     * dispatch, so a new manager receives whatever each provider returns at that moment.
     */
    private final Provider<TaskRunner> taskRunnerProvider;

    private final Provider<CryptoValidator> cryptoValidatorProvider;

    private final Provider<CredentialManager> credentialManagerProvider;

    private final Provider<AuthenticatorProvider> authenticatorProviderProvider;

    private final Provider<TaskExecutor2> taskExecutorProvider;

    private final Provider<ExecutorHook> executorHookProvider;

    public EnrollmentManagerFactory(Provider<TaskRunner> provider, Provider<CryptoValidator> provider2, Provider<CredentialManager> provider3, Provider<AuthenticatorProvider> provider4, Provider<TaskExecutor2> provider5, Provider<ExecutorHook> provider6) {
        this.taskRunnerProvider = provider;
        this.cryptoValidatorProvider = provider2;
        this.credentialManagerProvider = provider3;
        this.authenticatorProviderProvider = provider4;
        this.taskExecutorProvider = provider5;
        this.executorHookProvider = provider6;
    }

    public static EnrollmentManagerFactory create(Provider<TaskRunner> provider, Provider<CryptoValidator> provider2, Provider<CredentialManager> provider3, Provider<AuthenticatorProvider> provider4, Provider<TaskExecutor2> provider5, Provider<ExecutorHook> provider6) {
        // The result is cast to the factory type, so the selector must reach the remainder-3
        // branch of dispatchStatic. Remainder 4 yields a manager and the cast throws
        // ClassCastException, while any other remainder yields null.
        return (EnrollmentManagerFactory) dispatchStatic(47522, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static EnrollmentManager newInstance(TaskRunner taskRunner, CryptoValidator cryptoValidator, CredentialManager credentialManager, AuthenticatorProvider authenticatorProvider, TaskExecutor2 taskExecutor, ExecutorHook executorHook) {
        return (EnrollmentManager) dispatchStatic(150064, taskRunner, cryptoValidator, credentialManager, authenticatorProvider, taskExecutor, executorHook);
    }

    /**
     * Remainder 1 resolves all six providers and builds through newInstance, remainder 647
     * delegates to instance(), and every other remainder returns null. The varargs array is never
     * read here.
     */
    private Object dispatch(int n, Object... objectArray) {
        int n2 = n % (0xED2504F1 ^ DispatchSeed.getSeed());
        if (n2 != 1) {
            return n2 != 647 ? null : this.instance();
        }
        return EnrollmentManagerFactory.newInstance(this.taskRunnerProvider.get(), this.cryptoValidatorProvider.get(), this.credentialManagerProvider.get(), this.authenticatorProviderProvider.get(), this.taskExecutorProvider.get(), this.executorHookProvider.get());
    }

    /**
     * Each array slot is cast to the matching constructor parameter type, so a short array throws
     * ArrayIndexOutOfBoundsException and a mistyped slot throws ClassCastException. Remainder 4
     * builds a manager, remainder 3 builds a factory, and anything else returns null.
     */
    public static Object dispatchStatic(int n, Object... objectArray) {
        int n2 = n % (0xED2504F1 ^ DispatchSeed.getSeed());
        if (n2 != 3) {
            return n2 != 4 ? null : new EnrollmentManager((TaskRunner) objectArray[0], (CryptoValidator) objectArray[1], (CredentialManager) objectArray[2], (AuthenticatorProvider) objectArray[3], (TaskExecutor2) objectArray[4], (ExecutorHook) objectArray[5]);
        }
        return new EnrollmentManagerFactory((Provider) objectArray[0], (Provider) objectArray[1], (Provider) objectArray[2], (Provider) objectArray[3], (Provider) objectArray[4], (Provider) objectArray[5]);
    }

    @Override
    public Object get() {
        // Passes no arguments, so it relies on dispatch reaching a branch that reads only the
        // stored providers.
        return this.dispatch(210731);
    }

    public Object invoke(int n, Object... objectArray) {
        return this.dispatch(n, objectArray);
    }

    public EnrollmentManager instance() {
        return (EnrollmentManager) this.dispatch(172570);
    }
}
