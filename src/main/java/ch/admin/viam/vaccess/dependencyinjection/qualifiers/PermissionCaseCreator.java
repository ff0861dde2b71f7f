/*
 * Offers a public entry point for building PermissionCase instances, delegating to the
 * package-private implementation class.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers;

import ch.admin.viam.vaccess.services.permissions.PermissionUIVisible;

public final class PermissionCaseCreator {

  /**
   * Private, so the class serves only as a holder for its static method.
   */
  private PermissionCaseCreator() {
  }

  /**
   * Creates PermissionCase instance
   *
   * @param permission Permission
   * @return PermissionCase instance
   */
  public static PermissionCase createPermissionCase(
      String permission, PermissionUIVisible permissionUIVisible) {
    return new AutoAnnotation_PermissionCaseCreator_createPermissionCase(
        permission, permissionUIVisible);
  }
}
