/*
 * Dagger factory that builds a DefaultSdkConfiguration from an Android Context, a ConfigUrlService
 * and a MetaDataProvider. The constructor and create() only store the providers. get() resolves
 * all three on each call and passes them to newInstance.
 */
package ch.admin.viam.vaccess.fidosdk.configuration;

import android.content.Context;

import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.MetaDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSdkConfiguration_Factory implements Factory<DefaultSdkConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  private final Provider<MetaDataProvider> metaDataProvider;

  public DefaultSdkConfiguration_Factory(Provider<Context> contextProvider,
      Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<MetaDataProvider> metaDataProvider) {
    this.contextProvider = contextProvider;
    this.configUrlServiceProvider = configUrlServiceProvider;
    this.metaDataProvider = metaDataProvider;
  }

  @Override
  public DefaultSdkConfiguration get() {
    // A new DefaultSdkConfiguration is created on every call; any sharing comes from the scope of
    // the binding that uses this factory.
    return newInstance(contextProvider.get(), configUrlServiceProvider.get(), metaDataProvider.get());
  }

  public static DefaultSdkConfiguration_Factory create(Provider<Context> contextProvider,
      Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<MetaDataProvider> metaDataProvider) {
    return new DefaultSdkConfiguration_Factory(contextProvider, configUrlServiceProvider, metaDataProvider);
  }

  /**
   * Builds the configuration from values already at hand, without going through providers.
   */
  public static DefaultSdkConfiguration newInstance(Context context,
      ConfigUrlService configUrlService, MetaDataProvider metaDataProvider) {
    return new DefaultSdkConfiguration(context, configUrlService, metaDataProvider);
  }
}
