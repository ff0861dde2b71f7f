/*
 * Turns failures reported by the Nevis mobile SDK into a string resource id plus format arguments
 * for display. The failures come from registration, authentication, deregistration, out-of-band
 * handling and SDK initialization. Each nested subclass has a public constructor that takes the
 * raw error and context such as the authenticator AAID, biometric capabilities or flags. It passes
 * these to a private companion function that picks the resource, and a second companion function
 * builds the arguments where the message has placeholders. Callers read resId and msgArgs off the
 * base class, and a when over the sealed hierarchy tells the operation kind apart. Order matters
 * in every mapping: SDK error subtypes are tested before the generic FIDO error code.
 */
package ch.admin.viam.vaccess.util

import androidx.annotation.StringRes
import ch.admin.viam.vaccess.R
import ch.nevis.mobile.sdk.api.InitializationError
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.OperationError.ClockSkewTooBig
import ch.nevis.mobile.sdk.api.operation.OperationError.NetworkError
import ch.nevis.mobile.sdk.api.operation.OperationError.NoDeviceLockError
import ch.nevis.mobile.sdk.api.operation.OperationError.UserAlreadyRegisteredInAnotherServer
import ch.nevis.mobile.sdk.api.operation.OperationError.UserNotRegisteredInServer
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError
import java.io.IOException

/**
 * Simple class bounding a resource id and its message arguments (i.e., variable part of
 * the message).
 */
sealed class ResourcesForFailure(@param:StringRes val resId: Int, vararg msgArgs: Any) {
    /**
     * Positional format arguments for resId, in placeholder order; empty when the message has
     * none, as with Deregistration, OutOfBandPayload and OutOfBandOperation, whose constructors
     * pass no arguments.
     */
    val msgArgs: Array<out Any> = msgArgs

    /**
     * The primary constructor accepts a ready-made id and arguments, while the secondary one
     * derives both from the SDK error using the registration mapping.
     */
    class Registration(resId: Int, vararg msgArgs: Any) : ResourcesForFailure(resId, *msgArgs) {
        constructor(
            e: OperationError,
            biometricUtils: BiometricUtils,
            authenticatorAaid: String?
        ) : this(
            resourceIdForRegistration(e, biometricUtils, authenticatorAaid),
            *msgArgs(e, biometricUtils)
        )
    }

    /**
     * Uses the same resource selection as Registration, but forwards the host so msgArgs can fill
     * the placeholder of the already-registered-in-another-server message.
     */
    class OutOfBandRegistration(resId: Int, vararg msgArgs: Any) : ResourcesForFailure(resId, *msgArgs) {
        constructor(
            e: OperationError,
            biometricUtils: BiometricUtils,
            authenticatorAaid: String?,
            host: String
        ) : this(
            resourceIdForRegistration(e, biometricUtils, authenticatorAaid),
            *msgArgs(e, biometricUtils, host)
        )
    }

    /**
     * Uses the authentication mapping, which adds cases for an unregistered user and
     * NO_SUITABLE_AUTHENTICATOR but has no clock-skew case.
     */
    class Authentication(resId: Int, vararg msgArgs: Any) : ResourcesForFailure(resId, *msgArgs) {
        constructor(
            e: OperationError,
            biometricUtils: BiometricUtils,
            authenticatorAaid: String?
        ) : this(
            resourceIdForAuthentication(e, biometricUtils, authenticatorAaid),
            *msgArgs(e, biometricUtils)
        )
    }

    /**
     * The private primary constructor means a Deregistration can only be built from an error, and
     * its message never takes arguments.
     */
    class Deregistration private constructor(resId: Int) : ResourcesForFailure(resId) {
        constructor(e: OperationError, authenticatorAaid: String?) : this(
            resourceIdForDeregistration(e, authenticatorAaid)
        )
    }

    /**
     * accountsDefined only changes the message for decryption failures.
     */
    class OutOfBandPayload private constructor(@StringRes resId: Int) : ResourcesForFailure(resId) {
        constructor(e: OutOfBandPayloadError, accountsDefined: Boolean) : this(
            resourceIdForOutOfBandPayload(e, accountsDefined)
        )
    }

    /**
     * isQrCode only matters when the token was already redeemed.
     */
    class OutOfBandOperation private constructor(resId: Int) : ResourcesForFailure(resId) {
        constructor(e: OutOfBandOperationError, isQrCode: Boolean) : this(
            resourceIdForOutOfBandOperation(e, isQrCode)
        )
    }

    // Fallback for operation types that are not handled.
    class UndefinedOperation(resId: Int) : ResourcesForFailure(resId)

