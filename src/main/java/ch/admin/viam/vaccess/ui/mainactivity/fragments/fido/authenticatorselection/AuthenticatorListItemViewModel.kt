/*
 * Decides how one authenticator appears in the selection list: whether it is enabled, and which
 * title, description, icon and text styles it shows. Parcelize stores only the three constructor
 * values. The selection event, translator and biometricUtils are lateinit and must be assigned, as
 * the view holder's bind does, before any getter or click; reading them earlier throws. A click
 * posts the authenticator to the shared selection event.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection

import android.os.Parcelable

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.BaseViewModel
import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.Companion.containerId
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.Companion.description
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.Companion.icon
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.Companion.title
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.Translator

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthenticatorListItemViewModel(
    val authenticator: Authenticator,
    val isUserEnrolled: Boolean,
    val isPolicyCompliant: Boolean
) : BaseViewModel(), Parcelable {

    lateinit var authenticatorSelectionLiveData: SingleLiveEvent<Authenticator>

    lateinit var translator: Translator

    lateinit var biometricUtils: BiometricUtils

    /* callbacks */

    fun onItemClicked() {
        // Posts this row's authenticator to the event shared by every row, so the receiver learns
        // which row was tapped.
        authenticatorSelectionLiveData.postValue(authenticator)
    }

    /* getters */

    fun isEnabled(): Boolean {
        // PIN and PASSWORD count as usable without enrollment. For example, PIN with
        // isUserEnrolled false and policy compliant is enabled, while FINGERPRINT in the same case
        // is disabled. Any non-compliant authenticator is disabled.
        val authenticatorWithoutEnrollmentNeeded = setOf(Authenticator.PIN, Authenticator.PASSWORD)
        return isPolicyCompliant &&
                (authenticatorWithoutEnrollmentNeeded.contains(authenticator) || isUserEnrolled)
    }

    fun title(): String = authenticator.title(translator, biometricUtils)

    fun description(): String {
        // Branch order matters: non-compliance is reported first, even for an unenrolled
        // authenticator. Enrollment messages come next, and otherwise the authenticator's own
        // description is used.
        return when {
            !isPolicyCompliant -> translator.translationForKey(R.string.authenticator_is_not_policy_compliant)
            authenticator == Authenticator.FINGERPRINT && !isUserEnrolled -> translator.translationForKey(
                R.string.fingerprint_authenticator_not_enrolled
            )

            // When only one biometric kind is supported, the message names that kind. Otherwise a
            // generic message is filled with the supported methods as text.
            authenticator == Authenticator.BIOMETRIC && !isUserEnrolled -> when {
                biometricUtils.onlyFaceSupported() -> translator.translationForKey(R.string.face_recognition_authenticator_not_enrolled)
                biometricUtils.onlyFingerprintSupported() -> translator.translationForKey(R.string.fingerprint_authenticator_not_enrolled)
                biometricUtils.onlyIrisSupported() -> translator.translationForKey(R.string.iris_authenticator_not_enrolled)
                else -> translator.translationForKey(
                    R.string.biometric_authenticator_not_enrolled,
                    biometricUtils.supportedAuthenticationMethodsAsString()
                )
            }

            authenticator == Authenticator.DEVICE_PASSCODE && !isUserEnrolled -> translator.translationForKey(
                R.string.device_passcode_authenticator_not_enrolled
            )

            else -> authenticator.description(translator, biometricUtils)
        }
    }

    fun icon(): Int {
        // A disabled row gets the alert icon, whatever the authenticator.
        return if (isEnabled()) {
            authenticator.icon(biometricUtils)
        } else
            R.drawable.common_alert_icon
    }

    fun titleTextAppearance(): Int {
        // Like the icon, both text styles follow isEnabled, so disabled rows use the Disabled
        // variants.
        return if (isEnabled())
            R.style.Subtitle1
        else
            R.style.Subtitle1Disabled
    }

    fun descriptionTextAppearance(): Int {
        return if (isEnabled())
            R.style.Subtitle2
        else
            R.style.Subtitle2Disabled
    }

    /**
     * This is the id the adapter assigns to the row view.
     */
    fun containerId(): Int = authenticator.containerId()
}
