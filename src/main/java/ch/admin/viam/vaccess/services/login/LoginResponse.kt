/*
 * Holds a login reply's status and extId; only the exact, case-sensitive status "completed" counts
 * as completed, and a null status does not.
 */
package ch.admin.viam.vaccess.services.login

data class LoginResponse(
    val status: String?,
    val extId: String?,
) {

    fun isCompleted(): Boolean = status.equals(STATUS_COMPLETED)

    companion object {
        private const val STATUS_COMPLETED = "completed"
    }
}
