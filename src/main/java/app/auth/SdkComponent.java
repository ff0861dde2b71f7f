/*
 * Builds an AuthenticationClientImpl from a parent DaggerComponent's shared providers plus a
 * Configuration, and keeps the result. The constructor stores the parent and routes the
 * configuration through dispatchCall. getSource routes a second selector that wires the whole
 * object graph on first use and then returns the cached client. The configuration must already be
 * stored before that first build, because many of the constructed objects receive it. Two Dagger
 * DelegateFactory placeholders break dependency cycles in the graph and are filled in only after
 * both of their targets exist.
 */
package app.auth;

import android.content.Context;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;

/**
 * One component instance hands out a single lazily built client, so everything wired inside it
 * shares the same singletons.
 */
final class SdkComponent implements AuthSubcomponent {
  /**
   * Read during the build by UrlResolver, UserInteractionTimeout, ModuleSource,
   * AuthHttpClientFactory and most of the operation objects. If it is still null at that point, it
   * is passed on as null.
   */
  private Configuration configuration;

  /**
   * Cached build result; it stays null until the build case completes and is then returned by
   * every later call.
   */
  private AuthenticationClientImpl source;

  private final SdkComponent sdkComponent = this;

  /**
   * Supplies, through DaggerComponent's static provider accessors, the shared objects that are
   * read at the start of the build.
   */
  private final DaggerComponent selfApp;

  /**
   * The parent is assigned before initialize runs, so the field is set before the first dispatch.
   */
  SdkComponent(DaggerComponent projectInjectingApplication,
      Configuration configuration) {
    this.selfApp = projectInjectingApplication;
    initialize(configuration);
  }

  /**
   * Passes the configuration with a fixed selector; which case receives it depends on the
   * seed-derived divisor.
   */
  private void initialize(Configuration configuration) {
    dispatchCall(160067, configuration);
  }

