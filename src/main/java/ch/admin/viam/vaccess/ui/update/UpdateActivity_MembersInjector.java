/*
 * Fills the dependency fields of an UpdateActivity from ten providers. The constructor or create
 * only stores them. injectMembers resolves each provider with get(). It writes the eight
 * BaseActivity fields through the shared BaseActivity setters, then the update service and handler
 * factory through the static setters here.
 */
package ch.admin.viam.vaccess.ui.update;

import ch.admin.viam.vaccess.FirebaseTokenManager;
import ch.admin.viam.vaccess.PushNotificationManager;
import ch.admin.viam.vaccess.base.BaseActivity_MembersInjector;
import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.UpdateService;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.CrashesManager;
import ch.admin.viam.vaccess.util.IntentProcessor;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
    /**
     * The provider is kept, not its value, so the value is fetched anew each time injectMembers
     * runs.
     */
    private final Provider<IntentProcessor> intentProcessorProvider;

    private final Provider<AndroidApiUtils> androidApiUtilsProvider;

    private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

    private final Provider<PushNotificationManager> pushNotificationManagerProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

    private final Provider<CrashesManager> crashesManagerProvider;

    private final Provider<UpdateService> updateServiceProvider;

    private final Provider<HandlerFactory> handlerFactoryProvider;

    /**
     * Stores the providers unchanged without null checks. A null provider fails with a
     * NullPointerException only when injectMembers calls get() on it.
     */
    public UpdateActivity_MembersInjector(Provider<IntentProcessor> intentProcessorProvider,
        Provider<AndroidApiUtils> androidApiUtilsProvider,
        Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
        Provider<PushNotificationManager> pushNotificationManagerProvider,
        Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
        Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
        Provider<CrashesManager> crashesManagerProvider,
        Provider<UpdateService> updateServiceProvider,
        Provider<HandlerFactory> handlerFactoryProvider) {
        this.intentProcessorProvider = intentProcessorProvider;
        this.androidApiUtilsProvider = androidApiUtilsProvider;
        this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
        this.settingsProvider = settingsProvider;
        this.configurationProvider = configurationProvider;
        this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
        this.crashesManagerProvider = crashesManagerProvider;
        this.updateServiceProvider = updateServiceProvider;
        this.handlerFactoryProvider = handlerFactoryProvider;
    }

    /**
     * Static factory that forwards to the constructor in the same order. Every provider type is
     * distinct, so a misordered argument does not compile.
     */
    public static MembersInjector<UpdateActivity> create(
            Provider<IntentProcessor> intentProcessorProvider,
            Provider<AndroidApiUtils> androidApiUtilsProvider,
            Provider<FirebaseTokenManager> firebaseTokenManagerProvider,
            Provider<PushNotificationManager> pushNotificationManagerProvider,
            Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
            Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
            Provider<CrashesManager> crashesManagerProvider,
            Provider<UpdateService> updateServiceProvider,
            Provider<HandlerFactory> handlerFactoryProvider) {
        return new UpdateActivity_MembersInjector(intentProcessorProvider, androidApiUtilsProvider, firebaseTokenManagerProvider, pushNotificationManagerProvider, settingsProvider, configurationProvider, customUserAgentHeaderProvider, crashesManagerProvider, updateServiceProvider, handlerFactoryProvider);
    }

    @Override
    public void injectMembers(UpdateActivity instance) {
        BaseActivity_MembersInjector.injectIntentProcessor(instance, intentProcessorProvider.get());
        BaseActivity_MembersInjector.injectAndroidApiUtils(instance, androidApiUtilsProvider.get());
        BaseActivity_MembersInjector.injectFirebaseTokenManager(instance, firebaseTokenManagerProvider.get());
        BaseActivity_MembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
        BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
        BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
        BaseActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
        BaseActivity_MembersInjector.injectCrashesManager(instance, crashesManagerProvider.get());
        // From here on, the fields are UpdateActivity's own, written through the static setters
        // below.
        injectUpdateService(instance, updateServiceProvider.get());
        injectHandlerFactory(instance, handlerFactoryProvider.get());
    }

    public static void injectUpdateService(UpdateActivity instance, UpdateService updateService) {
        instance.updateService = updateService;
    }

    /**
     * Assigns the non-private handlerFactory field directly. Because the setter is public, this
     * field can be set alone without resolving the other nine providers.
     */
    public static void injectHandlerFactory(UpdateActivity instance,
            HandlerFactory handlerFactory) {
        instance.handlerFactory = handlerFactory;
    }
}
