/*
 * Builds MetaDataProvider for Dagger from a Context; each get asks the Context provider at call
 * time and constructs a new object through newInstance.
 */
package ch.admin.viam.vaccess.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaDataProvider_Factory implements Factory<MetaDataProvider> {
  private final Provider<Context> contextProvider;

  public MetaDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetaDataProvider get() {
    return newInstance(contextProvider.get());
  }

  public static MetaDataProvider_Factory create(Provider<Context> contextProvider) {
    return new MetaDataProvider_Factory(contextProvider);
  }

  /**
   * Lets code already holding a Context build one without a Provider.
   */
  public static MetaDataProvider newInstance(Context context) {
    return new MetaDataProvider(context);
  }
}
