/*
 * Builds DeviceInformationViewModel from five dependencies, each held as a Provider. Each call to
 * get asks every provider for a value, in constructor order, and passes the values to newInstance.
 * So every call yields a new view model built from whatever the providers return at that moment.
 * create is a static form of the constructor, and newInstance serves callers that already hold the
 * five values.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInformationViewModel_Factory implements Factory<DeviceInformationViewModel> {
  /**
   * The factory stores the Providers rather than their values, so no dependency is fetched until
   * get runs.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  /**
   * Only stores the five providers; nothing is resolved here.
   */
  public DeviceInformationViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.settingsProvider = settingsProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public DeviceInformationViewModel get() {
    // The providers are called left to right. If any of them throws, no view model is built and
    // the later providers are not called.
    return newInstance(settingsProvider.get(), mobileAuthenticationClientFactoryProvider.get(), httpHeaderUtilsProvider.get(), accountStoreProvider.get(), customUserAgentHeaderProvider.get());
  }

  public static DeviceInformationViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new DeviceInformationViewModel_Factory(settingsProvider, mobileAuthenticationClientFactoryProvider, httpHeaderUtilsProvider, accountStoreProvider, customUserAgentHeaderProvider);
  }

  /**
   * Passes its arguments unchanged and in the same order to the DeviceInformationViewModel
   * constructor.
   */
  public static DeviceInformationViewModel newInstance(Settings settings,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory,
      HttpHeaderUtils httpHeaderUtils, AccountStore accountStore,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new DeviceInformationViewModel(settings, mobileAuthenticationClientFactory, httpHeaderUtils, accountStore, customUserAgentHeaderProvider);
  }
}
