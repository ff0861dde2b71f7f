/*
 * Dagger factory that supplies the Play Core AppUpdateManager. It passes the Context taken from
 * its provider to AppModule.INSTANCE.provideAppUpdateManager and rejects a null result.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The provider is read and the module called on every get. Nothing is kept between calls.
    return provideAppUpdateManager(contextProvider.get());
  }

  public static AppModule_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUpdateManager(context));
  }
}
