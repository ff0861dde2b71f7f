/*
 * Builds DeregistrationService objects from five providers. get() takes one value from each
 * provider and passes them, in constructor order, to newInstance, which calls the
 * DeregistrationService constructor directly. create() only wraps the providers in a new factory.
 * Every get() call builds a new service, so instance sharing is not handled in this class.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.AppNetworkManager;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregistrationService_Factory implements Factory<DeregistrationService> {
  private final Provider<AppNetworkManager> appNetworkManagerProvider;

  /**
   * Supplies the SDK Configuration, passed as the second constructor argument.
   */
  private final Provider<Configuration> sdkConfigurationProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  public DeregistrationService_Factory(Provider<AppNetworkManager> appNetworkManagerProvider,
      Provider<Configuration> sdkConfigurationProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider) {
    this.appNetworkManagerProvider = appNetworkManagerProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
  }

  /**
   * Queries the providers in argument order on every call. If a provider throws, the exception
   * propagates and the constructor never runs.
   */
  @Override
  public DeregistrationService get() {
    return newInstance(appNetworkManagerProvider.get(), sdkConfigurationProvider.get(), mobileAuthenticationClientFactoryProvider.get(), localCleanUpUtilsProvider.get(), httpHeaderUtilsProvider.get());
  }

  public static DeregistrationService_Factory create(
      Provider<AppNetworkManager> appNetworkManagerProvider,
      Provider<Configuration> sdkConfigurationProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider) {
    return new DeregistrationService_Factory(appNetworkManagerProvider, sdkConfigurationProvider, mobileAuthenticationClientFactoryProvider, localCleanUpUtilsProvider, httpHeaderUtilsProvider);
  }

  /**
   * Builds the service from objects the caller already holds, with no providers involved. The
   * argument order must match the DeregistrationService constructor exactly.
   */
  public static DeregistrationService newInstance(AppNetworkManager appNetworkManager,
      Configuration sdkConfiguration,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory,
      LocalCleanUpUtils localCleanUpUtils, HttpHeaderUtils httpHeaderUtils) {
    return new DeregistrationService(appNetworkManager, sdkConfiguration, mobileAuthenticationClientFactory, localCleanUpUtils, httpHeaderUtils);
  }
}
