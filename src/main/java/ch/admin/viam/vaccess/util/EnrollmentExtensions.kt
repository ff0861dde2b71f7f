/*
 * Decides whether an authenticator counts as enrolled for a user. OS-level enrollments are checked
 * against sensor class, and SDK-level enrollments are checked per username. For registration, the
 * caller's allowClass2Sensors flag decides. For other operations, the authenticator with aaid
 * "F1D0#0003" uses the stored account's own flag instead.
 */
package ch.admin.viam.vaccess.util

import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment

class EnrollmentExtensions {
    companion object {
        /**
         * Any enrollment that is not OsUserEnrollment must be SdkUserEnrollment, otherwise the
         * cast below throws.
         */
        fun UserEnrollment.isEnrolled(
            username: String,
            allowClass2Sensors: Boolean
        ): Boolean =
            if (this is UserEnrollment.OsUserEnrollment) {
                // With class 2 allowed, enrollment on a class 2 or class 3 sensor counts;
                // otherwise plain isEnrolled decides.
                if (allowClass2Sensors) {
                    isEnrolledWithClass2OrClass3Sensor
                } else {
                    isEnrolled
                }
            } else {
                (this as UserEnrollment.SdkUserEnrollment).isEnrolled(username)
            }

        fun isEnrolled(
            authenticator: Authenticator,
            username: String,
            operation: FidoUafOperation,
            accountStore: AccountStore,
            allowClass2Sensors: Boolean
        ): Boolean {
            return if (operation == FidoUafOperation.REGISTRATION) {
                authenticator.userEnrollment().isEnrolled(username, allowClass2Sensors)
            } else {
                // Android biometric authenticator: the account's own class 2 setting decides
                if (authenticator.aaid() == "F1D0#0003") {
                    // Uses the first stored account with this username; if there is none, the
                    // plain isEnrolled result is returned and allowClass2Sensors is ignored.
                    val accountAllowsClass2Sensors = accountStore.getAccounts().firstOrNull {
                        it.username == username
                    }?.allowClass2Sensors ?: return (authenticator.userEnrollment() as UserEnrollment.OsUserEnrollment).isEnrolled

                    val osUserEnrollment = authenticator.userEnrollment() as UserEnrollment.OsUserEnrollment
                    return if (accountAllowsClass2Sensors) {
                        osUserEnrollment.isEnrolledWithClass2OrClass3Sensor
                    } else {
                        osUserEnrollment.isEnrolled
                    }
                }
                // Other authenticators outside registration use the caller's flag, the same as in
                // registration.
                authenticator.userEnrollment().isEnrolled(username, allowClass2Sensors)
            }
        }
    }
}
