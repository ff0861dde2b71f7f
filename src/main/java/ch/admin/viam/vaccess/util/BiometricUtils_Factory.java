/*
 * Builds BiometricUtils for Dagger from a Context and an AndroidApiUtils, the latter being a type
 * AndroidApiUtils_Factory can make with no inputs; each get reads both providers and constructs a
 * new object.
 */
package ch.admin.viam.vaccess.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricUtils_Factory implements Factory<BiometricUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  public BiometricUtils_Factory(Provider<Context> contextProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider) {
    this.contextProvider = contextProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
  }

  @Override
  public BiometricUtils get() {
    // Both values are resolved per call, so whatever the providers return at that moment goes into
    // the new BiometricUtils.
    return newInstance(contextProvider.get(), androidApiUtilsProvider.get());
  }

  public static BiometricUtils_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider) {
    return new BiometricUtils_Factory(contextProvider, androidApiUtilsProvider);
  }

  public static BiometricUtils newInstance(Context context, AndroidApiUtils androidApiUtils) {
    return new BiometricUtils(context, androidApiUtils);
  }
}
