/*
 * Minimal OperationError built from a FIDO error code and an optional exception.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.util.Optional

data class OperationErrorImpl(
    private val errorCode: FidoErrorCode,
    private val cause: Exception? = null,
) : OperationError {
    override fun description(): String {
        return "OperationError removing account information. Error code: $errorCode. Cause: $cause"
    }

    override fun cause(): Optional<Exception> {
        // Empty when no exception was given.
        return Optional.ofNullable(cause)
    }

    override fun errorCode(): FidoErrorCode {
        return errorCode
    }
}
