/*
 * Builds RemoteOperationRunner instances from seven injected providers and implements the
 * dependency-injection Factory contract. All construction goes through two integer-keyed
 * dispatchers. The static dispatchFactory creates either a new AuthFactory or a runner from an
 * argument array. The instance dispatchInternal reads one value from each stored provider and
 * passes them to newInstance. Each dispatcher takes the opcode modulo a value computed from
 * SeedGenerator3's seed, so the case that runs depends on that seed at call time, and any
 * remainder without a case yields null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFactory implements Factory {
    /**
     * Each field holds a provider for one runner dependency. get() is called on every provider
     * each time a runner is built, so the providers decide whether instances are shared between
     * runners.
     */
    private final Provider<AuthenticatorProvider> authenticatorProviderProvider;
    private final Provider<TaskExecutor2> taskExecutorProvider;
    private final Provider<DeregistrationOperation2> deregistrationOperationProvider;
    private final Provider<UafResponseHandler> uafResponseHandlerProvider;
    private final Provider<UrlResolver> urlResolverProvider;
    private final Provider<ExecutorHook> executorHookProvider;
    private final Provider<CryptoValidator> cryptoValidatorProvider;

    public AuthFactory(Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<TaskExecutor2> taskExecutorProvider, Provider<DeregistrationOperation2> deregistrationOperationProvider, Provider<UafResponseHandler> uafResponseHandlerProvider, Provider<UrlResolver> urlResolverProvider, Provider<ExecutorHook> executorHookProvider, Provider<CryptoValidator> cryptoValidatorProvider) {
        this.authenticatorProviderProvider = authenticatorProviderProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.deregistrationOperationProvider = deregistrationOperationProvider;
        this.uafResponseHandlerProvider = uafResponseHandlerProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.executorHookProvider = executorHookProvider;
        this.cryptoValidatorProvider = cryptoValidatorProvider;
    }

    /**
     * Packs the seven dependencies into an argument array for dispatchFactory and casts the
     * result. The two Object parameters are checked only when the runner is constructed, where a
     * wrong type throws ClassCastException.
     */
    public static RemoteOperationRunner newInstance(AuthenticatorProvider authenticatorProvider, TaskExecutor2 taskExecutor2, Object deregistrationOperation, Object uafResponseHandler, UrlResolver urlResolver, ExecutorHook executorHook, CryptoValidator cryptoValidator) {
        return (RemoteOperationRunner) dispatchFactory(0x1c16a, authenticatorProvider, taskExecutor2, deregistrationOperation, uafResponseHandler, urlResolver, executorHook, cryptoValidator);
    }

    /**
     * Uses the same routing as newInstance, but the selected case must return an AuthFactory for
     * the cast to succeed. A null result passes the cast unchanged.
     */
    public static AuthFactory create(Provider<AuthenticatorProvider> provider, Provider<TaskExecutor2> provider2, Provider<DeregistrationOperation2> provider3, Provider<UafResponseHandler> provider4, Provider<UrlResolver> provider5, Provider<ExecutorHook> provider6, Provider<CryptoValidator> provider7) {
        return (AuthFactory) dispatchFactory(0x138a3, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    private Object dispatchInternal(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                return this.getResult();

            case 1:
                // Providers are read in constructor order. The runner is built through the static
                // path, so it goes through the same casts as a direct newInstance call.
                return newInstance(this.authenticatorProviderProvider.get(), this.taskExecutorProvider.get(), this.deregistrationOperationProvider.get(), this.uafResponseHandlerProvider.get(), this.urlResolverProvider.get(), this.executorHookProvider.get(), this.cryptoValidatorProvider.get());
        }

        return null;
    }

    public static Object dispatchFactory(int opcode, Object... args) {
        TaskExecutor2 taskExecutor2;
        Object deregistrationOperation;
        Object uafResponseHandler;

        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                // Arguments are positional: args[0] through args[6] must follow the constructor's
                // parameter order, and an array with fewer than seven elements throws
                // ArrayIndexOutOfBoundsException.
                Provider provider = (Provider) args[0];
                Provider provider2 = (Provider) args[1];
                Provider provider3 = (Provider) args[2];
                Provider provider4 = (Provider) args[3];
                Provider provider5 = (Provider) args[4];
                Provider provider6 = (Provider) args[5];
                Provider provider7 = (Provider) args[6];
                return new AuthFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
            }

            case 4: {
                AuthenticatorProvider authenticatorProvider = (AuthenticatorProvider) args[0];
                taskExecutor2 = (TaskExecutor2) args[1];
                deregistrationOperation = args[2];
                uafResponseHandler = args[3];
                UrlResolver urlResolver = (UrlResolver) args[4];
                ExecutorHook hook = (ExecutorHook) args[5];
                CryptoValidator validator = (CryptoValidator) args[6];
                return new RemoteOperationRunner(authenticatorProvider, taskExecutor2, (DeregistrationOperation2) deregistrationOperation, (UafResponseHandler) uafResponseHandler, urlResolver, hook, validator);
            }
        }

        return null;
    }

    @Override
    public Object get() {
        return dispatchInternal(0x21215);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInternal(opcode, args);
    }

    public RemoteOperationRunner getResult() {
        return (RemoteOperationRunner) dispatchInternal(0x32ae0);
    }
}
