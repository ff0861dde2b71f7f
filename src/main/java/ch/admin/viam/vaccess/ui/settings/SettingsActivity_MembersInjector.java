/*
 * Fills the injectable fields of a SettingsActivity from twelve providers. injectMembers() first
 * sets the eight inherited fields through BaseActivity_MembersInjector, then the activity's four
 * own fields through this class's static inject methods. Those methods assign the fields directly,
 * so the fields must be visible to this package. Values are fetched from the providers on every
 * injectMembers() call, so injecting the same activity twice overwrites each field with whatever
 * the providers return at that time.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.base.BaseActivity_MembersInjector;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.CrashesManager;
import ch.admin.viam.vaccess.util.IntentProcessor;
import ch.admin.viam.vaccess.util.UserNotifierFactory;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The first eight providers feed inherited fields. The last four, the handler factory,
   * authentication client factory, account store and user notifier factory, feed
   * SettingsActivity's own fields.
   */
  private final Provider<IntentProcessor> intentProcessorProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Same Configuration type that SettingsActivityViewModel_Factory receives as
   * sdkConfigurationProvider; here it goes to the base class's injectConfiguration.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<CrashesManager> crashesManagerProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<UserNotifierFactory> userNotifierFactoryProvider;

  /**
   * Stores the providers without resolving or null-checking them; a null provider fails only when
   * injectMembers() calls it.
   */
  public SettingsActivity_MembersInjector(Provider<IntentProcessor> intentProcessorProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CrashesManager> crashesManagerProvider, Provider<HandlerFactory> handlerFactoryProvider,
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
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.userNotifierFactoryProvider = userNotifierFactoryProvider;
  }

  /**
   * Builds a new injector on each call and exposes it only as MembersInjector<SettingsActivity>,
   * so callers depend on the interface rather than on this class.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<IntentProcessor> intentProcessorProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CrashesManager> crashesManagerProvider, Provider<HandlerFactory> handlerFactoryProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider) {
    return new SettingsActivity_MembersInjector(intentProcessorProvider, androidApiUtilsProvider, firebaseTokenManagerProvider, pushNotificationManagerProvider, settingsProvider, configurationProvider, customUserAgentHeaderProvider, crashesManagerProvider, handlerFactoryProvider, mobileAuthenticationClientFactoryProvider, accountStoreProvider, userNotifierFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Inherited fields go through BaseActivity_MembersInjector rather than being assigned here.
    // Each of the twelve calls writes a separate field, so the order only decides the sequence in
    // which the providers are called, one get() each.
    BaseActivity_MembersInjector.injectIntentProcessor(instance, intentProcessorProvider.get());
    BaseActivity_MembersInjector.injectAndroidApiUtils(instance, androidApiUtilsProvider.get());
    BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, firebaseTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
    BaseActivity_MembersInjector.injectCrashesManager(instance, crashesManagerProvider.get());
    // The remaining four fields are declared on SettingsActivity itself and are written by this
    // class's own static helpers.
    injectHandlerFactory(instance, handlerFactoryProvider.get());
    injectMobileAuthenticationClientFactory(instance, mobileAuthenticationClientFactoryProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectUserNotifierFactory(instance, userNotifierFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves the field null.
   * Because these helpers are public and static, other code can inject one field without a whole
   * injector.
   */
  public static void injectHandlerFactory(SettingsActivity instance, HandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }

  /**
   * Like the other helpers, this is a plain field assignment, which means the target field cannot
   * be final.
   */
  public static void injectMobileAuthenticationClientFactory(SettingsActivity instance,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory) {
    instance.mobileAuthenticationClientFactory = mobileAuthenticationClientFactory;
  }

  /**
   * Overwrites any earlier value, so calling injectMembers() again replaces the account store with
   * a fresh provider result.
   */
  public static void injectAccountStore(SettingsActivity instance, AccountStore accountStore) {
    instance.accountStore = accountStore;
  }

  public static void injectUserNotifierFactory(SettingsActivity instance,
      UserNotifierFactory userNotifierFactory) {
    instance.userNotifierFactory = userNotifierFactory;
  }
}
