/*
 * Builds DefaultPermissionHandler instances from two injected values, the current permission
 * string and the map from PermissionCase to PermissionFragmentViewModel, plus a Fragment that the
 * caller passes at creation time. get reads both providers afresh on each call and passes them to
 * newInstance together with the fragment.
 */
package ch.admin.viam.vaccess.services.permissions;

import androidx.fragment.app.Fragment;

import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * It does not implement Factory, because a handler cannot be built without the caller's
 * backstackFragment.
 */
public final class DefaultPermissionHandler_Factory {
  private final Provider<String> currentPermissionProvider;

  private final Provider<Map<PermissionCase, PermissionFragmentViewModel>> modelMapProvider;

  public DefaultPermissionHandler_Factory(Provider<String> currentPermissionProvider,
      Provider<Map<PermissionCase, PermissionFragmentViewModel>> modelMapProvider) {
    this.currentPermissionProvider = currentPermissionProvider;
    this.modelMapProvider = modelMapProvider;
  }

  public DefaultPermissionHandler get(Fragment backstackFragment) {
    // Each call asks both providers again, so two handlers built at different times may see a
    // different current permission or map.
    return newInstance(currentPermissionProvider.get(), modelMapProvider.get(), backstackFragment);
  }

  public static DefaultPermissionHandler_Factory create(
      Provider<String> currentPermissionProvider,
      Provider<Map<PermissionCase, PermissionFragmentViewModel>> modelMapProvider) {
    return new DefaultPermissionHandler_Factory(currentPermissionProvider, modelMapProvider);
  }

  /**
   * Builds a handler directly from ready values, with no providers involved.
   */
  public static DefaultPermissionHandler newInstance(String currentPermission,
      Map<PermissionCase, PermissionFragmentViewModel> modelMap, Fragment backstackFragment) {
    return new DefaultPermissionHandler(currentPermission, modelMap, backstackFragment);
  }
}
