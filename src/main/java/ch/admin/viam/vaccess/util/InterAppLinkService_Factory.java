/*
 * Builds InterAppLinkService for Dagger from an XCallBackURIConfiguration; each get reads that
 * provider at call time and constructs a new service through newInstance.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterAppLinkService_Factory implements Factory<InterAppLinkService> {
  /**
   * Typed as XCallBackURIConfiguration, not DefaultXCallBackURIConfiguration, so whichever binding
   * supplies that type decides what the service receives.
   */
  private final Provider<XCallBackURIConfiguration> xCallBackURIConfigurationProvider;

  public InterAppLinkService_Factory(
      Provider<XCallBackURIConfiguration> xCallBackURIConfigurationProvider) {
    this.xCallBackURIConfigurationProvider = xCallBackURIConfigurationProvider;
  }

  @Override
  public InterAppLinkService get() {
    return newInstance(xCallBackURIConfigurationProvider.get());
  }

  public static InterAppLinkService_Factory create(
      Provider<XCallBackURIConfiguration> xCallBackURIConfigurationProvider) {
    return new InterAppLinkService_Factory(xCallBackURIConfigurationProvider);
  }

  public static InterAppLinkService newInstance(
      XCallBackURIConfiguration xCallBackURIConfiguration) {
    return new InterAppLinkService(xCallBackURIConfiguration);
  }
}
