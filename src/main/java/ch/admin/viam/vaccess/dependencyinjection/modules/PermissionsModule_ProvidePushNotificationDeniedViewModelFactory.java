/*
 * Supplies the PermissionFragmentViewModel from the permissions module's
 * providePushNotificationDeniedViewModel, which receives Android Resources. It mirrors the
 * camera-denied factory apart from the module method it calls.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.content.res.Resources;

import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvidePushNotificationDeniedViewModelFactory implements Factory<PermissionFragmentViewModel> {
  private final Provider<Resources> resourcesProvider;

  public PermissionsModule_ProvidePushNotificationDeniedViewModelFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PermissionFragmentViewModel get() {
    // Each get() resolves Resources and asks the module again; any reuse of a single view model
    // has to come from scoping outside this class.
    return providePushNotificationDeniedViewModel(resourcesProvider.get());
  }

  public static PermissionsModule_ProvidePushNotificationDeniedViewModelFactory create(
      Provider<Resources> resourcesProvider) {
    return new PermissionsModule_ProvidePushNotificationDeniedViewModelFactory(resourcesProvider);
  }

  public static PermissionFragmentViewModel providePushNotificationDeniedViewModel(
      Resources resources) {
    // A null view model from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.providePushNotificationDeniedViewModel(resources));
  }
}
