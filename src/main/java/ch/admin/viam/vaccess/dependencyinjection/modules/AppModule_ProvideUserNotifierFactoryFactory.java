/*
 * Supplies a UserNotifierFactory by taking an AndroidApiUtils from its provider and handing it to
 * the module's provideUserNotifierFactory method, refusing a null result.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.UserNotifierFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserNotifierFactoryFactory implements Factory<UserNotifierFactory> {
  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  public AppModule_ProvideUserNotifierFactoryFactory(
      Provider<AndroidApiUtils> androidApiUtilsProvider) {
    // Stored unresolved; the AndroidApiUtils is fetched only when get() runs.
    this.androidApiUtilsProvider = androidApiUtilsProvider;
  }

  @Override
  public UserNotifierFactory get() {
    return provideUserNotifierFactory(androidApiUtilsProvider.get());
  }

  public static AppModule_ProvideUserNotifierFactoryFactory create(
      Provider<AndroidApiUtils> androidApiUtilsProvider) {
    return new AppModule_ProvideUserNotifierFactoryFactory(androidApiUtilsProvider);
  }

  public static UserNotifierFactory provideUserNotifierFactory(AndroidApiUtils androidApiUtils) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserNotifierFactory(androidApiUtils));
  }
}
