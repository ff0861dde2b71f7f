package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperation;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

final class SdkComponent implements AuthSubcomponent {
  private Provider<ResponseParser> responseParserProvider;

  private Provider<Set<AuthenticatorRegistration>> authenticatorSetProvider;

  private Provider<OperationStateStore> operationStateStoreProvider;

  private Provider<DeviceDescriptor> deviceDescriptorProvider;

  private Provider<PasswordAuthenticator> passwordAuthenticatorProvider;

  private Provider<AccountOperation> accountOperationProvider;

  private Provider<RetryPolicy> retryPolicyProvider;

  private Provider<AuthenticationSigner> authenticationSignerProvider;

  private Provider<DeviceChangeOwner> payloadDecoderProvider;

  private Provider<UafRequestValidator> uafRequestValidatorProvider;

  private Provider<RegistrationAssertionBuilder> registrationAssertionBuilderProvider;

  private Provider<LocalDataAccessor> localDataAccessorProvider;

  private Provider<OperationIdGenerator> operationIdGeneratorProvider;

  private Provider<AsmRequestDispatcher> asmRequestDispatcherProvider;

  private Provider<DeregistrationRequestParser> deregistrationRequestParserProvider;

  private Provider<DispatchTargetResolver> dispatchTargetResolverProvider;

  private Provider<DeregistrationProcessor> deregistrationProcessorProvider;

  private Provider deviceInformationSyncProvider;

  private Provider<ServerConnection> serverConnectionProvider;

  private Provider<CredentialRepository> credentialRepositoryProvider;

  private Provider<Configuration> configurationProvider;

  private Provider<KeyHandleCodec> keyHandleCodecProvider;

  private Provider<AuthenticationAssertionBuilder> authenticationAssertionBuilderProvider;

  private Provider<DiscoveryProcessor> discoveryProcessorProvider;

  private Provider<TokenValidator> tokenValidatorProvider;

  private Provider<AuthenticatorRegistry> authenticatorRegistryProvider;

  private Provider<PolicyMatcher> policyMatcherProvider;

  private Provider dispatchTargetStoreProvider;

  private Provider<DeviceIdentifier> deviceIdentifierProvider;

  private Provider<AuthenticatorInventory> authenticatorInventoryProvider;

  private Provider<BiometricPromptLauncher> biometricPromptLauncherProvider;

  private Provider<AsmRequestHandler> deregisterHandlerProvider;

  private Provider<DeregistrationOperation> deregistrationOperationProvider;

  private Provider<DeviceSecretStore> deviceSecretStoreProvider;

  private Provider<PasswordPolicy> passwordPolicyProvider;

  private Provider<OperationsImpl> operationsImplProvider;

  private Provider<RequestHeaders> requestHeadersProvider;

  private Provider<AuthenticatorInfoMapper> authenticatorInfoMapperProvider;

  private Provider<DevicePasscodeAuthenticator> devicePasscodeAuthenticatorProvider;

  private Provider<KeyRemover> keyRemoverProvider;

  private Provider<OutOfBandOperation> outOfBandOperationProvider;

  private Provider<PayloadVerifier> payloadVerifierProvider;

  private Provider<UafMessageProcessor> uafMessageProcessorProvider;

  private Provider<AllowedAuthenticators> allowedAuthenticatorsProvider;

  private Provider<OutOfBandRouter> outOfBandRouterProvider;

  private Provider<FaceAuthenticator> faceAuthenticatorProvider;

  private Provider<DiagnosticsCollector> diagnosticsCollectorProvider;

  private Provider<DeviceInformationChangeOperation> deviceInformationChangeOperationProvider;

  private Provider<AsmVersion> asmVersionProvider;

  private Provider<FaceCapabilities> faceCapabilitiesProvider;

  private Provider<FidoUafClient> fidoUafClientProvider;

  private Provider<SdkVersionInfo> sdkVersionInfoProvider;

  private Provider<CallbackExecutor> callbackExecutorProvider;

  private Provider deregistrationExecutorProvider;

