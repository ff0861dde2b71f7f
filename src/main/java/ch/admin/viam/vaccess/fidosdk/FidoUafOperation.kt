package ch.admin.viam.vaccess.fidosdk

/**
 * Represents the FIDO UAF operations handled by the app.
 */
enum class FidoUafOperation {
    /**
     * Null in the context's operation field means neither of these operations is ongoing.
     */
    AUTHENTICATION,
    REGISTRATION,
}
