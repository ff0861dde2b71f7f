/*
 * Supplies operation handlers into a Dagger map under the MobileAuthenticationClientScoped scope,
 * and binds ModuleSource as the CredentialManager. Each @Provides method passes a fixed constant
 * and its injected arguments, in parameter order, to dispatchStatic. dispatchStatic picks a
 * construction branch from the remainder of that constant and returns the result, which the
 * provider casts to OperationHandler. Branches read args by position, so a provider's parameter
 * order must match the casts of the branch it reaches. A mismatch throws ClassCastException, and a
 * branch returning null gives a null handler.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;

/**
 * Dagger module contributing the {@link OperationHandler} instances into a map.
 */
@dagger.Module(includes = {AuthModule.class})
public abstract class AuthenticationModule {

    // The argument types, an AuthRecordStore, an EncryptedRequestBuilder and a Session first, line
    // up with the casts in the case 3 branch of dispatchStatic.
    @MobileAuthenticationClientScoped
    @Provides
    @IntoMap
    public static OperationHandler provideSessionHandler(
            AuthRecordStore credentialManager,
            EncryptedRequestBuilder encryptedRequestBuilder,
            Session session,
            FlagDecoder flagDecoder,
            FacetFormatter facetFormatter,
            AuthenticatorSet authenticators,
            MessageFormatter messageFormatter) {
        // The cast to OperationHandler is checked only at runtime. A branch object of another type
        // throws ClassCastException here, while null passes through unchanged.
        return (OperationHandler) dispatchStatic(
                135057,
                credentialManager,
                encryptedRequestBuilder,
                session,
                flagDecoder,
                facetFormatter,
                authenticators,
                messageFormatter);
    }

    /** Builds the handler selected by the remainder of the seed from the given arguments. */
    public static Object dispatchStatic(int seed, Object... args) {
        // The divisor is recomputed on every call from SeedGenerator3.getSeed(), so the branch a
        // given seed reaches depends on that runtime value. Java's % keeps the seed's sign, and a
        // zero divisor would throw ArithmeticException.
        switch (seed % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 3:
                // args is read by fixed index with no length check. Fewer than seven elements
                // throws ArrayIndexOutOfBoundsException, and an element of the wrong type throws
                // ClassCastException.
                AuthRecordStore credentialManager = (AuthRecordStore) args[0];
                EncryptedRequestBuilder encryptedRequestBuilder = (EncryptedRequestBuilder) args[1];
                Session session = (Session) args[2];
                FlagDecoder flagDecoder = (FlagDecoder) args[3];
                FacetFormatter facetFormatter = (FacetFormatter) args[4];
                AuthenticatorSet authenticators = (AuthenticatorSet) args[5];
                MessageFormatter messageFormatter = (MessageFormatter) args[6];
                // The builder from UafOperationHandler.getFactory() takes one argument per step,
                // in the order they arrived, before build() produces the handler.
                return UafOperationHandler.getFactory()
                        .withLogger(credentialManager)
                        .withHeaders(encryptedRequestBuilder)
                        .withCallback(session)
                        .withTransport(flagDecoder)
                        .withStorage(facetFormatter)
                        .withSettings(authenticators)
                        .withPolicy(messageFormatter)
                        .build();
            case 4:
                // This branch expects RequestFactory3 and AuthenticationClient at indexes 1 and 2,
                // the types provideTokenHandler passes there.
                AuthRecordStore credentialManager2 = (AuthRecordStore) args[0];
                RequestFactory3 requestFactory = (RequestFactory3) args[1];
                AuthenticationClient authClient = (AuthenticationClient) args[2];
                FlagDecoder facetId = (FlagDecoder) args[3];
                FacetFormatter clientData = (FacetFormatter) args[4];
                AuthenticatorSet authInfos = (AuthenticatorSet) args[5];
                MessageFormatter messageFormatter2 = (MessageFormatter) args[6];
                return new ReflectiveComponent(
                        credentialManager2,
                        requestFactory,
                        authClient,
                        facetId,
                        clientData,
                        authInfos,
                        messageFormatter2);
            case 5:
                // Only four elements are read, which matches the four parameters of
                // provideRegistrationHandler.
                ProfileHolder authClient2 = (ProfileHolder) args[0];
                OperationResponseMapper operationResponseMapper = (OperationResponseMapper) args[1];
                FlagDecoder clientData2 = (FlagDecoder) args[2];
                AuthenticatorSet authenticatorSet = (AuthenticatorSet) args[3];
                return new UafAuthenticationHandler(
                        authClient2,
                        operationResponseMapper,
                        clientData2,
                        authenticatorSet);
            case 6:
                // This branch reads eight elements. A caller passing seven values, as the other
                // seven-argument providers do, would fail at args[7].
                AuthRecordStore credentialManager3 = (AuthRecordStore) args[0];
                Base64Codec base64Codec = (Base64Codec) args[1];
                NetworkModule secureRecordFactory = (NetworkModule) args[2];
                AsmAuthenticator asmAuthenticator = (AsmAuthenticator) args[3];
                FlagDecoder flagDecoder3 = (FlagDecoder) args[4];
                FacetFormatter facetFormatter3 = (FacetFormatter) args[5];
                AuthenticatorSet authenticators3 = (AuthenticatorSet) args[6];
                MessageFormatter messageFormatter3 = (MessageFormatter) args[7];
                return UafAsmHandler.getInstance()
                        .setClock(credentialManager3)
                        .setNetwork(base64Codec)
                        .setRequestFactory(secureRecordFactory)
                        .setCrypto(asmAuthenticator)
                        .setStorage(flagDecoder3)
                        .setLogger(facetFormatter3)
                        .setRouter(authenticators3)
                        .setCallbacks(messageFormatter3)
                        .build();
            // Any remainder without a branch yields null, which the providers cast and return as
            // is.
            default:
                return null;
        }
    }

