/*
 * Supplies the PermissionHandlerFactory for the push-notification case by resolving a
 * PermissionCase-keyed map of PermissionFragmentViewModel objects and handing it to the
 * permissions module's providePushNotificationPermissionHandlerFactory. It has the same shape as
 * the camera handler factory, and only the module method differs. Both therefore receive the same
 * map type, and no entries are selected in this class.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase;
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PermissionsModule_ProvidePushNotificationPermissionHandlerFactoryFactory implements Factory<PermissionHandlerFactory> {
  /**
   * The map is read lazily: nothing is resolved until get() calls this provider.
   */
  private final Provider<Map<PermissionCase, PermissionFragmentViewModel>> viewModelMapProvider;

  public PermissionsModule_ProvidePushNotificationPermissionHandlerFactoryFactory(
      Provider<Map<PermissionCase, PermissionFragmentViewModel>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public PermissionHandlerFactory get() {
    // A new map lookup and module call happen on every get().
    return providePushNotificationPermissionHandlerFactory(viewModelMapProvider.get());
  }

  public static PermissionsModule_ProvidePushNotificationPermissionHandlerFactoryFactory create(
      Provider<Map<PermissionCase, PermissionFragmentViewModel>> viewModelMapProvider) {
    return new PermissionsModule_ProvidePushNotificationPermissionHandlerFactoryFactory(viewModelMapProvider);
  }

  public static PermissionHandlerFactory providePushNotificationPermissionHandlerFactory(
      Map<PermissionCase, PermissionFragmentViewModel> viewModelMap) {
    // Only the returned factory is null-checked, with a NullPointerException on failure.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.providePushNotificationPermissionHandlerFactory(viewModelMap));
  }
}