  // The selector chooses between keeping the configuration and building the client from the object graph.
  private Object dispatchCall(int selector,
      Object... args) {
    // Case 3 only stores the configuration and then returns source, which is still null while the
    // constructor runs. Unlisted remainders return null and change nothing.
    switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)){case 3:
    this.configuration = (Configuration) args[0];
    break;
      case 2393:
        // This guard makes the build run once per component: after source is set, each later call
        // skips the wiring and returns the same client.
        if (source != null) {
          break;
        }
        // Each provider's get() result is cast to the concrete type that the graph below needs. A
        // provider that yields another type fails here with ClassCastException, before any object
        // is built.
        CryptoHelper cryptoHelper = (CryptoHelper) DaggerComponent.getNetworkProvider(selfApp).get();
        Base64Codec base64Codec = (Base64Codec) DaggerComponent.getTimeProvider(selfApp).get();
        TaskRunner taskRunner = (TaskRunner) DaggerComponent.getAuthStoreProvider(selfApp).get();
        ExecutorHook executorHook = (ExecutorHook) DaggerComponent.getPreferencesProvider(selfApp).get();
        AuthRecordStore authRecordStore = (AuthRecordStore) DaggerComponent.getServiceProvider(selfApp).get();
        TokenStore tokenStore = (TokenStore) DaggerComponent.getRepositoryProvider(selfApp).get();
        TimeoutProvider timeoutProvider = (TimeoutProvider) DaggerComponent.getOkHttpClientProvider(selfApp).get();
        TaggedOperationError taggedOperationError = (TaggedOperationError) DaggerComponent.getLoggerProvider(selfApp).get();
        KeyPairManager keyPairManager = (KeyPairManager) DaggerComponent.getSerializerProvider(selfApp).get();
        Context context = (Context) DaggerComponent.getContextProvider(selfApp).get();
        FeatureFlags featureFlags = (FeatureFlags) DaggerComponent.getFeatureFlagsProvider(selfApp).get();
        FlowServiceE flowServiceE = (FlowServiceE) DaggerComponent.getSessionProvider(selfApp).get();
        KeyStoreHolder keyStoreHolder = (KeyStoreHolder) DaggerComponent.getConfigProvider(selfApp).get();
        DigestProvider digestProvider = (DigestProvider) DaggerComponent.getDispatcherFactoryProvider(selfApp).get();
        KeyStoreManager keyStoreManager = (KeyStoreManager) DaggerComponent.getRetrofitProvider(selfApp).get();
        KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) DaggerComponent.getBufferProvider(selfApp).get();
        ConfigReader configReader = (ConfigReader) DaggerComponent.getClockProvider(selfApp).get();
        ConnectionPool connectionPool = (ConnectionPool) DaggerComponent.getConnectionPoolProvider(selfApp).get();
        Dispatcher dispatcher = (Dispatcher) DaggerComponent.getDispatcherProvider(selfApp).get();
        ContextProvider contextProvider = (ContextProvider) DaggerComponent.getClockFactoryProvider(selfApp).get();
        JweJwsCodec jweJwsCodec = (JweJwsCodec) DaggerComponent.getTransportProvider(selfApp).get();
        TaskExecutor2 taskExecutor2 = (TaskExecutor2) DaggerComponent.getSchedulerProvider(selfApp).get();
        Executor executor = (Executor) DaggerComponent.getExecutorProvider(selfApp).get();
        OutOfBandRequester outOfBandRequester = (OutOfBandRequester) DaggerComponent.getHandlerProvider(selfApp).get();
        ContextInfoProvider contextInfoProvider = (ContextInfoProvider) DaggerComponent.getAppModuleProvider(selfApp).get();
        ContextBoundProvider contextBoundProvider = (ContextBoundProvider) DaggerComponent.getStorageProvider(selfApp).get();
        ContextHolder contextHolder = (ContextHolder) DaggerComponent.getUriProvider(selfApp).get();
        // Dagger placeholder providers for two cycles: objects built below receive them before
        // their real targets exist. Calling get() on either one before setDelegate at the end
        // throws IllegalStateException.
        DelegateFactory<AuthenticatorProvider> authenticatorProviderDelegate = new DelegateFactory<>();
        DelegateFactory<DeviceInformationService> deviceInformationServiceDelegate = new DelegateFactory<>();
        EncryptedRequestBuilder encryptedRequestBuilder = new EncryptedRequestBuilder(cryptoHelper, base64Codec);
        Session session = new Session(base64Codec);
        FlagDecoder flagDecoder = new FlagDecoder();
        MessageComposer messageComposer = AuthModule.provideCache(taskRunner);
        PinOperations pinOperations = new PinOperations(executorHook);
        UrlResolver urlResolver = new UrlResolver(authRecordStore, configuration);
        PinProtectionChecker pinProtectionChecker = AuthModule.provideRepository(pinOperations, tokenStore, cryptoHelper, taskRunner, timeoutProvider, urlResolver);
        PasswordPolicyOperation passwordPolicyOperation = new PasswordPolicyOperation(executorHook);
        PasswordChangeErrorHelper passwordChangeErrorHelper = AuthModule.provideDataSource(passwordPolicyOperation, taggedOperationError, cryptoHelper, taskRunner, timeoutProvider, urlResolver);
        // One SignatureCache is shared by the fingerprint, biometric and OS authenticators built
        // next.
        SignatureCache signatureCache = new SignatureCache(keyPairManager);
        FingerprintHelper fingerprintHelper = new FingerprintHelper(context);
        FingerprintAuthenticator2 fingerprintAuthenticator2 = new FingerprintAuthenticator2(signatureCache, fingerprintHelper);
        BiometricPromptProvider biometricPromptProvider = new BiometricPromptProvider(context);
        SdkVersionChecker sdkVersionChecker = new SdkVersionChecker();
        BiometricAuthenticator2 biometricAuthenticator2 = new BiometricAuthenticator2(signatureCache, biometricPromptProvider, executorHook, sdkVersionChecker);
        KeyguardChecker keyguardChecker = new KeyguardChecker(context);
        // keyguardChecker and sdkVersionChecker are reused later by CryptoServiceValidator.
        OsAuthenticator osAuthenticator = new OsAuthenticator(signatureCache, biometricPromptProvider, executorHook, sdkVersionChecker, keyguardChecker);
        UserInteractionTimeout userInteractionTimeout = new UserInteractionTimeout(configuration);
        // DoubleCheck.lazy lets the handlers hold the authenticator-provider placeholder without
        // resolving it. Their first get() resolves it once and caches the value, which works only
        // after setDelegate below has run.
        Set<BiometricDevice> setBiometricDevice = AuthModule.provideHandlers(pinProtectionChecker, passwordChangeErrorHelper, fingerprintAuthenticator2, biometricAuthenticator2, osAuthenticator, userInteractionTimeout, DoubleCheck.lazy(authenticatorProviderDelegate), taskRunner, executorHook);
        // This authenticator set is shared by the four operation handlers, ModuleSource,
        // AuthenticatorRegistry and AccountRevoker.
        AuthenticatorSet3 authenticatorSet3 = new AuthenticatorSet3(setBiometricDevice);
        MessageFormatter messageFormatter = new MessageFormatter();
        RequestFactory3 requestFactory3 = new RequestFactory3(cryptoHelper, base64Codec);
        AuthenticationClient authenticationClient = new AuthenticationClient();
        NetworkModule networkModule = new NetworkModule(cryptoHelper);
        AsmAuthenticator asmAuthenticator = new AsmAuthenticator(base64Codec);
        ProfileHolder profileHolder = new ProfileHolder();
        OperationResponseMapper operationResponseMapper = new OperationResponseMapper();
        // Four handlers are keyed by ProviderKey, and 4 is the expected map size. The ENROLLMENT
        // handler, unlike the other three, gets neither authRecordStore nor messageComposer.
        Map<ProviderKey, OperationHandler> operationHandlerMap = MapBuilder.<ProviderKey, OperationHandler>newMapBuilder(4).put(ProviderKey.VERIFICATION, AuthenticationModule.provideSessionHandler(authRecordStore, encryptedRequestBuilder, session, flagDecoder, messageComposer, authenticatorSet3, messageFormatter)).put(ProviderKey.RESET, AuthenticationModule.provideTokenHandler(authRecordStore, requestFactory3, authenticationClient, flagDecoder, messageComposer, authenticatorSet3, messageFormatter)).put(ProviderKey.AUTHENTICATION, AuthenticationModule.provideRecoveryHandler(authRecordStore, base64Codec, networkModule, asmAuthenticator, flagDecoder, messageComposer, authenticatorSet3, messageFormatter)).put(ProviderKey.ENROLLMENT, AuthenticationModule.provideRegistrationHandler(profileHolder, operationResponseMapper, flagDecoder, authenticatorSet3)).build();
        ProviderRegistry providerRegistry = new ProviderRegistry(operationHandlerMap);
        ClientFactory12 clientFactory12 = new ClientFactory12();
        // ProviderA is shared by the processors, NetworkClient, the operation executor,
        // CertificatePinChecker and AuthenticatorSelector2. It reaches CryptoServiceValidator
        // directly as well.
        ProviderA providerA = new ProviderA(context, clientFactory12, keyPairManager, featureFlags, taskRunner, flowServiceE, keyStoreHolder);
        // One ErrorMapper2 is shared by the three UAF processors and PinPasswordOperations, so
        // they all map errors the same way.
        ErrorMapper2 errorMapper2 = AuthModule.provideTokenStore();
        UafResponseFactory uafResponseFactory = AuthModule.provideAuthClient(providerA, base64Codec, cryptoHelper, keyStoreHolder, taskRunner);
        AuthenticatorProcessor authenticatorProcessor = new AuthenticatorProcessor(providerA, base64Codec, cryptoHelper, errorMapper2, uafResponseFactory, taskRunner);
        NetworkClient networkClient = new NetworkClient(providerA, base64Codec, cryptoHelper, errorMapper2, uafResponseFactory, taskRunner);
        AuthenticationOperationExecutor authenticationOperationExecutor = new AuthenticationOperationExecutor(providerA, base64Codec, errorMapper2, taskRunner);
        PinPasswordOperations pinPasswordOperations = new PinPasswordOperations(errorMapper2, taskRunner);
        SignatureHasher signatureHasher = new SignatureHasher(digestProvider);
        // ModuleSource gathers the handler registry, the authenticator set and the processors. It
        // is later passed to AccountRevoker, SessionCloser, the FIDO operations, HttpClient and
        // the final client.
        ModuleSource moduleSource = new ModuleSource(providerRegistry, authenticatorSet3, authRecordStore, authenticatorProcessor, networkClient, authenticationOperationExecutor, pinPasswordOperations, configuration, signatureHasher);
        KeyInfoSource keyInfoSource = new KeyInfoSource();
        // AuthenticatorRegistry depends on the authenticator set, whose handlers hold the lazy
        // placeholder that resolves back to this registry, so that cycle closes at setDelegate.
        AuthenticatorRegistry authenticatorRegistry = new AuthenticatorRegistry(authRecordStore, authenticatorSet3);
        UserSessionResolver userSessionResolver = new UserSessionResolver();
        AccountRevoker accountRevoker = new AccountRevoker(authenticatorSet3, moduleSource, userSessionResolver);
        // SessionCloser gets the device-information placeholder rather than the service itself.
        // DeviceInformationService2 is built later from CryptoServiceValidator, and
        // CryptoServiceValidator in turn needs this SessionCloser.
        SessionCloser sessionCloser = new SessionCloser(moduleSource, deviceInformationServiceDelegate, authenticatorRegistry, accountRevoker, keyStoreManager);
        CryptoServiceValidator cryptoServiceValidator = new CryptoServiceValidator(keyguardChecker, providerA, keyStoreCrypto, keyInfoSource, sessionCloser, sdkVersionChecker);
        OkHttpClientProvider okHttpClientProvider = new OkHttpClientProvider();
        DeviceInfo2 deviceInfo2 = new DeviceInfo2(context);
        AuthHeaderInterceptor2 authHeaderInterceptor2 = new AuthHeaderInterceptor2(deviceInfo2);
        ClientConfig clientConfig = new ClientConfig(configReader);
        // Combines the parent's ConnectionPool and Dispatcher with the header interceptor. One
        // factory is shared by every network-facing operation below, so they reuse the same pool
        // and dispatcher.
        AuthHttpClientFactory authHttpClientFactory = new AuthHttpClientFactory(okHttpClientProvider, configuration, connectionPool, dispatcher, authHeaderInterceptor2, clientConfig);
        StringProvider stringProvider = AuthModule2.provideConfig(configuration, signatureHasher);
        FacetVerifier facetVerifier = new FacetVerifier(configReader, stringProvider, authHttpClientFactory, taskRunner);
        CertificatePinChecker certificatePinChecker = new CertificatePinChecker(featureFlags, providerA);
        DependencyResolver dependencyResolver = new DependencyResolver(certificatePinChecker);
        AuthenticatorSelector2 authenticatorSelector2 = new AuthenticatorSelector2(dependencyResolver, providerA, configReader);
        // A single AuthSessionStore is shared by device information, response sending, UAF
        // handling, the out-of-band flows, the device check and FlowServiceC.
        AuthSessionStore authSessionStore = new AuthSessionStore(contextProvider, keyStoreCrypto, configReader, taskRunner, context);
        DeviceInformationService2 deviceInformationService2 = new DeviceInformationService2(configuration, authHttpClientFactory, configReader, authSessionStore, jweJwsCodec, taskRunner, cryptoServiceValidator, taskExecutor2, executorHook);
        AuthOperationRunner authOperationRunner = new AuthOperationRunner();
        RecordFinder recordFinder = new RecordFinder(configReader);
        ResponseSender responseSender = new ResponseSender(configReader, configuration, stringProvider, authSessionStore);
        AuthMethodAvailability authMethodAvailability = new AuthMethodAvailability(context, sdkVersionChecker);
        AuthStepResolver authStepResolver = new AuthStepResolver(dependencyResolver, configReader);
        // This is the widest constructor. It can be built only after the validator, device
        // information service, registry and facet verifier all exist.
        FidoOperationHandler fidoOperationHandler = new FidoOperationHandler(authHttpClientFactory, configuration, urlResolver, moduleSource, facetVerifier, dependencyResolver, authenticatorSelector2, configReader, userInteractionTimeout, signatureHasher, deviceInformationService2, authenticatorRegistry, authOperationRunner, taskRunner, recordFinder, responseSender, taskExecutor2, executorHook, cryptoServiceValidator, accountRevoker, authMethodAvailability, authStepResolver);
        BearerAuthorizationResolver bearerAuthorizationResolver = new BearerAuthorizationResolver();
        MobileAuthRequestSender mobileAuthRequestSender = new MobileAuthRequestSender(configuration, configReader, taskExecutor2, taskRunner);
        FidoAuthenticationOperation fidoAuthenticationOperation = new FidoAuthenticationOperation(bearerAuthorizationResolver, mobileAuthRequestSender, moduleSource, dependencyResolver, facetVerifier, configuration, urlResolver, configReader, userInteractionTimeout, authenticatorRegistry, authOperationRunner, taskRunner, responseSender, taskExecutor2, executorHook, cryptoServiceValidator, base64Codec);
        DeregistrationOperation2 deregistrationOperation2 = new DeregistrationOperation2(configReader, facetVerifier, configuration, executorHook);
        UafResponseHandler uafResponseHandler = new UafResponseHandler(moduleSource, userSessionResolver, authSessionStore, deviceInformationService2, executorHook);
        RemoteOperationRunner remoteOperationRunner = new RemoteOperationRunner(authenticatorRegistry, taskExecutor2, deregistrationOperation2, uafResponseHandler, urlResolver, executorHook, cryptoServiceValidator);
        EnrollmentManager enrollmentManager = new EnrollmentManager(taskRunner, cryptoServiceValidator, moduleSource, authenticatorRegistry, taskExecutor2, executorHook);
        OutOfBandRedeemer2 outOfBandRedeemer2 = new OutOfBandRedeemer2(configReader, taskRunner);
        EnrollmentOperationFactory enrollmentOperationFactory = new EnrollmentOperationFactory(enrollmentManager);
        LocalDataImpl localDataImpl = new LocalDataImpl(authenticatorRegistry, authSessionStore, accountRevoker);
        RedeemTaskFactory redeemTaskFactory = new RedeemTaskFactory(enrollmentOperationFactory, executorHook, executor, localDataImpl);
        OutOfBandOperations outOfBandOperations = new OutOfBandOperations(outOfBandRedeemer2, fidoOperationHandler, fidoAuthenticationOperation, authHttpClientFactory, taskRunner, recordFinder, cryptoServiceValidator, taskExecutor2, redeemTaskFactory, urlResolver, executorHook);
        HttpClient httpClient = new HttpClient(authenticatorRegistry, configuration, taskExecutor2, urlResolver, executorHook, cryptoServiceValidator, moduleSource, userSessionResolver, jweJwsCodec, authSessionStore, outOfBandRequester, taskRunner);
        TaskExecutor taskExecutor = new TaskExecutor(executorHook);
        OutOfBandProcessor outOfBandProcessor = new OutOfBandProcessor(configuration, taskExecutor2, executorHook, cryptoServiceValidator, jweJwsCodec, authSessionStore, outOfBandRequester, authHttpClientFactory);
        DeviceInformationMismatchDetector deviceInformationMismatchDetector = new DeviceInformationMismatchDetector(authRecordStore, authSessionStore);
        DeviceCheckFlow deviceCheckFlow = new DeviceCheckFlow(configuration, taskExecutor2, executorHook, cryptoServiceValidator, jweJwsCodec, authSessionStore, outOfBandRequester, deviceInformationMismatchDetector, authHttpClientFactory);
        // OperationsImpl aggregates the operation objects built above and becomes one of the final
        // client's inputs.
        OperationsImpl operationsImpl = new OperationsImpl(fidoOperationHandler, fidoAuthenticationOperation, remoteOperationRunner, enrollmentManager, outOfBandOperations, deviceInformationService2, httpClient, outOfBandProcessor, deviceCheckFlow, configReader, localDataImpl, authHttpClientFactory, jweJwsCodec, cryptoServiceValidator, base64Codec, executor, executorHook, configuration, urlResolver);
        KeyStoreCipher keyStoreCipher = new KeyStoreCipher(keyPairManager, keyStoreHolder, base64Codec, taskRunner);
        SessionSyncer sessionSyncer = new SessionSyncer(authRecordStore, contextInfoProvider, keyStoreCipher, configReader, configuration);
        MobileAuthenticationClient2 mobileAuthenticationClient2 = new MobileAuthenticationClient2(tokenStore, contextBoundProvider, keyStoreCipher, configReader);
        FlowServiceC flowServiceC = new FlowServiceC(authSessionStore, contextHolder, keyStoreCrypto, configuration, configReader);
        SecureStoreCleaner secureStoreCleaner = new SecureStoreCleaner(keyPairManager, authRecordStore);
        // AuthEventDispatcher combines the session syncer, the two clients, the store cleaner and
        // the parent's flow service.
        AuthEventDispatcher authEventDispatcher = new AuthEventDispatcher(sessionSyncer, mobileAuthenticationClient2, flowServiceC, secureStoreCleaner, flowServiceE);
        AuthenticationClientImpl authenticationClientImpl = new AuthenticationClientImpl(moduleSource, cryptoServiceValidator, taskRunner, operationsImpl, localDataImpl, jweJwsCodec, authEventDispatcher, sessionCloser, httpClient, authHttpClientFactory);
        // Both cycle targets exist only at this point, so the placeholders are filled here. Dagger
        // throws IllegalStateException if the same placeholder is set twice.
        DelegateFactory.setDelegate(authenticatorProviderDelegate, InstanceFactory.create(authenticatorRegistry));
        DelegateFactory.setDelegate(deviceInformationServiceDelegate, InstanceFactory.create(deviceInformationService2));
        // Assigned last, so an exception anywhere above leaves source null, and the next call
        // rebuilds with fresh placeholders.
        source = authenticationClientImpl;
        break;
      default:
        return null;
    }
    return source;
  }

  /**
   * Returns an instance of {@link AuthenticationClientImpl}.
   */
  @Override
  public AuthenticationClientImpl getSource() {
    // Cast to the client type. This returns null when the selector's remainder matches no case, or
    // when it reaches case 3 before any build.
    return (AuthenticationClientImpl) dispatchCall(37407);
  }

  /**
   * Exposes dispatchCall with an arbitrary selector; the varargs array is passed through as args.
   */
  public Object dispatch(int operator_typed,Object... ints){
    return dispatchCall( operator_typed,ints);
  }

}
