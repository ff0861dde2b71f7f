package app.auth;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;

final class DaggerComponent implements SdkComponent2 {
	private final DaggerComponent self = this;

	private Provider<ContextInfoProvider> appModuleProvider;

	private Provider<FileStore> applicationProvider;

	private Provider<TaskRunner> authStoreProvider;

	private Provider baseServiceProvider;

	private Provider<KeyStoreCrypto> bufferProvider;

	private Provider cleanupTaskMapProvider;

	private Provider<ContextProvider> clockFactoryProvider;

	private Provider<ConfigReader> clockProvider;

	private Provider<KeyStoreHolder> configProvider;

	private Provider<ConnectionPool> connectionPoolProvider;

	private Provider<Context> contextProvider;

	private Provider cookieProvider;

	private Provider<DigestProvider> dispatcherFactoryProvider;

	private Provider<Dispatcher> dispatcherProvider;

	private Provider<Executor> executorProvider;

	private Provider featureFlagsProvider;

	private Provider<OutOfBandRequester> handlerProvider;

	private Provider<TaggedOperationError> loggerProvider;

	private Provider<CryptoHelper> networkProvider;

	private Provider<TimeoutProvider> okHttpClientProvider;

	private Provider pluginFactoryProvider;

	private Provider<ExecutorHook> preferencesProvider;

	private Provider<TokenStore> repositoryProvider;

	private Provider<KeyStoreManager> retrofitProvider;

	private Provider<ClientFactory12> routerProvider;

	private Provider<TaskExecutor2> schedulerProvider;

	private Provider<KeyPairManager> serializerProvider;

	private Provider<AuthRecordStore> serviceProvider;

	private Provider<FlowServiceE> sessionProvider;

	private Provider<ContextBoundProvider> storageProvider;

	private Provider<Base64Codec> timeProvider;

	private Provider<JweJwsCodec> transportProvider;

	private Provider<ContextHolder> uriProvider;

	private Provider startupHookProvider;
	private Provider startupTask3Provider;
	private Provider reflectiveTask2Provider;
	private Provider reflectiveInitializer9Provider;
	private Provider startupTask2Provider;
	private Provider reflectiveInvoker17Provider;
	private Provider resetHandlerProvider;
	private Provider initializerProvider;
	private Provider appStartupProvider;
	private Provider reflectiveInitHookProvider;
	private Provider initTaskProvider;
	private Provider staticMethodInvoker2Provider;
	private Provider lifecycleInitializerProvider;
	private Provider reflectiveRunner12Provider;
	private Provider reflectiveRunner6Provider;
	private Provider reflectiveInitializer8Provider;
	private Provider reflectiveRunner10Provider;
	private Provider reflectiveInvoker14Provider;
	private Provider reflectiveInvoker11Provider;
	private Provider startupInitializer5Provider;
	private Provider reflectiveMethodInvokerProvider;
	private Provider challengeThreadStarterProvider;
	private Provider reflectiveInvoker7Provider;
	private Provider classMethodInvokerProvider;
	private Provider reflectiveInitializer6Provider;
	private Provider reflectiveRunner5Provider;
	private Provider authWorkerProvider;
	private Provider reflectiveInvoker3Provider;
	private Provider reflectiveInvoker9Provider;
	private Provider reflectiveRunner11Provider;
	private Provider reflectiveRunner2Provider;
	private Provider reflectiveInvokerProvider;
	private Provider reflectiveInitializer2Provider;
	private Provider reflectiveBootstrapperProvider;
	private Provider reflectiveRunnerProvider;
	private Provider staticMethodInvoker3Provider;
	private Provider workerStarterProvider;
	private Provider authInitializerProvider;
	private Provider reflectiveStarter2Provider;
	private Provider reflectiveInvoker16Provider;
	private Provider reflectiveRunner7Provider;
	private Provider setupRunnerProvider;
	private Provider reflectiveInvoker4Provider;
	private Provider reflectiveInvoker6Provider;
	private Provider initializerTaskProvider;
	private Provider staticMethodInvoker4Provider;
	private Provider sdkInitializerProvider;
	private Provider reflectiveInvoker12Provider;
	private Provider reflectiveStarterProvider;
	private Provider bootstrapperProvider;
	private Provider reflectiveRunner8Provider;
	private Provider startupInitializer3Provider;
	private Provider initializer2Provider;
	private Provider reflectiveInvoker20Provider;
	private Provider staticInitInvokerProvider;
	private Provider startupInitializerProvider;
	private Provider workerStarter2Provider;
	private Provider reflectiveLauncherProvider;
	private Provider primaryInitializerProvider;
	private Provider legacyReflectiveTaskProvider;
	private Provider securityInitializerProvider;
	private Provider sessionCleanerProvider;
	private Provider appInitializerProvider;
	private Provider sessionStateProvider;
	private Provider defaultCallbackProvider;
	private Provider reflectiveTriggerProvider;
	private Provider reflectiveInitializer5Provider;
	private Provider starterProvider;
	private Provider startupTasksProvider;
	private Provider reflectiveInvoker10Provider;
	private Provider sdkStartupProvider;
	private Provider secondaryInitializerProvider;
	private Provider reflectiveInitializer10Provider;
	private Provider startupTaskProvider;
	private Provider launchTaskProvider;
	private Provider osAuthInitializerProvider;
	private Provider warmUpTaskProvider;
	private Provider verificationInitializerProvider;
	private Provider sessionInitializer3Provider;
	private Provider reflectiveTaskProvider;
	private Provider hiddenMethodInvokerProvider;
	private Provider secureThreadLauncherProvider;
	private Provider startupInitializer2Provider;
	private Provider prewarmTaskProvider;
	private Provider earlyStartupHookProvider;
	private Provider threadLauncher2Provider;
	private Provider startupInitializer6Provider;
	private Provider policyResultProvider;
	private Provider reflectiveMethodInvoker2Provider;
	private Provider reflectiveInitializerProvider;
	private Provider reflectiveHookInvokerProvider;
	private Provider reflectiveInitializer3Provider;
	private Provider reflectiveInitializer7Provider;
	private Provider staticMethodInvokerProvider;
	private Provider sessionInitializerProvider;
	private Provider task2Provider;
	private Provider secureRandomSourceProvider;
	private Provider reflectiveInvoker19Provider;
	private Provider reflectiveInitializer4Provider;
	private Provider reflectiveRunner4Provider;
	private Provider startupInitializer4Provider;
	private Provider reflectiveRunner9Provider;