  private Provider<BiometricCapabilities> biometricCapabilitiesProvider;

  private Provider<PlatformInfo> platformInfoProvider;

  private Provider<AuthenticatorLookup> authenticatorLookupProvider;

  private Provider<OperationPreparer> operationPreparerProvider;

  private Provider deregistrationTargetProvider;

  private Provider<AuthenticationProcessor> authenticationProcessorProvider;

  private Provider<AttestationSigner> attestationSignerProvider;

  private Provider<AsmRequestHandler> registerHandlerProvider;

  private Provider<ClientConfiguration> clientConfigurationProvider;

  private Provider<ServerRequestSender> serverRequestSenderProvider;

  private Provider<HttpTransport> httpTransportProvider;

  private Provider<DeviceRegistrationsCollector> deviceRegistrationsCollectorProvider;

  private Provider<Set<AuthenticatorRegistration>> authenticatorsProvider;

  private Provider<Operations> operationsProvider;

  private Provider<DispatchTargetRepository> dispatchTargetRepositoryProvider;

  private Provider<AuthenticatorStatusChecker> authenticatorStatusCheckerProvider;

  private Provider<ChangePasswordOperation> changePasswordOperationProvider;

  private Provider<AppIntegrityInfo> appIntegrityInfoProvider;

  private Provider<ChangePinOperation> changePinOperationProvider;

  private Provider<AsmStatusMapper> asmStatusMapperProvider;

  private Provider<RegistrationOperation> registrationOperationProvider;

  private Provider<AsmResponseBuilder> asmResponseBuilderProvider;

  private Provider<FingerprintAuthenticator> fingerprintAuthenticatorProvider;

  private Provider<DispatchTargetStorage> dispatchTargetStorageProvider;

  private Provider<PinPolicy> pinPolicyProvider;

  private Provider<RegistrationProcessor> registrationProcessorProvider;

  private Provider<AsmRequestHandler> authenticateHandlerProvider;

  private Provider<AuthenticationInitiator> authenticationInitiatorProvider;

  private Provider<Map<AsmRequestType, AsmRequestHandler>> asmHandlerMapProvider;

  private Provider<AsmRequestHandler> getInfoHandlerProvider;

  private Provider<PlatformFeatures> platformFeaturesProvider;

  private Provider<DeviceCredentialChecker> deviceCredentialCheckerProvider;

  private Provider<LocalDataOperation> localDataOperationProvider;

  private Provider<ScreenLockChecker> screenLockCheckerProvider;

  private Provider<AuthenticationOperation> authenticationOperationProvider;

  private Provider<PinAuthenticator> pinAuthenticatorProvider;

  private final SdkComponent sdkComponent = this;

  private final DaggerComponent selfApp;

  SdkComponent(DaggerComponent projectInjectingApplication,
      Configuration configuration) {
    this.selfApp = projectInjectingApplication;
    initialize(configuration);
  }

  private void initialize(Configuration configuration) {
    dispatchCall(160067, configuration);
  }

