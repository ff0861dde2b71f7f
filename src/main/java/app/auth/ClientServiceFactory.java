package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientServiceFactory implements Factory {
    private final Provider<AuthRecordStore> sessionConfig;

    private final Provider<EncryptedRequestBuilder> tokenStore;

    private final Provider<Session> timeSource;

    private final Provider<FlagDecoder> contextHolder;

    private final Provider<FacetFormatter> requestContext;

    private final Provider<AuthenticatorSet> eventBus;

    private final Provider<MessageFormatter> dispatcher;

    public ClientServiceFactory(Provider<AuthRecordStore> provider, Provider<EncryptedRequestBuilder> provider2, Provider<Session> provider3, Provider<FlagDecoder> provider4, Provider<FacetFormatter> provider5, Provider<AuthenticatorSet> provider6, Provider<MessageFormatter> provider7) {
        this.sessionConfig = provider;
        this.tokenStore = provider2;
        this.timeSource = provider3;
        this.contextHolder = provider4;
        this.requestContext = provider5;
        this.eventBus = provider6;
        this.dispatcher = provider7;
    }

    public OperationHandler provideService() {
        return (OperationHandler) resolve(100041);
    }

    public static Object dispatch(int opCode, Object... params) {
        OperationHandler result;
        switch (opCode % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        case 4:
            return (OperationHandler) Preconditions.checkNotNullFromProvides(AuthenticationModule.provideSessionHandler((AuthRecordStore)params[0],(EncryptedRequestBuilder)params[1],(Session)params[2],(FlagDecoder)params[3],(FacetFormatter)params[4],(AuthenticatorSet)params[5],(MessageFormatter)params[6]));

        case 3:
            return new ClientServiceFactory((Provider)params[0],(Provider)params[1],(Provider)params[2],(Provider)params[3],(Provider)params[4],(Provider)params[5],(Provider)params[6]);

        default:
            result = null;
            break;
        }
        return result;
    }

    public static OperationHandler provideHandler(AuthRecordStore p0, EncryptedRequestBuilder p1, Session p2, FlagDecoder p3, FacetFormatter p4, AuthenticatorSet p5, MessageFormatter p6) {
        return (OperationHandler) dispatch(247603, p0, p1, p2, p3, p4, p5, p6);
    }

    public static ClientServiceFactory create(Provider<AuthRecordStore> provider, Provider<EncryptedRequestBuilder> provider2, Provider<Session> provider3, Provider<FlagDecoder> provider4, Provider<FacetFormatter> provider5, Provider<AuthenticatorSet> provider6, Provider<MessageFormatter> provider7) {
        return (ClientServiceFactory) dispatch(220091, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    private Object resolve(int opCode, Object ... params) {
        Object result;
        switch (opCode % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        case 647:
            return this.provideService();

        case 1:
            OperationHandler service = ClientServiceFactory.provideHandler(this.sessionConfig.get(),this.tokenStore.get(),this.timeSource.get(),this.contextHolder.get(),this.requestContext.get(),this.eventBus.get(),this.dispatcher.get());
            return service;
        }
        result = null;
        return result;
    }

    @Override
    public Object get() {
        return resolve(178218);
    }

    public Object invoke(int code, Object ... args) {
        return resolve(code, args);
    }
}
