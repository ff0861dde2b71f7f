package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProviderFactory2 implements Factory {

    private final Provider<AuthRecordStore> firstProvider;

    private final Provider<RequestFactory3> secondProvider;

    private final Provider<AuthenticationClient> thirdProvider;

    private final Provider<FlagDecoder> fourthProvider;

    private final Provider<FacetFormatter> fifthProvider;

    private final Provider<AuthenticatorSet> sixthProvider;

    private final Provider<MessageFormatter> seventhProvider;

    public ServiceProviderFactory2(Provider<AuthRecordStore> firstProvider,
                                   Provider<RequestFactory3> secondProvider,
                                   Provider<AuthenticationClient> thirdProvider,
                                   Provider<FlagDecoder> fourthProvider,
                                   Provider<FacetFormatter> fifthProvider,
                                   Provider<AuthenticatorSet> sixthProvider,
                                   Provider<MessageFormatter> seventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                /**
                 * Create the handler from the values of the providers.
                 */
                return create(
                    firstProvider.get(),
                    secondProvider.get(),
                    thirdProvider.get(),
                    fourthProvider.get(),
                    fifthProvider.get(),
                    sixthProvider.get(),
                    seventhProvider.get());
            }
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
        return (OperationHandler) dispatch2(150064,
            firstProvider,
            secondProvider,
            consumer,
            decrypter,
            supplier,
            keyManager,
            parser);
    }

    public static ServiceProviderFactory2 factory(Provider<AuthRecordStore> holderProvider, Provider<RequestFactory3> launcherHolderProvider, Provider<AuthenticationClient> modelStoreProvider, Provider<FlagDecoder> keyListProvider, Provider<FacetFormatter> producerProvider, Provider<AuthenticatorSet> authenticatorBuilderProvider, Provider<MessageFormatter> responseFactoryProvider) {
        return (ServiceProviderFactory2) dispatch2(97542, holderProvider, launcherHolderProvider, modelStoreProvider, keyListProvider, producerProvider, authenticatorBuilderProvider, responseFactoryProvider);
    }

    public static Object dispatch2(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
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
        return dispatch(138202);
    }

    public OperationHandler provide() {
        return (OperationHandler) dispatch(117548);
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }
}
