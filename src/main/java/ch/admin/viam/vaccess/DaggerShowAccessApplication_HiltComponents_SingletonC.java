/*
 * Builds and wires the app's Dagger/Hilt object graph. A root component is created once from the
 * application context module, and nested components for the activity-retained, activity, fragment,
 * view, view-model and service scopes each hold references to the components above them. Most
 * bindings are resolved in one of two ways: through a cached provider field, which returns one
 * shared object, or through a private method that builds a new object on every call. Which of the
 * two a binding uses decides whether two consumers share an instance. Android entry points call
 * the inject methods, which set fields through MembersInjector helpers. Hilt's view-model factory
 * reads getViewModelKeys and getHiltViewModelMap to learn which ViewModel classes this graph can
 * create. Child components can only be built after their parent exists, because each builder is
 * obtained from the parent and receives the parent's instances.
 */
package ch.admin.viam.vaccess;

import android.app.Activity;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ch.admin.viam.vaccess.base.BaseActivity;
import ch.admin.viam.vaccess.base.BaseActivity_MembersInjector;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideAccountStoreFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideAppUpdateManagerFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideAuthenticationAuthenticatorValidatorFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideBarcodeScannerFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideBiometricUtilsFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideClipboardManagerFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideDefaultExecutorFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideGsonFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideIntentProcessorFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideLocalCleanUpUtilsFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideRegistrationAuthenticatorValidatorFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideResourcesFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvideUserNotifierFactoryFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule_ProvidesIoDispatcherFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppWebViewModule_BindWebViewFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppWebViewModule_ProvideWebViewClientFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule_ProvideCameraDeniedViewModelFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule_ProvideCameraPermissionHandlerFactoryFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule_ProvideCameraRationaleViewModelFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule_ProvidePushNotificationDeniedViewModelFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule_ProvidePushNotificationPermissionHandlerFactoryFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule_ProvidePushNotificationRationaleViewModelFactory;
import ch.admin.viam.vaccess.dependencyinjection.modules.ReleaseModule_ProvideOkHttpApiWrapperFactory;
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase;
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCaseCreator;
import ch.admin.viam.vaccess.fidosdk.DefaultUserInteractionDelegate;
import ch.admin.viam.vaccess.fidosdk.SdkUserInteractionContext;
import ch.admin.viam.vaccess.fidosdk.configuration.DefaultSdkConfiguration;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.AppHeaderInterceptor;
import ch.admin.viam.vaccess.network.AppLoggingInterceptor;
import ch.admin.viam.vaccess.network.AppNetworkManager;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.DeviceDescriptionProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.ShowaccessFirebaseMessagingService;
import ch.admin.viam.vaccess.services.ShowaccessFirebaseMessagingService_MembersInjector;
import ch.admin.viam.vaccess.services.UpdateService;
import ch.admin.viam.vaccess.services.account.AccountDescriptionProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.services.migration.MigrationService;
import ch.admin.viam.vaccess.services.migration.SettingsMigrator;
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory;
import ch.admin.viam.vaccess.services.permissions.PermissionUIVisible;
import ch.admin.viam.vaccess.services.qrcode.CameraCalculationUtil;
import ch.admin.viam.vaccess.services.qrcode.CameraCapabilities;
import ch.admin.viam.vaccess.ui.authentication.AccountListAdapter;
import ch.admin.viam.vaccess.ui.authentication.AccountListAdapterFactory;
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment;
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionViewModel;
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivity;
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivityViewModel;
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivityViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivity_MembersInjector;
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationFragment;
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel;
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.AuthenticatorListAdapter;
import ch.admin.viam.vaccess.ui.base.AuthenticatorListAdapterFactory;
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionFragment;
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel;
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.BiometricVerificationFragment;
import ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel;
import ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.EmptyFragment;
import ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel;
import ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.NumberMatchingFragment;
import ch.admin.viam.vaccess.ui.base.NumberMatchingViewModel;
import ch.admin.viam.vaccess.ui.base.NumberMatchingViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.OperationResultFragment;
import ch.admin.viam.vaccess.ui.base.OperationResultViewModel;
import ch.admin.viam.vaccess.ui.base.OperationResultViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.PasswordVerificationFragment;
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel;
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.PinVerificationFragment;
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel;
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.SetPasswordFragment;
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel;
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.SetPinFragment;
import ch.admin.viam.vaccess.ui.base.SetPinViewModel;
import ch.admin.viam.vaccess.ui.base.SetPinViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.loading.LoadingDialogFragment;
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity;
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel;
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity_MembersInjector;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragment;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragmentViewModel;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragmentViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeListAdapter;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeListAdapterFactory;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragment;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragment;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragmentViewModel;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragmentViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.settings.AbstractSettingsViewModel;
import ch.admin.viam.vaccess.ui.settings.AccountFragment;
import ch.admin.viam.vaccess.ui.settings.AccountFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.settings.AccountViewModel;
import ch.admin.viam.vaccess.ui.settings.AccountViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.AdvancedSettingsFragment;
import ch.admin.viam.vaccess.ui.settings.AdvancedSettingsFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.settings.AdvancedSettingsViewModel;
import ch.admin.viam.vaccess.ui.settings.AdvancedSettingsViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.ConfirmationFragment;
import ch.admin.viam.vaccess.ui.settings.DeviceInformationFragment;
import ch.admin.viam.vaccess.ui.settings.DeviceInformationViewModel;
import ch.admin.viam.vaccess.ui.settings.DeviceInformationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.PasswordChangeManager;
import ch.admin.viam.vaccess.ui.settings.PinChangeManager;
import ch.admin.viam.vaccess.ui.settings.SettingsActivity;
import ch.admin.viam.vaccess.ui.settings.SettingsActivityViewModel;
import ch.admin.viam.vaccess.ui.settings.SettingsActivityViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.SettingsActivity_MembersInjector;
import ch.admin.viam.vaccess.ui.settings.SettingsFragment;
import ch.admin.viam.vaccess.ui.settings.SettingsFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.settings.SettingsListAdapter;
import ch.admin.viam.vaccess.ui.settings.SettingsListAdapterFactory;
import ch.admin.viam.vaccess.ui.settings.SettingsViewModel;
import ch.admin.viam.vaccess.ui.settings.SettingsViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.WebViewFragment;
import ch.admin.viam.vaccess.ui.settings.WebViewFragment_MembersInjector;
import ch.admin.viam.vaccess.ui.startup.StartupActivity;
import ch.admin.viam.vaccess.ui.startup.StartupActivity_MembersInjector;
import ch.admin.viam.vaccess.ui.update.UpdateActivity;
import ch.admin.viam.vaccess.ui.update.UpdateActivity_MembersInjector;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.AppSharedPreferences;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.Clipboard;
import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.CrashesManager;
import ch.admin.viam.vaccess.util.DefaultXCallBackURIConfiguration;
import ch.admin.viam.vaccess.util.FirebaseInformationProvider;
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper;
import ch.admin.viam.vaccess.util.HtmlTextUtils;
import ch.admin.viam.vaccess.util.IntentProcessor;
import ch.admin.viam.vaccess.util.InterAppLinkService;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.admin.viam.vaccess.util.MetaDataProvider;
import ch.admin.viam.vaccess.util.PasswordValidator;
import ch.admin.viam.vaccess.util.PinValidator;
import ch.admin.viam.vaccess.util.PushNotificationPermissionCheckPolicy;
import ch.admin.viam.vaccess.util.Toaster;
import ch.admin.viam.vaccess.util.UserNotifierFactory;
import ch.admin.viam.vaccess.util.uritemplate.ConfigUriTemplateExpander;
import ch.admin.viam.vaccess.util.uritemplate.UriTemplateExpander;
import ch.admin.viam.vaccess.util.webview.SecureWebViewConfiguration;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The outer class only hosts the nested component types and the static builder(), and its private
 * constructor keeps it from being instantiated. Unchecked and rawtypes warnings are suppressed
 * because SwitchingProvider results are cast to T and view-model providers are cast to the raw
 * Provider type when they are put into maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerShowAccessApplication_HiltComponents_SingletonC {
  private DaggerShowAccessApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh, empty Builder. Calling build() on two separate builders produces
  // two independent root components, each with its own DoubleCheck caches, so singletons are
  // shared only within one root.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The one required input of the root component. It stays null until
     * applicationContextModule(...) is called, and build() refuses to continue while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right here on a null argument, so a
     * missing module is reported at the setter rather than later during a dependency lookup.
     * Returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException naming
     * ApplicationContextModule when the setter was never called. Otherwise the root component is
     * created, and its constructor sets up every cached provider before build() returns.
     */
    public ShowAccessApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root component. It owns the application-wide cached providers and the private factory methods
  // that build unscoped objects. Every child builder receives this instance, so bindings at lower
  // levels reach these same providers and therefore the same singleton objects.
  private static final class SingletonCImpl extends ShowAccessApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias for this. It is handed to each SwitchingProvider and child builder so they resolve
     * their dependencies against this particular root component.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * This field and the Provider fields below start as null and are assigned only in
     * initialize(). Reading any of them before the constructor finishes would throw
     * NullPointerException. Once assigned, each one returns the same object on every get().
     */
    private Provider<Resources> provideResourcesProvider;

    private Provider<AndroidApiUtils> androidApiUtilsProvider;

    /**
     * This cached FirebaseTokenManager is handed to every BaseActivity subclass injected here, to
     * MainActivityViewModel, to SettingsActivityViewModel and to the messaging service, so all of
     * them share one instance per root component.
     */
    private Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    private Provider<IntentProcessor> provideIntentProcessorProvider;

    private Provider<ConfigUrlService> configUrlServiceProvider;

    private Provider<MetaDataProvider> metaDataProvider;

    private Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * AccountStore is the most widely used singleton here. Root bindings, activities, fragments
     * and most view models read this provider, so they all work on one shared store object.
     */
    private Provider<AccountStore> provideAccountStoreProvider;

    private Provider<CrashesManager> crashesManagerProvider;

    private Provider<HandlerFactory> handlerFactoryProvider;

    private Provider<UserNotifierFactory> provideUserNotifierFactoryProvider;

    private Provider<InterAppLinkService> interAppLinkServiceProvider;

    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    /**
     * One ScheduledExecutorService per root component. It is shared by UpdateService and by every
     * QrCodeFragment, which receives it as its camera executor, so work from both lands on the
     * same executor.
     */
    private Provider<ScheduledExecutorService> provideDefaultExecutorProvider;

    private Provider<UpdateService> updateServiceProvider;

    private Provider<MigrationService> migrationServiceProvider;

    private Provider<PushNotificationPermissionCheckPolicy> pushNotificationPermissionCheckPolicyProvider;

    private Provider<BiometricUtils> provideBiometricUtilsProvider;

    private Provider<LocalCleanUpUtils> provideLocalCleanUpUtilsProvider;

    private Provider<FirebaseInformationProvider> firebaseInformationProvider;

    private Provider<Toaster> toasterProvider;

    private Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

    private Provider<SdkUserInteractionContext> sdkUserInteractionContextProvider;

    private Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider;

    /**
     * Two fields of the same AuthenticatorFilter type, told apart only by the SwitchingProvider id
     * they are bound to: 29 for registration, 30 for authentication.
     */
    private Provider<AuthenticatorFilter> provideRegistrationAuthenticatorValidatorProvider;

    private Provider<AuthenticatorFilter> provideAuthenticationAuthenticatorValidatorProvider;

    private Provider<DefaultUserInteractionDelegate> defaultUserInteractionDelegateProvider;

    private Provider<Clipboard> clipboardProvider;

    private Provider<BarcodeScanner> provideBarcodeScannerProvider;

    private Provider<AppNetworkManager> appNetworkManagerProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    /**
     * The module is stored before initialize() runs. Several SwitchingProvider cases read
     * singletonCImpl.applicationContextModule, but they run only when a provider's get() is first
     * called, which happens after construction.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: returns a new AppSharedPreferences wrapping the application Context on every call.
     * Callers such as settings(), settingsMigrator() and googlePlayServicesAvailabilityHelper()
     * therefore each hold their own wrapper object rather than a shared one.
     */
    private AppSharedPreferences appSharedPreferences() {
      return new AppSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Unscoped and called from many places, including BaseActivity injection, several
     * SwitchingProvider cases and many view models. Each call builds a new Settings with a new
     * AppSharedPreferences and a new DeviceDescriptionProvider; only Resources comes from the
     * cache. Example: injecting MainActivity calls settings() once and building
     * MainActivityViewModel calls it again, so the two hold different Settings objects.
     */
    private Settings settings() {
      return new Settings(provideResourcesProvider.get(), appSharedPreferences(), new DeviceDescriptionProvider());
    }

    /**
     * Builds a new configuration object on every call, but its ConfigUrlService and
     * MetaDataProvider arguments are the cached singletons, so every DefaultSdkConfiguration
     * shares those two collaborators. It is used by MobileAuthenticationClientFactory,
     * CrashesManager, SdkUserInteractionContext, AppNetworkManager, the settings migrator and the
     * BaseActivity injections.
     */
    private DefaultSdkConfiguration defaultSdkConfiguration() {
      return new DefaultSdkConfiguration(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), configUrlServiceProvider.get(), metaDataProvider.get());
    }

    /**
     * Wraps a freshly built Settings. Each caller gets its own instance: FirebaseTokenManager,
     * DeviceInformationViewModel, InBandAuthenticationActivityViewModel, MainActivityViewModel and
     * SettingsActivityViewModel.
     */
    private HttpHeaderUtils httpHeaderUtils() {
      return new HttpHeaderUtils(settings());
    }

    /**
     * Builds a new header provider around a new DeviceDescriptionProvider on every call. It reads
     * no cached provider, so it can be called at any time without any order of calls being
     * required.
     */
    private CustomUserAgentHeaderProvider customUserAgentHeaderProvider() {
      return new CustomUserAgentHeaderProvider(new DeviceDescriptionProvider());
    }

    /**
     * Its only caller is the InterAppLinkService case (id 13). That binding is cached by
     * DoubleCheck, so in practice one configuration is built per root component.
     */
    private DefaultXCallBackURIConfiguration defaultXCallBackURIConfiguration() {
      return new DefaultXCallBackURIConfiguration(settings());
    }

    /**
     * Depends only on the cached Resources. It is called by settingsMigrator() and when
     * MainActivityViewModel is built, and each of those calls gets a separate instance.
     */
    private AccountDescriptionProvider accountDescriptionProvider() {
      return new AccountDescriptionProvider(provideResourcesProvider.get());
    }

    /**
     * Passes seven collaborators. AccountStore and Gson are cached; AppSharedPreferences,
     * AccountDescriptionProvider, DefaultSdkConfiguration and Settings are built fresh for this
     * call; the application Context is looked up from the module. The only caller is the
     * MigrationService case (id 17), which is cached, so the migrator is built once, on the first
     * MigrationService request.
     */
    private SettingsMigrator settingsMigrator() {
      return new SettingsMigrator(provideAccountStoreProvider.get(), appSharedPreferences(), accountDescriptionProvider(), defaultSdkConfiguration(), settings(), provideGsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Root-level helper. ActivityCImpl declares an identical method, and both return a new helper
     * around a new AppSharedPreferences on every call. The root copy is the one used by
     * MainActivityViewModel, SettingsActivityViewModel and SettingsViewModel.
     */
    private GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper() {
      return new GooglePlayServicesAvailabilityHelper(appSharedPreferences());
    }

    /**
     * Builds a new validator over the cached Resources on every call. Here it serves
     * DefaultUserInteractionDelegate (case 26), while FragmentCImpl and ViewModelCImpl each
     * declare their own equivalent method.
     */
    private PasswordValidator passwordValidator() {
      return new PasswordValidator(provideResourcesProvider.get());
    }

    /**
     * Goes through customUserAgentHeaderProvider(), so the interceptor gets its own header
     * provider. The only caller is AppNetworkManager (case 32).
     */
    private AppHeaderInterceptor appHeaderInterceptor() {
      return new AppHeaderInterceptor(customUserAgentHeaderProvider());
    }

    /**
     * Shares the cached Gson instance that AccountStore and several view models also receive. The
     * only caller is AppNetworkManager (case 32).
     */
    private AppLoggingInterceptor appLoggingInterceptor() {
      return new AppLoggingInterceptor(provideGsonProvider.get());
    }

    /**
     * Wraps every root binding in DoubleCheck, so its SwitchingProvider case runs at most once,
     * even under concurrent get() calls, and later calls return the stored object. The id passed
     * to each SwitchingProvider must match the case that builds that type. A mismatch still
     * compiles because of the unchecked cast, but fails with ClassCastException where the value is
     * used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids 0 and 1 need no other provider. IntentProcessor comes from a static AppModule method
      // and AndroidApiUtils from its no-argument constructor, so they can come first.
      this.provideIntentProcessorProvider = DoubleCheck.provider(new SwitchingProvider<IntentProcessor>(singletonCImpl, 0));
      this.androidApiUtilsProvider = DoubleCheck.provider(new SwitchingProvider<AndroidApiUtils>(singletonCImpl, 1));
      // Resources (id 3) is assigned ahead of the bindings whose cases read it, such as
      // FirebaseTokenManager through settings(), and the validators and view-model inputs further
      // down.
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(singletonCImpl, 3));
      this.pushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationManager>(singletonCImpl, 4));
      this.configUrlServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigUrlService>(singletonCImpl, 6));
      this.metaDataProvider = DoubleCheck.provider(new SwitchingProvider<MetaDataProvider>(singletonCImpl, 7));
      // MobileAuthenticationClientFactory (id 5) is assigned after ConfigUrlService (6) and
      // MetaDataProvider (7), the two cached inputs of the DefaultSdkConfiguration it is built
      // with.
      this.mobileAuthenticationClientFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MobileAuthenticationClientFactory>(singletonCImpl, 5));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 9));
      this.provideAccountStoreProvider = DoubleCheck.provider(new SwitchingProvider<AccountStore>(singletonCImpl, 8));
      // Assignment follows dependencies rather than ids. FirebaseTokenManager (id 2) is set only
      // after Resources (3), PushNotificationManager (4), ConfigUrlService (6), MetaDataProvider
      // (7), MobileAuthenticationClientFactory (5), Gson (9) and AccountStore (8), which are all
      // the cached bindings its case reads. Cases read these fields only when get() runs, so the
      // real rule is that every field is set before the first get(). That holds because
      // initialize() never calls get().
      this.firebaseTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTokenManager>(singletonCImpl, 2));
      this.crashesManagerProvider = DoubleCheck.provider(new SwitchingProvider<CrashesManager>(singletonCImpl, 10));
      this.handlerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<HandlerFactory>(singletonCImpl, 11));
      this.provideUserNotifierFactoryProvider = DoubleCheck.provider(new SwitchingProvider<UserNotifierFactory>(singletonCImpl, 12));
      this.interAppLinkServiceProvider = DoubleCheck.provider(new SwitchingProvider<InterAppLinkService>(singletonCImpl, 13));
      // AppUpdateManager (15) and the executor (16) are assigned before UpdateService (14), whose
      // case reads them together with HandlerFactory (11), keeping the same dependency-first
      // order.
      this.provideAppUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 15));
      this.provideDefaultExecutorProvider = DoubleCheck.provider(new SwitchingProvider<ScheduledExecutorService>(singletonCImpl, 16));
      this.updateServiceProvider = DoubleCheck.provider(new SwitchingProvider<UpdateService>(singletonCImpl, 14));
      // MigrationService (17) reads AccountStore and Gson through settingsMigrator(); both were
      // assigned above.
      this.migrationServiceProvider = DoubleCheck.provider(new SwitchingProvider<MigrationService>(singletonCImpl, 17));
      this.pushNotificationPermissionCheckPolicyProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationPermissionCheckPolicy>(singletonCImpl, 18));
      this.provideBiometricUtilsProvider = DoubleCheck.provider(new SwitchingProvider<BiometricUtils>(singletonCImpl, 19));
      this.provideLocalCleanUpUtilsProvider = DoubleCheck.provider(new SwitchingProvider<LocalCleanUpUtils>(singletonCImpl, 20));
      this.firebaseInformationProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseInformationProvider>(singletonCImpl, 21));
      // ClipboardManager (23) and Toaster (24) are assigned before Clipboard (22), whose case
      // reads them together with AndroidApiUtils.
      this.provideClipboardManagerProvider = DoubleCheck.provider(new SwitchingProvider<ClipboardManager>(singletonCImpl, 23));
      this.toasterProvider = DoubleCheck.provider(new SwitchingProvider<Toaster>(singletonCImpl, 24));
      this.clipboardProvider = DoubleCheck.provider(new SwitchingProvider<Clipboard>(singletonCImpl, 22));
      this.accountBannerModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountBannerModelFactory>(singletonCImpl, 25));
      this.biometricPromptOptionsUtilsProvider = DoubleCheck.provider(new SwitchingProvider<BiometricPromptOptionsUtils>(singletonCImpl, 27));
      this.sdkUserInteractionContextProvider = DoubleCheck.provider(new SwitchingProvider<SdkUserInteractionContext>(singletonCImpl, 28));
      // Both filter providers share one Java type and differ only by id. Id 29 goes through the
      // registration validator method and id 30 through the authentication one. Swapping the ids,
      // or swapping the two filter arguments in case 26, would still compile but give each filter
      // the wrong role.
      this.provideRegistrationAuthenticatorValidatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatorFilter>(singletonCImpl, 29));
      this.provideAuthenticationAuthenticatorValidatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatorFilter>(singletonCImpl, 30));
      // DefaultUserInteractionDelegate (26) comes after all of its cached inputs:
      // BiometricPromptOptionsUtils (27), SdkUserInteractionContext (28) and the two filters (29,
      // 30).
      this.defaultUserInteractionDelegateProvider = DoubleCheck.provider(new SwitchingProvider<DefaultUserInteractionDelegate>(singletonCImpl, 26));
      this.provideBarcodeScannerProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeScanner>(singletonCImpl, 31));
      // AppNetworkManager (32) is assigned last. Its case reads no other Provider field directly;
      // it builds its interceptors and configuration through the unscoped methods above.
      this.appNetworkManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppNetworkManager>(singletonCImpl, 32));
    }

    /**
     * The body is empty, so the application object receives no field injection from this
     * component.
     */
    @Override
    public void injectShowAccessApplication(ShowAccessApplication showAccessApplication) {
    }

    /**
     * Returns an empty set, meaning no binding contributes a value for this Hilt option, so Hilt
     * applies its default handling of Fragment.getContext.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Each call returns a new builder tied to this root component. The caller must supply a
     * SavedStateHandleHolder before build(), or build() throws.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new service builder. The Service must be supplied before build(), or
     * build() throws IllegalStateException.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves every root binding. Instead of one class per type, it stores the root
     * component and an id, and get() picks the construction code by switching on that id. Other
     * bindings are read through singletonCImpl's fields inside each case, so dependencies are
     * resolved lazily, only when get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls either a static AppModule method or a constructor and casts the result
        // to T without a check. Correctness therefore rests on initialize() pairing each id with
        // the matching generic type.
        switch (id) {
          case 0: // ch.admin.viam.vaccess.util.IntentProcessor 
          return (T) AppModule_ProvideIntentProcessorFactory.provideIntentProcessor();

          case 1: // ch.admin.viam.vaccess.util.AndroidApiUtils 
          return (T) new AndroidApiUtils();

          case 2: // FirebaseTokenManager 
          // Java evaluates arguments left to right. On the first call, settings() is built, then
          // PushNotificationManager, then MobileAuthenticationClientFactory, then AccountStore.
          // AccountStore's own case (id 8) asks for MobileAuthenticationClientFactory again, and
          // DoubleCheck returns the copy already built. HttpHeaderUtils and the user-agent
          // provider are fresh objects used only here.
          return (T) new FirebaseTokenManager(singletonCImpl.settings(), singletonCImpl.pushNotificationManagerProvider.get(), singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.httpHeaderUtils(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.customUserAgentHeaderProvider());

          case 3: // android.content.res.Resources 
          // Resources comes from the AppModule method applied to the application Context. Because
          // it is cached, every consumer shares the object obtained on first use.
          return (T) AppModule_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // PushNotificationManager 
          // Takes the cached AndroidApiUtils and the application Context, so
          // PushNotificationManager's first get also builds AndroidApiUtils if that has not
          // happened yet.
          return (T) new PushNotificationManager(singletonCImpl.androidApiUtilsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory 
          // Built from the Application object rather than the plain Context, plus a new
          // DefaultSdkConfiguration. The first use therefore also builds ConfigUrlService (6),
          // MetaDataProvider (7) and, through settings(), Resources (3).
          return (T) new MobileAuthenticationClientFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.defaultSdkConfiguration());

          case 6: // ch.admin.viam.vaccess.util.ConfigUrlService 
          // ConfigUrlService receives a fresh Settings and a new UriTemplateExpander. Because it
          // is cached, it keeps that one Settings object for the lifetime of the root component.
          return (T) new ConfigUrlService(singletonCImpl.settings(), new UriTemplateExpander());

          case 7: // ch.admin.viam.vaccess.util.MetaDataProvider 
          return (T) new MetaDataProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // ch.admin.viam.vaccess.services.account.AccountStore 
          // Arguments in order: a new AppSharedPreferences, the cached Gson, the cached
          // MobileAuthenticationClientFactory and a new Settings. The two new objects are owned by
          // this single AccountStore.
          return (T) AppModule_ProvideAccountStoreFactory.provideAccountStore(singletonCImpl.appSharedPreferences(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.settings());

          case 9: // com.google.gson.Gson 
          return (T) AppModule_ProvideGsonFactory.provideGson();

          case 10: // ch.admin.viam.vaccess.util.CrashesManager 
          // CrashesManager gets its own DefaultSdkConfiguration, Settings and user-agent provider,
          // so none of them is shared with the activities that also receive a CrashesManager.
          return (T) new CrashesManager(singletonCImpl.defaultSdkConfiguration(), singletonCImpl.settings(), singletonCImpl.customUserAgentHeaderProvider());

          case 11: // ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory 
          // HandlerFactory has no dependencies. The one cached instance is shared by UpdateService
          // and the main, settings, update, in-band and account screens.
          return (T) new HandlerFactory();

          case 12: // ch.admin.viam.vaccess.util.UserNotifierFactory 
          // Built through AppModule from the cached AndroidApiUtils. The resulting
          // UserNotifierFactory is shared by MainActivity, SettingsActivity and
          // InBandAuthenticationActivity.
          return (T) AppModule_ProvideUserNotifierFactoryFactory.provideUserNotifierFactory(singletonCImpl.androidApiUtilsProvider.get());

          case 13: // ch.admin.viam.vaccess.util.InterAppLinkService 
          // InterAppLinkService is injected only into MainActivity, and its configuration wraps a
          // fresh Settings.
          return (T) new InterAppLinkService(singletonCImpl.defaultXCallBackURIConfiguration());

          case 14: // ch.admin.viam.vaccess.services.UpdateService 
          // UpdateService combines three cached bindings: AppUpdateManager, HandlerFactory and the
          // shared ScheduledExecutorService. MainActivity, StartupActivity and UpdateActivity all
          // receive this same instance.
          return (T) new UpdateService(singletonCImpl.provideAppUpdateManagerProvider.get(), singletonCImpl.handlerFactoryProvider.get(), singletonCImpl.provideDefaultExecutorProvider.get());

          case 15: // com.google.android.play.core.appupdate.AppUpdateManager 
          // AppUpdateManager comes from the AppModule method applied to the application Context,
          // so it is tied to the application rather than to any activity.
          return (T) AppModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // java.util.concurrent.ScheduledExecutorService 
          // Cached, so a single executor is created per root component no matter how many update
          // services or camera fragments ask for it.
          return (T) AppModule_ProvideDefaultExecutorFactory.provideDefaultExecutor();

          case 17: // ch.admin.viam.vaccess.services.migration.MigrationService 
          // MigrationService is the only consumer of settingsMigrator(), so the migrator and its
          // freshly built collaborators are created once, on the first get.
          return (T) new MigrationService(singletonCImpl.settingsMigrator());

          case 18: // ch.admin.viam.vaccess.util.PushNotificationPermissionCheckPolicy 
          // Receives the cached AndroidApiUtils and a new GooglePlayServicesAvailabilityHelper.
          // HomeFragment is the only consumer shown.
          return (T) new PushNotificationPermissionCheckPolicy(singletonCImpl.androidApiUtilsProvider.get(), singletonCImpl.googlePlayServicesAvailabilityHelper());

          case 19: // ch.admin.viam.vaccess.util.BiometricUtils 
          // BiometricUtils is built from the application Context and the cached AndroidApiUtils.
          // It is shared by AccountFragment and several view models.
          return (T) AppModule_ProvideBiometricUtilsFactory.provideBiometricUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.androidApiUtilsProvider.get());

          case 20: // ch.admin.viam.vaccess.util.LocalCleanUpUtils 
          // LocalCleanUpUtils reads the cached factory and AccountStore plus a fresh Settings. The
          // view models and change managers that take it share this one instance.
          return (T) AppModule_ProvideLocalCleanUpUtilsFactory.provideLocalCleanUpUtils(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.settings());

          case 21: // ch.admin.viam.vaccess.util.FirebaseInformationProvider 
          // Needs only the application Context. It is read by AdvancedSettingsViewModel.
          return (T) new FirebaseInformationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // ch.admin.viam.vaccess.util.Clipboard 
          // Clipboard combines three cached bindings, so its first get may also build
          // ClipboardManager (23), AndroidApiUtils (1) and Toaster (24).
          return (T) new Clipboard(singletonCImpl.provideClipboardManagerProvider.get(), singletonCImpl.androidApiUtilsProvider.get(), singletonCImpl.toasterProvider.get());

          case 23: // android.content.ClipboardManager 
          // ClipboardManager comes from the AppModule method applied to the application Context,
          // and is cached for the root component.
          return (T) AppModule_ProvideClipboardManagerFactory.provideClipboardManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // ch.admin.viam.vaccess.util.Toaster 
          // Toaster holds the application Context rather than an activity. It is used only through
          // Clipboard.
          return (T) new Toaster(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory 
          // The single AccountBannerModelFactory is shared by all verification and confirmation
          // view models built below.
          return (T) new AccountBannerModelFactory(singletonCImpl.provideAccountStoreProvider.get());

          case 26: // ch.admin.viam.vaccess.fidosdk.DefaultUserInteractionDelegate 
          // Eleven arguments. A new PinValidator and a new PasswordValidator are created only for
          // this delegate; Settings and the user-agent provider are fresh; the other seven are
          // cached. The registration filter comes before the authentication filter; both have the
          // same type, so the compiler would not catch them being swapped.
          return (T) new DefaultUserInteractionDelegate(singletonCImpl.provideResourcesProvider.get(), singletonCImpl.biometricPromptOptionsUtilsProvider.get(), singletonCImpl.sdkUserInteractionContextProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.settings(), singletonCImpl.customUserAgentHeaderProvider(), singletonCImpl.configUrlServiceProvider.get(), singletonCImpl.provideRegistrationAuthenticatorValidatorProvider.get(), singletonCImpl.provideAuthenticationAuthenticatorValidatorProvider.get(), new PinValidator(), singletonCImpl.passwordValidator());

          case 27: // ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils 
          // Reads the cached Resources and AccountStore.
          return (T) new BiometricPromptOptionsUtils(singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideAccountStoreProvider.get());

          case 28: // ch.admin.viam.vaccess.fidosdk.SdkUserInteractionContext 
          // SdkUserInteractionContext gets its own DefaultSdkConfiguration but shares AccountStore
          // with the rest of the graph.
          return (T) new SdkUserInteractionContext(singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.defaultSdkConfiguration());

          case 29: // ch.admin.viam.vaccess.util.AuthenticatorFilter (registration)
          // The registration filter takes AccountStore and a fresh Settings.
          return (T) AppModule_ProvideRegistrationAuthenticatorValidatorFactory.provideRegistrationAuthenticatorValidator(singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.settings());

          case 30: // ch.admin.viam.vaccess.util.AuthenticatorFilter (authentication)
          // The authentication filter takes only a fresh Settings, unlike the registration filter,
          // which also reads AccountStore.
          return (T) AppModule_ProvideAuthenticationAuthenticatorValidatorFactory.provideAuthenticationAuthenticatorValidator(singletonCImpl.settings());

          case 31: // com.google.mlkit.vision.barcode.BarcodeScanner 
          // A single BarcodeScanner per root component is shared by every QrCodeFragmentViewModel
          // instance.
          return (T) AppModule_ProvideBarcodeScannerFactory.provideBarcodeScanner();

          case 32: // ch.admin.viam.vaccess.network.AppNetworkManager 
          // AppNetworkManager gets new header and logging interceptors, a new
          // DefaultSdkConfiguration, and the API wrapper returned by ReleaseModule's provider
          // method. SettingsActivityViewModel is its only consumer shown.
          return (T) new AppNetworkManager(singletonCImpl.appHeaderInterceptor(), singletonCImpl.appLoggingInterceptor(), singletonCImpl.defaultSdkConfiguration(), ReleaseModule_ProvideOkHttpApiWrapperFactory.provideOkHttpApiWrapper());

          // An id without a matching case throws AssertionError carrying that id. This can only
          // happen when initialize() passes an id the switch does not handle.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the activity-retained component. The root component creates it, and it needs a
  // SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements ShowAccessApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected immediately with NullPointerException. Returns this for chaining.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException naming SavedStateHandleHolder if the setter was skipped.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // In Hilt this component outlives configuration changes of its activity. Here it caches the
  // ActivityRetainedLifecycle and creates the builders for activity components.
  private static final class ActivityRetainedCImpl extends ShowAccessApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle for each retained component, so
      // getActivityRetainedLifecycle() returns the same object for as long as this component
      // lives.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder that shares this retained component and the root
      // component, so activities built from it reach the same singletons.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch-by-id scheme as the root SwitchingProvider, but it has only one case (0).
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from Hilt's own lifecycle module and takes no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for an activity component. The Activity is required before build().
  private static final class ActivityCBuilder implements ShowAccessApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately. Returns this for chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when no activity was supplied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity component. It declares no cached providers of its own: every activity-level object is
  // either a root singleton or built fresh by one of its private methods. It is also the source of
  // view-model and fragment builders.
  private static final class ActivityCImpl extends ShowAccessApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method forwards to a private ...2 variant. The variant sets the fields
     * and returns the instance, and that return value is ignored here.
     */
    @Override
    public void injectBaseActivity(BaseActivity arg0) {
      injectBaseActivity2(arg0);
    }

    @Override
    public void injectInBandAuthenticationActivity(InBandAuthenticationActivity arg0) {
      injectInBandAuthenticationActivity2(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity arg0) {
      injectSettingsActivity2(arg0);
    }

    @Override
    public void injectStartupActivity(StartupActivity arg0) {
      injectStartupActivity2(arg0);
    }

    @Override
    public void injectUpdateActivity(UpdateActivity arg0) {
      injectUpdateActivity2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory holder that pairs the ViewModel key map with a fresh
      // ViewModelCBuilder. Hilt uses the keys to decide which ViewModel classes this graph can
      // create, and the builder to create a ViewModelCImpl for them.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // 21 entries, matching the capacity given to newMapBuilder and the 21 providers in
      // ViewModelCImpl. Keys are class-name strings from LazyClassKeyProvider that LazyClassKeyMap
      // matches against a Class by name, so this key set must stay in step with
      // getHiltViewModelMap's keys.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(21).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_authentication_AccountSelectionViewModel, AccountSelectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_AccountViewModel, AccountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_AdvancedSettingsViewModel, AdvancedSettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_AuthenticatorSelectionViewModel, AuthenticatorSelectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_BiometricVerificationViewModel, BiometricVerificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_DeviceInformationViewModel, DeviceInformationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_FingerprintVerificationViewModel, FingerprintVerificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_fragments_home_HomeFragmentViewModel, HomeFragmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_authentication_InBandAuthenticationActivityViewModel, InBandAuthenticationActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_MainActivityViewModel, MainActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_NumberMatchingViewModel, NumberMatchingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_OperationResultViewModel, OperationResultViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_PasswordVerificationViewModel, PasswordVerificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_PinVerificationViewModel, PinVerificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_fragments_qrcode_QrCodeFragmentViewModel, QrCodeFragmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_SetPasswordViewModel, SetPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_SetPinViewModel, SetPinViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_SettingsActivityViewModel, SettingsActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_authentication_TransactionConfirmationViewModel, TransactionConfirmationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_fragments_account_UpdateAccountDescriptionViewModel, UpdateAccountDescriptionViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on every call, sharing the root and retained components but not this
      // activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders receive this activity component, so fragments can call activity-level
      // methods such as the permission handler factories.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View builders likewise receive this activity component, in addition to the root and
      // retained components.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Same as the root component's method: each call returns a new helper around a new
     * AppSharedPreferences. It is used here only for StartupActivity.
     */
    private GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper() {
      return new GooglePlayServicesAvailabilityHelper(singletonCImpl.appSharedPreferences());
    }

    /**
     * Each of these four methods builds a new PermissionFragmentViewModel from the cached
     * Resources. They are called only while the permission map is being assembled.
     */
    private PermissionFragmentViewModel provideCameraRationaleViewModel() {
      return PermissionsModule_ProvideCameraRationaleViewModelFactory.provideCameraRationaleViewModel(singletonCImpl.provideResourcesProvider.get());
    }

    private PermissionFragmentViewModel provideCameraDeniedViewModel() {
      return PermissionsModule_ProvideCameraDeniedViewModelFactory.provideCameraDeniedViewModel(singletonCImpl.provideResourcesProvider.get());
    }

    private PermissionFragmentViewModel providePushNotificationRationaleViewModel() {
      return PermissionsModule_ProvidePushNotificationRationaleViewModelFactory.providePushNotificationRationaleViewModel(singletonCImpl.provideResourcesProvider.get());
    }

    private PermissionFragmentViewModel providePushNotificationDeniedViewModel() {
      return PermissionsModule_ProvidePushNotificationDeniedViewModelFactory.providePushNotificationDeniedViewModel(singletonCImpl.provideResourcesProvider.get());
    }

    /**
     * Builds a four-entry map keyed by permission name and UI state: CAMERA with RATIONALE, CAMERA
     * with DENIED, POST_NOTIFICATIONS with RATIONALE and POST_NOTIFICATIONS with DENIED. A new map
     * with four new view models is built on every call, so two handler factories never share
     * entries.
     */
    private Map<PermissionCase, PermissionFragmentViewModel> mapOfPermissionCaseAndPermissionFragmentViewModel(
        ) {
      return MapBuilder.<PermissionCase, PermissionFragmentViewModel>newMapBuilder(4).put(PermissionCaseCreator.createPermissionCase("android.permission.CAMERA",PermissionUIVisible.RATIONALE), provideCameraRationaleViewModel()).put(PermissionCaseCreator.createPermissionCase("android.permission.CAMERA",PermissionUIVisible.DENIED), provideCameraDeniedViewModel()).put(PermissionCaseCreator.createPermissionCase("android.permission.POST_NOTIFICATIONS",PermissionUIVisible.RATIONALE), providePushNotificationRationaleViewModel()).put(PermissionCaseCreator.createPermissionCase("android.permission.POST_NOTIFICATIONS",PermissionUIVisible.DENIED), providePushNotificationDeniedViewModel()).build();
    }

    /**
     * Both handler-factory methods pass the same full four-entry map. This one goes to
     * HomeFragment and the camera one (...2) to QrCodeFragment; the only difference between them
     * is which PermissionsModule method receives the map.
     */
    private PermissionHandlerFactory permissionHandlingPermissionHandlerFactory() {
      return PermissionsModule_ProvidePushNotificationPermissionHandlerFactoryFactory.providePushNotificationPermissionHandlerFactory(mapOfPermissionCaseAndPermissionFragmentViewModel());
    }

    private PermissionHandlerFactory permissionHandlingPermissionHandlerFactory2() {
      return PermissionsModule_ProvideCameraPermissionHandlerFactoryFactory.provideCameraPermissionHandlerFactory(mapOfPermissionCaseAndPermissionFragmentViewModel());
    }

    /**
     * Sets the eight BaseActivity fields. Settings, DefaultSdkConfiguration and
     * CustomUserAgentHeaderProvider are new objects owned by this activity; the other five are
     * root singletons shared with every other activity.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectIntentProcessor(instance, singletonCImpl.provideIntentProcessorProvider.get());
      BaseActivity_MembersInjector.injectAndroidApiUtils(instance, singletonCImpl.androidApiUtilsProvider.get());
      BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, singletonCImpl.firebaseTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, singletonCImpl.pushNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectSettings(instance, singletonCImpl.settings());
      BaseActivity_MembersInjector.injectConfiguration(instance, singletonCImpl.defaultSdkConfiguration());
      BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, singletonCImpl.customUserAgentHeaderProvider());
      BaseActivity_MembersInjector.injectCrashesManager(instance, singletonCImpl.crashesManagerProvider.get());
      return instance;
    }

    private InBandAuthenticationActivity injectInBandAuthenticationActivity2(
        InBandAuthenticationActivity instance) {
      // Only these three fields are set for InBandAuthenticationActivity, and none of them go
      // through BaseActivity_MembersInjector.
      InBandAuthenticationActivity_MembersInjector.injectMobileAuthenticationClientFactory(instance, singletonCImpl.mobileAuthenticationClientFactoryProvider.get());
      InBandAuthenticationActivity_MembersInjector.injectHandlerFactory(instance, singletonCImpl.handlerFactoryProvider.get());
      InBandAuthenticationActivity_MembersInjector.injectUserNotifierFactory(instance, singletonCImpl.provideUserNotifierFactoryProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Repeats the eight BaseActivity injections in the same order before MainActivity's own six.
      // The base-class fields are set by this copy, not by injectBaseActivity2, so each subclass
      // method carries its own full list.
      BaseActivity_MembersInjector.injectIntentProcessor(instance, singletonCImpl.provideIntentProcessorProvider.get());
      BaseActivity_MembersInjector.injectAndroidApiUtils(instance, singletonCImpl.androidApiUtilsProvider.get());
      BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, singletonCImpl.firebaseTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, singletonCImpl.pushNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectSettings(instance, singletonCImpl.settings());
      BaseActivity_MembersInjector.injectConfiguration(instance, singletonCImpl.defaultSdkConfiguration());
      BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, singletonCImpl.customUserAgentHeaderProvider());
      BaseActivity_MembersInjector.injectCrashesManager(instance, singletonCImpl.crashesManagerProvider.get());
      // MainActivity's own fields are all root singletons, so they are the same objects that
      // StartupActivity, SettingsActivity and the view models receive.
      MainActivity_MembersInjector.injectInterAppLinkService(instance, singletonCImpl.interAppLinkServiceProvider.get());
      MainActivity_MembersInjector.injectHandlerFactory(instance, singletonCImpl.handlerFactoryProvider.get());
      MainActivity_MembersInjector.injectUpdateService(instance, singletonCImpl.updateServiceProvider.get());
      MainActivity_MembersInjector.injectMobileAuthenticationClientFactory(instance, singletonCImpl.mobileAuthenticationClientFactoryProvider.get());
      MainActivity_MembersInjector.injectAccountStore(instance, singletonCImpl.provideAccountStoreProvider.get());
      MainActivity_MembersInjector.injectUserNotifierFactory(instance, singletonCImpl.provideUserNotifierFactoryProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // SettingsActivity follows the same pattern: the eight base fields first, then four of its
      // own.
      BaseActivity_MembersInjector.injectIntentProcessor(instance, singletonCImpl.provideIntentProcessorProvider.get());
      BaseActivity_MembersInjector.injectAndroidApiUtils(instance, singletonCImpl.androidApiUtilsProvider.get());
      BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, singletonCImpl.firebaseTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, singletonCImpl.pushNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectSettings(instance, singletonCImpl.settings());
      BaseActivity_MembersInjector.injectConfiguration(instance, singletonCImpl.defaultSdkConfiguration());
      BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, singletonCImpl.customUserAgentHeaderProvider());
      BaseActivity_MembersInjector.injectCrashesManager(instance, singletonCImpl.crashesManagerProvider.get());
      SettingsActivity_MembersInjector.injectHandlerFactory(instance, singletonCImpl.handlerFactoryProvider.get());
      SettingsActivity_MembersInjector.injectMobileAuthenticationClientFactory(instance, singletonCImpl.mobileAuthenticationClientFactoryProvider.get());
      SettingsActivity_MembersInjector.injectAccountStore(instance, singletonCImpl.provideAccountStoreProvider.get());
      SettingsActivity_MembersInjector.injectUserNotifierFactory(instance, singletonCImpl.provideUserNotifierFactoryProvider.get());
      return instance;
    }

    private StartupActivity injectStartupActivity2(StartupActivity instance) {
      BaseActivity_MembersInjector.injectIntentProcessor(instance, singletonCImpl.provideIntentProcessorProvider.get());
      BaseActivity_MembersInjector.injectAndroidApiUtils(instance, singletonCImpl.androidApiUtilsProvider.get());
      BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, singletonCImpl.firebaseTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, singletonCImpl.pushNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectSettings(instance, singletonCImpl.settings());
      BaseActivity_MembersInjector.injectConfiguration(instance, singletonCImpl.defaultSdkConfiguration());
      BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, singletonCImpl.customUserAgentHeaderProvider());
      BaseActivity_MembersInjector.injectCrashesManager(instance, singletonCImpl.crashesManagerProvider.get());
      // StartupActivity is the only activity that receives MigrationService. It also gets
      // UpdateService and AccountStore, shared with the other activities.
      StartupActivity_MembersInjector.injectMobileAuthenticationClientFactory(instance, singletonCImpl.mobileAuthenticationClientFactoryProvider.get());
      StartupActivity_MembersInjector.injectMigrationService(instance, singletonCImpl.migrationServiceProvider.get());
      StartupActivity_MembersInjector.injectUpdateService(instance, singletonCImpl.updateServiceProvider.get());
      StartupActivity_MembersInjector.injectAccountStore(instance, singletonCImpl.provideAccountStoreProvider.get());
      // Uses the activity component's own helper method, which behaves like the root one and
      // yields a new instance.
      StartupActivity_MembersInjector.injectGooglePlayServicesAvailabilityHelper(instance, googlePlayServicesAvailabilityHelper());
      return instance;
    }

    private UpdateActivity injectUpdateActivity2(UpdateActivity instance) {
      BaseActivity_MembersInjector.injectIntentProcessor(instance, singletonCImpl.provideIntentProcessorProvider.get());
      BaseActivity_MembersInjector.injectAndroidApiUtils(instance, singletonCImpl.androidApiUtilsProvider.get());
      BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, singletonCImpl.firebaseTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, singletonCImpl.pushNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectSettings(instance, singletonCImpl.settings());
      BaseActivity_MembersInjector.injectConfiguration(instance, singletonCImpl.defaultSdkConfiguration());
      BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, singletonCImpl.customUserAgentHeaderProvider());
      BaseActivity_MembersInjector.injectCrashesManager(instance, singletonCImpl.crashesManagerProvider.get());
      // UpdateActivity shares the UpdateService and HandlerFactory singletons with MainActivity
      // and StartupActivity.
      UpdateActivity_MembersInjector.injectUpdateService(instance, singletonCImpl.updateServiceProvider.get());
      UpdateActivity_MembersInjector.injectHandlerFactory(instance, singletonCImpl.handlerFactoryProvider.get());
      return instance;
    }
  }

  // Builder for a view component attached to a fragment. The fragment component creates it, and it
  // needs the View before build().
  private static final class ViewWithFragmentCBuilder implements ShowAccessApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected immediately. Returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException naming View when no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds references to all four components above it but declares no bindings or inject methods of
  // its own.
  private static final class ViewWithFragmentCImpl extends ShowAccessApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Builder for a fragment component. It carries the root, retained and activity components, and
  // needs the Fragment before build().
  private static final class FragmentCBuilder implements ShowAccessApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected immediately. Returns this for chaining.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment when no fragment was supplied.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment component. It caches four adapter factories, builds change managers and the web view
  // configuration on demand, and delegates view-model creation and permission handling to its
  // activity component.
  private static final class FragmentCImpl extends ShowAccessApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The four adapter-factory providers below are assigned in initialize() and cached for this
     * fragment component only.
     */
    private Provider<AccountListAdapterFactory> accountListAdapterFactoryProvider;

    private Provider<AuthenticatorListAdapterFactory> authenticatorListAdapterFactoryProvider;

    private Provider<HomeListAdapterFactory> homeListAdapterFactoryProvider;

    private Provider<SettingsListAdapterFactory> settingsListAdapterFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


      initialize(fragmentParam);

    }

    /**
     * Builds a new PinChangeManager with eight arguments on every call. ViewModelCImpl has an
     * identical method, so AccountFragment and AccountViewModel receive two separate
     * PinChangeManager objects.
     */
    private PinChangeManager pinChangeManager() {
      return new PinChangeManager(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.provideResourcesProvider.get(), new PinValidator(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.customUserAgentHeaderProvider(), singletonCImpl.settings(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Fragment-level copy of the validator factory. It returns a new instance over the cached
     * Resources on each call.
     */
    private PasswordValidator passwordValidator() {
      return new PasswordValidator(singletonCImpl.provideResourcesProvider.get());
    }

    /**
     * Built fresh on each call. Unlike PinChangeManager, it takes no Settings argument, and its
     * validator comes from this component's passwordValidator().
     */
    private PasswordChangeManager passwordChangeManager() {
      return new PasswordChangeManager(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.provideResourcesProvider.get(), passwordValidator(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.customUserAgentHeaderProvider(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Passes a new web view client from AppWebViewModule to bindWebView on every call, so each
     * WebViewFragment receives its own configuration.
     */
    private SecureWebViewConfiguration secureWebViewConfiguration() {
      return AppWebViewModule_BindWebViewFactory.bindWebView(AppWebViewModule_ProvideWebViewClientFactory.provideWebViewClient());
    }

    /**
     * SingleCheck caches each factory within this fragment component without locking, so under a
     * race a factory may be built more than once. Each FragmentCImpl has its own cache.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      this.accountListAdapterFactoryProvider = SingleCheck.provider(new SwitchingProvider<AccountListAdapterFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.authenticatorListAdapterFactoryProvider = SingleCheck.provider(new SwitchingProvider<AuthenticatorListAdapterFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.homeListAdapterFactoryProvider = SingleCheck.provider(new SwitchingProvider<HomeListAdapterFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.settingsListAdapterFactoryProvider = SingleCheck.provider(new SwitchingProvider<SettingsListAdapterFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
    }

    @Override
    public void injectAuthenticatorSelectionFragment(
        AuthenticatorSelectionFragment authenticatorSelectionFragment) {
      injectAuthenticatorSelectionFragment2(authenticatorSelectionFragment);
    }

    /**
     * The inject methods with empty bodies, such as this one, set no fields on their fragments
     * from this component.
     */
    @Override
    public void injectPasswordVerificationFragment(
        PasswordVerificationFragment passwordVerificationFragment) {
    }

    @Override
    public void injectSetPinFragment(SetPinFragment setPinFragment) {
    }

    @Override
    public void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment) {
    }

    @Override
    public void injectPermissionFragment(PermissionFragment permissionFragment) {
      injectPermissionFragment2(permissionFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectTransactionConfirmationFragment(
        TransactionConfirmationFragment transactionConfirmationFragment) {
    }

    @Override
    public void injectOperationResultFragment(OperationResultFragment operationResultFragment) {
    }

    @Override
    public void injectQrCodeFragment(QrCodeFragment qrCodeFragment) {
      injectQrCodeFragment2(qrCodeFragment);
    }

    @Override
    public void injectAccountSelectionFragment(
        AccountSelectionFragment accountSelectionFragment) {
      injectAccountSelectionFragment2(accountSelectionFragment);
    }

    @Override
    public void injectEmptyFragment(EmptyFragment emptyFragment) {
    }

    @Override
    public void injectBiometricVerificationFragment(
        BiometricVerificationFragment biometricVerificationFragment) {
    }

    @Override
    public void injectPinVerificationFragment(PinVerificationFragment pinVerificationFragment) {
    }

    @Override
    public void injectLoadingDialogFragment(LoadingDialogFragment loadingDialogFragment) {
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
      injectAccountFragment2(accountFragment);
    }

    @Override
    public void injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment) {
      injectAdvancedSettingsFragment2(advancedSettingsFragment);
    }

    @Override
    public void injectDeviceInformationFragment(
        DeviceInformationFragment deviceInformationFragment) {
    }

    @Override
    public void injectConfirmationFragment(ConfirmationFragment confirmationFragment) {
    }

    @Override
    public void injectNumberMatchingFragment(NumberMatchingFragment numberMatchingFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment-level ViewModel requests use the
      // activity's key map and a fresh ViewModelCBuilder from the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call. It carries this fragment component so the views it creates
      // sit below the fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // HomeFragment receives the cached adapter factory and the push-notification permission
      // handler factory, which is built anew from a new four-entry map.
      HomeFragment_MembersInjector.injectHomeListAdapterFactory(instance, homeListAdapterFactoryProvider.get());
      HomeFragment_MembersInjector.injectAndroidApiUtils(instance, singletonCImpl.androidApiUtilsProvider.get());
      HomeFragment_MembersInjector.injectPermissionHandlerFactory(instance, activityCImpl.permissionHandlingPermissionHandlerFactory());
      HomeFragment_MembersInjector.injectPushNotificationPermissionCheckPolicy(instance, singletonCImpl.pushNotificationPermissionCheckPolicyProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // SettingsFragment and AdvancedSettingsFragment both take a SettingsListAdapterFactory,
      // whose create accepts any AbstractSettingsViewModel.
      SettingsFragment_MembersInjector.injectListAdapterFactory(instance, settingsListAdapterFactoryProvider.get());
      return instance;
    }

    private QrCodeFragment injectQrCodeFragment2(QrCodeFragment instance) {
      // QrCodeFragment gets the camera permission handler factory, the shared root executor and a
      // new CameraCapabilities object.
      QrCodeFragment_MembersInjector.injectPermissionHandlerFactory(instance, activityCImpl.permissionHandlingPermissionHandlerFactory2());
      QrCodeFragment_MembersInjector.injectCameraExecutor(instance, singletonCImpl.provideDefaultExecutorProvider.get());
      QrCodeFragment_MembersInjector.injectCameraCapabilities(instance, new CameraCapabilities());
      return instance;
    }

    private AccountSelectionFragment injectAccountSelectionFragment2(
        AccountSelectionFragment instance) {
      AccountSelectionFragment_MembersInjector.injectListAdapterFactory(instance, accountListAdapterFactoryProvider.get());
      return instance;
    }

    private AccountFragment injectAccountFragment2(AccountFragment instance) {
      // AccountFragment gets five fields. The PIN and password change managers are built fresh for
      // this injection; the other three are root singletons.
      AccountFragment_MembersInjector.injectAccountStore(instance, singletonCImpl.provideAccountStoreProvider.get());
      AccountFragment_MembersInjector.injectBiometricUtils(instance, singletonCImpl.provideBiometricUtilsProvider.get());
      AccountFragment_MembersInjector.injectPinChangeManager(instance, pinChangeManager());
      AccountFragment_MembersInjector.injectPasswordChangeManager(instance, passwordChangeManager());
      AccountFragment_MembersInjector.injectHandlerFactory(instance, singletonCImpl.handlerFactoryProvider.get());
      return instance;
    }

    private AdvancedSettingsFragment injectAdvancedSettingsFragment2(
        AdvancedSettingsFragment instance) {
      AdvancedSettingsFragment_MembersInjector.injectListAdapterFactory(instance, settingsListAdapterFactoryProvider.get());
      return instance;
    }

    private AuthenticatorSelectionFragment injectAuthenticatorSelectionFragment2(
        AuthenticatorSelectionFragment instance) {
      AuthenticatorSelectionFragment_MembersInjector.injectListAdapterFactory(instance, authenticatorListAdapterFactoryProvider.get());
      return instance;
    }

    private PermissionFragment injectPermissionFragment2(PermissionFragment instance) {
      // PermissionFragment receives a fresh Settings, separate from the activity's.
      PermissionFragment_MembersInjector.injectSettings(instance, singletonCImpl.settings());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      // WebViewFragment receives a new configuration built from a new web view client.
      WebViewFragment_MembersInjector.injectWebViewConfiguration(instance, secureWebViewConfiguration());
      return instance;
    }

    /**
     * Each case returns an anonymous factory whose create builds a new adapter on every call,
     * passing its arguments straight through. The factories hold no state apart from the implicit
     * reference that anonymous classes keep.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // ch.admin.viam.vaccess.ui.authentication.AccountListAdapterFactory 
          // Every create call returns a new AccountListAdapter bound to the given
          // AccountSelectionViewModel.
          return (T) new AccountListAdapterFactory() {
                @Override
                    public AccountListAdapter create(AccountSelectionViewModel viewModel) {
                      return new AccountListAdapter(viewModel);
                }
          };

          case 1: // ch.admin.viam.vaccess.ui.base.AuthenticatorListAdapterFactory 
          // The selection listener is a Kotlin Function1 from String to Unit and is passed
          // unchanged to the adapter.
          return (T) new AuthenticatorListAdapterFactory() {
                @Override
                    public AuthenticatorListAdapter create(AuthenticatorSelectionViewModel viewModel,
                      Function1<? super String, Unit> selectionListener) {
                      return new AuthenticatorListAdapter(viewModel, selectionListener);
                }
          };

          case 2: // ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeListAdapterFactory 
          // HomeListAdapter receives the Resources that the caller passes in, not the cached root
          // Resources.
          return (T) new HomeListAdapterFactory() {
                @Override
                    public HomeListAdapter create(HomeFragmentViewModel homeFragmentViewModel,
                      Resources resources) {
                      return new HomeListAdapter(homeFragmentViewModel, resources);
                }
          };

          case 3: // ch.admin.viam.vaccess.ui.settings.SettingsListAdapterFactory 
          // Accepts the abstract settings view model, so both settings screens can use the same
          // factory.
          return (T) new SettingsListAdapterFactory() {
                @Override
                    public SettingsListAdapter create(AbstractSettingsViewModel viewModel) {
                      return new SettingsListAdapter(viewModel);
                }
          };

          // Reached only if initialize() assigns an id without a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for a view component attached directly to an activity. It needs the View before
  // build().
  private static final class ViewCBuilder implements ShowAccessApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected immediately. Returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException naming View when no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds references to the root, retained and activity components and declares no bindings of its
  // own.
  private static final class ViewCImpl extends ShowAccessApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Builder for the view-model component. Both the SavedStateHandle and the ViewModelLifecycle are
  // required.
  private static final class ViewModelCBuilder implements ShowAccessApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately. Returns this for chaining.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected immediately. Returns this for chaining.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.ViewModelC build() {
      // SavedStateHandle is checked first, so when both values are missing the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // View-model component. It creates the 21 ViewModel types and builds change managers and the URI
  // template expander on demand. It reads root singletons through singletonCImpl.
  private static final class ViewModelCImpl extends ShowAccessApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountSelectionViewModel> accountSelectionViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AdvancedSettingsViewModel> advancedSettingsViewModelProvider;

    private Provider<AuthenticatorSelectionViewModel> authenticatorSelectionViewModelProvider;

    private Provider<BiometricVerificationViewModel> biometricVerificationViewModelProvider;

    private Provider<DeviceInformationViewModel> deviceInformationViewModelProvider;

    private Provider<FingerprintVerificationViewModel> fingerprintVerificationViewModelProvider;

    private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private Provider<InBandAuthenticationActivityViewModel> inBandAuthenticationActivityViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<NumberMatchingViewModel> numberMatchingViewModelProvider;

    private Provider<OperationResultViewModel> operationResultViewModelProvider;

    private Provider<PasswordVerificationViewModel> passwordVerificationViewModelProvider;

    private Provider<PinVerificationViewModel> pinVerificationViewModelProvider;

    private Provider<QrCodeFragmentViewModel> qrCodeFragmentViewModelProvider;

    private Provider<SetPasswordViewModel> setPasswordViewModelProvider;

    private Provider<SetPinViewModel> setPinViewModelProvider;

    private Provider<SettingsActivityViewModel> settingsActivityViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TransactionConfirmationViewModel> transactionConfirmationViewModelProvider;

    private Provider<UpdateAccountDescriptionViewModel> updateAccountDescriptionViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Same as the fragment component's method: a new PinChangeManager on each call, not shared
     * with AccountFragment's copy.
     */
    private PinChangeManager pinChangeManager() {
      return new PinChangeManager(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.provideResourcesProvider.get(), new PinValidator(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.customUserAgentHeaderProvider(), singletonCImpl.settings(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Returns a new validator on each call. It is used only by passwordChangeManager() below.
     */
    private PasswordValidator passwordValidator() {
      return new PasswordValidator(singletonCImpl.provideResourcesProvider.get());
    }

    /**
     * Builds a new manager on each call; AccountViewModel is its only consumer.
     */
    private PasswordChangeManager passwordChangeManager() {
      return new PasswordChangeManager(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.provideResourcesProvider.get(), passwordValidator(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.customUserAgentHeaderProvider(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Builds a new expander around a new UriTemplateExpander. SettingsViewModel is its only
     * consumer.
     */
    private ConfigUriTemplateExpander configUriTemplateExpander() {
      return new ConfigUriTemplateExpander(new UriTemplateExpander());
    }

    /**
     * These providers are not wrapped in DoubleCheck, so every get() builds a new ViewModel;
     * whether an instance is reused is left to the caller. Ids 0 to 20 follow the same
     * alphabetical class order as the keys in both maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.advancedSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authenticatorSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.biometricVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.deviceInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.fingerprintVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.inBandAuthenticationActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.numberMatchingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.operationResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.passwordVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.pinVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.qrCodeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.setPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.setPinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.transactionConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.updateAccountDescriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw (Provider) cast lets a Provider of a specific ViewModel subtype sit in a map of
      // Provider<ViewModel>, which Java's invariant generics would otherwise reject. Each key must
      // name the same class that its provider's case builds.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(21).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_authentication_AccountSelectionViewModel, ((Provider) accountSelectionViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_AccountViewModel, ((Provider) accountViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_AdvancedSettingsViewModel, ((Provider) advancedSettingsViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_AuthenticatorSelectionViewModel, ((Provider) authenticatorSelectionViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_BiometricVerificationViewModel, ((Provider) biometricVerificationViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_DeviceInformationViewModel, ((Provider) deviceInformationViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_FingerprintVerificationViewModel, ((Provider) fingerprintVerificationViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_fragments_home_HomeFragmentViewModel, ((Provider) homeFragmentViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_authentication_InBandAuthenticationActivityViewModel, ((Provider) inBandAuthenticationActivityViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_MainActivityViewModel, ((Provider) mainActivityViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_NumberMatchingViewModel, ((Provider) numberMatchingViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_OperationResultViewModel, ((Provider) operationResultViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_PasswordVerificationViewModel, ((Provider) passwordVerificationViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_PinVerificationViewModel, ((Provider) pinVerificationViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_fragments_qrcode_QrCodeFragmentViewModel, ((Provider) qrCodeFragmentViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_SetPasswordViewModel, ((Provider) setPasswordViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_base_SetPinViewModel, ((Provider) setPinViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_SettingsActivityViewModel, ((Provider) settingsActivityViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_settings_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_authentication_TransactionConfirmationViewModel, ((Provider) transactionConfirmationViewModelProvider)).put(LazyClassKeyProvider.ch_admin_viam_vaccess_ui_mainactivity_fragments_account_UpdateAccountDescriptionViewModel, ((Provider) updateAccountDescriptionViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, meaning none of the ViewModels here is created through assisted
      // injection.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Dispatch-by-id provider for ViewModels. Each case reads root singletons and this component's
     * helper methods at the moment get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ch.admin.viam.vaccess.ui.authentication.AccountSelectionViewModel 
          // AccountSelectionViewModel needs only the shared AccountStore.
          return (T) new AccountSelectionViewModel(singletonCImpl.provideAccountStoreProvider.get());

          case 1: // ch.admin.viam.vaccess.ui.settings.AccountViewModel 
          // AccountViewModel gets shared AccountStore and BiometricUtils plus fresh PIN and
          // password change managers from this component.
          return (T) new AccountViewModel(singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.provideBiometricUtilsProvider.get(), viewModelCImpl.pinChangeManager(), viewModelCImpl.passwordChangeManager());

          case 2: // ch.admin.viam.vaccess.ui.settings.AdvancedSettingsViewModel 
          // Eight arguments. Settings is fresh; ConfigUrlService, MetaDataProvider, AccountStore,
          // Resources, the client factory, FirebaseInformationProvider and Clipboard are root
          // singletons.
          return (T) new AdvancedSettingsViewModel(singletonCImpl.settings(), singletonCImpl.configUrlServiceProvider.get(), singletonCImpl.metaDataProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.provideResourcesProvider.get(), singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.firebaseInformationProvider.get(), singletonCImpl.clipboardProvider.get());

          case 3: // ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel 
          // The IO dispatcher comes from a static AppModule call made for this ViewModel; nothing
          // here caches it.
          return (T) new AuthenticatorSelectionViewModel(singletonCImpl.accountBannerModelFactoryProvider.get(), singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideBiometricUtilsProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.settings(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 4: // ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel 
          return (T) new BiometricVerificationViewModel(singletonCImpl.accountBannerModelFactoryProvider.get());

          case 5: // ch.admin.viam.vaccess.ui.settings.DeviceInformationViewModel 
          // DeviceInformationViewModel receives fresh Settings, HttpHeaderUtils and user-agent
          // provider objects along with the shared factory and AccountStore.
          return (T) new DeviceInformationViewModel(singletonCImpl.settings(), singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.httpHeaderUtils(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.customUserAgentHeaderProvider());

          case 6: // ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel 
          return (T) new FingerprintVerificationViewModel(singletonCImpl.accountBannerModelFactoryProvider.get(), singletonCImpl.provideResourcesProvider.get());

          case 7: // ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragmentViewModel 
          return (T) new HomeFragmentViewModel(singletonCImpl.provideAccountStoreProvider.get());

          case 8: // ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivityViewModel 
          // Eight arguments. The DefaultUserInteractionDelegate is the cached singleton, so every
          // in-band authentication ViewModel shares it.
          return (T) new InBandAuthenticationActivityViewModel(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.defaultUserInteractionDelegateProvider.get(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideBiometricUtilsProvider.get(), singletonCImpl.httpHeaderUtils(), singletonCImpl.customUserAgentHeaderProvider(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 9: // ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel 
          // Sixteen arguments, of which Settings, AccountDescriptionProvider, HttpHeaderUtils,
          // DefaultSdkConfiguration, the user-agent provider and the Play Services helper are
          // fresh. FirebaseTokenManager and PushNotificationManager are the same objects that the
          // activities hold.
          return (T) new MainActivityViewModel(singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.settings(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.accountDescriptionProvider(), singletonCImpl.firebaseTokenManagerProvider.get(), singletonCImpl.defaultUserInteractionDelegateProvider.get(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideBiometricUtilsProvider.get(), singletonCImpl.configUrlServiceProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.pushNotificationManagerProvider.get(), singletonCImpl.httpHeaderUtils(), singletonCImpl.defaultSdkConfiguration(), singletonCImpl.customUserAgentHeaderProvider(), singletonCImpl.googlePlayServicesAvailabilityHelper(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 10: // ch.admin.viam.vaccess.ui.base.NumberMatchingViewModel 
          return (T) new NumberMatchingViewModel(singletonCImpl.accountBannerModelFactoryProvider.get());

          case 11: // ch.admin.viam.vaccess.ui.base.OperationResultViewModel 
          // OperationResultViewModel has no dependencies.
          return (T) new OperationResultViewModel();

          case 12: // ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel 
          return (T) new PasswordVerificationViewModel(singletonCImpl.provideResourcesProvider.get(), singletonCImpl.accountBannerModelFactoryProvider.get(), singletonCImpl.customUserAgentHeaderProvider());

          case 13: // ch.admin.viam.vaccess.ui.base.PinVerificationViewModel 
          return (T) new PinVerificationViewModel(singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.provideResourcesProvider.get(), singletonCImpl.accountBannerModelFactoryProvider.get(), singletonCImpl.customUserAgentHeaderProvider());

          case 14: // ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragmentViewModel 
          // Each QrCodeFragmentViewModel gets a new CameraCalculationUtil but shares the root
          // BarcodeScanner.
          return (T) new QrCodeFragmentViewModel(new CameraCalculationUtil(), singletonCImpl.provideBarcodeScannerProvider.get());

          case 15: // ch.admin.viam.vaccess.ui.base.SetPasswordViewModel 
          // SetPasswordViewModel and SetPinViewModel each need only a fresh user-agent provider.
          return (T) new SetPasswordViewModel(singletonCImpl.customUserAgentHeaderProvider());

          case 16: // ch.admin.viam.vaccess.ui.base.SetPinViewModel 
          return (T) new SetPinViewModel(singletonCImpl.customUserAgentHeaderProvider());

          case 17: // ch.admin.viam.vaccess.ui.settings.SettingsActivityViewModel 
          // Sixteen arguments. Compared with MainActivityViewModel, AppNetworkManager is added
          // first and AccountDescriptionProvider is absent; the remaining arguments are in the
          // same order.
          return (T) new SettingsActivityViewModel(singletonCImpl.appNetworkManagerProvider.get(), singletonCImpl.mobileAuthenticationClientFactoryProvider.get(), singletonCImpl.settings(), singletonCImpl.provideAccountStoreProvider.get(), singletonCImpl.firebaseTokenManagerProvider.get(), singletonCImpl.defaultUserInteractionDelegateProvider.get(), singletonCImpl.provideLocalCleanUpUtilsProvider.get(), singletonCImpl.provideBiometricUtilsProvider.get(), singletonCImpl.configUrlServiceProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.pushNotificationManagerProvider.get(), singletonCImpl.httpHeaderUtils(), singletonCImpl.defaultSdkConfiguration(), singletonCImpl.customUserAgentHeaderProvider(), singletonCImpl.googlePlayServicesAvailabilityHelper(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 18: // ch.admin.viam.vaccess.ui.settings.SettingsViewModel 
          // SettingsViewModel is the only ViewModel here that receives the application Context
          // directly, alongside a fresh ConfigUriTemplateExpander and Play Services helper.
          return (T) new SettingsViewModel(singletonCImpl.settings(), singletonCImpl.provideAccountStoreProvider.get(), viewModelCImpl.configUriTemplateExpander(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.googlePlayServicesAvailabilityHelper(), singletonCImpl.androidApiUtilsProvider.get(), singletonCImpl.mobileAuthenticationClientFactoryProvider.get());

          case 19: // ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel 
          // TransactionConfirmationViewModel gets a new HtmlTextUtils and the shared banner model
          // factory.
          return (T) new TransactionConfirmationViewModel(new HtmlTextUtils(), singletonCImpl.accountBannerModelFactoryProvider.get());

          case 20: // ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel 
          // UpdateAccountDescriptionViewModel needs only the shared AccountStore.
          return (T) new UpdateAccountDescriptionViewModel(singletonCImpl.provideAccountStoreProvider.get());

          // Reached only if initialize() assigns an id between 0 and 20 that has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for a service component created from the root. The Service is required before build().
  private static final class ServiceCBuilder implements ShowAccessApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected immediately. Returns this for chaining.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ShowAccessApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service when no service was supplied.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service component. It holds only the root component and injects the messaging service.
  private static final class ServiceCImpl extends ShowAccessApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectShowaccessFirebaseMessagingService(
        ShowaccessFirebaseMessagingService showaccessFirebaseMessagingService) {
      injectShowaccessFirebaseMessagingService2(showaccessFirebaseMessagingService);
    }

    private ShowaccessFirebaseMessagingService injectShowaccessFirebaseMessagingService2(
        ShowaccessFirebaseMessagingService instance) {
      // The service receives the root FirebaseTokenManager, the same instance that every
      // BaseActivity subclass gets, so token state seen by the service and by activities lives in
      // one object.
      ShowaccessFirebaseMessagingService_MembersInjector.injectFirebaseTokenManager(instance, singletonCImpl.firebaseTokenManagerProvider.get());
      return instance;
    }
  }

  // Holds the class-name strings used as keys in both ViewModel maps. LazyClassKeyMap matches a
  // requested Class against these by name, so each string must equal the fully qualified name of
  // its ViewModel class.
  private static final class LazyClassKeyProvider {
    /**
     * Renaming or moving AccountSelectionViewModel without changing this string would make both
     * map lookups miss it, even though the provider for it still exists.
     */
    static String ch_admin_viam_vaccess_ui_authentication_AccountSelectionViewModel = "ch.admin.viam.vaccess.ui.authentication.AccountSelectionViewModel";

    static String ch_admin_viam_vaccess_ui_settings_AccountViewModel = "ch.admin.viam.vaccess.ui.settings.AccountViewModel";

    static String ch_admin_viam_vaccess_ui_settings_AdvancedSettingsViewModel = "ch.admin.viam.vaccess.ui.settings.AdvancedSettingsViewModel";

    static String ch_admin_viam_vaccess_ui_base_AuthenticatorSelectionViewModel = "ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel";

    static String ch_admin_viam_vaccess_ui_base_BiometricVerificationViewModel = "ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel";

    static String ch_admin_viam_vaccess_ui_settings_DeviceInformationViewModel = "ch.admin.viam.vaccess.ui.settings.DeviceInformationViewModel";

    static String ch_admin_viam_vaccess_ui_base_FingerprintVerificationViewModel = "ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel";

    static String ch_admin_viam_vaccess_ui_mainactivity_fragments_home_HomeFragmentViewModel = "ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragmentViewModel";

    static String ch_admin_viam_vaccess_ui_authentication_InBandAuthenticationActivityViewModel = "ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivityViewModel";

    static String ch_admin_viam_vaccess_ui_mainactivity_MainActivityViewModel = "ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel";

    static String ch_admin_viam_vaccess_ui_base_NumberMatchingViewModel = "ch.admin.viam.vaccess.ui.base.NumberMatchingViewModel";

    static String ch_admin_viam_vaccess_ui_base_OperationResultViewModel = "ch.admin.viam.vaccess.ui.base.OperationResultViewModel";

    static String ch_admin_viam_vaccess_ui_base_PasswordVerificationViewModel = "ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel";

    static String ch_admin_viam_vaccess_ui_base_PinVerificationViewModel = "ch.admin.viam.vaccess.ui.base.PinVerificationViewModel";

    static String ch_admin_viam_vaccess_ui_mainactivity_fragments_qrcode_QrCodeFragmentViewModel = "ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragmentViewModel";

    static String ch_admin_viam_vaccess_ui_base_SetPasswordViewModel = "ch.admin.viam.vaccess.ui.base.SetPasswordViewModel";

    static String ch_admin_viam_vaccess_ui_base_SetPinViewModel = "ch.admin.viam.vaccess.ui.base.SetPinViewModel";

    static String ch_admin_viam_vaccess_ui_settings_SettingsActivityViewModel = "ch.admin.viam.vaccess.ui.settings.SettingsActivityViewModel";

    static String ch_admin_viam_vaccess_ui_settings_SettingsViewModel = "ch.admin.viam.vaccess.ui.settings.SettingsViewModel";

    static String ch_admin_viam_vaccess_ui_authentication_TransactionConfirmationViewModel = "ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel";

    /**
     * Last of the 21 keys. The count of strings here must match the 21 entries put into
     * getViewModelKeys and getHiltViewModelMap.
     */
    static String ch_admin_viam_vaccess_ui_mainactivity_fragments_account_UpdateAccountDescriptionViewModel = "ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel";

    AccountSelectionViewModel ch_admin_viam_vaccess_ui_authentication_AccountSelectionViewModel2;

    AccountViewModel ch_admin_viam_vaccess_ui_settings_AccountViewModel2;

    AdvancedSettingsViewModel ch_admin_viam_vaccess_ui_settings_AdvancedSettingsViewModel2;

    AuthenticatorSelectionViewModel ch_admin_viam_vaccess_ui_base_AuthenticatorSelectionViewModel2;

    BiometricVerificationViewModel ch_admin_viam_vaccess_ui_base_BiometricVerificationViewModel2;

    DeviceInformationViewModel ch_admin_viam_vaccess_ui_settings_DeviceInformationViewModel2;

    FingerprintVerificationViewModel ch_admin_viam_vaccess_ui_base_FingerprintVerificationViewModel2;

    HomeFragmentViewModel ch_admin_viam_vaccess_ui_mainactivity_fragments_home_HomeFragmentViewModel2;

    InBandAuthenticationActivityViewModel ch_admin_viam_vaccess_ui_authentication_InBandAuthenticationActivityViewModel2;

    MainActivityViewModel ch_admin_viam_vaccess_ui_mainactivity_MainActivityViewModel2;

    NumberMatchingViewModel ch_admin_viam_vaccess_ui_base_NumberMatchingViewModel2;

    OperationResultViewModel ch_admin_viam_vaccess_ui_base_OperationResultViewModel2;

    PasswordVerificationViewModel ch_admin_viam_vaccess_ui_base_PasswordVerificationViewModel2;

    PinVerificationViewModel ch_admin_viam_vaccess_ui_base_PinVerificationViewModel2;

    QrCodeFragmentViewModel ch_admin_viam_vaccess_ui_mainactivity_fragments_qrcode_QrCodeFragmentViewModel2;

    SetPasswordViewModel ch_admin_viam_vaccess_ui_base_SetPasswordViewModel2;

    SetPinViewModel ch_admin_viam_vaccess_ui_base_SetPinViewModel2;

    SettingsActivityViewModel ch_admin_viam_vaccess_ui_settings_SettingsActivityViewModel2;

    SettingsViewModel ch_admin_viam_vaccess_ui_settings_SettingsViewModel2;

    TransactionConfirmationViewModel ch_admin_viam_vaccess_ui_authentication_TransactionConfirmationViewModel2;

    UpdateAccountDescriptionViewModel ch_admin_viam_vaccess_ui_mainactivity_fragments_account_UpdateAccountDescriptionViewModel2;
  }
}
