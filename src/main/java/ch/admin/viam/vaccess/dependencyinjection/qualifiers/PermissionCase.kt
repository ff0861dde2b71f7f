/*
 * Dagger map key where unwrapValue = false makes the whole annotation, with both fields, the key.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers

import ch.admin.viam.vaccess.services.permissions.PermissionUIVisible

import dagger.MapKey

@MapKey(unwrapValue = false)
annotation class PermissionCase(val permission: String, val permissionUIVisible: PermissionUIVisible)
