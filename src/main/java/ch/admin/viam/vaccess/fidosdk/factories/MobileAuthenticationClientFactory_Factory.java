/*
 * Dagger factory that builds a MobileAuthenticationClientFactory from the Android Application and
 * the SDK Configuration. create() wraps the two providers, and get() resolves both on each call
 * and hands them to newInstance.
 */
package ch.admin.viam.vaccess.fidosdk.factories;

import android.app.Application;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthenticationClientFactory_Factory implements Factory<MobileAuthenticationClientFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Configuration> sdkConfigurationProvider;

  public MobileAuthenticationClientFactory_Factory(Provider<Application> applicationProvider,
      Provider<Configuration> sdkConfigurationProvider) {
    this.applicationProvider = applicationProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
  }

  @Override
  public MobileAuthenticationClientFactory get() {
    // Each call builds a new MobileAuthenticationClientFactory from freshly resolved provider
    // values.
    return newInstance(applicationProvider.get(), sdkConfigurationProvider.get());
  }

  public static MobileAuthenticationClientFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<Configuration> sdkConfigurationProvider) {
    return new MobileAuthenticationClientFactory_Factory(applicationProvider, sdkConfigurationProvider);
  }

  /**
   * Passes the application and configuration straight to the constructor, in the same order that
   * get() uses.
   */
  public static MobileAuthenticationClientFactory newInstance(Application application,
      Configuration sdkConfiguration) {
    return new MobileAuthenticationClientFactory(application, sdkConfiguration);
  }
}
