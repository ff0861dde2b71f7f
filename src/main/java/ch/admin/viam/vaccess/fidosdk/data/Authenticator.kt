/*
 * Maps authenticator AAID strings to enum constants and turns each constant into the title,
 * description, icon and view id used to present it for selection. getFromAaid turns a raw id into
 * a constant. title, description and icon then branch on that constant. For BIOMETRIC they also
 * check what BiometricUtils reports, in the order face, fingerprint, iris, before falling back to
 * a generic entry. title, description and containerId use exhaustive when expressions without
 * else, so a new constant will not compile until it is handled in each of them.
 */
package ch.admin.viam.vaccess.fidosdk.data

import android.content.res.Resources
import androidx.annotation.DrawableRes

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.util.BiometricUtils

/**
 * Represents an authenticator
 */
enum class Authenticator(val aaid: String) {
    /** PIN */
    PIN("F1D0#0001"),

    /** Fingerprint */
    FINGERPRINT("F1D0#0002"),

    /** Biometric */
    BIOMETRIC("F1D0#0003"),

    /** Device passcode */
    DEVICE_PASSCODE("F1D0#0004"), // Meaning device passcode fallback, so the Android's device
                                  // password, device PIN or device pattern when the device's
                                  // lockscreen is used as an authenticator.

    /** Password */
    PASSWORD("F1D0#0005");

    companion object {

        /**
         * Compares the input with each constant's aaid in declaration order. Any unknown string,
         * including an empty one, throws IllegalStateException whose message quotes the value.
         */
        fun getFromAaid(aaid: String): Authenticator =
            when (aaid) {
                PIN.aaid -> PIN
                FINGERPRINT.aaid -> FINGERPRINT
                BIOMETRIC.aaid -> BIOMETRIC
                DEVICE_PASSCODE.aaid -> DEVICE_PASSCODE
                PASSWORD.aaid -> PASSWORD
                else -> error("Unsupported authenticator with AAID = '$aaid'.")
            }

        /**
         * Returns a localized title. For BIOMETRIC the first true check wins: a device where
         * onlyFaceSupported holds gets the face title. If none of the three checks holds, it gets
         * the generic biometric title formatted with supportedAuthenticationMethodsAsString.
         * FINGERPRINT shares its string with the fingerprint-only BIOMETRIC case.
         */
        fun title(
            authenticator: Authenticator,
            resources: Resources,
            biometricUtils: BiometricUtils
        ): String = when (authenticator) {
            PIN -> {
                resources.getString(R.string.select_pin_authenticator_title)
            }
            FINGERPRINT -> {
                resources.getString(R.string.select_fingerprint_authenticator_title)
            }
            BIOMETRIC -> {
                when {
                    biometricUtils.onlyFaceSupported() -> {
                        resources.getString(R.string.select_face_authenticator_title)
                    }
                    biometricUtils.onlyFingerprintSupported() -> {
                        resources.getString(R.string.select_fingerprint_authenticator_title)
                    }
                    biometricUtils.onlyIrisSupported() -> {
                        resources.getString(R.string.select_iris_authenticator_title)
                    }
                    else -> {
                        // The generic biometric string takes one format argument, the supported
                        // methods text, so the resource must keep a matching placeholder.
                        resources.getString(
                            R.string.select_biometric_authenticator_title,
                            biometricUtils.supportedAuthenticationMethodsAsString()
                        )
                    }
                }
            }
            DEVICE_PASSCODE -> {
                resources.getString(R.string.select_device_passcode_authenticator_title)
            }
            PASSWORD -> {
                resources.getString(R.string.select_password_authenticator_title)
            }
        }

        /**
         * Mirrors title branch for branch and uses the same check order, so a change to one method
         * should be made in the other to keep the title and the description paired.
         */
        fun description(
            authenticator: Authenticator,
            resources: Resources,
            biometricUtils: BiometricUtils
        ): String = when (authenticator) {
            PIN -> {
                resources.getString(R.string.select_pin_authenticator_description)
            }
            FINGERPRINT -> {
                resources.getString(R.string.select_fingerprint_authenticator_description)
            }
            BIOMETRIC -> {
                when {
                    biometricUtils.onlyFaceSupported() -> {
                        resources.getString(R.string.select_face_authenticator_description)
                    }
                    biometricUtils.onlyFingerprintSupported() -> {
                        resources.getString(R.string.select_fingerprint_authenticator_description)
                    }
                    biometricUtils.onlyIrisSupported() -> {
                        resources.getString(R.string.select_iris_authenticator_description)
                    }
                    else -> {
                        resources.getString(
                            R.string.select_biometric_authenticator_description,
                            biometricUtils.supportedAuthenticationMethodsAsString()
                        )
                    }
                }
            }
            DEVICE_PASSCODE -> {
                resources.getString(R.string.select_device_passcode_authenticator_description)
            }
            PASSWORD -> {
                resources.getString(R.string.select_password_authenticator_description)
            }
        }

        /**
         * Returns an Int drawable id; PIN, DEVICE_PASSCODE and PASSWORD are not listed, so they
         * all fall through to else and share the pin icon. Because of that else, a new constant
         * compiles here silently with the pin icon.
         */
        @DrawableRes
        fun icon(authenticator: Authenticator, biometricUtils: BiometricUtils) = when (authenticator) {
            FINGERPRINT -> R.drawable.authenticator_selection_fingerprint_icon
            BIOMETRIC -> {
                when {
                    biometricUtils.onlyFaceSupported() -> R.drawable.authenticator_selection_face_icon
                    biometricUtils.onlyFingerprintSupported() -> R.drawable.authenticator_selection_fingerprint_icon
                    biometricUtils.onlyIrisSupported() -> R.drawable.authenticator_selection_iris_icon
                    else -> R.drawable.authenticator_selection_biometric_icon
                }
            }
            else -> R.drawable.authenticator_selection_pin_icon
        }

        /**
         * Gives each constant its own view id; with no else, this is one of the places a new
         * constant must be added.
         */
        fun containerId(authenticator: Authenticator) = when (authenticator) {
            BIOMETRIC -> R.id.authenticator_biometric
            DEVICE_PASSCODE -> R.id.authenticator_device_passcode
            FINGERPRINT -> R.id.authenticator_fingerprint
            PASSWORD -> R.id.authenticator_password
            PIN -> R.id.authenticator_pin
        }
    }
}
