/*
 * Assembles AppNetworkManager from four dependencies: the header interceptor, the logging
 * interceptor, the SDK Configuration and the OkHttpApiWrapper. The factory stores one Provider per
 * dependency and resolves none of them until get() runs. get() then resolves them in that fixed
 * order and forwards the results by position to newInstance, which calls the constructor. The
 * public constructor and create wire the factory the same way, so either can be used.
 */
package ch.admin.viam.vaccess.network;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNetworkManager_Factory implements Factory<AppNetworkManager> {
  private final Provider<AppHeaderInterceptor> appHeaderInterceptorProvider;

  private final Provider<AppLoggingInterceptor> appLoggingInterceptorProvider;

  private final Provider<Configuration> sdkConfigurationProvider;

  private final Provider<OkHttpApiWrapper> okHttpApiWrapperProvider;

  public AppNetworkManager_Factory(Provider<AppHeaderInterceptor> appHeaderInterceptorProvider,
      Provider<AppLoggingInterceptor> appLoggingInterceptorProvider,
      Provider<Configuration> sdkConfigurationProvider,
      Provider<OkHttpApiWrapper> okHttpApiWrapperProvider) {
    this.appHeaderInterceptorProvider = appHeaderInterceptorProvider;
    this.appLoggingInterceptorProvider = appLoggingInterceptorProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.okHttpApiWrapperProvider = okHttpApiWrapperProvider;
  }

  @Override
  public AppNetworkManager get() {
    // Providers are resolved left to right, so the header interceptor is obtained before the
    // logging interceptor, configuration and wrapper. If any provider throws, the exception leaves
    // get() and no manager is built.
    return newInstance(appHeaderInterceptorProvider.get(), appLoggingInterceptorProvider.get(), sdkConfigurationProvider.get(), okHttpApiWrapperProvider.get());
  }

  public static AppNetworkManager_Factory create(
      Provider<AppHeaderInterceptor> appHeaderInterceptorProvider,
      Provider<AppLoggingInterceptor> appLoggingInterceptorProvider,
      Provider<Configuration> sdkConfigurationProvider,
      Provider<OkHttpApiWrapper> okHttpApiWrapperProvider) {
    return new AppNetworkManager_Factory(appHeaderInterceptorProvider, appLoggingInterceptorProvider, sdkConfigurationProvider, okHttpApiWrapperProvider);
  }

  public static AppNetworkManager newInstance(AppHeaderInterceptor appHeaderInterceptor,
      AppLoggingInterceptor appLoggingInterceptor, Configuration sdkConfiguration,
      OkHttpApiWrapper okHttpApiWrapper) {
    return new AppNetworkManager(appHeaderInterceptor, appLoggingInterceptor, sdkConfiguration, okHttpApiWrapper);
  }
}
