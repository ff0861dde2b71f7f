/*
 * Validates passwords typed on the enrollment and change screens. It returns the first failed rule
 * as a CredentialsValidationError with a localized message, or null when all rules pass. The when
 * branches run in order, so only one error is ever reported.
 */
package ch.admin.viam.vaccess.util

import android.content.res.Resources
import ch.admin.viam.vaccess.R
import javax.inject.Inject

class PasswordValidator @Inject constructor(private val resources: Resources) {

    /**
     * Length is checked before confirmation, so "abc" with confirmation "abd" reports the
     * invalid-format error, not the mismatch.
     */
    fun validateForEnrollment(
        newPassword: CharArray,
        confirmPassword: CharArray
    ): CredentialsValidationError? = when {
        newPassword.size < 8 -> {
            CredentialsValidationError(
                CredentialsValidationError.ErrorType.OTHER,
                resources.getString(R.string.password_enrollment_screen_error_invalid_format)
            )
        }
        // Only a confirmation mismatch uses CREDENTIALS_MISMATCH; every other failure is OTHER.
        !newPassword.contentEquals(confirmPassword) -> {
            CredentialsValidationError(
                CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH,
                resources.getString(R.string.password_enrollment_screen_error_unequal_passwords)
            )
        }
        else -> {
            null
        }
    }


    fun validateForChange(
        oldPassword: CharArray,
        newPassword: CharArray,
        confirmationPassword: CharArray
    ): CredentialsValidationError? = when {
        // Runs first, so a new password equal to the old one is reported as equal even when it is
        // also shorter than 8 characters.
        oldPassword.contentEquals(newPassword) -> {
            CredentialsValidationError(
                CredentialsValidationError.ErrorType.OTHER,
                resources.getString(R.string.password_change_screen_password_old_and_new_password_are_equal)
            )
        }
        newPassword.size < 8 -> {
            CredentialsValidationError(
                CredentialsValidationError.ErrorType.OTHER,
                resources.getString(R.string.password_change_screen_error_invalid_format)
            )
        }
        !newPassword.contentEquals(confirmationPassword) -> {
            CredentialsValidationError(
                CredentialsValidationError.ErrorType.CREDENTIALS_MISMATCH,
                resources.getString(R.string.password_change_screen_error_unequal_passwords)
            )
        }
        else -> {
            null
        }
    }

}
