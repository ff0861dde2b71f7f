package ch.admin.viam.vaccess.services.permissions

import androidx.lifecycle.LiveData

/**
 * Checks one permission and leads the user to the permission screen when it is missing.
 */
interface PermissionHandler {
    /**
     * Starts as [PermissionUIVisible.UNDEFINED] and turns [PermissionUIVisible.GRANTED] once the
     * permission is granted.
     */
    val permissionUILiveData: LiveData<PermissionUIVisible>

    fun checkPermission()
}
