/*
 * Holds nineteen providers and builds an OperationsImpl from the values they currently supply. get
 * and createDefaultClient forward codes to the instance dispatcher. Its case 1 pulls one value
 * from each provider in constructor order and hands them to createClient, which reaches the
 * OperationsImpl constructor through case 4 of the static dispatcher. create builds the factory
 * itself through static case 3. Each route depends on its integer code reducing, modulo the
 * seed-derived divisor, to the intended case label; any other remainder gives null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.LocalData;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Factory that creates {@link OperationsImpl} instances.
 */
public final class MobileAuthClientFactory implements Factory {
    /**
     * The field names do not follow the types they provide, so only position links each field to
     * its constructor parameter and to its slot in the createClient call. Providers are stored
     * unresolved, and each build asks every provider again, so whether values are reused is up to
     * the providers.
     */
    private final Provider<OperationStarter> storeProvider;
    private final Provider<UriCallbackListener> tokenProvider;
    private final Provider<OperationLauncher> sessionProvider;
    private final Provider<EnrollmentCallbacks> keyProvider;
    private final Provider<OutOfBandHandler2> clockProvider;
    private final Provider<DeviceInformationService> httpProvider;
    private final Provider<SdkOperations> serializerProvider;
    private final Provider<PendingOperationsFetcher> signerProvider;
    private final Provider<DeviceInfoChecker> cryptoProvider;
    private final Provider<ConfigReader> networkProvider;
    private final Provider<LocalData> localDataProvider;
    private final Provider<SessionAuthorizer> repositoryProvider;
    private final Provider<JweJwsCodec> policyProvider;
    private final Provider<CryptoValidator> dispatcherProvider;
    private final Provider<Base64Codec> contextProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<ExecutorHook> loggerProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<UrlResolver> settingsProvider;

    /**
     * Parameters are assigned in positional order with no null checks; a null provider fails only
     * later, when dispatcher case 1 calls get on it.
     */
    public MobileAuthClientFactory(Provider<OperationStarter> provider, Provider<UriCallbackListener> provider2, Provider<OperationLauncher> provider3, Provider<EnrollmentCallbacks> provider4, Provider<OutOfBandHandler2> provider5, Provider<DeviceInformationService> provider6, Provider<SdkOperations> provider7, Provider<PendingOperationsFetcher> provider8, Provider<DeviceInfoChecker> provider9, Provider<ConfigReader> provider10, Provider<LocalData> provider11, Provider<SessionAuthorizer> provider12, Provider<JweJwsCodec> provider13, Provider<CryptoValidator> provider14, Provider<Base64Codec> provider15, Provider<Executor> provider16, Provider<ExecutorHook> provider17, Provider<Configuration> provider18, Provider<UrlResolver> provider19) {
        this.storeProvider = provider;
        this.tokenProvider = provider2;
        this.sessionProvider = provider3;
        this.keyProvider = provider4;
        this.clockProvider = provider5;
        this.httpProvider = provider6;
        this.serializerProvider = provider7;
        this.signerProvider = provider8;
        this.cryptoProvider = provider9;
        this.networkProvider = provider10;
        this.localDataProvider = provider11;
        this.repositoryProvider = provider12;
        this.policyProvider = provider13;
        this.dispatcherProvider = provider14;
        this.contextProvider = provider15;
        this.executorProvider = provider16;
        this.loggerProvider = provider17;
        this.configurationProvider = provider18;
        this.settingsProvider = provider19;
    }

    @Override
    public Object get() {
        // The empty argument array is ignored by the instance cases, which read only fields.
        return dispatch(115693, new Object[0]);
    }

