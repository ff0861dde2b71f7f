/*
 * Wraps the SDK's PIN protection status in a Parcelable sealed hierarchy, so it can be written to
 * a Parcel. asParcelable performs the conversion, copying remaining retries and cool-down seconds
 * for the failed-attempt case.
 */
package ch.admin.viam.vaccess.fidosdk.data

import android.os.Parcelable

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus

import kotlinx.parcelize.Parcelize

sealed class ParcelablePinAuthenticatorProtectionStatus : Parcelable {
    @Parcelize
    object Unlocked : ParcelablePinAuthenticatorProtectionStatus()

    @Parcelize
    object LockedOut : ParcelablePinAuthenticatorProtectionStatus()

    @Parcelize
    data class LastAttemptFailed(
        val remainingRetries: Int,
        val coolDownTimeInSeconds: Long
    ) : ParcelablePinAuthenticatorProtectionStatus()

    companion object {

        /**
         * Declared in the companion object, so callers need it in scope or imported; Unlocked and
         * LockedOut map to singletons, and any other subtype throws IllegalStateException naming
         * its class.
         */
        fun PinAuthenticatorProtectionStatus.asParcelable(): ParcelablePinAuthenticatorProtectionStatus = when (this) {
            is PinAuthenticatorProtectionStatus.LastAttemptFailed -> ParcelablePinAuthenticatorProtectionStatus.LastAttemptFailed(remainingRetries(), coolDownTimeInSeconds())
            is PinAuthenticatorProtectionStatus.LockedOut -> ParcelablePinAuthenticatorProtectionStatus.LockedOut
            is PinAuthenticatorProtectionStatus.Unlocked -> ParcelablePinAuthenticatorProtectionStatus.Unlocked
            else -> error("Unexpected PinAuthenticatorProtectionStatus: ${this::class.java}")
        }
    }
}
