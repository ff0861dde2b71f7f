/*
 * Implements the SDK PasswordPolicy so that validation for enrollment and for password change
 * always succeeds: the password is never inspected and the error consumer is never called.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy
import ch.nevis.mobile.sdk.api.util.Consumer

/**
 * Password policy that accepts everything.
 */
internal class AllowAllPolicy : PasswordPolicy {

    override fun validatePasswordForEnrollment(
        password: CharArray,
        onSuccess: Runnable,
        errorConsumer: Consumer<PasswordEnrollmentError>
    ) {
        // The success callback runs synchronously on the caller's thread.
        onSuccess.run()
    }

    override fun validatePasswordForPasswordChange(
        password: CharArray,
        onSuccess: Runnable,
        errorConsumer: Consumer<PasswordChangeRecoverableError.CustomValidationError>
    ) {
        onSuccess.run()
    }
}
