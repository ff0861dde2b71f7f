/*
 * Reports a credential validation failure as a type and a text, in one object the nevis SDK
 * accepts for PIN change, PIN enrollment, password enrollment and password change.
 */
package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError
import ch.nevis.mobile.sdk.api.util.Optional

data class CredentialsValidationError(val errorType: ErrorType, val description: String) :
    PinChangeRecoverableError.CustomValidationError,
    PinEnrollmentError.CustomValidationError,
    PasswordEnrollmentError,
    PasswordChangeRecoverableError.CustomValidationError {

    /**
     * Only PIN_MISMATCH maps to CREDENTIALS_MISMATCH; every other PinValidationState maps to
     * OTHER.
     */
    constructor(pinValidationState: PinValidationState, description: String) : this(
        if (pinValidationState == PinValidationState.PIN_MISMATCH) ErrorType.CREDENTIALS_MISMATCH else ErrorType.OTHER,
        description
    )

    enum class ErrorType {
        CREDENTIALS_MISMATCH, OTHER
    }

    override fun description(): String = description

    /**
     * Always empty, because the error is a validation result with no exception behind it.
     */
    override fun cause(): Optional<Exception> = Optional.empty()
}
