/*
 * Dependency-injection factory that builds an OperationHandler from seven providers. get and
 * provide enter the instance switch, whose case pulls one value from each provider in declaration
 * order and passes them to create. create routes through the static switch to
 * AuthenticationModule.provideTokenHandler, and Preconditions rejects a null result. factory
 * builds a new ServiceProviderFactory2 from seven providers through the same static switch.
 * Provider values are fetched on each build, so each handler may receive fresh dependency
 * instances.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProviderFactory2 implements Factory {

    /**
     * Each provider stays unresolved until a handler is requested, so constructing this factory
     * never triggers the creation of dependencies.
     */
    private final Provider<AuthRecordStore> authRecordStoreProvider;

    private final Provider<RequestFactory3> requestFactory3Provider;

    private final Provider<AuthenticationClient> authenticationClientProvider;

    private final Provider<FlagDecoder> flagDecoderProvider;

    private final Provider<FacetFormatter> facetFormatterProvider;

    private final Provider<AuthenticatorSet> authenticatorSetProvider;

    private final Provider<MessageFormatter> messageFormatterProvider;

    public ServiceProviderFactory2(Provider<AuthRecordStore> authRecordStoreProvider,
                                   Provider<RequestFactory3> requestFactory3Provider,
                                   Provider<AuthenticationClient> authenticationClientProvider,
                                   Provider<FlagDecoder> flagDecoderProvider,
                                   Provider<FacetFormatter> facetFormatterProvider,
                                   Provider<AuthenticatorSet> authenticatorSetProvider,
                                   Provider<MessageFormatter> messageFormatterProvider) {
        // Providers are stored without null checks, so a null provider fails only when a handler
        // is built.
        this.authRecordStoreProvider = authRecordStoreProvider;
        this.requestFactory3Provider = requestFactory3Provider;
        this.authenticationClientProvider = authenticationClientProvider;
        this.flagDecoderProvider = flagDecoderProvider;
        this.facetFormatterProvider = facetFormatterProvider;
        this.authenticatorSetProvider = authenticatorSetProvider;
        this.messageFormatterProvider = messageFormatterProvider;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Providers are resolved in parameter order, which is the argument order that create
            // and provideTokenHandler expect; swapping two would break the casts in the static
            // switch.
            case 1: {
                /**
                 * Create the handler from the values of the providers.
                 */
                return create(
                    authRecordStoreProvider.get(),
                    requestFactory3Provider.get(),
                    authenticationClientProvider.get(),
                    flagDecoderProvider.get(),
                    facetFormatterProvider.get(),
                    authenticatorSetProvider.get(),
                    messageFormatterProvider.get());
            }
            // Calls back into provide, which enters this switch again with its own opcode.
            case 647: {
                /**
                 * Provide the handler.
                 */
                return provide();
            }
        }
        return null;
    }

    /**
     * Create the operation handler from the given dependencies.
     *
     * @return The operation handler.
     */
    public static OperationHandler create(AuthRecordStore firstProvider,
                                          RequestFactory3 secondProvider,
                                          AuthenticationClient consumer,
                                          FlagDecoder decrypter,
                                          FacetFormatter supplier,
                                          AuthenticatorSet keyManager,
                                          MessageFormatter parser) {
        // Arguments are packed in the same order in which the static case unpacks them by index 0
        // to 6; changing either side alone breaks the casts.
        return (OperationHandler) dispatch2(150064,
            firstProvider,
            secondProvider,
            consumer,
            decrypter,
            supplier,
            keyManager,
            parser);
    }

    public static ServiceProviderFactory2 factory(Provider<AuthRecordStore> authRecordStoreProvider, Provider<RequestFactory3> requestFactory3Provider, Provider<AuthenticationClient> authenticationClientProvider, Provider<FlagDecoder> flagDecoderProvider, Provider<FacetFormatter> facetFormatterProvider, Provider<AuthenticatorSet> authenticatorSetProvider, Provider<MessageFormatter> messageFormatterProvider) {
        // Packs the seven providers in constructor order for the static switch to unpack.
        return (ServiceProviderFactory2) dispatch2(97542, authRecordStoreProvider, requestFactory3Provider, authenticationClientProvider, flagDecoderProvider, facetFormatterProvider, authenticatorSetProvider, messageFormatterProvider);
    }

    public static Object dispatch2(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                // Positions 0 to 6 map to the constructor parameters in order, even though these
                // local names differ from the field names.
                final Provider _holderProvider = (Provider) args[0];
                final Provider _launcherHolderProvider = (Provider) args[1];
                final Provider _modelStoreProvider = (Provider) args[2];
                final Provider _keyListProvider = (Provider) args[3];
                final Provider _producerProvider = (Provider) args[4];
                final Provider _authenticatorBuilderProvider = (Provider) args[5];
                final Provider _responseFactoryProvider = (Provider) args[6];
                return new ServiceProviderFactory2(_holderProvider, _launcherHolderProvider, _modelStoreProvider, _keyListProvider, _producerProvider, _authenticatorBuilderProvider, _responseFactoryProvider);
            }
            case 4: {
                // checkNotNullFromProvides throws if the module method returns null, so this case
                // never hands back a null handler.
                return (OperationHandler) Preconditions.checkNotNullFromProvides(AuthenticationModule.provideTokenHandler(
                    (AuthRecordStore) args[0],
                    (RequestFactory3) args[1],
                    (AuthenticationClient) args[2],
                    (FlagDecoder) args[3],
                    (FacetFormatter) args[4],
                    (AuthenticatorSet) args[5],
                    (MessageFormatter) args[6]
                ));
            }
        }
        return null;
    }

    @Override
    public Object get() {
        // Exposes the handler through the untyped Factory interface.
        return dispatch(138202);
    }

    public OperationHandler provide() {
        return (OperationHandler) dispatch(117548);
    }

    /**
     * Passes any opcode to the instance switch; an unmatched remainder returns null.
     */
    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }
}
