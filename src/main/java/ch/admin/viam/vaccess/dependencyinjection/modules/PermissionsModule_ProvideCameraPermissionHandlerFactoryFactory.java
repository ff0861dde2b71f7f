/*
 * Supplies a PermissionHandlerFactory by passing a map from PermissionCase to
 * PermissionFragmentViewModel into the permissions module's provideCameraPermissionHandlerFactory.
 * The map arrives through a provider, so its contents are read when get() runs rather than when
 * this factory is built. The map is handed over whole to the module method.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase;
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PermissionsModule_ProvideCameraPermissionHandlerFactoryFactory implements Factory<PermissionHandlerFactory> {
  /**
   * Provider of the whole map; nothing in this class checks which keys are present, so a missing
   * case is up to the module method to handle.
   */
  private final Provider<Map<PermissionCase, PermissionFragmentViewModel>> viewModelMapProvider;

  public PermissionsModule_ProvideCameraPermissionHandlerFactoryFactory(
      Provider<Map<PermissionCase, PermissionFragmentViewModel>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public PermissionHandlerFactory get() {
    return provideCameraPermissionHandlerFactory(viewModelMapProvider.get());
  }

  public static PermissionsModule_ProvideCameraPermissionHandlerFactoryFactory create(
      Provider<Map<PermissionCase, PermissionFragmentViewModel>> viewModelMapProvider) {
    return new PermissionsModule_ProvideCameraPermissionHandlerFactoryFactory(viewModelMapProvider);
  }

  public static PermissionHandlerFactory provideCameraPermissionHandlerFactory(
      Map<PermissionCase, PermissionFragmentViewModel> viewModelMap) {
    // The null check covers only the returned factory, not the map or its values.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.provideCameraPermissionHandlerFactory(viewModelMap));
  }
}
