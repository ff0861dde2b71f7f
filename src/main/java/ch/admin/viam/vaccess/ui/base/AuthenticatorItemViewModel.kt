/*
 * Turns one authenticator, its enrollment state and its policy compliance into the title,
 * description, icon, styles and container id of a list row. isEnabled drives the icon and both
 * text appearances, so a disabled row gets the alert icon and the disabled styles. description
 * checks its cases in priority order and falls back to the authenticator's default text.
 * selectionListener must be assigned before onItemClicked, which passes it the authenticator's
 * aaid.
 */
package ch.admin.viam.vaccess.ui.base

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.BIOMETRIC
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.DEVICE_PASSCODE
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.FINGERPRINT
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.PASSWORD
import ch.admin.viam.vaccess.fidosdk.data.Authenticator.PIN
import ch.admin.viam.vaccess.util.BiometricUtils

class AuthenticatorItemViewModel(
    val authenticator: Authenticator,
    private val isUserEnrolled: Boolean,
    val isPolicyCompliant: Boolean,
    private val resources: Resources,
    private val biometricUtils: BiometricUtils,
) : ViewModel() {
    /**
     * lateinit, so onItemClicked throws unless this is set first; the list adapter assigns it on
     * each bind.
     */
    lateinit var selectionListener: (String) -> Unit

    fun onItemClicked() {
        selectionListener(authenticator.aaid)
    }

    fun isEnabled(): Boolean {
        // PIN and PASSWORD are usable without enrollment, but policy compliance is always
        // required. For example, a compliant unenrolled PIN is enabled, an unenrolled FINGERPRINT
        // is disabled, and a non-compliant PIN is disabled.
        val alwaysAvailable = setOf(PIN, PASSWORD)
        return isPolicyCompliant && (isUserEnrolled || authenticator in alwaysAvailable)
    }

    fun title(): String {
        return Authenticator.title(authenticator, resources, biometricUtils)
    }

    fun description(): String {
        // Order matters: a non-compliant authenticator shows the policy message even when it is
        // also not enrolled.
        return when {
            !isPolicyCompliant -> resources.getString(R.string.authenticator_is_not_policy_compliant)
            authenticator == FINGERPRINT && !isUserEnrolled -> resources.getString(R.string.fingerprint_authenticator_not_enrolled)
            authenticator == BIOMETRIC && !isUserEnrolled -> {
                // Names a single modality when only one is supported; otherwise the generic
                // message lists every supported method.
                when {
                    biometricUtils.onlyFaceSupported() -> resources.getString(R.string.face_recognition_authenticator_not_enrolled)
                    biometricUtils.onlyFingerprintSupported() -> resources.getString(R.string.fingerprint_authenticator_not_enrolled)
                    biometricUtils.onlyIrisSupported() -> resources.getString(R.string.iris_authenticator_not_enrolled)
                    else -> resources.getString(
                        R.string.biometric_authenticator_not_enrolled,
                        biometricUtils.supportedAuthenticationMethodsAsString(),
                    )
                }
            }
            // Unenrolled PIN and PASSWORD match no case and fall through to the default
            // description.
            authenticator == DEVICE_PASSCODE && !isUserEnrolled -> resources.getString(
                R.string.device_passcode_authenticator_not_enrolled,
            )

            else -> Authenticator.description(authenticator, resources, biometricUtils)
        }
    }

    fun icon(): Int {
        return if (isEnabled()) {
            Authenticator.icon(authenticator, biometricUtils)
        } else {
            R.drawable.common_alert_icon
        }
    }

    fun titleTextAppearance(): Int {
        return if (isEnabled()) {
            R.style.Subtitle1
        } else {
            R.style.Subtitle1Disabled
        }
    }

    fun descriptionTextAppearance(): Int {
        return if (isEnabled()) {
            R.style.Subtitle2
        } else {
            R.style.Subtitle2Disabled
        }
    }

    fun containerId(): Int {
        return Authenticator.containerId(authenticator)
    }
}
