/*
 * Supplies the PermissionFragmentViewModel returned by the permissions module's
 * provideCameraDeniedViewModel, which is given the Android Resources taken from the provider.
 * Sibling factories for the camera rationale and push-notification cases have the same shape and
 * differ only in the module method they call.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.res.Resources;

import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvideCameraDeniedViewModelFactory implements Factory<PermissionFragmentViewModel> {
  /**
   * Resolved at each get() call, not at construction.
   */
  private final Provider<Resources> resourcesProvider;

  public PermissionsModule_ProvideCameraDeniedViewModelFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PermissionFragmentViewModel get() {
    return provideCameraDeniedViewModel(resourcesProvider.get());
  }

  public static PermissionsModule_ProvideCameraDeniedViewModelFactory create(
      Provider<Resources> resourcesProvider) {
    return new PermissionsModule_ProvideCameraDeniedViewModelFactory(resourcesProvider);
  }

  public static PermissionFragmentViewModel provideCameraDeniedViewModel(Resources resources) {
    // A null from the module method raises NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.provideCameraDeniedViewModel(resources));
  }
}
