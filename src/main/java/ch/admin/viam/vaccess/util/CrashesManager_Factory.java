/*
 * Builds CrashesManager for Dagger from three inputs: the SDK Configuration, the app Settings and
 * a CustomUserAgentHeaderProvider from the network package. The factory stores one Provider per
 * input; get resolves them in that order and hands them to newInstance, which constructs a new
 * CrashesManager each time.
 */
package ch.admin.viam.vaccess.util;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashesManager_Factory implements Factory<CrashesManager> {
  /**
   * Holds the Configuration type imported from the mobile SDK api package, which is distinct from
   * the app's own Settings.
   */
  private final Provider<Configuration> sdkConfigurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  public CrashesManager_Factory(Provider<Configuration> sdkConfigurationProvider,
      Provider<Settings> settingsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.settingsProvider = settingsProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public CrashesManager get() {
    return newInstance(sdkConfigurationProvider.get(), settingsProvider.get(), customUserAgentHeaderProvider.get());
  }

  public static CrashesManager_Factory create(Provider<Configuration> sdkConfigurationProvider,
      Provider<Settings> settingsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new CrashesManager_Factory(sdkConfigurationProvider, settingsProvider, customUserAgentHeaderProvider);
  }

  /**
   * Parameter order follows the CrashesManager constructor; swapping Settings and the header
   * provider would not compile, since the types differ.
   */
  public static CrashesManager newInstance(Configuration sdkConfiguration, Settings settings,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new CrashesManager(sdkConfiguration, settings, customUserAgentHeaderProvider);
  }
}