    public static MobileAuthClientFactory create(Provider<OperationStarter> provider, Provider<UriCallbackListener> provider2, Provider<OperationLauncher> provider3, Provider<EnrollmentCallbacks> provider4, Provider<OutOfBandHandler2> provider5, Provider<DeviceInformationService> provider6, Provider<SdkOperations> provider7, Provider<PendingOperationsFetcher> provider8, Provider<DeviceInfoChecker> provider9, Provider<ConfigReader> provider10, Provider<LocalData> provider11, Provider<SessionAuthorizer> provider12, Provider<JweJwsCodec> provider13, Provider<CryptoValidator> provider14, Provider<Base64Codec> provider15, Provider<Executor> provider16, Provider<ExecutorHook> provider17, Provider<Configuration> provider18, Provider<UrlResolver> provider19) {
        // The arguments are packed into a varargs array in the order that static case 3 unpacks
        // them by index. Reordering either side silently mixes providers, because the raw Provider
        // casts there cannot check type arguments.
        return (MobileAuthClientFactory) dispatchStatic(127554, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    public static OperationsImpl createClient(OperationStarter operationStarter, UriCallbackListener uriCallbackListener, OperationLauncher operationLauncher, EnrollmentCallbacks enrollmentCallbacks, OutOfBandHandler2 outOfBandHandler2, DeviceInformationService deviceInformationService, SdkOperations sdkOperations, PendingOperationsFetcher pendingOperationsFetcher, DeviceInfoChecker deviceInfoChecker, ConfigReader configReader, LocalData localData, SessionAuthorizer sessionAuthorizer, JweJwsCodec jweJwsCodec, CryptoValidator cryptoServices, Base64Codec cryptoModule, Executor executor, ExecutorHook executorHook, Configuration configuration, UrlResolver urlResolver) {
        // Same positional contract as create, but case 4 casts each slot to its declared type, so
        // a non-null value in the wrong position throws ClassCastException there.
        return (OperationsImpl) dispatchStatic(65030, operationStarter, uriCallbackListener, operationLauncher, enrollmentCallbacks, outOfBandHandler2, deviceInformationService, sdkOperations, pendingOperationsFetcher, deviceInfoChecker, configReader, localData, sessionAuthorizer, jweJwsCodec, cryptoServices, cryptoModule, executor, executorHook, configuration, urlResolver);
    }

    public OperationsImpl createDefaultClient() {
        return (OperationsImpl) dispatch(185075, new Object[0]);
    }

    @SuppressWarnings("all")
    private Object dispatch(int code, Object... args) {
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        switch (code % seed) {
            case 1:
                // Calls get on all nineteen providers left to right, as Java evaluates arguments,
                // before createClient runs; an exception from any provider aborts the whole build.
                return createClient(this.storeProvider.get(), this.tokenProvider.get(), this.sessionProvider.get(), this.keyProvider.get(), this.clockProvider.get(), this.httpProvider.get(), this.serializerProvider.get(), this.signerProvider.get(), this.cryptoProvider.get(), this.networkProvider.get(), this.localDataProvider.get(), this.repositoryProvider.get(), this.policyProvider.get(), this.dispatcherProvider.get(), this.contextProvider.get(), this.executorProvider.get(), this.loggerProvider.get(), this.configurationProvider.get(), this.settingsProvider.get());
            case 647:
                return createDefaultClient();
            default:
                return null;
        }
    }

    /**
     * Public entry to the private instance dispatcher.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    /**
     * Public, so both static factories and outside callers can reach construction by code; a
     * remainder matching neither case returns null.
     */
    public static Object dispatchStatic(int code, Object... args) {
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        switch (code % seed) {
            case 3:
                // Casts to raw Provider, so the generic type of each slot is not checked here; a
                // mismatch surfaces only when the factory later uses the value.
                Provider provider = (Provider) args[0];
                Provider provider2 = (Provider) args[1];
                Provider provider3 = (Provider) args[2];
                Provider provider4 = (Provider) args[3];
                Provider provider5 = (Provider) args[4];
                Provider provider6 = (Provider) args[5];
                Provider provider7 = (Provider) args[6];
                Provider provider8 = (Provider) args[7];
                Provider provider9 = (Provider) args[8];
                Provider provider10 = (Provider) args[9];
                Provider provider11 = (Provider) args[10];
                Provider provider12 = (Provider) args[11];
                Provider provider13 = (Provider) args[12];
                Provider provider14 = (Provider) args[13];
                Provider provider15 = (Provider) args[14];
                Provider provider16 = (Provider) args[15];
                Provider provider17 = (Provider) args[16];
                Provider provider18 = (Provider) args[17];
                Provider provider19 = (Provider) args[18];
                return new MobileAuthClientFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
            case 4:
                // Each slot is cast to the type at its index; null passes through unchecked to the
                // OperationsImpl constructor.
                return new OperationsImpl((OperationStarter) args[0], (UriCallbackListener) args[1], (OperationLauncher) args[2], (EnrollmentCallbacks) args[3], (OutOfBandHandler2) args[4], (DeviceInformationService) args[5], (SdkOperations) args[6], (PendingOperationsFetcher) args[7], (DeviceInfoChecker) args[8], (ConfigReader) args[9], (LocalData) args[10], (SessionAuthorizer) args[11], (JweJwsCodec) args[12], (CryptoValidator) args[13], (Base64Codec) args[14], (Executor) args[15], (ExecutorHook) args[16], (Configuration) args[17], (UrlResolver) args[18]);
            default:
                return null;
        }
    }
}