    // Its argument types, AuthRecordStore, RequestFactory3 and AuthenticationClient first, line up
    // with the casts in the case 4 branch.
    @MobileAuthenticationClientScoped
    @Provides
    @IntoMap
    public static OperationHandler provideTokenHandler(
            AuthRecordStore committer,
            RequestFactory3 reqFactory,
            AuthenticationClient operationResponseMapper,
            FlagDecoder flagDecoder,
            FacetFormatter facetFormatter,
            AuthenticatorSet authenticators,
            MessageFormatter messageFormatter) {
        return (OperationHandler) dispatchStatic(
                150064,
                committer,
                reqFactory,
                operationResponseMapper,
                flagDecoder,
                facetFormatter,
                authenticators,
                messageFormatter);
    }

    // It passes eight values, and their types line up with the case 6 branch, the only branch that
    // reads a Base64Codec, a NetworkModule and an AsmAuthenticator.
    @MobileAuthenticationClientScoped
    @Provides
    @IntoMap
    public static OperationHandler provideRecoveryHandler(
            AuthRecordStore credentialManager,
            Base64Codec base64Codec,
            NetworkModule secureRecordFactory,
            AsmAuthenticator asmAuthenticator,
            FlagDecoder flagDecoder,
            FacetFormatter facetFormatter,
            AuthenticatorSet authenticators,
            MessageFormatter messageFormatter) {
        return (OperationHandler) dispatchStatic(
                235100,
                credentialManager,
                base64Codec,
                secureRecordFactory,
                asmAuthenticator,
                flagDecoder,
                facetFormatter,
                authenticators,
                messageFormatter);
    }

    // The four arguments line up with the case 5 branch, which builds a UafAuthenticationHandler
    // directly.
    @MobileAuthenticationClientScoped
    @Provides
    @IntoMap
    public static OperationHandler provideRegistrationHandler(
            ProfileHolder clientAuthenticationProvider,
            OperationResponseMapper operationResponseMapper,
            FlagDecoder flagDecoder,
            AuthenticatorSet authInfos) {
        return (OperationHandler) dispatchStatic(
                70033,
                clientAuthenticationProvider,
                operationResponseMapper,
                flagDecoder,
                authInfos);
    }

    /**
     * Binds {@link ModuleSource} as the {@link CredentialManager} implementation.
     */
    @Binds
    public abstract CredentialManager bindFactory(ModuleSource factory);

    // An instance-level counterpart of dispatchStatic with the same seed-and-arguments shape. It
    // is abstract here and implemented nowhere in this module.
    public abstract Object dispatch(int seed, Object... args);
}
