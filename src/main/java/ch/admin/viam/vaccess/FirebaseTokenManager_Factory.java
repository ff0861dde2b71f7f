/*
 * Dagger-style provider that builds a FirebaseTokenManager from six injected dependencies. The six
 * providers are stored at construction, and every `get()` call resolves all of them and passes the
 * results to `newInstance`. The factory caches no FirebaseTokenManager, so each `get()` call
 * returns a new one. `create` and `newInstance` are static entry points, so callers can build
 * either the factory or the manager directly without a provider graph.
 */
package ch.admin.viam.vaccess;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTokenManager_Factory implements Factory<FirebaseTokenManager> {
    /**
     * Each dependency is held as a `Provider`, not as a resolved value, so nothing is fetched
     * until `get()` runs.
     */
    private final Provider<AccountStore> accountStoreProvider;
    private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;
    private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;
    private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;
    private final Provider<PushNotificationManager> pushNotificationManagerProvider;
    private final Provider<Settings> settingsProvider;

    /**
     * The parameters come in a different order from the field declarations; `create` and
     * `newInstance` follow this constructor order.
     */
    public FirebaseTokenManager_Factory(Provider<Settings> settingsProvider, Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider, Provider<HttpHeaderUtils> httpHeaderUtilsProvider, Provider<AccountStore> accountStoreProvider, Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
        this.settingsProvider = settingsProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
        this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
        this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    }

    @Override // javax.inject.Provider
    public FirebaseTokenManager get() {
        // Providers are resolved left to right in constructor order. If one provider's `get()`
        // throws, the later providers are never resolved and no manager is built.
        return newInstance(this.settingsProvider.get(), this.pushNotificationManagerProvider.get(), this.mobileAuthenticationClientFactoryProvider.get(), this.httpHeaderUtilsProvider.get(), this.accountStoreProvider.get(), this.customUserAgentHeaderProvider.get());
    }

    /**
     * Wraps the six providers in a new factory without resolving any of them.
     */
    public static FirebaseTokenManager_Factory create(Provider<Settings> settingsProvider, Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider, Provider<HttpHeaderUtils> httpHeaderUtilsProvider, Provider<AccountStore> accountStoreProvider, Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
        return new FirebaseTokenManager_Factory(settingsProvider, pushNotificationManagerProvider, mobileAuthenticationClientFactoryProvider, httpHeaderUtilsProvider, accountStoreProvider, customUserAgentHeaderProvider);
    }

    /**
     * Passes the arguments straight to the FirebaseTokenManager constructor with no null checks
     * here, so callers that already hold the values can skip the providers.
     */
    public static FirebaseTokenManager newInstance(Settings settings, PushNotificationManager pushNotificationManager, MobileAuthenticationClientFactory mobileAuthenticationClientFactory, HttpHeaderUtils httpHeaderUtils, AccountStore accountStore, CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
        return new FirebaseTokenManager(settings, pushNotificationManager, mobileAuthenticationClientFactory, httpHeaderUtils, accountStore, customUserAgentHeaderProvider);
    }
}
