/*
 * Dagger factory that creates a new OutOfBandOperations each time it is asked. It stores one
 * Provider per dependency and resolves none of them at construction. On each get it calls every
 * provider and passes the results, by position, through newInstance to the OutOfBandOperations
 * constructor. create is the static entry point used to build the factory.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory7 implements Factory<OutOfBandOperations>
{
    /**
     * Providers are stored unresolved. Whether repeated get calls share instances depends on each
     * binding's scope, not on this class.
     */
    private final Provider<OutOfBandRedeemer> outOfBandRedeemerProvider;
    private final Provider<OperationStarter> operationStarterProvider;
    private final Provider<UriCallbackListener> uriCallbackListenerProvider;
    private final Provider<SessionAuthorizer> sessionAuthorizerProvider;
    private final Provider<TaskRunner> taskRunnerProvider;
    private final Provider<RecordFinder> recordFinderProvider;
    private final Provider<CryptoValidator> cryptoValidatorProvider;
    private final Provider<TaskExecutor2> executorProvider;
    private final Provider<RedeemTaskFactory> redeemTaskFactoryProvider;
    private final Provider<UrlResolver> urlResolverProvider;
    private final Provider<ExecutorHook> executorHookProvider;
    
    /**
     * Only stores the providers, so no dependency is created until provideSession runs.
     */
    public SessionFactory7(final Provider<OutOfBandRedeemer> outOfBandRedeemerProvider, final Provider<OperationStarter> operationStarterProvider, final Provider<UriCallbackListener> uriCallbackListenerProvider, final Provider<SessionAuthorizer> sessionAuthorizerProvider, final Provider<TaskRunner> taskRunnerProvider, final Provider<RecordFinder> recordFinderProvider, final Provider<CryptoValidator> cryptoValidatorProvider, final Provider<TaskExecutor2> executorProvider, final Provider<RedeemTaskFactory> redeemTaskFactoryProvider, final Provider<UrlResolver> urlResolverProvider, final Provider<ExecutorHook> executorHookProvider) {
        this.outOfBandRedeemerProvider = outOfBandRedeemerProvider;
        this.operationStarterProvider = operationStarterProvider;
        this.uriCallbackListenerProvider = uriCallbackListenerProvider;
        this.sessionAuthorizerProvider = sessionAuthorizerProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.recordFinderProvider = recordFinderProvider;
        this.cryptoValidatorProvider = cryptoValidatorProvider;
        this.executorProvider = executorProvider;
        this.redeemTaskFactoryProvider = redeemTaskFactoryProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.executorHookProvider = executorHookProvider;
    }
    
    /**
     * Java evaluates arguments left to right, so the eleven providers are invoked in declaration
     * order on every call. Each call yields a fresh OutOfBandOperations object.
     */
    public OutOfBandOperations provideSession() {
        return newInstance(this.outOfBandRedeemerProvider.get(), this.operationStarterProvider.get(), this.uriCallbackListenerProvider.get(), this.sessionAuthorizerProvider.get(), this.taskRunnerProvider.get(), this.recordFinderProvider.get(), this.cryptoValidatorProvider.get(), this.executorProvider.get(), this.redeemTaskFactoryProvider.get(), this.urlResolverProvider.get(), this.executorHookProvider.get());
    }
    
    /**
     * Factory entry point used by Dagger. It simply delegates, so both paths build objects
     * identically.
     */
    @Override
    public OutOfBandOperations get() {
        return provideSession();
    }
    
    /**
     * Static constructor wrapper. The argument order must match the constructor's, since every
     * parameter is a Provider and the compiler only catches type mismatches.
     */
    public static SessionFactory7 create(final Provider<OutOfBandRedeemer> outOfBandRedeemerProvider, final Provider<OperationStarter> operationStarterProvider, final Provider<UriCallbackListener> uriCallbackListenerProvider, final Provider<SessionAuthorizer> sessionAuthorizerProvider, final Provider<TaskRunner> taskRunnerProvider, final Provider<RecordFinder> recordFinderProvider, final Provider<CryptoValidator> cryptoValidatorProvider, final Provider<TaskExecutor2> executorProvider, final Provider<RedeemTaskFactory> redeemTaskFactoryProvider, final Provider<UrlResolver> urlResolverProvider, final Provider<ExecutorHook> executorHookProvider) {
        return new SessionFactory7(outOfBandRedeemerProvider, operationStarterProvider, uriCallbackListenerProvider, sessionAuthorizerProvider, taskRunnerProvider, recordFinderProvider, cryptoValidatorProvider, executorProvider, redeemTaskFactoryProvider, urlResolverProvider, executorHookProvider);
    }
    
    /**
     * Parameters are passed on by position, whatever their names say. For example, the
     * OutOfBandRedeemer arrives as clock and becomes the first constructor argument. It can be
     * called without any providers, such as from tests.
     */
    public static OutOfBandOperations newInstance(final OutOfBandRedeemer clock, final OperationStarter token, final UriCallbackListener user, final SessionAuthorizer store, final TaskRunner config, final RecordFinder cache, final CryptoValidator logger, final TaskExecutor2 executor, final RedeemTaskFactory listener, final UrlResolver client, final ExecutorHook policy) {
        return new OutOfBandOperations(clock, token, user, store, config, cache, logger, executor, listener, client, policy);
    }
}
