package ch.admin.viam.vaccess.services.permissions

/**
 * Which permission screen the state of a permission calls for.
 */
enum class PermissionUIVisible {
    GRANTED,
    RATIONALE,
    DENIED,
    UNDEFINED,
}
