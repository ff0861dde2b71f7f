/*
 * Builds analytics events, each made of a fixed dotted event name and a string-to-string property
 * map that is filled once during construction. The base constructor writes host, userAgent and,
 * when given, correlationId. AppCenterErrorEvent then adds error and errorDetails when they are
 * non-null, and each subclass's own init block adds its extra keys last. Secondary constructors on
 * the error-carrying events turn SDK error objects into strings through extractErrorMessage and a
 * description() call before delegating to the primary constructor. Callers read name and a fresh
 * copy of properties, and createCorrelationId supplies a random value for the correlationId
 * argument.
 */
package ch.admin.viam.vaccess.util

import androidx.annotation.VisibleForTesting
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.RecoverableError
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError
import java.util.UUID

/**
 * Sealed root of every event kind, so the nested classes in this file are the full set and a when
 * over an AppCenterEvent can be exhaustive. correlationId is nullable only at this level:
 * AppStarted, AppReset, UpdateFromOutsideAppSucceeded and InitializationTamperingError pass null,
 * and every other subclass requires a non-null String.
 */
sealed class AppCenterEvent(
    val name: String,
    correlationId: String?,
    host: String,
    userAgent: String,
) {
    /**
     * Written during construction by this class's init, by AppCenterErrorEvent's init and by the
     * subclass init blocks, which is why it is protected rather than private. Superclass init
     * blocks run first, so a subclass writing a base key would overwrite it; each writer here uses
     * its own key from the companion, so nothing collides.
     */
    protected val mutableProperties: MutableMap<String, String> = mutableMapOf()
    /**
     * Each read returns a new copy made by toMap, so callers cannot alter the event's map through
     * it, and every read allocates a new map.
     */
    val properties: Map<String, String>
        get() = mutableProperties.toMap()

    /**
     * Runs before any subclass or AppCenterErrorEvent init block, so every event starts with host
     * and userAgent already present.
     */
    init {
        mutableProperties[HOST] = host
        mutableProperties[USER_AGENT] = userAgent
        // A null correlationId leaves the key absent instead of storing a placeholder, so
        // consumers must treat a missing correlationId as "not part of a flow".
        correlationId?.also { mutableProperties[CORRELATION_ID] = it }
    }

    /**
     * App-level event with a null correlation id; its map holds exactly the two keys host and
     * userAgent.
     */
    class AppStarted(
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.app.started",
        correlationId = null,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Same shape as AppStarted and differs only in the event name.
     */
    class AppReset(
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.app.reset",
        correlationId = null,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Combines the optional error pair with an aaid key. Resulting keys in write order are host,
     * userAgent, correlationId, then error and errorDetails if non-null, then aaid.
     */
    class UserVerification(
        correlationId: String,
        host: String,
        userAgent: String,
        aaid: String,
        error: String? = null,
        errorDetails: String? = null,
    ) : AppCenterErrorEvent(
        name = "access_app.user_verification.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Runs after AppCenterErrorEvent's init, so aaid is always added after any error keys.
         */
        init {
            mutableProperties[AAID] = aaid
        }

        /**
         * Accepts an SDK RecoverableError. Null gives an event with neither error key. A non-null
         * error gives error from extractErrorMessage and errorDetails from the error's
         * description().
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            aaid: String,
            error: RecoverableError?,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            aaid = aaid,
            error = error?.let { extractErrorMessage(it) },
            errorDetails = error?.description(),
        )
    }

    /**
     * Carries only the base keys; the name alone records that an account choice was requested.
     */
    class SelectAccount(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.account_selection.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Counterpart of SelectAccount, also without any key naming which account was chosen.
     */
    class AccountSelected(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.account_selection.selected",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Records which authenticators were offered, as a single joined string under aaidList.
     */
    class SelectAuthenticator(
        correlationId: String,
        host: String,
        userAgent: String,
        authenticators: Set<Authenticator>,
    ): AppCenterEvent(
        name = "access_app.authenticator_selection.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    ) {
        init {
            // Joins each authenticator's aaid() with ", " in the Set's iteration order. For
            // example, two authenticators with aaids A and B give "A, B". An empty set still
            // stores the key.
            mutableProperties[AAID_LIST] = authenticators.joinToString(", ") { it.aaid() }
        }
    }

    /**
     * The chosen aaid goes under the same aaid key that UserVerification and KeyPermanentlyDeleted
     * use, and the event name tells them apart.
     */
    class AuthenticatorSelected(
        correlationId: String,
        host: String,
        userAgent: String,
        aaid: String,
    ): AppCenterEvent(
        name = "access_app.authenticator_selection.selected",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    ) {
        init {
            mutableProperties[AAID] = aaid
        }
    }

    /**
     * Both error strings default to null, so a request without a prior error carries only the base
     * keys.
     */
    class PinEnrollment(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String? = null,
        errorDetails: String? = null,
    ) : AppCenterErrorEvent(
        name = "access_app.pin_enrollment.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * A null PinEnrollmentError gives the plain request event. A non-null one fills error
         * through extractErrorMessage and errorDetails through its description().
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            error: PinEnrollmentError?,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = error?.let { extractErrorMessage(it) },
            errorDetails = error?.description(),
        )
    }

    /**
     * Same shape as PinEnrollment, under the password enrollment name.
     */
    class PasswordEnrollment(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String? = null,
        errorDetails: String? = null,
    ) : AppCenterErrorEvent(
        name = "access_app.password_enrollment.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Mirrors the PinEnrollment conversion for PasswordEnrollmentError, so null again yields
         * no error keys.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            error: PasswordEnrollmentError?,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = error?.let { extractErrorMessage(it) },
            errorDetails = error?.description(),
        )
    }

    /**
     * Carries no value from the PIN itself; only the base keys are stored.
     */
    class PinProvided(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.pin.provided",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Like PinProvided, it stores no part of the password.
     */
    class PasswordProvided(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.password.provided",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Takes no error or aaid, so the event name alone records the lockout.
     */
    class PinLockout(
        correlationId: String,
        host: String,
        userAgent: String
    ): AppCenterEvent(
        name = "access_app.locked_pin.deleted",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Password counterpart of PinLockout with the same base-only map.
     */
    class PasswordLockout(
        correlationId: String,
        host: String,
        userAgent: String
    ): AppCenterEvent(
        name = "access_app.locked_password.deleted",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * The four number-matching events share one shape and differ only in the name suffix. Failure
     * and cancel carry no error keys.
     */
    class NumberMatchingStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.number_matching.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    class NumberMatchingSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.number_matching.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    class NumberMatchingFailed(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.number_matching.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    class NumberMatchingCanceled(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.number_matching.canceled",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Adds a type key naming which kind of device information change began.
     */
    class DeviceInformationChangeStarted(
        correlationId: String,
        host: String,
        userAgent: String,
        type: DeviceInformationChangeType,
    ): AppCenterEvent(
        name = "access_app.device_information_change.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    ) {
        init {
            // Stores the enum constant's name, so FCM_TOKEN is recorded as "FCM_TOKEN" and
            // renaming a constant changes the recorded value.
            mutableProperties[TYPE] = type.name
        }

        // Nested in the event, so callers refer to it as
        // DeviceInformationChangeStarted.DeviceInformationChangeType.
        enum class DeviceInformationChangeType {
            DEVICE_NAME,
            FCM_TOKEN,
            DISABLE_PUSH
        }
    }

    /**
     * The success event does not repeat the type key, so relating it to its start event relies on
     * the shared correlationId.
     */
    class DeviceInformationChangeSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.device_information_change.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Here error and errorDetails are non-null, so a failure event always carries both error keys.
     */
    class DeviceInformationChangeFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.device_information_change.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * error comes from extractErrorMessage and errorDetails from the error object's own
         * description().
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            deviceInformationChangeError: DeviceInformationChangeError,
        ): this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(deviceInformationChangeError),
            errorDetails = deviceInformationChangeError.description(),
        )
    }

    /**
     * Base keys only; the in-band authentication outcome is carried by the succeeded and failed
     * names.
     */
    class InBandAuthenticationStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.in_band.authentication.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    class InBandAuthenticationSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.in_band.authentication.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Like DeviceInformationChangeFailed, both error strings are required and always stored.
     */
    class InBandAuthenticationFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.in_band.authentication.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Details come from operationError.errorCode().description(), which describes the code
         * rather than the error object. Because the argument is an OperationError, error is
         * "<interface name>; <code name>" through extractErrorMessage.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            operationError: OperationError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(operationError),
            errorDetails = operationError.errorCode().description(),
        )
    }

    /**
     * Start marker for an out-of-band operation, with base keys only.
     */
    class OutOfBandOperationStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.operation.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * errorDetails defaults to null, so a caller holding only a message gets the error key without
     * errorDetails.
     */
    class OutOfBandOperationFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String? = null,
    ) : AppCenterErrorEvent(
        name = "access_app.out_of_band.operation.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Converts an OutOfBandOperationError using its own description() for errorDetails.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            outOfBandOperationError: OutOfBandOperationError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(outOfBandOperationError),
            errorDetails = outOfBandOperationError.description(),
        )
    }

    /**
     * Adds which channel delivered the payload being decoded.
     */
    class OutOfBandPayloadDecodeStarted(
        correlationId: String,
        host: String,
        userAgent: String,
        outOfBandChannel: OutOfBandChannel,
    ): AppCenterEvent(
        name = "access_app.out_of_band.payload_decode.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    ) {
        init {
            // Stores the enum name, so a payload from QR is recorded as "QR".
            mutableProperties[OUT_OF_BAND_CHANNEL] = outOfBandChannel.name
        }

        /**
         * Constant names are written verbatim into the event map through OUT_OF_BAND_CHANNEL.
         */
        enum class OutOfBandChannel {
            PUSH,
            LINK,
            QR,
        }
    }

    /**
     * Success marker with base keys only.
     */
    class OutOfBandPayloadDecodeSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.payload_decode.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Same optional-details shape as OutOfBandOperationFailed.
     */
    class OutOfBandPayloadDecodeFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String? = null,
    ) : AppCenterErrorEvent(
        name = "access_app.out_of_band.payload_decode.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Uses the payload error's description() for errorDetails.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            outOfBandPayloadError: OutOfBandPayloadError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(outOfBandPayloadError),
            errorDetails = outOfBandPayloadError.description(),
        )
    }

    /**
     * Keeps two ids: the caller's correlationId under the base key and receivedCorrelationId under
     * its own key, so both are present in one event.
     */
    class OutOfBandCorrelationIdReceived(
        correlationId: String,
        host: String,
        userAgent: String,
        receivedCorrelationId: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.correlation_id.received",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    ) {
        init {
            // A separate key is needed because writing CORRELATION_ID here would overwrite the
            // value set by the base init.
            mutableProperties[OUT_OF_BAND_RECEIVED_CORRELATION_ID] = receivedCorrelationId
        }
    }

    /**
     * Registration start marker with base keys only.
     */
    class OutOfBandRegistrationStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.registration.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Registration success marker with base keys only.
     */
    class OutOfBandRegistrationSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.registration.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Both error strings are required, so failure events always carry error and errorDetails.
     */
    class OutOfBandRegistrationFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.out_of_band.registration.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Same conversion as InBandAuthenticationFailed: errorDetails comes from the error code's
         * description, not the error's.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            operationError: OperationError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(operationError),
            errorDetails = operationError.errorCode().description(),
        )
    }

    /**
     * Out-of-band authentication start marker with base keys only.
     */
    class OutOfBandAuthenticationStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.authentication.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Success marker with base keys only.
     */
    class OutOfBandAuthenticationSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.out_of_band.authentication.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Both error strings are required, so failure events always carry error and errorDetails.
     */
    class OutOfBandAuthenticationFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.out_of_band.authentication.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Same OperationError conversion as the other authentication and registration failures.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            operationError: OperationError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(operationError),
            errorDetails = operationError.errorCode().description(),
        )
    }

    /**
     * Transaction confirmation outcomes are told apart only by name.
     */
    class TransactionConfirmationStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.transaction_confirmation.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Success marker with base keys only.
     */
    class TransactionConfirmationSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.transaction_confirmation.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * The rejection has its own event name and no error keys, so it is not recorded as a failure.
     */
    class TransactionConfirmationRejected(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.transaction_confirmation.rejected",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Deregistration start marker with base keys only.
     */
    class DeregistrationStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.deregistration.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Success marker with base keys only.
     */
    class DeregistrationSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.deregistration.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    )

    /**
     * Both error strings are required, so failure events always carry error and errorDetails.
     */
    class DeregistrationFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.deregistration.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        // Builds errorDetails from errorCode().description(), matching the other
        // OperationError-based failures.
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            operationError: OperationError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(operationError),
            errorDetails = operationError.errorCode().description(),
        )
    }

    /**
     * Takes plain aaid strings rather than Authenticator objects, unlike SelectAuthenticator, but
     * writes the same aaidList key.
     */
    class DeregistrationFailedAuthenticatorsLocallyDeleted(
        correlationId: String,
        host: String,
        userAgent: String,
        authenticatorAaids: Set<String>,
    ): AppCenterEvent(
        name = "access_app.deregistration.authenticators_locally_deleted",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    ) {
        init {
            // The identity lambda keeps each string as it is, so {A, B} becomes "A, B" in the
            // Set's iteration order, the same format SelectAuthenticator produces.
            mutableProperties[AAID_LIST] = authenticatorAaids.joinToString(", ") { it }
        }
    }

    /**
     * Records a single aaid under the shared aaid key.
     */
    class KeyPermanentlyDeleted(
        correlationId: String,
        host: String,
        userAgent: String,
        aaid: String,
    ): AppCenterEvent(
        name = "access_app.key.permanently_deleted",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    ) {
        init {
            mutableProperties[AAID] = aaid
        }
    }

    /**
     * The current version is stored under its own key, so a start event and a later success event
     * can show both versions.
     */
    class UpdateStarted(
        correlationId: String,
        host: String,
        userAgent: String,
        currentVersion: String,
    ): AppCenterEvent(
        name = "access_app.update.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent
    ) {
        init {
            // Stored as given, with no parsing or validation of the version string.
            mutableProperties[CURRENT_VERSION] = currentVersion
        }
    }

    /**
     * Stores the target version under newVersion, which UpdateFromOutsideAppSucceeded also uses.
     */
    class UpdateSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
        newVersion: String,
    ): AppCenterEvent(
        name = "access_app.update.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    ) {
        init {
            mutableProperties[NEW_VERSION] = newVersion
        }
    }

    /**
     * Carries no error keys; only the name marks the failure.
     */
    class UpdateFailed(
        correlationId: String,
        host: String,
        userAgent: String,
    ): AppCenterEvent(
        name = "access_app.update.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * PIN change start marker with base keys only.
     */
    class PinChangeStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ) : AppCenterEvent(
        name = "access_app.pin_change.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Success marker with base keys only.
     */
    class PinChangeSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ) : AppCenterEvent(
        name = "access_app.pin_change.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Both error strings are required, so a failed PIN change always carries error and
     * errorDetails.
     */
    class PinChangeFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.pin_change.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Uses the PinChangeError's own description() for errorDetails.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            pinChangeError: PinChangeError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(pinChangeError),
            errorDetails = pinChangeError.description(),
        )
    }

    /**
     * error and errorDetails are nullable but have no defaults, so callers of this constructor
     * must pass both explicitly, even as null.
     */
    class PinChange(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String?,
        errorDetails: String?,
    ) : AppCenterErrorEvent(
        name = "access_app.pin_change.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * A null PinChangeRecoverableError gives a request event with no error keys; otherwise
         * both keys are filled.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            pinChangeRecoverableError: PinChangeRecoverableError?,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = pinChangeRecoverableError?.let { extractErrorMessage(it) },
            errorDetails = pinChangeRecoverableError?.description(),
        )
    }

    /**
     * Password change start marker with base keys only.
     */
    class PasswordChangeStarted(
        correlationId: String,
        host: String,
        userAgent: String,
    ) : AppCenterEvent(
        name = "access_app.password_change.started",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Success marker with base keys only.
     */
    class PasswordChangeSucceeded(
        correlationId: String,
        host: String,
        userAgent: String,
    ) : AppCenterEvent(
        name = "access_app.password_change.succeeded",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    )

    /**
     * Both error strings are required, so a failed password change always carries error and
     * errorDetails.
     */
    class PasswordChangeFailed(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String,
        errorDetails: String,
    ) : AppCenterErrorEvent(
        name = "access_app.password_change.failed",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Uses the PasswordChangeError's own description() for errorDetails.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            passwordChangeError: PasswordChangeError,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = extractErrorMessage(passwordChangeError),
            errorDetails = passwordChangeError.description(),
        )
    }

    /**
     * Same explicit nullable pair as PinChange.
     */
    class PasswordChange(
        correlationId: String,
        host: String,
        userAgent: String,
        error: String?,
        errorDetails: String?,
    ) : AppCenterErrorEvent(
        name = "access_app.password_change.requested",
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = errorDetails,
    ) {
        /**
         * Null means no error keys, matching the PinChange conversion.
         */
        constructor(
            correlationId: String,
            host: String,
            userAgent: String,
            passwordChangeRecoverableError: PasswordChangeRecoverableError?,
        ):this(
            correlationId = correlationId,
            host = host,
            userAgent = userAgent,
            error = passwordChangeRecoverableError?.let { extractErrorMessage(it) },
            errorDetails = passwordChangeRecoverableError?.description(),
        )
    }

    /**
     * Passes a null correlation id and reuses the newVersion key, so it differs from
     * UpdateSucceeded only by its name and the missing correlationId.
     */
    class UpdateFromOutsideAppSucceeded(
        host: String,
        userAgent: String,
        newVersion: String,
    ): AppCenterEvent(
        name = "access_app.android_update_outside_app.succeeded",
        correlationId = null,
        host = host,
        userAgent = userAgent,
    ) {
        init {
            mutableProperties[NEW_VERSION] = newVersion
        }
    }

    /**
     * Has no correlation id, and errorDetails is fixed to null, so its map holds host, userAgent
     * and error only.
     */
    class InitializationTamperingError(
        host: String,
        userAgent: String,
        error: String,
    ): AppCenterErrorEvent(
        name = "access_app.initialization_tampering_error.detected",
        correlationId = null,
        host = host,
        userAgent = userAgent,
        error = error,
        errorDetails = null,
    )

    /**
     * Property key names shared by the base and all subclasses; changing a value renames that key
     * in every event map that uses it.
     */
    companion object {
        /**
         * Protected companion constants are visible to the nested subclasses but not to code
         * outside the hierarchy.
         */
        protected const val HOST = "host"
        protected const val USER_AGENT = "userAgent"
        protected const val CORRELATION_ID = "correlationId"
        protected const val AAID = "aaid"
        protected const val AAID_LIST = "aaidList"
        protected const val TYPE = "type"
        protected const val OUT_OF_BAND_CHANNEL = "outOfBandChannel"
        protected const val OUT_OF_BAND_RECEIVED_CORRELATION_ID = "receivedCorrelationId"
        protected const val CURRENT_VERSION = "currentVersion"
        protected const val NEW_VERSION = "newVersion"
        protected const val ERROR = "error"
        protected const val ERROR_DETAILS = "errorDetails"

        /**
         * Each call returns a new random UUID in its standard text form. To relate several events,
         * pass one returned value to each of them.
         */
        fun createCorrelationId(): String = UUID.randomUUID().toString()

        /**
         * Builds the error name and, for an OperationError, appends "; " and the code's enum name.
         * For example, an error whose class implements an SDK API interface X and has code Y
         * yields "X; Y", while a non-operation error yields just "X".
         */
        fun extractErrorMessage(error: MobileAuthenticationClientError): String =
            StringBuilder(getErrorName(error)).apply {
                // Only OperationError exposes errorCode() here; other error types get the bare
                // name.
                if (error is OperationError) {
                    append("; ")
                    append(error.errorCode().name)
                }
            }.toString()

        // Simple name of the first SDK API interface found along the class hierarchy, else the class's own simple name.
        @VisibleForTesting
        internal fun getErrorName(error: MobileAuthenticationClientError): String {
            // Starts at the runtime class and climbs through superclasses. At each level only the
            // interfaces that class declares directly are checked, not interfaces inherited
            // through other interfaces.
            var clazz: Class<*>? = error::class.java
            while (clazz != null) {
                // Interfaces are checked in declaration order, so when a class declares several
                // matching ones, the first is returned.
                clazz.interfaces.forEach { iface ->
                    val packageName = iface.`package`?.name
                    // package can be null, and the "== true" comparison turns a null name into no
                    // match rather than an exception.
                    if (
                        packageName?.startsWith("ch.nevis.mobile.sdk.api") == true ||
                        packageName?.startsWith("ch.nevis.mobile.sdk.api.operation") == true
                    ) {
                        // forEach is inline, so this return exits getErrorName itself rather than
                        // only the lambda.
                        return iface.simpleName
                    }
                }
                // Object's superclass is null, which ends the loop once the whole chain has been
                // checked.
                clazz = clazz.superclass
            }

            // Fallback used when no class in the chain directly declares an interface from the
            // checked packages.
            return error::class.java.simpleName
        }
    }

    /**
     * Intermediate sealed class for events that may carry error text. It is nested in
     * AppCenterEvent yet extends it, so its init runs after the base init and before the concrete
     * subclass's init.
     */
    sealed class AppCenterErrorEvent(
        name: String,
        correlationId: String?,
        host: String,
        userAgent: String,
        error: String?,
        errorDetails: String?,
    ) : AppCenterEvent(
        name = name,
        correlationId = correlationId,
        host = host,
        userAgent = userAgent,
    ) {
        /**
         * Adds the error pair before any subclass keys, such as UserVerification's aaid.
         */
        init {
            // Null values are skipped so that a missing key means no error, while any non-null
            // string is stored as given.
            error?.also { mutableProperties[ERROR] = it }
            errorDetails?.also { mutableProperties[ERROR_DETAILS] = it }
        }
    }
}
