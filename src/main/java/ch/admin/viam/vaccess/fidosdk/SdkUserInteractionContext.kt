package ch.admin.viam.vaccess.fidosdk

import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler

import java.net.URI

import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class saves the context of the user interaction for an ongoing authentication/registration operation.
 * It saves the submitted verification information
 */
@Singleton
class SdkUserInteractionContext @Inject constructor(
    private val accountStore: AccountStore,
    private val sdkConfiguration: Configuration,
) {
    /**
     * Represents the possible results of the checks performed before a registration.
     */
    enum class RegistrationCheckResult {
        /**
         * The registration is allowed.
         */
        OK,

        /**
         * A new account cannot be registered.
         */
        NEW_ACCOUNT_NOT_SUPPORTED,

        /**
         * No authenticators are available on the device, thus a registration is not possible at all.
         */
        NO_AUTHENTICATORS_AVAILABLE,
    }

    /**
     * The [FidoUafOperation] that is currently ongoing.
     */
    var operation: FidoUafOperation? = null

    /**
     * The redemption [URI] of the current operation, if any.
     */
    var redemptionUrl: URI? = null

    /**
     * The number matching content that should be displayed.
     */
    var numberMatchingContent: String? = null

    /**
     * The result of the number matching.
     */
    var numberMatchingResult: NumberMatchingResult? = null

    /**
     * The [AccountSelectionHandler] of the current operation.
     */
    var accountSelectionHandler: AccountSelectionHandler? = null

    /**
     * The [PinUserVerificationHandler] of the current operation.
     */
    var pinUserVerificationHandler: PinUserVerificationHandler? = null

    /**
     * The [PinEnrollmentHandler] of the current operation.
     */
    var pinEnrollmentHandler: PinEnrollmentHandler? = null

    /**
     * The [PasswordUserVerificationHandler] of the current operation.
     */
    var passwordUserVerificationHandler: PasswordUserVerificationHandler? = null

    /**
     * The [PasswordEnrollmentHandler] of the current operation.
     */
    var passwordEnrollmentHandler: PasswordEnrollmentHandler? = null

    /**
     * The [OsAuthenticationListenHandler] that is provided when listening for OS managed biometrics.
     */
    var osAuthenticationListenHandler: OsAuthenticationListenHandler? = null

    /**
     * The length of the PIN entered during enrollment.
     */
    var providedPinLength: Int = 0

    /**
     * The confirmed PIN that was entered by the user during enrollment.
     */
    var confirmationPinForEnrollment: CharArray = charArrayOf()

    /**
     * The confirmed password that was entered by the user during enrollment.
     */
    var confirmationPasswordForEnrollment: CharArray = charArrayOf()

    /**
     * The last username of the current operation, used by [host] to find the matching account.
     */
    var lastUsername: String? = null

    /**
     * The last selected [Authenticator] of the current operation.
     */
    var lastSelectedAuthenticator: Authenticator? = null

    /**
     * The [AuthenticatorSelectionHandler] of the current operation.
     */
    var authenticatorSelectionHandler: AuthenticatorSelectionHandler? = null

    /**
     * The [RegistrationCheckResult] of the current operation.
     */
    var registrationCheckResult: RegistrationCheckResult? = null

    /**
     * The correlation ID for the current login that is ongoing.
     */
    lateinit var correlationId: String
        /**
         * Only reset assigns this, so reading it before the first reset throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * Resets the data of the context.
     */
    fun reset(correlationId: String) {
        // Every handler and result of the previous operation is dropped here, so nothing from an
        // earlier operation can answer a later one.
        operation = null
        redemptionUrl = null
        numberMatchingContent = null
        numberMatchingResult = null
        accountSelectionHandler = null
        pinUserVerificationHandler = null
        pinEnrollmentHandler = null
        passwordUserVerificationHandler = null
        passwordEnrollmentHandler = null
        registrationCheckResult = null
        // The correlation ID is replaced rather than cleared, so after any reset it always holds
        // the ID of the new operation.
        this.correlationId = correlationId
        lastSelectedAuthenticator = null
        lastUsername = null
        authenticatorSelectionHandler = null
        osAuthenticationListenHandler = null

        // The arrays are overwritten before the PIN length is zeroed, and only through this
        // method, so the entered characters do not linger in the old arrays.
        resetProvidedCredentialsDuringEnrollment()
        providedPinLength = 0
    }

    /**
     * If a redemptionUrl is provided, the host of this Url is taken,
     * otherwise the server host of the account matching [lastUsername],
     * or else the host of the configured [Configuration.baseUrl] is returned.
     */
    fun host(): String {
        // A redemption URL takes precedence even when lastUsername matches a stored account.
        redemptionUrl?.let { redemptionUrl ->
            return redemptionUrl.host
        }

        // When lastUsername is null, this matches only an account whose username is also null, and
        // otherwise falls through to the configured base URL.
        val matchingAccount = accountStore.accounts.find { account -> account.username == lastUsername }
        return if (matchingAccount == null) {
            // Throws NullPointerException if the base URL has no host, for example a relative URI.
            sdkConfiguration.baseUrl().host!!
        } else {
            matchingAccount.serverBaseUrl.host!!
        }
    }

    /**
     * Overwrites the data in the [confirmationPinForEnrollment] and [confirmationPasswordForEnrollment] fields, before "cleaning" it
     * (setting it to an empty char[]).
     */
    fun resetProvidedCredentialsDuringEnrollment() {
        // Each character is blanked in place before the reference is dropped, so the array still
        // holding the secret no longer contains it. Assigning a new empty array alone would leave
        // the old contents in memory.
        confirmationPinForEnrollment.forEachIndexed { index, _ ->
            confirmationPinForEnrollment[index] = ' '
        }
        // After the overwrite, an empty array replaces the old one, so later reads see length 0
        // instead of a row of spaces.
        confirmationPinForEnrollment = charArrayOf()

        // The password is blanked the same way as the PIN; an empty array skips the loop.
        confirmationPasswordForEnrollment.forEachIndexed { index, _ ->
            confirmationPasswordForEnrollment[index] = ' '
        }
        confirmationPasswordForEnrollment = charArrayOf()
    }
}
