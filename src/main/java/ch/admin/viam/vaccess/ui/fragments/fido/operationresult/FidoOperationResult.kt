package ch.admin.viam.vaccess.ui.fragments.fido.operationresult

import ch.admin.viam.vaccess.util.ResourcesForFailure

/**
 * Sealed class responsible to display the underlying result of a fido operation.
 * Either a [Success] or a [Failure], each with optional [FidoOperationData]. The semantic
 * of the sealed class intent to describe mutually exclusive result of an operation.
 */
sealed class FidoOperationResult(open val data: FidoOperationData?) {
    /**
     * Overriding data in the constructor makes it part of equals, hashCode and copy for this data
     * class.
     */
    data class Success(
        val title: Int,
        override val data: FidoOperationData? = null
    ) : FidoOperationResult(data)

    /**
     * The three flags are independent and default to false, so none or several may be set
     * together; the technical description may be null.
     */
    data class Failure(
        val title: Int,
        val resourcesForFailure: ResourcesForFailure,
        val errorTechnicalDescription: String? = null,
        val isAuthenticatorInvalidated: Boolean = false,
        val isConfigurationError: Boolean = false,
        val isUserCanceled: Boolean = false,
        override val data: FidoOperationData? = null,
    ) : FidoOperationResult(data)
}
