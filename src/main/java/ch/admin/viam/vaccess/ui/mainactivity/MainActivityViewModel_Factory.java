/*
 * Builds MainActivityViewModel instances for Dagger from sixteen injected providers. The static
 * create method or the constructor captures the providers once. Each call to get() asks every
 * provider for a value and passes them to newInstance, which calls the view-model constructor with
 * the same sixteen arguments in the same order. Nothing is cached here, so whether two view models
 * share a dependency depends on how the component that supplies each Provider scopes it.
 */
package ch.admin.viam.vaccess.ui.mainactivity;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountDescriptionProvider;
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

/**
 * Implements Dagger's Factory, which is itself a Provider, so it can be used wherever a Provider
 * of MainActivityViewModel is expected.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  /**
   * Holds a Provider of AccountDescriptionProvider. The name lacks the usual Provider suffix
   * because the type name already ends in it, so get() on this field yields the description
   * provider itself.
   */
  private final Provider<AccountDescriptionProvider> accountDescriptionProvider;

  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  private final Provider<AppUserInteractionDelegate> userInteractionDelegateProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  private final Provider<Configuration> sdkConfigurationProvider;

  /**
   * Same naming pattern as accountDescriptionProvider: a Provider whose get() returns a
   * CustomUserAgentHeaderProvider.
   */
  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider;

  /**
   * Supplies the coroutine dispatcher that the view model receives as ioDispatcher; the
   * component's binding decides which dispatcher arrives, not this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. A provider that would fail only fails later, inside get().
   */
  public MainActivityViewModel_Factory(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Settings> settingsProvider, Provider<AccountStore> accountStoreProvider,
      Provider<AccountDescriptionProvider> accountDescriptionProvider,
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
    // Every field is final and assigned once, so the factory holds no mutable state of its own
    // after construction.
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.accountDescriptionProvider = accountDescriptionProvider;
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

  /**
   * Resolves the providers left to right in constructor-parameter order and builds a new view
   * model on every call. If a provider throws, the ones after it are not reached and no view model
   * is created. Two calls return two distinct MainActivityViewModel objects.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(mobileAuthenticationClientFactoryProvider.get(), settingsProvider.get(), accountStoreProvider.get(), accountDescriptionProvider.get(), firebaseTokenManagerProvider.get(), userInteractionDelegateProvider.get(), localCleanUpUtilsProvider.get(), biometricUtilsProvider.get(), configUrlServiceProvider.get(), gsonProvider.get(), pushNotificationManagerProvider.get(), httpHeaderUtilsProvider.get(), sdkConfigurationProvider.get(), customUserAgentHeaderProvider.get(), googlePlayServicesAvailabilityHelperProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that a component uses to get this factory. It allocates a new factory on
   * each call, unlike the key-module factories, which share a single instance.
   */
  public static MainActivityViewModel_Factory create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Settings> settingsProvider, Provider<AccountStore> accountStoreProvider,
      Provider<AccountDescriptionProvider> accountDescriptionProvider,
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
    return new MainActivityViewModel_Factory(mobileAuthenticationClientFactoryProvider, settingsProvider, accountStoreProvider, accountDescriptionProvider, firebaseTokenManagerProvider, userInteractionDelegateProvider, localCleanUpUtilsProvider, biometricUtilsProvider, configUrlServiceProvider, gsonProvider, pushNotificationManagerProvider, httpHeaderUtilsProvider, sdkConfigurationProvider, customUserAgentHeaderProvider, googlePlayServicesAvailabilityHelperProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers and calls the view-model constructor directly with ready values, so a
   * caller can supply dependencies by hand. The argument order must match the
   * MainActivityViewModel constructor exactly.
   */
  public static MainActivityViewModel newInstance(
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory, Settings settings,
      AccountStore accountStore, AccountDescriptionProvider accountDescriptionProvider,
      FirebaseTokenManager firebaseTokenManager, AppUserInteractionDelegate userInteractionDelegate,
      LocalCleanUpUtils localCleanUpUtils, BiometricUtils biometricUtils,
      ConfigUrlService configUrlService, Gson gson, PushNotificationManager pushNotificationManager,
      HttpHeaderUtils httpHeaderUtils, Configuration sdkConfiguration,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider,
      GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper,
      CoroutineDispatcher ioDispatcher) {
    return new MainActivityViewModel(mobileAuthenticationClientFactory, settings, accountStore, accountDescriptionProvider, firebaseTokenManager, userInteractionDelegate, localCleanUpUtils, biometricUtils, configUrlService, gson, pushNotificationManager, httpHeaderUtils, sdkConfiguration, customUserAgentHeaderProvider, googlePlayServicesAvailabilityHelper, ioDispatcher);
  }
}