  // The selector chooses between building the provider graph and creating the client instance.
  private Object dispatchCall(int selector,
      Object... args) {
    OsAuthenticator source = null;
    switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)){case 3:
    Configuration configuration = (Configuration) args[0];
    asmVersionProvider = DoubleCheck.provider(AsmVersionFactory.create());
    authenticatorInfoMapperProvider = DoubleCheck.provider(AuthenticatorInfoMapperFactory.create());
    asmResponseBuilderProvider = DoubleCheck.provider(AsmResponseBuilderFactory.create());
    pinPolicyProvider = PinPolicyFactory.create(DaggerComponent.sdkSettings(selfApp));
    configurationProvider = InstanceFactory.create(configuration);
    clientConfigurationProvider = DoubleCheck.provider(ClientConfigurationFactory.create(DaggerComponent.context(selfApp), configurationProvider));
    pinAuthenticatorProvider = DoubleCheck.provider(PinAuthenticatorFactory.create(pinPolicyProvider, DaggerComponent.pinDataStore(selfApp), DaggerComponent.keyStore(selfApp), DaggerComponent.sdkStorage(selfApp), DaggerComponent.attemptCounter(selfApp), clientConfigurationProvider));
    passwordAuthenticatorProvider = DoubleCheck.provider(PasswordAuthenticatorFactory.create(passwordPolicyProvider = PasswordPolicyFactory.create(DaggerComponent.sdkSettings(selfApp)), DaggerComponent.passwordDataStore(selfApp), DaggerComponent.keyStore(selfApp), DaggerComponent.sdkStorage(selfApp), DaggerComponent.attemptCounter(selfApp), clientConfigurationProvider));
    biometricPromptLauncherProvider = BiometricPromptLauncherFactory.create(DaggerComponent.systemServices(selfApp));
    Provider provider = deviceCredentialCheckerProvider = DoubleCheck.provider(DeviceCredentialCheckerFactory.create(DaggerComponent.deviceFeatures(selfApp)));
    devicePasscodeAuthenticatorProvider = DoubleCheck.provider(DevicePasscodeAuthenticatorFactory.create(biometricPromptLauncherProvider, provider));
    Provider provider1 = biometricCapabilitiesProvider = DoubleCheck.provider(BiometricCapabilitiesFactory.create(DaggerComponent.deviceFeatures(selfApp)));
    fingerprintAuthenticatorProvider = DoubleCheck.provider(FingerprintAuthenticatorFactory.create(biometricPromptLauncherProvider, provider1, DaggerComponent.sdkSettings(selfApp), DaggerComponent.userInteraction(selfApp)));
    faceCapabilitiesProvider = DoubleCheck.provider(FaceCapabilitiesFactory.create(DaggerComponent.deviceFeatures(selfApp)));
    faceAuthenticatorProvider = DoubleCheck.provider(FaceAuthenticatorFactory.create(biometricPromptLauncherProvider, biometricCapabilitiesProvider, DaggerComponent.sdkSettings(selfApp), DaggerComponent.userInteraction(selfApp), faceCapabilitiesProvider));
    allowedAuthenticatorsProvider = AllowedAuthenticatorsFactory.create(configurationProvider);
    authenticatorRegistryProvider = new DelegateFactory<>();
    Provider provider2 = authenticatorLookupProvider = DoubleCheck.provider(AuthenticatorLookupFactory.create(DaggerComponent.context(selfApp), (javax.inject.Provider) authenticatorRegistryProvider));
    authenticatorsProvider = DoubleCheck.provider(AuthenticatorsFactory.create(pinAuthenticatorProvider, passwordAuthenticatorProvider, devicePasscodeAuthenticatorProvider, fingerprintAuthenticatorProvider, faceAuthenticatorProvider, allowedAuthenticatorsProvider, provider2, DaggerComponent.sdkStorage(selfApp), DaggerComponent.sdkSettings(selfApp)));
    SetFactory factory = (SetFactory) (authenticatorSetProvider = SetFactory.<AuthenticatorRegistration>builder(0, 1).addCollectionProvider(authenticatorsProvider).build());
    DelegateFactory.setDelegate(authenticatorRegistryProvider, AuthenticatorRegistryFactory.create(factory));
    getInfoHandlerProvider = DoubleCheck.provider(GetInfoHandlerFactory.create(asmVersionProvider, authenticatorInfoMapperProvider, asmResponseBuilderProvider, (javax.inject.Provider) authenticatorRegistryProvider));
    attestationSignerProvider = DoubleCheck.provider(AttestationSignerFactory.create(DaggerComponent.keyStore(selfApp)));
    registrationAssertionBuilderProvider = DoubleCheck.provider(RegistrationAssertionBuilderFactory.create(DaggerComponent.cryptoEngine(selfApp)));
    keyHandleCodecProvider = DoubleCheck.provider(KeyHandleCodecFactory.create(DaggerComponent.sdkStorage(selfApp)));
    asmStatusMapperProvider = DoubleCheck.provider(AsmStatusMapperFactory.create());
    registerHandlerProvider = DoubleCheck.provider(RegisterHandlerFactory.create(DaggerComponent.context(selfApp), DaggerComponent.cryptoEngine(selfApp), attestationSignerProvider, registrationAssertionBuilderProvider, asmResponseBuilderProvider, keyHandleCodecProvider, (javax.inject.Provider) authenticatorRegistryProvider, asmStatusMapperProvider));
    authenticationSignerProvider = DoubleCheck.provider(AuthenticationSignerFactory.create(DaggerComponent.keyStore(selfApp), DaggerComponent.cryptoEngine(selfApp)));
    authenticationAssertionBuilderProvider = DoubleCheck.provider(AuthenticationAssertionBuilderFactory.create(DaggerComponent.cryptoEngine(selfApp)));
    authenticateHandlerProvider = DoubleCheck.provider(AuthenticateHandlerFactory.create(DaggerComponent.context(selfApp), authenticationSignerProvider, authenticationAssertionBuilderProvider, asmResponseBuilderProvider, keyHandleCodecProvider, (javax.inject.Provider) authenticatorRegistryProvider, asmStatusMapperProvider));
    keyRemoverProvider = DoubleCheck.provider(KeyRemoverFactory.create(DaggerComponent.keyStore(selfApp), DaggerComponent.cryptoEngine(selfApp)));
    deregistrationRequestParserProvider = DoubleCheck.provider(DeregistrationRequestParserFactory.create());
    deregisterHandlerProvider = DoubleCheck.provider(DeregisterHandlerFactory.create(DaggerComponent.context(selfApp), keyRemoverProvider, deregistrationRequestParserProvider, asmResponseBuilderProvider, keyHandleCodecProvider, (javax.inject.Provider) authenticatorRegistryProvider, asmStatusMapperProvider));
    asmRequestDispatcherProvider = DoubleCheck.provider(AsmRequestDispatcherFactory.create(asmHandlerMapProvider = MapFactory.<AsmRequestType, AsmRequestHandler>builder(4).put(AsmRequestType.GET_INFO, getInfoHandlerProvider)
        .put(AsmRequestType.REGISTER, registerHandlerProvider).put(AsmRequestType.AUTHENTICATE, authenticateHandlerProvider).put(AsmRequestType.DEREGISTER, deregisterHandlerProvider).build()));
    uafMessageProcessorProvider = DoubleCheck.provider(UafMessageProcessorFactory.create(DaggerComponent.deviceFeatures(selfApp), DaggerComponent.uafCodec(selfApp), DaggerComponent.systemServices(selfApp), DaggerComponent.userInteraction(selfApp), DaggerComponent.sdkStorage(selfApp), DaggerComponent.timeSource(selfApp), DaggerComponent.appFacetId(selfApp)));
    policyMatcherProvider = DoubleCheck.provider(PolicyMatcherFactory.create());
    uafRequestValidatorProvider = DoubleCheck.provider(UafRequestValidatorFactory.create(uafMessageProcessorProvider, DaggerComponent.cryptoEngine(selfApp), DaggerComponent.keyStore(selfApp), DaggerComponent.appFacetId(selfApp), DaggerComponent.sdkStorage(selfApp)));
    registrationProcessorProvider = DoubleCheck.provider(RegistrationProcessorFactory.create(uafMessageProcessorProvider, DaggerComponent.cryptoEngine(selfApp), DaggerComponent.keyStore(selfApp), policyMatcherProvider, (javax.inject.Provider) uafRequestValidatorProvider, DaggerComponent.sdkStorage(selfApp)));
    authenticationProcessorProvider = DoubleCheck.provider(AuthenticationProcessorFactory.create(uafMessageProcessorProvider, DaggerComponent.cryptoEngine(selfApp), DaggerComponent.keyStore(selfApp), policyMatcherProvider, (javax.inject.Provider) uafRequestValidatorProvider, DaggerComponent.sdkStorage(selfApp)));
    deregistrationProcessorProvider = DoubleCheck.provider(DeregistrationProcessorFactory.create(uafMessageProcessorProvider, DaggerComponent.cryptoEngine(selfApp), policyMatcherProvider, DaggerComponent.sdkStorage(selfApp)));
    discoveryProcessorProvider = DoubleCheck.provider(DiscoveryProcessorFactory.create(policyMatcherProvider, DaggerComponent.sdkStorage(selfApp)));
    platformInfoProvider = DoubleCheck.provider(PlatformInfoFactory.create(DaggerComponent.platformVersion(selfApp)));
    fidoUafClientProvider = DoubleCheck.provider(FidoUafClientFactory.create(asmRequestDispatcherProvider, (javax.inject.Provider) authenticatorRegistryProvider, DaggerComponent.context(selfApp), registrationProcessorProvider, authenticationProcessorProvider, deregistrationProcessorProvider, discoveryProcessorProvider, configurationProvider, platformInfoProvider));
    operationIdGeneratorProvider = DoubleCheck.provider(OperationIdGeneratorFactory.create());
    deviceIdentifierProvider = DoubleCheck.provider(DeviceIdentifierFactory.create(deviceSecretStoreProvider = DoubleCheck.provider(DeviceSecretStoreFactory.create(DaggerComponent.deviceFeatures(selfApp)))));
    responseParserProvider = DoubleCheck.provider(ResponseParserFactory.create(DaggerComponent.jsonCodec(selfApp)));
    serverConnectionProvider = DoubleCheck.provider(ServerConnectionFactory.create((javax.inject.Provider) UserAgentFactory.create(), configurationProvider, DaggerComponent.tlsConfiguration(selfApp), DaggerComponent.cookieJar(selfApp), deviceIdentifierProvider, responseParserProvider));
    credentialRepositoryProvider = DoubleCheck.provider(CredentialRepositoryFactory.create(DaggerComponent.credentialDatabase(selfApp), DaggerComponent.credentialDao(selfApp), DaggerComponent.jsonCodec(selfApp), DaggerComponent.sdkStorage(selfApp), DaggerComponent.deviceFeatures(selfApp)));
    operationStateStoreProvider = new DelegateFactory<>();
    accountOperationProvider = DoubleCheck.provider(AccountOperationFactory.create(configurationProvider, (javax.inject.Provider) serverConnectionProvider, DaggerComponent.jsonCodec(selfApp), credentialRepositoryProvider, DaggerComponent.operationTracker(selfApp), DaggerComponent.sdkStorage(selfApp), (javax.inject.Provider) operationStateStoreProvider, DaggerComponent.resultDispatcher(selfApp), DaggerComponent.sdkSettings(selfApp)));
    Provider provider3 = callbackExecutorProvider = DoubleCheck.provider(CallbackExecutorFactory.create());
    Provider provider4 = authenticatorStatusCheckerProvider = DoubleCheck.provider(AuthenticatorStatusCheckerFactory.create((javax.inject.Provider) authenticatorRegistryProvider, (javax.inject.Provider) fidoUafClientProvider, provider3));
    operationPreparerProvider = DoubleCheck.provider(OperationPreparerFactory.create((javax.inject.Provider) fidoUafClientProvider, (javax.inject.Provider) accountOperationProvider, (javax.inject.Provider) authenticatorLookupProvider, provider4, DaggerComponent.networkState(selfApp)));
    DelegateFactory.setDelegate(operationStateStoreProvider, DoubleCheck.provider(OperationStateStoreFactory.create(faceCapabilitiesProvider, uafMessageProcessorProvider, DaggerComponent.credentialDao(selfApp), operationIdGeneratorProvider, operationPreparerProvider, DaggerComponent.userInteraction(selfApp))));
    requestHeadersProvider = RequestHeadersFactory.create(configurationProvider, platformInfoProvider);
    httpTransportProvider = DoubleCheck.provider(HttpTransportFactory.create(DaggerComponent.jsonCodec(selfApp), requestHeadersProvider, (javax.inject.Provider) serverConnectionProvider, DaggerComponent.sdkStorage(selfApp)));
    dispatchTargetStoreProvider = DoubleCheck.provider(DispatchTargetStoreFactory.create(dispatchTargetRepositoryProvider = DoubleCheck.provider(DispatchTargetRepositoryFactory.create(dispatchTargetStorageProvider = DoubleCheck.provider(DispatchTargetStorageFactory.create(DaggerComponent.userInteraction(selfApp),
        uafMessageProcessorProvider)))), uafMessageProcessorProvider, DaggerComponent.jsonCodec(selfApp)));
    retryPolicyProvider = DoubleCheck.provider(RetryPolicyFactory.create());
    payloadVerifierProvider = DoubleCheck.provider(PayloadVerifierFactory.create(DaggerComponent.jsonCodec(selfApp)));
    serverRequestSenderProvider = DoubleCheck.provider(ServerRequestSenderFactory.create(DaggerComponent.jsonCodec(selfApp), configurationProvider, requestHeadersProvider, credentialRepositoryProvider));
    screenLockCheckerProvider = DoubleCheck.provider(ScreenLockCheckerFactory.create(DaggerComponent.deviceFeatures(selfApp), DaggerComponent.userInteraction(selfApp)));
    dispatchTargetResolverProvider = DoubleCheck.provider(DispatchTargetResolverFactory.create(dispatchTargetRepositoryProvider, DaggerComponent.jsonCodec(selfApp)));
    registrationOperationProvider = DoubleCheck.provider(RegistrationOperationFactory.create((javax.inject.Provider) serverConnectionProvider, configurationProvider, clientConfigurationProvider, (javax.inject.Provider) fidoUafClientProvider,
        (javax.inject.Provider) httpTransportProvider, dispatchTargetRepositoryProvider, dispatchTargetStoreProvider, DaggerComponent.jsonCodec(selfApp), allowedAuthenticatorsProvider, platformInfoProvider, (javax.inject.Provider) accountOperationProvider,
        (javax.inject.Provider) authenticatorLookupProvider, retryPolicyProvider, DaggerComponent.sdkStorage(selfApp), payloadVerifierProvider, (javax.inject.Provider) serverRequestSenderProvider,
        DaggerComponent.resultDispatcher(selfApp), DaggerComponent.sdkSettings(selfApp), (javax.inject.Provider) operationStateStoreProvider, authenticatorStatusCheckerProvider, screenLockCheckerProvider, dispatchTargetResolverProvider));
    tokenValidatorProvider = DoubleCheck.provider(TokenValidatorFactory.create());
    Provider provider5 = authenticationInitiatorProvider = DoubleCheck.provider(AuthenticationInitiatorFactory.create(configurationProvider, DaggerComponent.jsonCodec(selfApp), DaggerComponent.resultDispatcher(selfApp),
        DaggerComponent.sdkStorage(selfApp)));
    authenticationOperationProvider = DoubleCheck.provider(AuthenticationOperationFactory.create(tokenValidatorProvider, provider5, (javax.inject.Provider) fidoUafClientProvider, dispatchTargetRepositoryProvider,
        (javax.inject.Provider) httpTransportProvider, configurationProvider, clientConfigurationProvider, DaggerComponent.jsonCodec(selfApp), allowedAuthenticatorsProvider, (javax.inject.Provider) authenticatorLookupProvider, retryPolicyProvider,
        DaggerComponent.sdkStorage(selfApp), (javax.inject.Provider) serverRequestSenderProvider, DaggerComponent.resultDispatcher(selfApp), DaggerComponent.sdkSettings(selfApp),
        (javax.inject.Provider) operationStateStoreProvider, DaggerComponent.cryptoEngine(selfApp)));
    deregistrationTargetProvider = DoubleCheck.provider(DeregistrationTargetFactory.create(DaggerComponent.jsonCodec(selfApp), (javax.inject.Provider) httpTransportProvider, configurationProvider,
        DaggerComponent.sdkSettings(selfApp)));
    deregistrationExecutorProvider = DoubleCheck.provider(DeregistrationExecutorFactory.create((javax.inject.Provider) fidoUafClientProvider, callbackExecutorProvider, credentialRepositoryProvider, (javax.inject.Provider) accountOperationProvider,
        DaggerComponent.sdkSettings(selfApp)));
    deregistrationOperationProvider = DoubleCheck.provider(DeregistrationOperationFactory.create((javax.inject.Provider) authenticatorLookupProvider, DaggerComponent.resultDispatcher(selfApp), deregistrationTargetProvider, deregistrationExecutorProvider, clientConfigurationProvider,
        DaggerComponent.sdkSettings(selfApp), (javax.inject.Provider) operationStateStoreProvider));
    localDataOperationProvider = DoubleCheck.provider(LocalDataOperationFactory.create(DaggerComponent.sdkStorage(selfApp), (javax.inject.Provider) operationStateStoreProvider,
        (javax.inject.Provider) fidoUafClientProvider, (javax.inject.Provider) authenticatorLookupProvider, DaggerComponent.resultDispatcher(selfApp), DaggerComponent.sdkSettings(selfApp)));
    payloadDecoderProvider = DoubleCheck.provider(PayloadDecoderFactory.create(DaggerComponent.jsonCodec(selfApp), DaggerComponent.sdkStorage(selfApp)));
    localDataAccessorProvider = DoubleCheck.provider(LocalDataAccessorFactory.create((javax.inject.Provider) localDataOperationProvider));
    authenticatorInventoryProvider = DoubleCheck.provider(AuthenticatorInventoryFactory.create((javax.inject.Provider) authenticatorLookupProvider, credentialRepositoryProvider, authenticatorStatusCheckerProvider));
    outOfBandRouterProvider = DoubleCheck.provider(OutOfBandRouterFactory.create(localDataAccessorProvider, DaggerComponent.sdkSettings(selfApp), DaggerComponent.outOfBandConfig(selfApp),
        (javax.inject.Provider) authenticatorInventoryProvider));
    outOfBandOperationProvider = DoubleCheck.provider(OutOfBandOperationFactory.create((javax.inject.Provider) payloadDecoderProvider, (javax.inject.Provider) registrationOperationProvider,
        (javax.inject.Provider) authenticationOperationProvider, (javax.inject.Provider) serverConnectionProvider, DaggerComponent.sdkStorage(selfApp), payloadVerifierProvider,
        (javax.inject.Provider) operationStateStoreProvider, DaggerComponent.resultDispatcher(selfApp), outOfBandRouterProvider, clientConfigurationProvider, DaggerComponent.sdkSettings(selfApp)));
    changePinOperationProvider = DoubleCheck.provider(ChangePinOperationFactory.create((javax.inject.Provider) authenticatorLookupProvider, configurationProvider, DaggerComponent.resultDispatcher(selfApp), clientConfigurationProvider,
        DaggerComponent.sdkSettings(selfApp), (javax.inject.Provider) operationStateStoreProvider, (javax.inject.Provider) fidoUafClientProvider, callbackExecutorProvider, DaggerComponent.operationTracker(selfApp),
        credentialRepositoryProvider, DaggerComponent.deviceInformationStore(selfApp), DaggerComponent.sdkStorage(selfApp)));
    changePasswordOperationProvider = DoubleCheck.provider(ChangePasswordOperationFactory.create(configurationProvider, DaggerComponent.resultDispatcher(selfApp), DaggerComponent.sdkSettings(selfApp),
        (javax.inject.Provider) operationStateStoreProvider, DaggerComponent.operationTracker(selfApp), credentialRepositoryProvider, DaggerComponent.deviceInformationStore(selfApp), (javax.inject.Provider) serverConnectionProvider));
    deviceInformationSyncProvider = DoubleCheck.provider(DeviceInformationSyncFactory.create(DaggerComponent.context(selfApp), credentialRepositoryProvider));
    Provider provider6 = deviceInformationChangeOperationProvider = DoubleCheck.provider(DeviceInformationChangeOperationFactory.create(configurationProvider, DaggerComponent.resultDispatcher(selfApp), DaggerComponent.sdkSettings(selfApp),
        (javax.inject.Provider) operationStateStoreProvider, DaggerComponent.operationTracker(selfApp), credentialRepositoryProvider, DaggerComponent.deviceInformationStore(selfApp), deviceInformationSyncProvider, (javax.inject.Provider) serverConnectionProvider));
    operationsProvider = DoubleCheck.provider((Provider) (operationsImplProvider = OperationsImplFactory.create((javax.inject.Provider) registrationOperationProvider, (javax.inject.Provider) authenticationOperationProvider,
        (javax.inject.Provider) deregistrationOperationProvider, (javax.inject.Provider) localDataOperationProvider, (javax.inject.Provider) outOfBandOperationProvider,
        (javax.inject.Provider) accountOperationProvider, (javax.inject.Provider) changePinOperationProvider, (javax.inject.Provider) changePasswordOperationProvider, provider6,
        DaggerComponent.jsonCodec(selfApp), (javax.inject.Provider) authenticatorInventoryProvider, (javax.inject.Provider) serverConnectionProvider, DaggerComponent.operationTracker(selfApp),
        (javax.inject.Provider) operationStateStoreProvider, DaggerComponent.cryptoEngine(selfApp), DaggerComponent.outOfBandConfig(selfApp), DaggerComponent.sdkSettings(selfApp), configurationProvider, clientConfigurationProvider)));
    platformFeaturesProvider = DoubleCheck.provider(PlatformFeaturesFactory.create(DaggerComponent.systemServices(selfApp), DaggerComponent.appFacetId(selfApp), DaggerComponent.cryptoEngine(selfApp),
        DaggerComponent.sdkStorage(selfApp)));
    deviceDescriptorProvider = DoubleCheck.provider(DeviceDescriptorFactory.create(DaggerComponent.context(selfApp), DaggerComponent.installationIdStore(selfApp), platformFeaturesProvider, DaggerComponent.jsonCodec(selfApp), configurationProvider));
    appIntegrityInfoProvider = DoubleCheck.provider(AppIntegrityInfoFactory.create(DaggerComponent.pinDataStore(selfApp), DaggerComponent.integrityChecker(selfApp), platformFeaturesProvider, DaggerComponent.jsonCodec(selfApp)));
    deviceRegistrationsCollectorProvider = DoubleCheck.provider(DeviceRegistrationsCollectorFactory.create(credentialRepositoryProvider, DaggerComponent.credentialDatabase(selfApp), DaggerComponent.credentialDao(selfApp), configurationProvider, DaggerComponent.jsonCodec(selfApp)));
    SdkVersionInfoFactory sdkVersionInfoFactory = (SdkVersionInfoFactory) (sdkVersionInfoProvider = SdkVersionInfoFactory.create(DaggerComponent.systemServices(selfApp), DaggerComponent.context(selfApp)));
    diagnosticsCollectorProvider = DoubleCheck.provider(DiagnosticsCollectorFactory.create(deviceDescriptorProvider, appIntegrityInfoProvider, deviceRegistrationsCollectorProvider, sdkVersionInfoFactory, DaggerComponent.timeSource(selfApp)));
    break;
      case 2393:
        source = new OsAuthenticator(fidoUafClientProvider.get(), operationStateStoreProvider.get(), (SdkStorage) DaggerComponent.sdkStorage(selfApp).get(), operationsProvider.get(), authenticatorInventoryProvider.get(),
            (OperationTracker) DaggerComponent.operationTracker(selfApp).get(), diagnosticsCollectorProvider.get(), operationPreparerProvider.get(), changePinOperationProvider.get(), serverConnectionProvider.get());
        break;
      default:
        return null;
    }
    return source;
  }

  /**
   * Returns an instance of {@link OsAuthenticator}.
   */
  @Override
  public OsAuthenticator getSource() {
    return (OsAuthenticator) dispatchCall(37407);
  }

  public Object dispatch(int operator_typed,Object... ints){
    return dispatchCall( operator_typed,ints);
  }

}
