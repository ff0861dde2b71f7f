/*
 * Works as a Dagger factory for FidoOperationHandler: it keeps twenty-two providers and, when
 * asked for an instance, pulls one value from each and passes them, in a fixed order, to the
 * handler's constructor. All real work goes through two switches: invoke for instance calls and
 * invokeStatic for building the factory or the handler. Each public entry point passes a fixed id
 * that is reduced modulo a value computed at run time from ConstantsA, and the case reached picks
 * the action. Argument positions are the only link between callers and constructors, so the
 * provider order in the fields, in newFactory, in createInstance and in both switch cases must
 * stay in step. Each get() call fetches fresh values from every provider, so any scoping or reuse
 * depends on those providers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkFlowFactory implements Factory {

    /**
     * The twenty-two provider fields are final and set once by the constructor; their order here
     * matches the argument order used everywhere else.
     */
    private final Provider<SessionAuthorizer> sessionAuthorizerProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<UrlResolver> urlResolverProvider;
    private final Provider<CredentialManager> credentialManagerProvider;
    private final Provider<HeaderProvider> headerProviderProvider;
    private final Provider<DependencyResolver> dependencyResolverProvider;
    private final Provider<AuthenticatorSelector2> authenticatorSelectorProvider;
    private final Provider<ConfigReader> configReaderProvider;
    private final Provider<UserInteractionTimeout> userInteractionTimeoutProvider;
    private final Provider<SignatureHasher> signatureHasherProvider;
    private final Provider<DeviceInformationService> deviceInformationServiceProvider;
    private final Provider<AuthenticatorProvider> authenticatorProviderProvider;
    private final Provider<AuthOperationRunner> authOperationRunnerProvider;
    private final Provider<TaskRunner> taskRunnerProvider;
    private final Provider<RecordFinder> recordFinderProvider;
    private final Provider<FidoErrorListener> fidoErrorListenerProvider;
    private final Provider<TaskExecutor2> taskExecutorProvider;
    private final Provider<ExecutorHook> executorHookProvider;
    private final Provider<CryptoValidator> cryptoValidatorProvider;
    private final Provider<AccountRevoker> accountRevokerProvider;
    private final Provider<AuthMethodAvailability> authMethodAvailabilityProvider;
    private final Provider<AuthStepResolver> authStepResolverProvider;

    /**
     * Stores each provider without calling it; nothing is resolved until get() is called.
     */
    public SdkFlowFactory(Provider<SessionAuthorizer> sessionAuthorizerProvider, Provider<Configuration> configurationProvider,
            Provider<UrlResolver> urlResolverProvider, Provider<CredentialManager> credentialManagerProvider,
            Provider<HeaderProvider> headerProviderProvider, Provider<DependencyResolver> dependencyResolverProvider,
            Provider<AuthenticatorSelector2> authenticatorSelectorProvider, Provider<ConfigReader> configReaderProvider,
            Provider<UserInteractionTimeout> userInteractionTimeoutProvider, Provider<SignatureHasher> signatureHasherProvider,
            Provider<DeviceInformationService> deviceInformationServiceProvider, Provider<AuthenticatorProvider> authenticatorProviderProvider,
            Provider<AuthOperationRunner> authOperationRunnerProvider, Provider<TaskRunner> taskRunnerProvider,
            Provider<RecordFinder> recordFinderProvider, Provider<FidoErrorListener> fidoErrorListenerProvider,
            Provider<TaskExecutor2> taskExecutorProvider, Provider<ExecutorHook> executorHookProvider,
            Provider<CryptoValidator> cryptoValidatorProvider, Provider<AccountRevoker> accountRevokerProvider,
            Provider<AuthMethodAvailability> authMethodAvailabilityProvider, Provider<AuthStepResolver> authStepResolverProvider) {
        this.sessionAuthorizerProvider = sessionAuthorizerProvider;
        this.configurationProvider = configurationProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.credentialManagerProvider = credentialManagerProvider;
        this.headerProviderProvider = headerProviderProvider;
        this.dependencyResolverProvider = dependencyResolverProvider;
        this.authenticatorSelectorProvider = authenticatorSelectorProvider;
        this.configReaderProvider = configReaderProvider;
        this.userInteractionTimeoutProvider = userInteractionTimeoutProvider;
        this.signatureHasherProvider = signatureHasherProvider;
        this.deviceInformationServiceProvider = deviceInformationServiceProvider;
        this.authenticatorProviderProvider = authenticatorProviderProvider;
        this.authOperationRunnerProvider = authOperationRunnerProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.recordFinderProvider = recordFinderProvider;
        this.fidoErrorListenerProvider = fidoErrorListenerProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.executorHookProvider = executorHookProvider;
        this.cryptoValidatorProvider = cryptoValidatorProvider;
        this.accountRevokerProvider = accountRevokerProvider;
        this.authMethodAvailabilityProvider = authMethodAvailabilityProvider;
        this.authStepResolverProvider = authStepResolverProvider;
    }

    /**
     * Case 3 builds a SdkFlowFactory from twenty-two providers and case 4 builds a
     * FidoOperationHandler from twenty-two resolved values; any other result of the id reduction
     * gives null.
     */
    public static Object invokeStatic(int id, Object... args) {
        int op = id % (ConstantsA.getConstant() ^ 0xed2504f1);
        Object result;
        switch (op) {
            // Each args entry is cast by position; fewer than twenty-two entries throws
            // ArrayIndexOutOfBoundsException, and a value of the wrong type throws
            // ClassCastException.
            case 3:
                Provider sessionAuthorizerProvider = (Provider) args[0];
                Provider configurationProvider = (Provider) args[1];
                Provider urlResolverProvider = (Provider) args[2];
                Provider credentialManagerProvider = (Provider) args[3];
                Provider headerProviderProvider = (Provider) args[4];
                Provider dependencyResolverProvider = (Provider) args[5];
                Provider authenticatorSelectorProvider = (Provider) args[6];
                Provider configReaderProvider = (Provider) args[7];
                Provider userInteractionTimeoutProvider = (Provider) args[8];
                Provider signatureHasherProvider = (Provider) args[9];
                Provider deviceInformationServiceProvider = (Provider) args[10];
                // Position 11 carries the authenticator provider, passed on under this local name.
                Provider repositoryProvider = (Provider) args[11];
                Provider authOperationRunnerProvider = (Provider) args[12];
                Provider taskRunnerProvider = (Provider) args[13];
                Provider recordFinderProvider = (Provider) args[14];
                Provider fidoErrorListenerProvider = (Provider) args[15];
                Provider taskExecutorProvider = (Provider) args[16];
                Provider executorHookProvider = (Provider) args[17];
                Provider cryptoServicesProvider = (Provider) args[18];
                Provider accountRevokerProvider = (Provider) args[19];
                Provider authMethodAvailabilityProvider = (Provider) args[20];
                Provider authStepResolverProvider = (Provider) args[21];
                result = new SdkFlowFactory(sessionAuthorizerProvider, configurationProvider, urlResolverProvider,
                        credentialManagerProvider, headerProviderProvider, dependencyResolverProvider,
                        authenticatorSelectorProvider, configReaderProvider, userInteractionTimeoutProvider,
                        signatureHasherProvider, deviceInformationServiceProvider, repositoryProvider,
                        authOperationRunnerProvider, taskRunnerProvider, recordFinderProvider, fidoErrorListenerProvider,
                        taskExecutorProvider, executorHookProvider, cryptoServicesProvider, accountRevokerProvider,
                        authMethodAvailabilityProvider, authStepResolverProvider);
                break;
            // The values must arrive in the same positions as the providers in case 3, since
            // FidoOperationHandler receives them unchanged and in order.
            case 4:
                SessionAuthorizer sessionAuthorizer = (SessionAuthorizer) args[0];
                Configuration configuration = (Configuration) args[1];
                UrlResolver urlResolver = (UrlResolver) args[2];
                CredentialManager credentialManager = (CredentialManager) args[3];
                HeaderProvider headerProvider = (HeaderProvider) args[4];
                DependencyResolver dependencyResolver = (DependencyResolver) args[5];
                // This entry stays an Object because createInstance accepts it as Object; it is
                // cast to AuthenticatorSelector2 only when the handler is constructed, where a
                // wrong type throws ClassCastException.
                Object authenticatorSelector = args[6];
                ConfigReader configReader = (ConfigReader) args[7];
                UserInteractionTimeout userInteractionTimeout = (UserInteractionTimeout) args[8];
                SignatureHasher signatureHasher = (SignatureHasher) args[9];
                DeviceInformationService deviceInformationService = (DeviceInformationService) args[10];
                AuthenticatorProvider repository = (AuthenticatorProvider) args[11];
                AuthOperationRunner authOperationRunner = (AuthOperationRunner) args[12];
                TaskRunner taskRunner = (TaskRunner) args[13];
                RecordFinder recordFinder = (RecordFinder) args[14];
                FidoErrorListener fidoErrorListener = (FidoErrorListener) args[15];
                TaskExecutor2 taskExecutor = (TaskExecutor2) args[16];
                ExecutorHook executorHook = (ExecutorHook) args[17];
                CryptoValidator cryptoServices = (CryptoValidator) args[18];
                AccountRevoker accountRevoker = (AccountRevoker) args[19];
                AuthMethodAvailability authMethodAvailability = (AuthMethodAvailability) args[20];
                AuthStepResolver authStepResolver = (AuthStepResolver) args[21];
                result = new FidoOperationHandler(sessionAuthorizer, configuration, urlResolver, credentialManager,
                        headerProvider, dependencyResolver, (AuthenticatorSelector2) authenticatorSelector, configReader,
                        userInteractionTimeout, signatureHasher, deviceInformationService, repository,
                        authOperationRunner, taskRunner, recordFinder, fidoErrorListener, taskExecutor, executorHook,
                        cryptoServices, accountRevoker, authMethodAvailability, authStepResolver);
                break;
            default:
                return null;
        }

        return result;
    }

    /**
     * Case 1 resolves all providers and builds a new handler; case 647 delegates to getInstance,
     * which sends its own fixed id back through this method.
     */
    private Object invoke(int id, Object... args) {
        int op = id % (ConstantsA.getConstant() ^ 0xed2504f1);
        FidoOperationHandler handler;
        switch (op) {
            case 1:
                // Every provider's get() is called here, once per request, in field order; an
                // exception from any provider stops the build before the handler exists.
                handler = createInstance(sessionAuthorizerProvider.get(), configurationProvider.get(),
                        urlResolverProvider.get(), credentialManagerProvider.get(), headerProviderProvider.get(),
                        dependencyResolverProvider.get(), authenticatorSelectorProvider.get(), configReaderProvider.get(),
                        userInteractionTimeoutProvider.get(), signatureHasherProvider.get(),
                        deviceInformationServiceProvider.get(), authenticatorProviderProvider.get(), authOperationRunnerProvider.get(),
                        taskRunnerProvider.get(), recordFinderProvider.get(), fidoErrorListenerProvider.get(),
                        taskExecutorProvider.get(), executorHookProvider.get(), cryptoValidatorProvider.get(),
                        accountRevokerProvider.get(), authMethodAvailabilityProvider.get(), authStepResolverProvider.get());
                break;
            case 647:
                handler = getInstance();
                break;
            default:
                return null;
        }

        return handler;
    }

    @Override
    public Object get() {
        return invoke(210731);
    }

    /**
     * Gives outside callers direct access to invoke with any id.
     */
    public Object dispatch(int id, Object... args) {
        return invoke(id, args);
    }

    /**
     * Casts the result of invoke to FidoOperationHandler; an id that reaches the default case
     * yields null, not an exception.
     */
    public FidoOperationHandler getInstance() {
        return (FidoOperationHandler) invoke(222590);
    }

    /**
     * Static creation point for the factory; it passes its arguments unchanged to invokeStatic
     * with a fixed id.
     */
    public static SdkFlowFactory newFactory(Provider<SessionAuthorizer> sessionAuthorizerProvider, Provider<Configuration> configurationProvider,
            Provider<UrlResolver> urlResolverProvider, Provider<CredentialManager> credentialManagerProvider,
            Provider<HeaderProvider> headerProviderProvider, Provider<DependencyResolver> dependencyResolverProvider,
            Provider<AuthenticatorSelector2> authenticatorSelectorProvider, Provider<ConfigReader> configReaderProvider,
            Provider<UserInteractionTimeout> userInteractionTimeoutProvider, Provider<SignatureHasher> signatureHasherProvider,
            Provider<DeviceInformationService> deviceInformationServiceProvider, Provider<AuthenticatorProvider> authenticatorProviderProvider,
            Provider<AuthOperationRunner> authOperationRunnerProvider, Provider<TaskRunner> taskRunnerProvider,
            Provider<RecordFinder> recordFinderProvider, Provider<FidoErrorListener> fidoErrorListenerProvider,
            Provider<TaskExecutor2> taskExecutorProvider, Provider<ExecutorHook> executorHookProvider,
            Provider<CryptoValidator> cryptoValidatorProvider, Provider<AccountRevoker> accountRevokerProvider,
            Provider<AuthMethodAvailability> authMethodAvailabilityProvider, Provider<AuthStepResolver> authStepResolverProvider) {
        // The cast fails with ClassCastException if the id reduction reaches the handler case
        // instead of the factory case.
        return (SdkFlowFactory) invokeStatic(92540, sessionAuthorizerProvider, configurationProvider, urlResolverProvider,
                credentialManagerProvider, headerProviderProvider, dependencyResolverProvider,
                authenticatorSelectorProvider, configReaderProvider, userInteractionTimeoutProvider,
                signatureHasherProvider, deviceInformationServiceProvider, authenticatorProviderProvider,
                authOperationRunnerProvider, taskRunnerProvider, recordFinderProvider, fidoErrorListenerProvider,
                taskExecutorProvider, executorHookProvider, cryptoValidatorProvider, accountRevokerProvider,
                authMethodAvailabilityProvider, authStepResolverProvider);
    }

    /**
     * Static creation point for the handler; the selector is typed Object here and cast later
     * inside invokeStatic.
     */
    public static FidoOperationHandler createInstance(SessionAuthorizer sessionAuthorizer, Configuration configuration,
            UrlResolver urlResolver, CredentialManager credentialManager, HeaderProvider headerProvider,
            DependencyResolver dependencyResolver, Object authenticatorSelector, ConfigReader configReader,
            UserInteractionTimeout userInteractionTimeout, SignatureHasher signatureHasher,
            DeviceInformationService deviceInformationService, AuthenticatorProvider repository,
            AuthOperationRunner authOperationRunner, TaskRunner taskRunner, RecordFinder recordFinder,
            FidoErrorListener fidoErrorListener, TaskExecutor2 taskExecutor, ExecutorHook executorHook,
            CryptoValidator cryptoServices, AccountRevoker accountRevoker, AuthMethodAvailability authMethodAvailability,
            AuthStepResolver authStepResolver) {
        // The argument order here must match the positions read in the handler case of
        // invokeStatic.
        return (FidoOperationHandler) invokeStatic(160068, sessionAuthorizer, configuration, urlResolver,
                credentialManager, headerProvider, dependencyResolver, authenticatorSelector, configReader,
                userInteractionTimeout, signatureHasher, deviceInformationService, repository, authOperationRunner,
                taskRunner, recordFinder, fidoErrorListener, taskExecutor, executorHook, cryptoServices, accountRevoker,
                authMethodAvailability, authStepResolver);
    }

}
