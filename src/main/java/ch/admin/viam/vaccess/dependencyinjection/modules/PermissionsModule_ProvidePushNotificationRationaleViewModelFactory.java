/*
 * Supplies the PermissionFragmentViewModel built by the permissions module's
 * providePushNotificationRationaleViewModel from Android Resources. It matches the structure of
 * the other view-model factories here, with Resources taken from a provider at get() time.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.res.Resources;

import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvidePushNotificationRationaleViewModelFactory implements Factory<PermissionFragmentViewModel> {
  private final Provider<Resources> resourcesProvider;

  public PermissionsModule_ProvidePushNotificationRationaleViewModelFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PermissionFragmentViewModel get() {
    return providePushNotificationRationaleViewModel(resourcesProvider.get());
  }

  public static PermissionsModule_ProvidePushNotificationRationaleViewModelFactory create(
      Provider<Resources> resourcesProvider) {
    // create() makes a new factory on each call, unlike the no-argument factories that share one
    // held instance.
    return new PermissionsModule_ProvidePushNotificationRationaleViewModelFactory(resourcesProvider);
  }

  public static PermissionFragmentViewModel providePushNotificationRationaleViewModel(
      Resources resources) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.providePushNotificationRationaleViewModel(resources));
  }
}
