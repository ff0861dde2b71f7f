package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FidoAuthenticationOperation; the seventeen providers must keep the same order
 * as the operation's constructor arguments.
 */
public final class ServiceFactory4 implements Factory {
   private final Provider<BearerAuthorizationResolver> bearerAuthorizationResolverProvider;
   private final Provider<Callback3> callback3Provider;
   private final Provider<CredentialManager> credentialManagerProvider;
   private final Provider<DependencyResolver> dependencyResolverProvider;
   private final Provider<HeaderProvider> headerProviderProvider;
   private final Provider<Configuration> configurationProvider;
   private final Provider<UrlResolver> urlResolverProvider;
   private final Provider<ConfigReader> configReaderProvider;
   private final Provider<UserInteractionTimeout> userInteractionTimeoutProvider;
   private final Provider<AuthenticatorProvider> authenticatorProviderProvider;
   private final Provider<AuthOperationRunner> authOperationRunnerProvider;
   private final Provider<TaskRunner> taskRunnerProvider;
   private final Provider<FidoErrorListener> fidoErrorListenerProvider;
   private final Provider<TaskExecutor2> taskExecutor2Provider;
   private final Provider<ExecutorHook> executorHookProvider;
   private final Provider<CryptoValidator> validatorProvider;
   private final Provider<Base64Codec> base64CodecProvider;

   public ServiceFactory4(
      Provider<BearerAuthorizationResolver> bearerAuthorizationResolverProvider,
      Provider<Callback3> callback3Provider,
      Provider<CredentialManager> credentialManagerProvider,
      Provider<DependencyResolver> dependencyResolverProvider,
      Provider<HeaderProvider> headerProviderProvider,
      Provider<Configuration> configurationProvider,
      Provider<UrlResolver> urlResolverProvider,
      Provider<ConfigReader> configReaderProvider,
      Provider<UserInteractionTimeout> userInteractionTimeoutProvider,
      Provider<AuthenticatorProvider> authenticatorProviderProvider,
      Provider<AuthOperationRunner> authOperationRunnerProvider,
      Provider<TaskRunner> taskRunnerProvider,
      Provider<FidoErrorListener> fidoErrorListenerProvider,
      Provider<TaskExecutor2> taskExecutor2Provider,
      Provider<ExecutorHook> executorHookProvider,
      Provider<CryptoValidator> validatorProvider,
      Provider<Base64Codec> base64CodecProvider
   ) {
      this.bearerAuthorizationResolverProvider = bearerAuthorizationResolverProvider;
      this.callback3Provider = callback3Provider;
      this.credentialManagerProvider = credentialManagerProvider;
      this.dependencyResolverProvider = dependencyResolverProvider;
      this.headerProviderProvider = headerProviderProvider;
      this.configurationProvider = configurationProvider;
      this.urlResolverProvider = urlResolverProvider;
      this.configReaderProvider = configReaderProvider;
      this.userInteractionTimeoutProvider = userInteractionTimeoutProvider;
      this.authenticatorProviderProvider = authenticatorProviderProvider;
      this.authOperationRunnerProvider = authOperationRunnerProvider;
      this.taskRunnerProvider = taskRunnerProvider;
      this.fidoErrorListenerProvider = fidoErrorListenerProvider;
      this.taskExecutor2Provider = taskExecutor2Provider;
      this.executorHookProvider = executorHookProvider;
      this.validatorProvider = validatorProvider;
      this.base64CodecProvider = base64CodecProvider;
   }