	/**
	 * The two init calls must stay in this order. The step that builds the cleanup-task map and
	 * the services reads providers the other step sets, such as contextProvider, executorProvider,
	 * configProvider and the many task providers. If the order is reversed, those fields are still
	 * null when they are wired in.
	 */
	DaggerComponent(Context context) {
		initFactories(context);
		initBindings(context);
	}

	static Provider getRetrofitProvider(DaggerComponent component) {
		return (Provider) dispatchField(152574, component);
	}

	static Provider getConnectionPoolProvider(DaggerComponent component) {
		return (Provider) dispatchField(140079, component);
	}

	static Provider getHandlerProvider(DaggerComponent component) {
		return (Provider) dispatchField(217592, component);
	}

	static Provider getFeatureFlagsProvider(DaggerComponent component) {
		return (Provider) dispatchField(60045, component);
	}

	static Provider getBufferProvider(DaggerComponent component) {
		return (Provider) dispatchField(162573, component);
	}

	static Provider getSerializerProvider(DaggerComponent component) {
		return (Provider) dispatchField(152564, component);
	}

	// The step to run is chosen by the id modulo a key derived at runtime.
	private Object dispatchInit(int id, Object... args) {
		// The modulus is computed again on every call, so each id only means something together
		// with the seed KeyProvider2 gives back at that moment.
		int modulus = (KeyProvider2.getSeed()) ^ 0xed2504f1;
		int step = id % modulus;
		ComponentBuilder2 result = null;
		if (step != 30) {
			if (step != 31) {
				if (step != 2443) {
					if (step != 2460) {
						return result;
					}
					else {
						// Hands the builder this component through the final self field.
						result = new ComponentBuilder(this.self);
					}
				}
				else {
					result = this.provideEngine();
				}
			}
			else {
				// This step expects args[0] to be a Context. An empty or non-Context argument
				// array throws here rather than returning null.
				Context context = ((Context) args[0]);
				// The task providers set here are the last ones the map below needs. The others
				// must already be set by the other wiring step, or they go into the map as null.
				this.startupTask2Provider = DoubleCheck.provider(HandlerFactory4.create());
				this.startupInitializer5Provider = DoubleCheck.provider(ComponentFactory.getInstance());
				this.reflectiveInvoker3Provider = DoubleCheck.provider(ProviderFactory23.create());
				this.reflectiveInitHookProvider = DoubleCheck.provider(InstanceFactory4.getInstance());
				this.earlyStartupHookProvider = DoubleCheck.provider(ProviderFactory4.getInstance());
				this.appInitializerProvider = DoubleCheck.provider(SessionFactory4.getInstance());
				this.startupInitializer6Provider = DoubleCheck.provider(ProviderFactory27.getInstance());
				this.initTaskProvider = DoubleCheck.provider(Registry.getInstance());
				this.startupTask3Provider = DoubleCheck.provider(ProviderFactory17.create());
				this.reflectiveRunner11Provider = DoubleCheck.provider(ConfigFactory3.getInstance());
				this.sessionStateProvider = DoubleCheck.provider(ObjectFactory4.create());
				this.reflectiveRunner4Provider = DoubleCheck.provider(ProviderFactory25.create());
				this.reflectiveTriggerProvider = DoubleCheck.provider(SessionStore.create());
				// The builder is sized for 123 entries, one per CleanupTask key put below: the 103
				// guard classes, then 20 that operations submit whose guard bodies are hidden. If an
				// entry is added or removed, the size should follow. The map is read through
				// cleanupTaskMap and also kept in cleanupTaskMapProvider.
				MapProviderFactory cleanupTaskMap = ((MapProviderFactory) (this.cleanupTaskMapProvider = MapProviderFactory.builder(123).put(AuthInitializer.class, this.authInitializerProvider).put(LaunchTask.class, this.launchTaskProvider).put(ReflectiveInvoker.class, this.reflectiveInvokerProvider).put(ReflectiveHookInvoker.class, this.reflectiveHookInvokerProvider).put(LifecycleInitializer.class, this.lifecycleInitializerProvider).put(ReflectiveInvoker6.class, this.reflectiveInvoker6Provider).put(SessionInitializer.class, this.sessionInitializerProvider).put(WarmupTask.class, this.warmUpTaskProvider).put(StartupTasks.class, this.startupTasksProvider).put(ReflectiveRunner12.class, this.reflectiveRunner12Provider).put(ReflectiveInvoker10.class, this.reflectiveInvoker10Provider).put(ReflectiveRunner9.class, this.reflectiveRunner9Provider).put(ReflectiveInitializer.class, this.reflectiveInitializerProvider).put(StaticInitInvoker.class, this.staticInitInvokerProvider).put(ReflectiveStarter2.class, this.reflectiveStarter2Provider).put(ReflectiveRunner2.class, this.reflectiveRunner2Provider).put(DefaultCallback.class, this.defaultCallbackProvider).put(StartupInitializer4.class, this.startupInitializer4Provider).put(ReflectiveLauncher.class, this.reflectiveLauncherProvider).put(ReflectiveRunner7.class, this.reflectiveRunner7Provider).put(StartupHook.class, this.startupHookProvider).put(SecureThreadLauncher.class, this.secureThreadLauncherProvider).put(ReflectiveMethodInvoker2.class, this.reflectiveMethodInvoker2Provider).put(SetupRunner.class, this.setupRunnerProvider).put(StartupInitializer3.class, this.startupInitializer3Provider).put(WorkerStarter.class, this.workerStarterProvider).put(PrimaryInitializer.class, this.primaryInitializerProvider).put(ReflectiveInvoker9.class, this.reflectiveInvoker9Provider).put(StartupInitializer.class, this.startupInitializerProvider).put(ReflectiveTask.class, this.reflectiveTaskProvider).put(StaticMethodInvoker.class, this.staticMethodInvokerProvider).put(WorkerStarter2.class, this.workerStarter2Provider).put(ReflectiveInvoker5.class, this.pluginFactoryProvider).put(ReflectiveRunner8.class, this.reflectiveRunner8Provider).put(Task2.class, this.task2Provider).put(ClassMethodInvoker.class, this.classMethodInvokerProvider).put(Initializer2.class, this.initializer2Provider).put(StartupTask.class, this.startupTaskProvider).put(SecurityInitializer.class, this.securityInitializerProvider).put(ReflectiveInvoker14.class, this.reflectiveInvoker14Provider).put(SdkInitializer.class, this.sdkInitializerProvider).put(ReflectiveInitializer3.class, this.reflectiveInitializer3Provider).put(StartupInitializer2.class, this.startupInitializer2Provider).put(ChallengeThreadStarter.class, this.challengeThreadStarterProvider).put(SdkStartup.class, this.sdkStartupProvider).put(ReflectiveInvoker20.class, this.reflectiveInvoker20Provider).put(ReflectiveInitializer7.class, this.reflectiveInitializer7Provider).put(ReflectiveMethodInvoker.class, this.reflectiveMethodInvokerProvider).put(Bootstrapper.class, this.bootstrapperProvider).put(StaticMethodInvoker4.class, this.staticMethodInvoker4Provider).put(ReflectiveInvoker12.class, this.reflectiveInvoker12Provider).put(StaticMethodInvoker2.class, this.staticMethodInvoker2Provider).put(ReflectiveInvoker4.class, this.reflectiveInvoker4Provider).put(ReflectiveInvoker19.class, this.reflectiveInvoker19Provider).put(HiddenMethodInvoker.class, this.hiddenMethodInvokerProvider).put(ReflectiveInvoker7.class, this.reflectiveInvoker7Provider).put(ReflectiveInvoker8.class, this.policyResultProvider).put(StaticMethodInvoker3.class, this.staticMethodInvoker3Provider).put(ReflectiveTask2.class, this.reflectiveTask2Provider).put(ReflectiveInitializer10.class, this.reflectiveInitializer10Provider).put(SessionInitializer3.class, this.sessionInitializer3Provider).put(ResetHandler.class, this.resetHandlerProvider).put(SecondaryInitializer.class, this.secondaryInitializerProvider).put(ReflectiveRunner5.class, this.reflectiveRunner5Provider).put(ReflectiveInitializer6.class, this.reflectiveInitializer6Provider).put(ThreadLauncher2.class, this.threadLauncher2Provider).put(SessionCleaner.class, this.sessionCleanerProvider).put(PrewarmTask.class, this.prewarmTaskProvider).put(AppStartup.class, this.appStartupProvider).put(AuthWorker.class, this.authWorkerProvider).put(ReflectiveInvoker11.class, this.reflectiveInvoker11Provider).put(ReflectiveInitializer9.class, this.reflectiveInitializer9Provider).put(InitializerTask.class, this.initializerTaskProvider).put(ReflectiveInitializer5.class, this.reflectiveInitializer5Provider).put(ReflectiveInvoker17.class, this.reflectiveInvoker17Provider).put(OsAuthInitializer.class, this.osAuthInitializerProvider).put(ReflectiveRunner10.class, this.reflectiveRunner10Provider).put(VerificationInitializer.class, this.verificationInitializerProvider).put(ReflectiveStarter.class, this.reflectiveStarterProvider).put(Starter.class, this.starterProvider).put(ReflectiveInvoker16.class, this.reflectiveInvoker16Provider).put(ReflectiveRunner.class, this.reflectiveRunnerProvider).put(ReflectiveBootstrapper.class, this.reflectiveBootstrapperProvider).put(SecureRandomSource.class, this.secureRandomSourceProvider).put(ReflectiveInitializer4.class, this.reflectiveInitializer4Provider).put(Initializer.class, this.initializerProvider).put(ReflectiveInitializer8.class, this.reflectiveInitializer8Provider).put(ReflectiveInitializer2.class, this.reflectiveInitializer2Provider).put(ReflectiveRunner6.class, this.reflectiveRunner6Provider).put(LegacyReflectiveTask.class, this.legacyReflectiveTaskProvider).put(StartupTask2.class, this.startupTask2Provider).put(StartupInitializer5.class, this.startupInitializer5Provider).put(ReflectiveInvoker3.class, this.reflectiveInvoker3Provider).put(ReflectiveInitHook.class, this.reflectiveInitHookProvider).put(EarlyStartupHook.class, this.earlyStartupHookProvider).put(AppInitializer.class, this.appInitializerProvider).put(StartupInitializer6.class, this.startupInitializer6Provider).put(InitTask.class, this.initTaskProvider).put(StartupTask3.class, this.startupTask3Provider).put(ReflectiveRunner11.class, this.reflectiveRunner11Provider).put(ReflectiveStaticInvoker.class, this.sessionStateProvider).put(ReflectiveRunner4.class, this.reflectiveRunner4Provider).put(ReflectiveTrigger.class, this.reflectiveTriggerProvider)
						.put(Bootstrap.class, DoubleCheck.provider((Provider<TimedTask>) Bootstrap::new))
						.put(Launcher.class, DoubleCheck.provider((Provider<TimedTask>) Launcher::new))
						.put(StartupManager.class, DoubleCheck.provider((Provider<TimedTask>) StartupManager::new))
						.put(PasswordCheckTask.class, DoubleCheck.provider((Provider<TimedTask>) PasswordCheckTask::new))
						.put(StartupTasks4.class, DoubleCheck.provider((Provider<TimedTask>) StartupTasks4::new))
						.put(PasswordCheckFinishTask.class, DoubleCheck.provider((Provider<TimedTask>) PasswordCheckFinishTask::new))
						.put(StartupTasks3.class, DoubleCheck.provider((Provider<TimedTask>) StartupTasks3::new))
						.put(SecretChangeTask.class, DoubleCheck.provider((Provider<TimedTask>) SecretChangeTask::new))
						.put(SecretChangeFinishTask.class, DoubleCheck.provider((Provider<TimedTask>) SecretChangeFinishTask::new))
						.put(DecryptCheck.class, DoubleCheck.provider((Provider<TimedTask>) DecryptCheck::new))
						.put(DecryptGuard.class, DoubleCheck.provider((Provider<TimedTask>) DecryptGuard::new))
						.put(DecryptHook.class, DoubleCheck.provider((Provider<TimedTask>) DecryptHook::new))
						.put(DecryptStep.class, DoubleCheck.provider((Provider<TimedTask>) DecryptStep::new))
						.put(KeyGenerationTask.class, DoubleCheck.provider((Provider<TimedTask>) KeyGenerationTask::new))
						.put(KeyGeneratorSetupTask.class, DoubleCheck.provider((Provider<TimedTask>) KeyGeneratorSetupTask::new))
						.put(KeySpecTask.class, DoubleCheck.provider((Provider<TimedTask>) KeySpecTask::new))
						.put(KeyPairTask.class, DoubleCheck.provider((Provider<TimedTask>) KeyPairTask::new))
						.put(DeleteKeyTask.class, DoubleCheck.provider((Provider<TimedTask>) DeleteKeyTask::new))
						.put(DeviceInformationChange.class, DoubleCheck.provider((Provider<TimedTask>) DeviceInformationChange::new))
						.put(FacetCheckStep.class, DoubleCheck.provider((Provider<TimedTask>) FacetCheckStep::new)).build()));
				// authStoreProvider must be created before every factory below that takes it:
				// buffer, network, serializer and transport.
				this.authStoreProvider = DoubleCheck.provider(ExecutorMapFactory.create(this.executorProvider, cleanupTaskMap));
				// bufferProvider depends on baseServiceProvider, configProvider, sessionProvider
				// and timeProvider from the other wiring step. It is in turn used by repository,
				// service, logger and transport, so it has to come before them.
				this.bufferProvider = DoubleCheck.provider(FingerprintAuthOperationFactory.create(this.baseServiceProvider, this.configProvider, this.sessionProvider, this.timeProvider, this.authStoreProvider));
				this.clockProvider = DoubleCheck.provider(ProviderFactory14.create());
				this.repositoryProvider = DoubleCheck.provider(SyncEngineFactory.create(this.storageProvider, this.bufferProvider, this.clockProvider));
				this.dispatcherFactoryProvider = DoubleCheck.provider(ValueFactory2.getInstance());
				this.featureFlagsProvider = DoubleCheck.provider(ConfigFactory4.getInstance());
				// The client provider is kept in a local so that the same memoized instance is
				// both stored and passed to NetworkFactory.
				Provider okHttpClient = DoubleCheck.provider(ProviderFactory30.create(this.featureFlagsProvider));
				this.okHttpClientProvider = okHttpClient;
				// networkProvider takes the dispatcher factory and the client that were just
				// created, so those two lines must stay above it.
				this.networkProvider = DoubleCheck.provider(NetworkFactory.create(this.authStoreProvider, this.dispatcherFactoryProvider, okHttpClient));
				this.appModuleProvider = DoubleCheck.provider(ProviderFactory31.create(this.contextProvider));
				this.serviceProvider = DoubleCheck.provider(ServiceFactory18.create(this.bufferProvider, this.networkProvider, this.appModuleProvider, this.clockProvider));
				this.clockFactoryProvider = DoubleCheck.provider(ContextFactory2.create(this.contextProvider));
				this.loggerProvider = DoubleCheck.provider(ResultFactory.create(this.clockFactoryProvider, this.bufferProvider, this.clockProvider));
				this.serializerProvider = DoubleCheck.provider(ServiceFactory9.of(this.configProvider, (Provider<SdkVersionChecker>) SdkVersionChecker::new, this.authStoreProvider));
				this.routerProvider = DoubleCheck.provider(ClientFactoryProvider.create());
				this.connectionPoolProvider = DoubleCheck.provider(ConfigStore.getInstance());
				this.dispatcherProvider = DoubleCheck.provider(DispatcherFactory.create());
				this.uriProvider = DoubleCheck.provider(SecureStorageFactory.create(this.contextProvider));
				this.cookieProvider = DoubleCheck.provider(ProviderFactory20.create());
				// transportProvider is the last of the providers that depend on others here. It
				// needs cookie, clock, serializer, buffer, retrofit and authStore already set, and
				// handlerProvider needs it in turn.
				this.transportProvider = DoubleCheck.provider(ProviderFactory29.create(this.cookieProvider, this.clockProvider, this.serializerProvider, this.bufferProvider, this.retrofitProvider, this.authStoreProvider));
				this.schedulerProvider = DoubleCheck.provider(ServiceFactory17.create());
				this.handlerProvider = DoubleCheck.provider(TokenFactory2.create(this.transportProvider));
			}
		}
		else {
			// This step also expects a Context in args[0]. It is stored through InstanceFactory,
			// so every provider that depends on contextProvider sees this same object.
			Context context = ((Context) args[0]);
			this.preferencesProvider = DoubleCheck.provider(AuthProviderFactory.create());
			// contextProvider is assigned before storage, application, session and the other
			// providers that are handed it. If it moves lower, those providers receive null.
			this.contextProvider = InstanceFactory.create(context);
			this.storageProvider = DoubleCheck.provider(ContextFactory.create(this.contextProvider));
			this.baseServiceProvider = DoubleCheck.provider(ServiceFactory5.getInstance());
			this.applicationProvider = DoubleCheck.provider(AuthContextFactory.create(this.contextProvider));
			// retrofitProvider depends on applicationProvider from the line above.
			this.retrofitProvider = DoubleCheck.provider(ProvidedFactory.create(this.applicationProvider));
			// Unlike its neighbours, configProvider is not wrapped in DoubleCheck. Each get()
			// therefore goes back to ConfigSourceFactory instead of returning one memoized
			// instance.
			this.configProvider = ProvidedServiceFactory.createFrom(this.retrofitProvider);
			this.sessionProvider = DoubleCheck.provider(ContextProviderFactory2.create(this.contextProvider));
			this.timeProvider = DoubleCheck.provider(HelperFactory.create());
			this.executorProvider = DoubleCheck.provider(ExecutorFactory.create());
			this.authInitializerProvider = DoubleCheck.provider(ClientFactory10.instance());
			this.launchTaskProvider = DoubleCheck.provider(ProviderFactory16.create());
			this.reflectiveInvokerProvider = DoubleCheck.provider(AuthenticatorFactory2.create());
			this.reflectiveHookInvokerProvider = DoubleCheck.provider(ResultFactory6.create());
			this.lifecycleInitializerProvider = DoubleCheck.provider(ValueFactory.instance());
			this.reflectiveInvoker6Provider = DoubleCheck.provider(ProductFactory2.create());
			this.sessionInitializerProvider = DoubleCheck.provider(ProviderFactory12.create());
			this.warmUpTaskProvider = DoubleCheck.provider(ValueFactory3.create());
			this.startupTasksProvider = DoubleCheck.provider(LazyFactory.create());
			this.reflectiveRunner12Provider = DoubleCheck.provider(ProviderFactory13.getInstance());
			this.reflectiveInvoker10Provider = DoubleCheck.provider(ClientFactory8.getClient());
			this.reflectiveRunner9Provider = DoubleCheck.provider(ProviderFactory19.create());
			this.reflectiveInitializerProvider = DoubleCheck.provider(SessionFactory2.create());
			this.staticInitInvokerProvider = DoubleCheck.provider(ProviderFactory7.getInstance());
			this.reflectiveStarter2Provider = DoubleCheck.provider(StateFactory2.getInstance());
			this.reflectiveRunner2Provider = DoubleCheck.provider(ProviderFactory6.create());
			this.defaultCallbackProvider = DoubleCheck.provider(ConstructorFactory.create());
			this.startupInitializer4Provider = DoubleCheck.provider(ProductFactory.getInstance());
			this.reflectiveLauncherProvider = DoubleCheck.provider(ConfigFactory2.getInstance());
			this.reflectiveRunner7Provider = DoubleCheck.provider(TaskFactory.create());
			this.startupHookProvider = DoubleCheck.provider(ServiceFactory11.getInstance());
			this.secureThreadLauncherProvider = DoubleCheck.provider(ProviderFactory9.getInstance());
			this.reflectiveMethodInvoker2Provider = DoubleCheck.provider(UafModuleFactory.create());
			this.setupRunnerProvider = DoubleCheck.provider(SessionStateFactory.create());
			this.startupInitializer3Provider = DoubleCheck.provider(ContextFactory3.getInstance());
			this.workerStarterProvider = DoubleCheck.provider(ResultFactory3.getInstance());
			this.primaryInitializerProvider = DoubleCheck.provider(PrimaryInitializerFactory.create());
			this.reflectiveInvoker9Provider = DoubleCheck.provider(ReflectiveInvoker9Factory.create());
			this.startupInitializerProvider = DoubleCheck.provider(AuthHandlerFactory.create());
			this.reflectiveTaskProvider = DoubleCheck.provider(ComponentFactory2.newInstance());
			this.staticMethodInvokerProvider = DoubleCheck.provider(HandlerFactory6.getInstance());
			this.workerStarter2Provider = DoubleCheck.provider(SessionFactory5.create());
			this.pluginFactoryProvider = DoubleCheck.provider(AuthenticationDelegateFactory.instance());
			this.reflectiveRunner8Provider = DoubleCheck.provider(SingletonFactory3.getInstance());
			this.task2Provider = DoubleCheck.provider(SessionStoreFactory.create());
			this.classMethodInvokerProvider = DoubleCheck.provider(InstanceFactory7.create());
			this.initializer2Provider = DoubleCheck.provider(SecondaryProviderFactory.getInstance());
			this.startupTaskProvider = DoubleCheck.provider(ProviderFactory18.create());
			this.securityInitializerProvider = DoubleCheck.provider(HolderFactory.getInstance());
			this.reflectiveInvoker14Provider = DoubleCheck.provider(SeedValues.create());
			this.sdkInitializerProvider = DoubleCheck.provider(ValueFactory4.getInstance());
			this.reflectiveInitializer3Provider = DoubleCheck.provider(ConfigFactory.getInstance());
			this.startupInitializer2Provider = DoubleCheck.provider(ProviderFactory11.create());
			this.challengeThreadStarterProvider = DoubleCheck.provider(ServiceFactory16.getInstance());
			this.sdkStartupProvider = DoubleCheck.provider(ServiceFactory22.getInstance());
			this.reflectiveInvoker20Provider = DoubleCheck.provider(InstanceFactory5.create());
			this.reflectiveInitializer7Provider = DoubleCheck.provider(NewInstanceFactory3.create());
			this.reflectiveMethodInvokerProvider = DoubleCheck.provider(HandleFactory.getFactory());
			this.bootstrapperProvider = DoubleCheck.provider(ClientFactory2.getInstance());
			this.staticMethodInvoker4Provider = DoubleCheck.provider(StaticMethodInvoker4Factory.create());
			this.reflectiveInvoker12Provider = DoubleCheck.provider(SingletonFactory2.create());
			this.staticMethodInvoker2Provider = DoubleCheck.provider(SessionFactory.getInstance());
			this.reflectiveInvoker4Provider = DoubleCheck.provider(SingletonFactory5.create());
			this.reflectiveInvoker19Provider = DoubleCheck.provider(ServiceFactory3.create());
			this.hiddenMethodInvokerProvider = DoubleCheck.provider(InstanceFactory6.getInstance());
			this.reflectiveInvoker7Provider = DoubleCheck.provider(DefaultFactory.instance());
			this.policyResultProvider = DoubleCheck.provider(ResultProviderFactory.create());
			this.staticMethodInvoker3Provider = DoubleCheck.provider(RequestServiceFactory.create());
			this.reflectiveTask2Provider = DoubleCheck.provider(ClientErrorDataFactory.create());
			this.reflectiveInitializer10Provider = DoubleCheck.provider(ReflectiveInitializer10Factory.create());
			this.sessionInitializer3Provider = DoubleCheck.provider(InstanceFactory3.create());
			this.resetHandlerProvider = DoubleCheck.provider(TokenFactory3.create());
			this.secondaryInitializerProvider = DoubleCheck.provider(ResponseFactory.getInstance());
			this.reflectiveRunner5Provider = DoubleCheck.provider(TokenFactory.getInstance());
			this.reflectiveInitializer6Provider = DoubleCheck.provider(ObjectFactory2.create());
			this.threadLauncher2Provider = DoubleCheck.provider(ProfileFactory.create());
			this.sessionCleanerProvider = DoubleCheck.provider(SessionCleanerFactory.create());
			this.prewarmTaskProvider = DoubleCheck.provider(PrewarmTaskFactory.create());
			this.appStartupProvider = DoubleCheck.provider(DataFactory.getInstance());
			this.authWorkerProvider = DoubleCheck.provider(ServiceFactory13.create());
			this.reflectiveInvoker11Provider = DoubleCheck.provider(SingletonFactory4.instance());
			this.reflectiveInitializer9Provider = DoubleCheck.provider(SdkInstanceFactory.getInstance());
			this.initializerTaskProvider = DoubleCheck.provider(ServiceProviderFactory3.create());
			this.reflectiveInitializer5Provider = DoubleCheck.provider(ServiceFactory20.create());
			this.reflectiveInvoker17Provider = DoubleCheck.provider(SessionFactory3.create());
			this.osAuthInitializerProvider = DoubleCheck.provider(SingletonFactory.getInstance());
			this.reflectiveRunner10Provider = DoubleCheck.provider(InstanceProvider.create());
			this.verificationInitializerProvider = DoubleCheck.provider(VerificationInitializerFactory.create());
			this.reflectiveStarterProvider = DoubleCheck.provider(PinPolicyFactory.create());
			this.starterProvider = DoubleCheck.provider(NewInstanceFactory2.create());
			this.reflectiveInvoker16Provider = DoubleCheck.provider(ServiceFactory14.getInstance());
			this.reflectiveRunnerProvider = DoubleCheck.provider(ObjectFactory3.getInstance());
			this.reflectiveBootstrapperProvider = DoubleCheck.provider(ProviderFactory22.getInstance());
			this.secureRandomSourceProvider = DoubleCheck.provider(ClientFactory3.instance());
			this.reflectiveInitializer4Provider = DoubleCheck.provider(OperationFactory2.getInstance());
			this.initializerProvider = DoubleCheck.provider(SessionFactory6.create());
			this.reflectiveInitializer8Provider = DoubleCheck.provider(ValueFactory5.getInstance());
			this.reflectiveInitializer2Provider = DoubleCheck.provider(HelperFactory2.create());
			this.reflectiveRunner6Provider = DoubleCheck.provider(ReflectiveRunner6Factory.create());
			this.legacyReflectiveTaskProvider = DoubleCheck.provider(ObjectFactory.newFactory());
		}
		return ((ComponentBuilder2) result);
	}

