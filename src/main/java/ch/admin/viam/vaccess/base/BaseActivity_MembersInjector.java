/*
 * Fills eight dependency fields of a BaseActivity from providers held since construction. The
 * create factory or the constructor captures one provider per dependency; injectMembers then calls
 * each provider's get once and hands the result to a matching static setter that assigns the
 * activity's field directly. The static setters can also be called alone to set a single field,
 * for instance to swap one dependency. Because the setters write fields rather than call methods,
 * those fields of BaseActivity must be visible to this package.
 */
package ch.admin.viam.vaccess.base;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.CrashesManager;
import ch.admin.viam.vaccess.util.IntentProcessor;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Providers are only stored here; nothing is fetched until injectMembers runs, so building the
  // injector creates no dependency.
  private final Provider<IntentProcessor> intentProcessorProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<CrashesManager> crashesManagerProvider;

  public BaseActivity_MembersInjector(Provider<IntentProcessor> intentProcessorProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CrashesManager> crashesManagerProvider) {
    this.intentProcessorProvider = intentProcessorProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.settingsProvider = settingsProvider;
    this.configurationProvider = configurationProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.crashesManagerProvider = crashesManagerProvider;
  }

  // Same as the constructor, but gives callers a static entry point that returns the general
  // MembersInjector type.
  public static MembersInjector<BaseActivity> create(
      Provider<IntentProcessor> intentProcessorProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CrashesManager> crashesManagerProvider) {
    return new BaseActivity_MembersInjector(intentProcessorProvider, androidApiUtilsProvider, firebaseTokenManagerProvider, pushNotificationManagerProvider, settingsProvider, configurationProvider, customUserAgentHeaderProvider, crashesManagerProvider);
  }

  // Each call asks every provider for a value anew, so injecting the same activity twice may set
  // different objects if a provider does not return the same one each time.
  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set one by one in this fixed order; if a provider's get throws, fields set above
    // stay set and those below keep their previous values.
    injectIntentProcessor(instance, intentProcessorProvider.get());
    injectAndroidApiUtils(instance, androidApiUtilsProvider.get());
    injectFirebaseTokenManager(instance, firebaseTokenManagerProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
    injectCrashesManager(instance, crashesManagerProvider.get());
  }

  // Assigns without checks, so a null argument simply leaves the field null.
  public static void injectIntentProcessor(BaseActivity instance, IntentProcessor intentProcessor) {
    instance.intentProcessor = intentProcessor;
  }

  public static void injectAndroidApiUtils(BaseActivity instance, AndroidApiUtils androidApiUtils) {
    instance.androidApiUtils = androidApiUtils;
  }

  public static void injectFirebaseTokenManager(BaseActivity instance,
      FirebaseTokenManager firebaseTokenManager) {
    instance.firebaseTokenManager = firebaseTokenManager;
  }

  public static void injectPushNotificationManager(BaseActivity instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  // Settings comes from this same package, so its type needs no import here.
  public static void injectSettings(BaseActivity instance, Settings settings) {
    instance.settings = settings;
  }

  // Configuration here is the nevis mobile SDK type imported above, not a class of this app.
  public static void injectConfiguration(BaseActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectCustomUserAgentHeaderProvider(BaseActivity instance,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    instance.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  public static void injectCrashesManager(BaseActivity instance, CrashesManager crashesManager) {
    instance.crashesManager = crashesManager;
  }
}
