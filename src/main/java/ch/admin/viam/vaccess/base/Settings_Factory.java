/*
 * Builds Settings objects from three providers: a Resources, an AppSharedPreferences and a
 * DeviceDescriptionProvider. get fetches one value from each provider and passes them to
 * newInstance, which calls the Settings constructor, so every get yields a new Settings; create
 * and the constructor only store the providers.
 */
package ch.admin.viam.vaccess.base;

import android.content.res.Resources;

import ch.admin.viam.vaccess.network.DeviceDescriptionProvider;
import ch.admin.viam.vaccess.util.AppSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Settings_Factory implements Factory<Settings> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceDescriptionProvider> deviceDescriptionProvider;

  public Settings_Factory(Provider<Resources> resourcesProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<DeviceDescriptionProvider> deviceDescriptionProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceDescriptionProvider = deviceDescriptionProvider;
  }

  @Override
  public Settings get() {
    // Providers are read in argument order: resources, then preferences, then device description.
    return newInstance(resourcesProvider.get(), sharedPreferencesProvider.get(), deviceDescriptionProvider.get());
  }

  public static Settings_Factory create(Provider<Resources> resourcesProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<DeviceDescriptionProvider> deviceDescriptionProvider) {
    return new Settings_Factory(resourcesProvider, sharedPreferencesProvider, deviceDescriptionProvider);
  }

  // Callers that already hold the three values can build a Settings here without any providers;
  // arguments pass through unchanged in constructor order.
  public static Settings newInstance(Resources resources, AppSharedPreferences sharedPreferences,
      DeviceDescriptionProvider deviceDescriptionProvider) {
    return new Settings(resources, sharedPreferences, deviceDescriptionProvider);
  }
}
