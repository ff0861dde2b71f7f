/*
 * Dagger factory that builds an OperationHandler from seven providers. An instance lookup through
 * get or provideService goes to resolve, which pulls one value from every provider and passes them
 * through provideHandler. provideHandler then goes to the static dispatch, which calls
 * AuthenticationModule.provideSessionHandler and rejects a null result. Static creation also goes
 * through dispatch. Every step selects its branch by a code taken modulo a seed-derived value.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientServiceFactory implements Factory {
    private final Provider<AuthRecordStore> authRecordStoreProvider;

    private final Provider<EncryptedRequestBuilder> encryptedRequestBuilderProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<FlagDecoder> flagDecoderProvider;

    private final Provider<FacetFormatter> facetFormatterProvider;

    private final Provider<AuthenticatorSet> authenticatorsProvider;

    private final Provider<MessageFormatter> messageFormatterProvider;

    /**
     * Only stores the providers. Nothing is resolved until a lookup.
     */
    public ClientServiceFactory(Provider<AuthRecordStore> provider, Provider<EncryptedRequestBuilder> provider2, Provider<Session> provider3, Provider<FlagDecoder> provider4, Provider<FacetFormatter> provider5, Provider<AuthenticatorSet> provider6, Provider<MessageFormatter> provider7) {
        this.authRecordStoreProvider = provider;
        this.encryptedRequestBuilderProvider = provider2;
        this.sessionProvider = provider3;
        this.flagDecoderProvider = provider4;
        this.facetFormatterProvider = provider5;
        this.authenticatorsProvider = provider6;
        this.messageFormatterProvider = provider7;
    }

    public OperationHandler provideService() {
        return (OperationHandler) resolve(100041);
    }

    /**
     * The remainder picks between calling the module with the seven parameters and building a
     * factory from seven providers, in that order. Any other remainder returns null.
     */
    public static Object dispatch(int opCode, Object... params) {
        OperationHandler result;
        switch (opCode % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        case 4:
            // checkNotNullFromProvides throws if the module method returns null, so callers never
            // receive a null handler.
            return (OperationHandler) Preconditions.checkNotNullFromProvides(AuthenticationModule.provideSessionHandler((AuthRecordStore)params[0],(EncryptedRequestBuilder)params[1],(Session)params[2],(FlagDecoder)params[3],(FacetFormatter)params[4],(AuthenticatorSet)params[5],(MessageFormatter)params[6]));

        case 3:
            return new ClientServiceFactory((Provider)params[0],(Provider)params[1],(Provider)params[2],(Provider)params[3],(Provider)params[4],(Provider)params[5],(Provider)params[6]);

        default:
            result = null;
            break;
        }
        return result;
    }

    public static OperationHandler provideHandler(AuthRecordStore authRecordStore, EncryptedRequestBuilder encryptedRequestBuilder, Session session, FlagDecoder flagDecoder, FacetFormatter facetFormatter, AuthenticatorSet authenticators, MessageFormatter messageFormatter) {
        return (OperationHandler) dispatch(247603, authRecordStore, encryptedRequestBuilder, session, flagDecoder, facetFormatter, authenticators, messageFormatter);
    }

    public static ClientServiceFactory create(Provider<AuthRecordStore> provider, Provider<EncryptedRequestBuilder> provider2, Provider<Session> provider3, Provider<FlagDecoder> provider4, Provider<FacetFormatter> provider5, Provider<AuthenticatorSet> provider6, Provider<MessageFormatter> provider7) {
        return (ClientServiceFactory) dispatch(220091, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Each handler lookup calls get on every provider again. Whether dependencies are shared
     * across handlers depends on the providers' own scoping.
     */
    private Object resolve(int opCode, Object ... params) {
        Object result;
        switch (opCode % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        // Goes back through provideService, which enters resolve again with its own code.
        case 647:
            return this.provideService();

        case 1:
            return ClientServiceFactory.provideHandler(this.authRecordStoreProvider.get(),this.encryptedRequestBuilderProvider.get(),this.sessionProvider.get(),this.flagDecoderProvider.get(),this.facetFormatterProvider.get(),this.authenticatorsProvider.get(),this.messageFormatterProvider.get());
        }
        result = null;
        return result;
    }

    /**
     * Returns null when the remainder of the fixed code matches neither case.
     */
    @Override
    public Object get() {
        return resolve(178218);
    }

    public Object invoke(int code, Object ... args) {
        return resolve(code, args);
    }
}