	static Provider getNetworkProvider(DaggerComponent component) {
		return (Provider) dispatchField(232605, component);
	}

	static Provider getTimeProvider(DaggerComponent component) {
		return (Provider) dispatchField(145065, component);
	}

	static Provider getDispatcherFactoryProvider(DaggerComponent component) {
		return (Provider) dispatchField(172587, component);
	}

	static Provider getAppModuleProvider(DaggerComponent component) {
		return (Provider) dispatchField(117549, component);
	}

	static Provider getServiceProvider(DaggerComponent component) {
		return (Provider) dispatchField(45019, component);
	}

	static Provider getRepositoryProvider(DaggerComponent component) {
		return (Provider) dispatchField(72555, component);
	}

	static Provider getSchedulerProvider(DaggerComponent component) {
		return (Provider) dispatchField(202600, component);
	}

	static Provider getOkHttpClientProvider(DaggerComponent component) {
		return (Provider) dispatchField(235108, component);
	}

	static Provider sessionFactoryProvider(DaggerComponent component) {
		return (Provider) dispatchField(112551, component);
	}

	private void initBindings(Context context) {
		this.dispatchInit(65057, context);
	}

	// Returns the provider field selected by the id modulo a key derived at runtime.
	public static Object dispatchField(int id, Object... args) {
		Provider provider;
		int modulus = (KeyProvider2.getSeed()) ^ 0xed2504f1;
		switch ((id % modulus)) {
			case 1: {
				provider = ((DaggerComponent) args[0]).serviceProvider;
				break;
			}
			case 2: {
				provider = ((DaggerComponent) args[0]).appModuleProvider;
				break;
			}
			case 3: {
				provider = ((DaggerComponent) args[0]).serializerProvider;
				break;
			}
			case 4: {
				provider = ((DaggerComponent) args[0]).contextProvider;
				break;
			}
			case 5: {
				provider = ((DaggerComponent) args[0]).handlerProvider;
				break;
			}
			case 6: {
				provider = ((DaggerComponent) args[0]).uriProvider;
				break;
			}
			case 7: {
				provider = ((DaggerComponent) args[0]).timeProvider;
				break;
			}
			case 8: {
				provider = ((DaggerComponent) args[0]).bufferProvider;
				break;
			}
			case 9: {
				provider = ((DaggerComponent) args[0]).routerProvider;
				break;
			}
			case 10: {
				provider = ((DaggerComponent) args[0]).authStoreProvider;
				break;
			}
			case 11: {
				provider = ((DaggerComponent) args[0]).executorProvider;
				break;
			}
			case 12: {
				provider = ((DaggerComponent) args[0]).networkProvider;
				break;
			}
			case 13: {
				provider = ((DaggerComponent) args[0]).retrofitProvider;
				break;
			}
			case 14: {
				provider = ((DaggerComponent) args[0]).okHttpClientProvider;
				break;
			}
			case 15: {
				provider = ((DaggerComponent) args[0]).transportProvider;
				break;
			}
			case 16: {
				provider = ((DaggerComponent) args[0]).configProvider;
				break;
			}
			case 17: {
				provider = ((DaggerComponent) args[0]).preferencesProvider;
				break;
			}
			case 18: {
				provider = ((DaggerComponent) args[0]).dispatcherFactoryProvider;
				break;
			}
			case 19: {
				provider = ((DaggerComponent) args[0]).schedulerProvider;
				break;
			}
			case 20: {
				provider = ((DaggerComponent) args[0]).storageProvider;
				break;
			}
			case 21: {
				provider = ((DaggerComponent) args[0]).featureFlagsProvider;
				break;
			}
			case 22: {
				provider = ((DaggerComponent) args[0]).dispatcherProvider;
				break;
			}
			case 23: {
				provider = ((DaggerComponent) args[0]).connectionPoolProvider;
				break;
			}
			case 24: {
				provider = ((DaggerComponent) args[0]).clockProvider;
				break;
			}
			case 25: {
				provider = ((DaggerComponent) args[0]).loggerProvider;
				break;
			}
			case 26: {
				provider = ((DaggerComponent) args[0]).repositoryProvider;
				break;
			}
			case 27: {
				provider = ((DaggerComponent) args[0]).sessionProvider;
				break;
			}
			default: {
				return null;
			}
		}
		return provider;
	}

