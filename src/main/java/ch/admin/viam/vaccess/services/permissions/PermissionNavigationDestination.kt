package ch.admin.viam.vaccess.services.permissions

/**
 * Where the permission screen goes when its buttons are tapped.
 */
enum class PermissionNavigationDestination {
    PROVIDE_PERMISSIONS,
    GO_TO_SETTINGS,
    GO_BACK,
}
