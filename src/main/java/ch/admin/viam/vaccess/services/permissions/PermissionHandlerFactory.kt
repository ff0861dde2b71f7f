package ch.admin.viam.vaccess.services.permissions

import androidx.fragment.app.Fragment
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragmentViewModel

/**
 * Creates the [PermissionHandler] of [permission] for a fragment.
 */
class PermissionHandlerFactory(
    private val permission: String,
    private val modelMap: Map<PermissionCase, PermissionFragmentViewModel>,
) {
    fun create(fragment: Fragment): PermissionHandler =
        DefaultPermissionHandler(permission, modelMap, fragment)
}