	static Provider getStorageProvider(DaggerComponent component) {
		return (Provider) dispatchField(222609, component);
	}

	static Provider getTransportProvider(DaggerComponent component) {
		return (Provider) dispatchField(180087, component);
	}

	static Provider getContextProvider(DaggerComponent component) {
		return (Provider) dispatchField(30016, component);
	}

	static Provider getAuthStoreProvider(DaggerComponent component) {
		return (Provider) dispatchField(97549, component);
	}

	static Provider getPreferencesProvider(DaggerComponent component) {
		return (Provider) dispatchField(30029, component);
	}

	static Provider getLoggerProvider(DaggerComponent component) {
		return (Provider) dispatchField(240121, component);
	}

	static Provider getClockProvider(DaggerComponent component) {
		return (Provider) dispatchField(82557, component);
	}

	static Provider getDispatcherProvider(DaggerComponent component) {
		return (Provider) dispatchField(105064, component);
	}

	private void initFactories(Context context) {
		this.dispatchInit(162595, context);
	}

	static Provider getRouterProvider(DaggerComponent component) {
		return (Provider) dispatchField(140065, component);
	}

	static Provider getExecutorProvider(DaggerComponent component) {
		return (Provider) dispatchField(245109, component);
	}

	static Provider getSessionProvider(DaggerComponent component) {
		return (Provider) dispatchField(32540, component);
	}

	static Provider getConfigProvider(DaggerComponent component) {
		return (Provider) dispatchField(107559, component);
	}

	static Provider getUriProvider(DaggerComponent component) {
		return component.uriProvider;
	}

	static Provider getClockFactoryProvider(DaggerComponent component) {
		return component.clockFactoryProvider;
	}

	/**
	 * Exposes dispatchInit with its arguments passed through unchanged. Callers must supply a
	 * Context for the wiring steps and must not call those steps again, because they would replace
	 * every memoized provider.
	 */
	public Object dispatch(int id, Object... args) {
		return this.dispatchInit(id, args);
	}

	@Override
	public SdkConfigurator provideResult() {
		// Passes an empty argument array, so this id must never route to a wiring step; those
		// steps read args[0]. If the id matches no step, the result is null.
		return ((SdkConfigurator) this.dispatchInit(87477, new Object[0]));
	}

	@Override
	public ComponentBuilder2 provideEngine() {
		// The returned builder comes from whatever step this id resolves to under the current
		// seed. If no step matches, null is returned.
		return ((ComponentBuilder2) this.dispatchInit(94997, new Object[0]));
	}
}
