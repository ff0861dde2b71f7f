/*
 * Builds GooglePlayServicesAvailabilityHelper for Dagger from AppSharedPreferences, which
 * AppSharedPreferences_Factory in turn builds from a Context; each get resolves the preferences
 * provider and constructs a new helper.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlayServicesAvailabilityHelper_Factory implements Factory<GooglePlayServicesAvailabilityHelper> {
  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  public GooglePlayServicesAvailabilityHelper_Factory(
      Provider<AppSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GooglePlayServicesAvailabilityHelper get() {
    // Preferences are fetched per call, so making this factory does not yet obtain any
    // AppSharedPreferences.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GooglePlayServicesAvailabilityHelper_Factory create(
      Provider<AppSharedPreferences> sharedPreferencesProvider) {
    return new GooglePlayServicesAvailabilityHelper_Factory(sharedPreferencesProvider);
  }

  public static GooglePlayServicesAvailabilityHelper newInstance(AppSharedPreferences sharedPreferences) {
    return new GooglePlayServicesAvailabilityHelper(sharedPreferences);
  }
}
