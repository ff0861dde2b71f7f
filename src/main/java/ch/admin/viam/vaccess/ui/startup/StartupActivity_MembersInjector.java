/*
 * Fills the dependency fields of a StartupActivity from thirteen providers kept in final fields.
 * create or the constructor only stores the providers and resolves none of them. injectMembers
 * then calls get() on each provider once, in a fixed order. It writes the first eight values
 * through the shared BaseActivity setters and the last five through this class's static setters.
 * If a provider throws partway through, the fields already set stay set and the rest keep their
 * old values.
 */
package ch.admin.viam.vaccess.ui.startup;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.base.BaseActivity_MembersInjector;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.UpdateService;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.services.migration.MigrationService;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.CrashesManager;
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper;
import ch.admin.viam.vaccess.util.IntentProcessor;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
    /**
     * Providers are stored rather than their values, so each value is obtained only when
     * injectMembers runs and reflects the provider's binding at that moment.
     */
    private final Provider<IntentProcessor> intentProcessorProvider;

    private final Provider<AndroidApiUtils> androidApiUtilsProvider;

    private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

    private final Provider<PushNotificationManager> pushNotificationManagerProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

    private final Provider<CrashesManager> crashesManagerProvider;

    private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

    private final Provider<MigrationService> migrationServiceProvider;

    private final Provider<UpdateService> updateServiceProvider;

    private final Provider<AccountStore> accountStoreProvider;

    private final Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider;

    /**
     * The constructor stores the providers unchanged and checks none for null. A null provider
     * fails only later, with a NullPointerException, when injectMembers calls get() on it.
     */
    public StartupActivity_MembersInjector(Provider<IntentProcessor> intentProcessorProvider,
        Provider<AndroidApiUtils> androidApiUtilsProvider,
        Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
        Provider<PushNotificationManager> pushNotificationManagerProvider,
        Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
        Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
        Provider<CrashesManager> crashesManagerProvider,
        Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
        Provider<MigrationService> migrationServiceProvider,
        Provider<UpdateService> updateServiceProvider, Provider<AccountStore> accountStoreProvider,
        Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider) {
        this.intentProcessorProvider = intentProcessorProvider;
        this.androidApiUtilsProvider = androidApiUtilsProvider;
        this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
        this.settingsProvider = settingsProvider;
        this.configurationProvider = configurationProvider;
        this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
        this.crashesManagerProvider = crashesManagerProvider;
        this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
        this.migrationServiceProvider = migrationServiceProvider;
        this.updateServiceProvider = updateServiceProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.googlePlayServicesAvailabilityHelperProvider = googlePlayServicesAvailabilityHelperProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor in the same order. Every
     * parameter has a distinct provider type, so passing them in the wrong order fails to compile
     * instead of wiring one field to another's value.
     */
    public static MembersInjector<StartupActivity> create(
            Provider<IntentProcessor> intentProcessorProvider,
            Provider<AndroidApiUtils> androidApiUtilsProvider,
            Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
            Provider<PushNotificationManager> pushNotificationManagerProvider,
            Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
            Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
            Provider<CrashesManager> crashesManagerProvider,
            Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
            Provider<MigrationService> migrationServiceProvider,
            Provider<UpdateService> updateServiceProvider,
            Provider<AccountStore> accountStoreProvider,
            Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider) {
        return new StartupActivity_MembersInjector(intentProcessorProvider, androidApiUtilsProvider, firebaseTokenManagerProvider, pushNotificationManagerProvider, settingsProvider, configurationProvider, customUserAgentHeaderProvider, crashesManagerProvider, mobileAuthenticationClientFactoryProvider, migrationServiceProvider, updateServiceProvider, accountStoreProvider, googlePlayServicesAvailabilityHelperProvider);
    }

    @Override
    public void injectMembers(StartupActivity instance) {
        // These eight setters belong to BaseActivity_MembersInjector, so this injector and the
        // update screen's injector write the shared base fields in the same way.
        BaseActivity_MembersInjector.injectIntentProcessor(instance, intentProcessorProvider.get());
        BaseActivity_MembersInjector.injectAndroidApiUtils(instance, androidApiUtilsProvider.get());
        BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, firebaseTokenManagerProvider.get());
        BaseActivity_MembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
        BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
        BaseActivity_MembersInjector.injectCrashesManager(instance, crashesManagerProvider.get());
        // From here on, the fields belong to StartupActivity and are written through the static
        // setters below.
        injectMobileAuthenticationClientFactory(instance, mobileAuthenticationClientFactoryProvider.get());
        injectMigrationService(instance, migrationServiceProvider.get());
        injectUpdateService(instance, updateServiceProvider.get());
        injectAccountStore(instance, accountStoreProvider.get());
        injectGooglePlayServicesAvailabilityHelper(instance, googlePlayServicesAvailabilityHelperProvider.get());
    }

    /**
     * Each static setter assigns one non-private StartupActivity field directly. Because the
     * setters are public, a single field can be set without building the whole injector or
     * resolving the other providers.
     */
    public static void injectMobileAuthenticationClientFactory(StartupActivity instance,
            MobileAuthenticationClientFactory mobileAuthenticationClientFactory) {
        instance.mobileAuthenticationClientFactory = mobileAuthenticationClientFactory;
    }

    public static void injectMigrationService(StartupActivity instance,
            MigrationService migrationService) {
        instance.migrationService = migrationService;
    }

    public static void injectUpdateService(StartupActivity instance, UpdateService updateService) {
        instance.updateService = updateService;
    }

    public static void injectAccountStore(StartupActivity instance, AccountStore accountStore) {
        instance.accountStore = accountStore;
    }

    public static void injectGooglePlayServicesAvailabilityHelper(StartupActivity instance,
            GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper) {
        instance.googlePlayServicesAvailabilityHelper = googlePlayServicesAvailabilityHelper;
    }
}
