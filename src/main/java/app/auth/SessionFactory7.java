package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory7 implements Factory<OutOfBandOperations>
{
    private final Provider<OutOfBandRedeemer> clockProvider;
    private final Provider<OperationStarter> tokenProvider;
    private final Provider<UriCallbackListener> userProvider;
    private final Provider<SessionAuthorizer> storeProvider;
    private final Provider<TaskRunner> configProvider;
    private final Provider<RecordFinder> cacheProvider;
    private final Provider<CryptoValidator> loggerProvider;
    private final Provider<TaskExecutor2> executorProvider;
    private final Provider<RedeemTaskFactory> listenerProvider;
    private final Provider<UrlResolver> clientProvider;
    private final Provider<ExecutorHook> policyProvider;
    
    public SessionFactory7(final Provider<OutOfBandRedeemer> clockProvider, final Provider<OperationStarter> tokenProvider, final Provider<UriCallbackListener> userProvider, final Provider<SessionAuthorizer> storeProvider, final Provider<TaskRunner> configProvider, final Provider<RecordFinder> cacheProvider, final Provider<CryptoValidator> loggerProvider, final Provider<TaskExecutor2> executorProvider, final Provider<RedeemTaskFactory> listenerProvider, final Provider<UrlResolver> clientProvider, final Provider<ExecutorHook> policyProvider) {
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
        this.clientProvider = clientProvider;
        this.policyProvider = policyProvider;
    }
    
    public OutOfBandOperations provideSession() {
        return newInstance(this.clockProvider.get(), this.tokenProvider.get(), this.userProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.cacheProvider.get(), this.loggerProvider.get(), this.executorProvider.get(), this.listenerProvider.get(), this.clientProvider.get(), this.policyProvider.get());
    }
    
    @Override
    public OutOfBandOperations get() {
        return provideSession();
    }
    
    public static SessionFactory7 create(final Provider<OutOfBandRedeemer> clockProvider, final Provider<OperationStarter> tokenProvider, final Provider<UriCallbackListener> userProvider, final Provider<SessionAuthorizer> storeProvider, final Provider<TaskRunner> configProvider, final Provider<RecordFinder> cacheProvider, final Provider<CryptoValidator> loggerProvider, final Provider<TaskExecutor2> executorProvider, final Provider<RedeemTaskFactory> listenerProvider, final Provider<UrlResolver> clientProvider, final Provider<ExecutorHook> policyProvider) {
        return new SessionFactory7(clockProvider, tokenProvider, userProvider, storeProvider, configProvider, cacheProvider, loggerProvider, executorProvider, listenerProvider, clientProvider, policyProvider);
    }
    
    public static OutOfBandOperations newInstance(final OutOfBandRedeemer clock, final OperationStarter token, final UriCallbackListener user, final SessionAuthorizer store, final TaskRunner config, final RecordFinder cache, final CryptoValidator logger, final TaskExecutor2 executor, final RedeemTaskFactory listener, final UrlResolver client, final ExecutorHook policy) {
        return new OutOfBandOperations(clock, token, user, store, config, cache, logger, executor, listener, client, policy);
    }
}
