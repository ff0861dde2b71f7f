/*
 * Fills MainActivity's injected fields from fourteen providers. The static create method builds
 * the injector, and injectMembers then takes one value from each provider and writes it into the
 * activity. It first hands eight values to BaseActivity_MembersInjector's static inject methods,
 * then sets the six remaining fields through this class's own static setters. Each setter here is
 * a plain field assignment done after the activity already exists, so these fields are not yet set
 * until injectMembers has run.
 */
package ch.admin.viam.vaccess.ui.mainactivity;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.base.BaseActivity_MembersInjector;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.UpdateService;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.CrashesManager;
import ch.admin.viam.vaccess.util.IntentProcessor;
import ch.admin.viam.vaccess.util.InterAppLinkService;
import ch.admin.viam.vaccess.util.UserNotifierFactory;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it injects into a MainActivity that already exists
 * rather than creating one. The caller must invoke injectMembers on each activity instance it
 * wants filled.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IntentProcessor> intentProcessorProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<CrashesManager> crashesManagerProvider;

  private final Provider<InterAppLinkService> interAppLinkServiceProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<UpdateService> updateServiceProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<UserNotifierFactory> userNotifierFactoryProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers.
   */
  public MainActivity_MembersInjector(Provider<IntentProcessor> intentProcessorProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CrashesManager> crashesManagerProvider,
      Provider<InterAppLinkService> interAppLinkServiceProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<UpdateService> updateServiceProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider) {
    this.intentProcessorProvider = intentProcessorProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.settingsProvider = settingsProvider;
    this.configurationProvider = configurationProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.crashesManagerProvider = crashesManagerProvider;
    this.interAppLinkServiceProvider = interAppLinkServiceProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.updateServiceProvider = updateServiceProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.userNotifierFactoryProvider = userNotifierFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector of MainActivity rather than as the concrete
   * class, and allocates a new injector on every call.
   */
  public static MembersInjector<MainActivity> create(
      Provider<IntentProcessor> intentProcessorProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CrashesManager> crashesManagerProvider,
      Provider<InterAppLinkService> interAppLinkServiceProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<UpdateService> updateServiceProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider) {
    return new MainActivity_MembersInjector(intentProcessorProvider, androidApiUtilsProvider, firebaseTokenManagerProvider, pushNotificationManagerProvider, settingsProvider, configurationProvider, customUserAgentHeaderProvider, crashesManagerProvider, interAppLinkServiceProvider, handlerFactoryProvider, updateServiceProvider, mobileAuthenticationClientFactoryProvider, accountStoreProvider, userNotifierFactoryProvider);
  }

  /**
   * Resolves providers one after another in a fixed order. A provider that throws stops injection
   * midway, leaving earlier fields set and later ones untouched. Calling it twice on the same
   * activity fetches new values and overwrites every field.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The eight values handed to BaseActivity_MembersInjector go first, so the fields it sets are
    // in place before the six that follow.
    BaseActivity_MembersInjector.injectIntentProcessor(instance, intentProcessorProvider.get());
    BaseActivity_MembersInjector.injectAndroidApiUtils(instance, androidApiUtilsProvider.get());
    BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, firebaseTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
    BaseActivity_MembersInjector.injectCrashesManager(instance, crashesManagerProvider.get());
    // From here on, the values go through this class's static setters, which write MainActivity's
    // own fields.
    injectInterAppLinkService(instance, interAppLinkServiceProvider.get());
    injectHandlerFactory(instance, handlerFactoryProvider.get());
    injectUpdateService(instance, updateServiceProvider.get());
    injectMobileAuthenticationClientFactory(instance, mobileAuthenticationClientFactoryProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectUserNotifierFactory(instance, userNotifierFactoryProvider.get());
  }

  /**
   * Direct field write with no check, so the field must be visible from this package. A null
   * argument is stored as given.
   */
  public static void injectInterAppLinkService(MainActivity instance,
      InterAppLinkService interAppLinkService) {
    instance.interAppLinkService = interAppLinkService;
  }

  /**
   * Plain assignment that replaces any handler factory set earlier.
   */
  public static void injectHandlerFactory(MainActivity instance, HandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }

  /**
   * Plain assignment; calling it again simply overwrites the update service.
   */
  public static void injectUpdateService(MainActivity instance, UpdateService updateService) {
    instance.updateService = updateService;
  }

  /**
   * Public and static, so a caller can set this one field without building the whole injector or
   * having any providers.
   */
  public static void injectMobileAuthenticationClientFactory(MainActivity instance,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory) {
    instance.mobileAuthenticationClientFactory = mobileAuthenticationClientFactory;
  }

  /**
   * Plain assignment of the account store, with the same no-check behaviour as the other setters.
   */
  public static void injectAccountStore(MainActivity instance, AccountStore accountStore) {
    instance.accountStore = accountStore;
  }

  /**
   * Runs last in injectMembers, so if it throws, every other field is already set.
   */
  public static void injectUserNotifierFactory(MainActivity instance,
      UserNotifierFactory userNotifierFactory) {
    instance.userNotifierFactory = userNotifierFactory;
  }
}
