/*
 * Builds PushNotificationPermissionCheckPolicy for Dagger from AndroidApiUtils and
 * GooglePlayServicesAvailabilityHelper. Both are types built by sibling factories in this package:
 * the first needs no inputs, the second needs AppSharedPreferences, which needs a Context. Each
 * get resolves the two providers in constructor order and constructs a new policy.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPermissionCheckPolicy_Factory implements Factory<PushNotificationPermissionCheckPolicy> {
  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  /**
   * Resolving this provider may in turn pull AppSharedPreferences and a Context, depending on how
   * the graph binds them.
   */
  private final Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider;

  public PushNotificationPermissionCheckPolicy_Factory(
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider) {
    this.androidApiUtilsProvider = androidApiUtilsProvider;
    this.googlePlayServicesAvailabilityHelperProvider = googlePlayServicesAvailabilityHelperProvider;
  }

  @Override
  public PushNotificationPermissionCheckPolicy get() {
    return newInstance(androidApiUtilsProvider.get(), googlePlayServicesAvailabilityHelperProvider.get());
  }

  public static PushNotificationPermissionCheckPolicy_Factory create(
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider) {
    return new PushNotificationPermissionCheckPolicy_Factory(androidApiUtilsProvider, googlePlayServicesAvailabilityHelperProvider);
  }

  /**
   * Parameter order follows the policy's constructor.
   */
  public static PushNotificationPermissionCheckPolicy newInstance(AndroidApiUtils androidApiUtils,
      GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper) {
    return new PushNotificationPermissionCheckPolicy(androidApiUtils, googlePlayServicesAvailabilityHelper);
  }
}
