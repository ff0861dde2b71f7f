/*
 * Builds SettingsActivityViewModel instances from sixteen providers, one per constructor argument,
 * for the ViewModel binding declared in SettingsActivityViewModel_HiltModules. Construction is
 * split into three steps: the constructor or create() stores the providers, get() resolves them,
 * and the static newInstance() runs the ViewModel constructor. Every provider is queried anew on
 * each get(), so two calls give two separate ViewModels, while sharing of the arguments themselves
 * is up to each Provider. The authentication client factory, settings, account store, clean-up
 * utilities, user-agent header provider and IO dispatcher are the same types
 * PinChangeManager_Factory asks for.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.AppNetworkManager;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.nevis.mobile.sdk.api.Configuration;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsActivityViewModel_Factory implements Factory<SettingsActivityViewModel> {
  /**
   * Providers are kept rather than their values, so no dependency is created when the factory is
   * built, only when get() runs.
   */
  private final Provider<AppNetworkManager> appNetworkManagerProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  private final Provider<AppUserInteractionDelegate> userInteractionDelegateProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  /**
   * Holds the mobile SDK Configuration, passed to the ViewModel as sdkConfiguration.
   * SettingsActivity_MembersInjector requests the same type through a field named
   * configurationProvider.
   */
  private final Provider<Configuration> sdkConfigurationProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider;

  /**
   * Whatever CoroutineDispatcher this provider yields is passed unchanged as the last constructor
   * argument; the factory does not inspect it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only assigns the sixteen providers, with no validation, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public SettingsActivityViewModel_Factory(
      Provider<AppNetworkManager> appNetworkManagerProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Settings> settingsProvider, Provider<AccountStore> accountStoreProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<ConfigUrlService> configUrlServiceProvider, Provider<Gson> gsonProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<Configuration> sdkConfigurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Assignments follow the parameter list one to one. The fields are final, so a factory's
    // providers cannot be swapped after construction.
    this.appNetworkManagerProvider = appNetworkManagerProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
    this.userInteractionDelegateProvider = userInteractionDelegateProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.configUrlServiceProvider = configUrlServiceProvider;
    this.gsonProvider = gsonProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.googlePlayServicesAvailabilityHelperProvider = googlePlayServicesAvailabilityHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SettingsActivityViewModel get() {
    // Calls get() on each provider exactly once per call, in field order, before the ViewModel
    // constructor runs. If any provider throws, the providers after it are not called and no
    // ViewModel is built. All sixteen argument types differ, so a wrong order would fail to
    // compile instead of swapping dependencies.
    return newInstance(appNetworkManagerProvider.get(), mobileAuthenticationClientFactoryProvider.get(), settingsProvider.get(), accountStoreProvider.get(), firebaseTokenManagerProvider.get(), userInteractionDelegateProvider.get(), localCleanUpUtilsProvider.get(), biometricUtilsProvider.get(), configUrlServiceProvider.get(), gsonProvider.get(), pushNotificationManagerProvider.get(), httpHeaderUtilsProvider.get(), sdkConfigurationProvider.get(), customUserAgentHeaderProvider.get(), googlePlayServicesAvailabilityHelperProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory, and nothing is cached or
   * shared between calls.
   */
  public static SettingsActivityViewModel_Factory create(
      Provider<AppNetworkManager> appNetworkManagerProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Settings> settingsProvider, Provider<AccountStore> accountStoreProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<ConfigUrlService> configUrlServiceProvider, Provider<Gson> gsonProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<Configuration> sdkConfigurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SettingsActivityViewModel_Factory(appNetworkManagerProvider, mobileAuthenticationClientFactoryProvider, settingsProvider, accountStoreProvider, firebaseTokenManagerProvider, userInteractionDelegateProvider, localCleanUpUtilsProvider, biometricUtilsProvider, configUrlServiceProvider, gsonProvider, pushNotificationManagerProvider, httpHeaderUtilsProvider, sdkConfigurationProvider, customUserAgentHeaderProvider, googlePlayServicesAvailabilityHelperProvider, ioDispatcherProvider);
  }

  /**
   * Single place that calls the SettingsActivityViewModel constructor. get() delegates here, and
   * code that already holds resolved dependencies can call it without any providers. Adding or
   * reordering a ViewModel constructor parameter needs matching changes in the fields, the
   * constructor, create(), get() and this method.
   */
  public static SettingsActivityViewModel newInstance(AppNetworkManager appNetworkManager,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory, Settings settings,
      AccountStore accountStore, FirebaseTokenManager firebaseTokenManager,
      AppUserInteractionDelegate userInteractionDelegate, LocalCleanUpUtils localCleanUpUtils,
      BiometricUtils biometricUtils, ConfigUrlService configUrlService, Gson gson,
      PushNotificationManager pushNotificationManager, HttpHeaderUtils httpHeaderUtils,
      Configuration sdkConfiguration, CustomUserAgentHeaderProvider customUserAgentHeaderProvider,
      GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper,
      CoroutineDispatcher ioDispatcher) {
    return new SettingsActivityViewModel(appNetworkManager, mobileAuthenticationClientFactory, settings, accountStore, firebaseTokenManager, userInteractionDelegate, localCleanUpUtils, biometricUtils, configUrlService, gson, pushNotificationManager, httpHeaderUtils, sdkConfiguration, customUserAgentHeaderProvider, googlePlayServicesAvailabilityHelper, ioDispatcher);
  }
}