   /**
    * Shared construction entry. The remainder of the key picks the branch: 3 builds a factory, 4
    * builds an operation, and anything else returns null. args are positional and cast unchecked,
    * so a wrong order fails with ClassCastException.
    */
   public static Object dispatch(int i, Object... args) {
	   switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
	    case 3: {
		    return new ServiceFactory4(
		    		(Provider<BearerAuthorizationResolver>)args[0],
			    	(Provider<Callback3>)args[1],
			    	(Provider<CredentialManager>)args[2],
			    	(Provider<DependencyResolver>)args[3],
			    	(Provider<HeaderProvider>)args[4],
			    	(Provider<Configuration>)args[5],
			    	(Provider<UrlResolver>)args[6],
			    	(Provider<ConfigReader>)args[7],
			    	(Provider<UserInteractionTimeout>)args[8],
			    	(Provider<AuthenticatorProvider>)args[9],
			    	(Provider<AuthOperationRunner>)args[10],
			    	(Provider<TaskRunner>)args[11],
			    	(Provider<FidoErrorListener>)args[12],
			    	(Provider<TaskExecutor2>)args[13],
			    	(Provider<ExecutorHook>)args[14],
			    	(Provider<CryptoValidator>)args[15],
			    	(Provider<Base64Codec>)args[16]);
	    }
	    // Same argument order as case 3, but holding resolved instances rather than providers.
	    case 4: {
		    return new FidoAuthenticationOperation(
		      (BearerAuthorizationResolver)args[0],
		      (Callback3)args[1],
		      (CredentialManager)args[2],
		      (DependencyResolver)args[3],
		      (HeaderProvider)args[4],
		      (Configuration)args[5],
		      (UrlResolver)args[6],
		      (ConfigReader)args[7],
		      (UserInteractionTimeout)args[8],
		      (AuthenticatorProvider)args[9],
		      (AuthOperationRunner)args[10],
		      (TaskRunner)args[11],
		      (FidoErrorListener)args[12],
		      (TaskExecutor2)args[13],
		      (ExecutorHook)args[14],
		      (CryptoValidator)args[15],
		      (Base64Codec)args[16]
		   );
	    }
	    default: {
		    return null;
	    }
	}
   }

   /**
    * The key passed here must fall in the factory branch; otherwise the cast of null returns null
    * rather than a factory.
    */
   public static ServiceFactory4 create(
      Provider<BearerAuthorizationResolver> repositoryProvider,
      Provider<Callback3> dataSourceProvider,
      Provider<CredentialManager> userProvider,
      Provider<DependencyResolver> sessionProvider,
      Provider<HeaderProvider> tokenProvider,
      Provider<Configuration> configurationProvider,
      Provider<UrlResolver> policyProvider,
      Provider<ConfigReader> clockProvider,
      Provider<UserInteractionTimeout> loggerProvider,
      Provider<AuthenticatorProvider> cryptoProvider,
      Provider<AuthOperationRunner> keyProvider,
      Provider<TaskRunner> networkProvider,
      Provider<FidoErrorListener> storageProvider,
      Provider<TaskExecutor2> eventProvider,
      Provider<ExecutorHook> sdkProvider,
      Provider<CryptoValidator> validatorProvider,
      Provider<Base64Codec> reporterProvider
   ) {
	   return (ServiceFactory4) dispatch(
	    	0xafdd, 
	    	repositoryProvider,
	    	dataSourceProvider,
	    	userProvider,
	    	sessionProvider,
	    	tokenProvider,
	    	configurationProvider,
	    	policyProvider,
	    	clockProvider,
	    	loggerProvider,
	    	cryptoProvider,
	    	keyProvider,
	    	networkProvider,
	    	storageProvider,
	    	eventProvider,
	    	sdkProvider,
	    	validatorProvider,
	    	reporterProvider);
   }

   /**
    * Builds the operation directly from already resolved dependencies; the key must land in case
    * 4.
    */
   public static FidoAuthenticationOperation newComponent(
      BearerAuthorizationResolver bearerResolver,
      Callback3 callback,
      CredentialManager binding,
      DependencyResolver dependencyResolver,
      HeaderProvider headerProvider,
      Configuration configuration,
      UrlResolver urlResolver,
      ConfigReader configReader,
      UserInteractionTimeout timeoutConfig,
      AuthenticatorProvider repository,
      AuthOperationRunner authOperationRunner,
      TaskRunner authenticatorStore,
      FidoErrorListener errorReporter,
      TaskExecutor2 executor,
      ExecutorHook operationRunner,
      CryptoValidator cryptoServices,
      Base64Codec cryptoModule
   ) {
	   return (FidoAuthenticationOperation) dispatch(
		0x1f243, 
		bearerResolver,
		callback,
		binding,
		dependencyResolver,
		headerProvider,
		configuration,
		urlResolver, 
		configReader,
		timeoutConfig,
		repository,
		authOperationRunner,
		authenticatorStore,
		errorReporter,
		executor,
		operationRunner,
		cryptoServices,
		cryptoModule);
   }

/**
 * Instance-side dispatch. Case 1 resolves all providers and builds a new operation, while case 647
 * goes through provideService, which re-enters this method with its own key.
 */
private Object dispatch2(int i, Object... args) {
		switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
		case 1: {
			   // Providers are invoked in argument order on every call, so each get() produces a
			   // fresh operation and may trigger providers' own creation.
			   return newComponent(
					   this.bearerAuthorizationResolverProvider.get(),
					   this.callback3Provider.get(),
					   this.credentialManagerProvider.get(),
					   this.dependencyResolverProvider.get(),
					   this.headerProviderProvider.get(),
					   this.configurationProvider.get(),
					   this.urlResolverProvider.get(),
					   this.configReaderProvider.get(),
					   this.userInteractionTimeoutProvider.get(),
					   this.authenticatorProviderProvider.get(),
					   this.authOperationRunnerProvider.get(),
					   this.taskRunnerProvider.get(),
					   this.fidoErrorListenerProvider.get(),
					   this.taskExecutor2Provider.get(),
					   this.executorHookProvider.get(),
					   this.validatorProvider.get(),
					   this.base64CodecProvider.get());
		   }
		case 647: {
			   return this.provideService();
		   }
		default: {
			return null;
		}
		}
	}

   @Override
public Object get() {
	// get() and provideService() use different keys; both must reach the building branch, directly
	// or through the other.
	return dispatch2(0x25678);
}

public Object invoke(int i, Object... args) {
	return dispatch2(i, args);
}

public FidoAuthenticationOperation provideService() {
	return (FidoAuthenticationOperation) dispatch2(0x4e29);
}
}