    /**
     * Arguments come from the InitializationError overload of msgArgs, which fills them for errors
     * without a dedicated message.
     */
    class SdkInitialization private constructor(resId: Int, vararg msgArgs: Any) : ResourcesForFailure(resId, *msgArgs) {
        constructor(e: InitializationError) : this(
            resourceIdForSdkInitialization(e),
            *msgArgs(e)
        )
    }

    companion object {
        /**
         * Type checks run before the error-code switch, so a NetworkError maps to a networking
         * message whatever its code. Within NetworkError, UNTRUSTED_FACET_ID gives the facet-id
         * message only when no IOException is in the cause chain. With one, the networking message
         * wins.
         */
        private fun resourceIdForRegistration(
            e: OperationError,
            biometricUtils: BiometricUtils,
            authenticatorAaid: String?
        ): Int {
            if (e is NetworkError) {
                if (e.errorCode() == FidoErrorCode.UNTRUSTED_FACET_ID && !e.isConnectivityError) {
                    return R.string.error_registration_untrusted_facet_id
                }
                return R.string.error_registration_networking
            } else if (e is NoDeviceLockError) {
                return R.string.device_protection_error
            } else if (e is UserAlreadyRegisteredInAnotherServer) {
                return R.string.error_registration_user_already_registered_in_another_server
            } else if (e is ClockSkewTooBig) {
                return R.string.error_registration_clock_skew_too_big
            } else {
                // For the remaining errors the FIDO code decides, and unlisted codes fall to the
                // generic registration message.
                when (e.errorCode()) {
                    FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED -> return R.string.error_registration_access_denied
                    FidoErrorCode.USER_NOT_RESPONSIVE -> return R.string.error_registration_user_not_responsive
                    FidoErrorCode.USER_CANCELED -> return R.string.error_registration_user_cancelled
                    // Only AAID F1D0#0001 gets the plain lockout message; any other AAID,
                    // including null, gets the system-authenticator variant.
                    FidoErrorCode.USER_LOCKOUT -> return if ("F1D0#0001" == authenticatorAaid) {
                        R.string.error_registration_user_lockout
                    } else {
                        R.string.error_registration_user_lockout_with_system_authenticator
                    }
                    // Explicit AAIDs take precedence. Otherwise the message names the single
                    // biometric the device supports, or a general biometric message when no single
                    // one applies. Example: AAID F1D0#0003 on a face-only device gives the face
                    // message.
                    FidoErrorCode.USER_NOT_ENROLLED -> return if ("F1D0#0002" == authenticatorAaid) {
                        R.string.error_registration_fingerprint_not_enrolled
                    } else if ("F1D0#0004" == authenticatorAaid) {
                        R.string.error_registration_device_passcode_not_enrolled
                    } else if (biometricUtils.onlyFaceSupported()) {
                        R.string.error_registration_face_not_enrolled
                    } else if (biometricUtils.onlyFingerprintSupported()) {
                        R.string.error_registration_fingerprint_not_enrolled
                    } else if (biometricUtils.onlyIrisSupported()) {
                        R.string.error_registration_iris_not_enrolled
                    } else {
                        R.string.error_registration_biometric_not_enrolled
                    }
                    // && binds tighter than ||, so this reads F1D0#0002, or F1D0#0003 with
                    // fingerprint-only support. Example: F1D0#0003 on a device with face and
                    // fingerprint skips this branch and gets the biometric message from the next
                    // one.
                    FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY -> return if ("F1D0#0002" == authenticatorAaid
                        || "F1D0#0003" == authenticatorAaid && biometricUtils.onlyFingerprintSupported()
                    ) {
                        R.string.error_registration_key_disappeared_fingerprint
                    } else if ("F1D0#0003" == authenticatorAaid) {
                        R.string.error_registration_key_disappeared_biometric
                    } else if ("F1D0#0004" == authenticatorAaid) {
                        R.string.error_registration_key_disappeared_device_passcode
                    } else {
                        R.string.error_registration_key_disappeared
                    }
                    // Reached only by errors that are not NetworkError, since that type is handled
                    // above.
                    FidoErrorCode.UNTRUSTED_FACET_ID -> return R.string.error_registration_untrusted_facet_id
                    else -> return R.string.error_registration_generic
                }
            }
        }

        /**
         * The error code is checked before the type, so USER_NOT_ENROLLED always yields the method
         * list. The host default lets Registration and Authentication call without one.
         */
        private fun msgArgs(e: OperationError, biometricUtils: BiometricUtils, host: String? = null): Array<Any> {
            if (e.errorCode() == FidoErrorCode.USER_NOT_ENROLLED) {
                // Single argument for the not-enrolled placeholder: the supported authentication
                // methods as text.
                return arrayOf(biometricUtils.supportedAuthenticationMethodsAsString())
            } else if (e is UserAlreadyRegisteredInAnotherServer) {
                // An empty string fills the placeholder when host is null, which is the case for
                // the Registration constructor. Only the out-of-band constructor passes a host.
                return arrayOf<Any>(host ?: "")
            } else {
                // Every other message chosen here has no placeholders.
                return arrayOf()
            }
        }

        /**
         * Mirrors resourceIdForRegistration with authentication strings. UserNotRegisteredInServer
         * is checked before NoDeviceLockError, and there are no ClockSkewTooBig or
         * UserAlreadyRegisteredInAnotherServer branches, so those errors fall to the code switch.
         */
        private fun resourceIdForAuthentication(
            e: OperationError,
            biometricUtils: BiometricUtils,
            authenticatorAaid: String?
        ): Int {
            if (e is NetworkError) {
                if (e.errorCode() == FidoErrorCode.UNTRUSTED_FACET_ID && !e.isConnectivityError) {
                    return R.string.error_authentication_untrusted_facet_id
                }
                return R.string.error_authentication_networking
            } else if (e is UserNotRegisteredInServer) {
                return R.string.error_authentication_no_user_registered_in_server
            } else if (e is NoDeviceLockError) {
                return R.string.device_protection_error
            } else {
                when (e.errorCode()) {
                    FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED -> return R.string.error_authentication_access_denied
                    FidoErrorCode.USER_NOT_RESPONSIVE -> return R.string.error_authentication_user_not_responsive
                    FidoErrorCode.USER_CANCELED -> return R.string.error_authentication_user_cancelled
                    FidoErrorCode.USER_LOCKOUT -> return if ("F1D0#0001" == authenticatorAaid) {
                        R.string.error_authentication_user_lockout
                    } else {
                        R.string.error_authentication_user_lockout_with_system_authenticator
                    }
                    FidoErrorCode.USER_NOT_ENROLLED -> return if ("F1D0#0002" == authenticatorAaid) {
                        R.string.error_authentication_fingerprint_not_enrolled
                    } else if ("F1D0#0004" == authenticatorAaid) {
                        R.string.error_authentication_device_passcode_not_enrolled
                    } else if (biometricUtils.onlyFaceSupported()) {
                        R.string.error_authentication_face_not_enrolled
                    } else if (biometricUtils.onlyFingerprintSupported()) {
                        R.string.error_authentication_fingerprint_not_enrolled
                    } else if (biometricUtils.onlyIrisSupported()) {
                        R.string.error_authentication_iris_not_enrolled
                    } else {
                        R.string.error_authentication_biometric_not_enrolled
                    }
                    FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY -> return if ("F1D0#0002" == authenticatorAaid
                        || "F1D0#0003" == authenticatorAaid && biometricUtils.onlyFingerprintSupported()
                    ) {
                        R.string.error_authentication_key_disappeared_fingerprint
                    } else if ("F1D0#0003" == authenticatorAaid) {
                        R.string.error_authentication_key_disappeared_biometric
                    } else if ("F1D0#0004" == authenticatorAaid) {
                        R.string.error_authentication_key_disappeared_device_passcode
                    } else {
                        R.string.error_authentication_key_disappeared
                    }
                    FidoErrorCode.UNTRUSTED_FACET_ID -> return R.string.error_authentication_untrusted_facet_id
                    // Only the authentication mapping has a dedicated message for this code;
                    // registration and deregistration send it to their generic message.
                    FidoErrorCode.NO_SUITABLE_AUTHENTICATOR -> return R.string.error_authentication_no_suitable_authenticator
                    else -> return R.string.error_authentication_generic
                }
            }
        }

        /**
         * The type checks have no else, but each branch returns, so only other errors reach the
         * code switch.
         */
        private fun resourceIdForDeregistration(e: OperationError, authenticatorAaid: String?): Int {
            if (e is NetworkError) {
                if (e.errorCode() == FidoErrorCode.UNTRUSTED_FACET_ID && !e.isConnectivityError) {
                    return R.string.error_deregistration_untrusted_facet_id
                }
                return R.string.error_deregistration_networking
            } else if (e is NoDeviceLockError) {
                return R.string.device_protection_error
            } else if (e is ClockSkewTooBig) {
                return R.string.error_deregistration_clock_skew_too_big
            }
            when (e.errorCode()) {
                FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED -> return R.string.error_deregistration_access_denied
                FidoErrorCode.USER_NOT_RESPONSIVE -> return R.string.error_deregistration_user_not_responsive
                FidoErrorCode.USER_CANCELED -> return R.string.error_deregistration_user_cancelled
                FidoErrorCode.USER_LOCKOUT -> return if ("F1D0#0001" == authenticatorAaid) {
                    R.string.error_deregistration_user_lockout
                } else {
                    R.string.error_deregistration_user_lockout_with_system_authenticator
                }
                // Both codes share one message, so neither the AAID nor biometric capabilities are
                // consulted here.
                FidoErrorCode.USER_NOT_ENROLLED, FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY -> return R.string.error_deregistration_key_disappeared
                FidoErrorCode.UNTRUSTED_FACET_ID -> return R.string.error_deregistration_untrusted_facet_id
                else -> return R.string.error_deregistration_generic
            }
        }

        // True if an I/O failure is found anywhere in the cause chain.
        private val NetworkError.isConnectivityError: Boolean
            get() {
                // Starts at the SDK error's optional cause; when the cause is absent this is null,
                // the loop is skipped and the result is false.
                var throwable: Throwable? = cause().orElse(null)
                while (throwable != null) {
                    if (throwable is IOException) {
                        return true
                    }
                    // Moves one level down the chain; the loop ends when a Throwable has no cause.
                    throwable = throwable.cause
                }
                return false
            }

        /**
         * Device lock is checked first, then decryption. Every other payload error is reported as
         * an invalid payload.
         */
        private fun resourceIdForOutOfBandPayload(
            e: OutOfBandPayloadError,
            accountsDefined: Boolean
        ): Int {
            if (e is OutOfBandPayloadError.NoDeviceLockError) {
                return R.string.device_protection_error
            } else if (e is OutOfBandPayloadError.DecryptionError) {
                // accountsDefined picks between a decryption-failure message and one saying the
                // payload cannot be decrypted without accounts.
                return if (accountsDefined) {
                    R.string.error_authentication_decrypting_out_of_band_payload
                } else {
                    R.string.error_cannot_decrypt_out_band_payload_without_accounts
                }
            } else {
                return R.string.error_invalid_oob_payload
            }
        }

        /**
         * Picks authentication strings in every case. Example: TokenAlreadyRedeemed with isQrCode
         * false gives the same not-responsive message as TokenExpired.
         */
        private fun resourceIdForOutOfBandOperation(e: OutOfBandOperationError, isQrCode: Boolean): Int {
            if (e is OutOfBandOperationError.NoDeviceLockError) {
                return R.string.device_protection_error
            } else if (e is OutOfBandOperationError.NetworkError) {
                return R.string.error_authentication_networking
            } else if (e is OutOfBandOperationError.TokenAlreadyRedeemed) {
                return if (isQrCode) {
                    R.string.error_authentication_token_already_redeemed
                } else {
                    R.string.error_authentication_user_not_responsive
                }
            } else if (e is OutOfBandOperationError.TokenExpired) {
                return R.string.error_authentication_user_not_responsive
            } else {
                return R.string.error_authentication_generic
            }
        }

        /**
         * Unlisted errors, including LockScreenHasChangedError, get the generic message, whose
         * arguments come from msgArgs(InitializationError).
         */
        private fun resourceIdForSdkInitialization(error: InitializationError): Int {
            return when (error) {
                is InitializationError.NoDeviceLockError -> R.string.device_protection_error
                is InitializationError.HardwareError -> R.string.device_protection_hardware_error
                is InitializationError.RootedError -> R.string.rooted_device_error
                else -> R.string.error_initializing_generic
            }
        }

        /**
         * The three errors with dedicated messages get no arguments. Every other error goes to the
         * generic message and gets three strings: a description, a code name and a further detail.
         */
        private fun msgArgs(error: InitializationError): Array<Any> {
            return when (error) {
                is InitializationError.NoDeviceLockError,
                    is InitializationError.HardwareError,
                    is InitializationError.RootedError -> arrayOf()
                is InitializationError.LockScreenHasChangedError -> arrayOf(
                    "User has changed the lock screen configuration of the device, data no longer accessible.",
                    "DEVICE_PROTECTION_LOCK_SCREEN_HAS_CHANGED",
                    "This occurs when a registration was made using SDK 1.7.0 and the screen lock was changed."
                )

                else -> arrayOf(
                    error.description(),
                    "INITIALIZATION_ERROR",
                    "Not Available"
                )
            }
        }
    }
}
