/*
 * Dagger factory that supplies BiometricUtils. It reads a Context and an AndroidApiUtils from
 * their providers and hands both to AppModule.INSTANCE.provideBiometricUtils, which must not
 * return null.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.Context;

import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.BiometricUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideBiometricUtilsFactory implements Factory<BiometricUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  public AppModule_ProvideBiometricUtilsFactory(Provider<Context> contextProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider) {
    this.contextProvider = contextProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
  }

  @Override
  public BiometricUtils get() {
    // Both providers are read on every call, in parameter order. The module then builds the result
    // from those values.
    return provideBiometricUtils(contextProvider.get(), androidApiUtilsProvider.get());
  }

  public static AppModule_ProvideBiometricUtilsFactory create(Provider<Context> contextProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider) {
    return new AppModule_ProvideBiometricUtilsFactory(contextProvider, androidApiUtilsProvider);
  }

  public static BiometricUtils provideBiometricUtils(Context context,
      AndroidApiUtils androidApiUtils) {
    // A null from the module fails here with a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBiometricUtils(context, androidApiUtils));
  }
}
