/*
 * Supplies the PermissionFragmentViewModel that the permissions module's
 * provideCameraRationaleViewModel builds from Android Resources, which are looked up from the
 * provider on each get().
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.res.Resources;

import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvideCameraRationaleViewModelFactory implements Factory<PermissionFragmentViewModel> {
  /**
   * Kept as a provider so Resources is fetched lazily at get() time.
   */
  private final Provider<Resources> resourcesProvider;

  public PermissionsModule_ProvideCameraRationaleViewModelFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PermissionFragmentViewModel get() {
    return provideCameraRationaleViewModel(resourcesProvider.get());
  }

  public static PermissionsModule_ProvideCameraRationaleViewModelFactory create(
      Provider<Resources> resourcesProvider) {
    return new PermissionsModule_ProvideCameraRationaleViewModelFactory(resourcesProvider);
  }

  public static PermissionFragmentViewModel provideCameraRationaleViewModel(Resources resources) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.provideCameraRationaleViewModel(resources));
  }
}
