/*
 * Drives the FIDO UAF flows started from the settings screen: it decodes and runs out-of-band
 * payloads that arrive by push, and it deregisters a whole account or a single authenticator,
 * falling back to local deletion when the user agrees. Results reach the UI through the two
 * SingleLiveEvent fields. Prompts, loading screens and navigation go through the shared
 * AppUserInteractionDelegate, so the hosting screen must set its uiHelper, navController,
 * fragmentManager and lifecycleOwner before an operation starts and clear them afterwards. The
 * delegate's operationInProgress flag is set to AUTHENTICATION when an out-of-band operation
 * begins and set back to NONE on the success and failure paths shown here. Network and storage
 * work runs in coroutines on the injected IO dispatcher, and the follow-up UI steps run on the
 * main dispatcher.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import ch.admin.viam.vaccess.FirebaseTokenManager
import ch.admin.viam.vaccess.PushNotificationManager
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.IoDispatcher
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate.OperationInProgress
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate.OperationInProgress.NONE
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.AppNetworkManager
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationData
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AppCenterEvent.OutOfBandPayloadDecodeStarted.OutOfBandChannel
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.ConfigUrlService
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.LocalizableResource
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.UriBuilder
import ch.admin.viam.vaccess.util.extractOutOfBandPayloadData
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.localdata.LocalData
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.Operations
import ch.nevis.mobile.sdk.api.operation.outofband.ContentType
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.net.URI
import javax.inject.Inject
import kotlin.collections.emptySet
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The class is both a ViewModel and a DefaultLifecycleObserver, so the host must add it to a
 * lifecycle for onResume and onPause to switch the delegate's result listening on and off. Several
 * dependencies are internal rather than private, which keeps them reachable from the callback
 * objects that receive this instance (InBandAuthenticationCallback,
 * DeregisterAuthenticatorCallback, FailedOutOfBandAuthentication).
 */
@Suppress("ComplexCondition")
class SettingsActivityViewModel @Inject constructor(
    private val appNetworkManager: AppNetworkManager,
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    internal val settings: Settings,
    internal val accountStore: AccountStore,
    private val firebaseTokenManager: FirebaseTokenManager,
    internal val userInteractionDelegate: AppUserInteractionDelegate,
    internal val localCleanUpUtils: LocalCleanUpUtils,
    internal val biometricUtils: BiometricUtils,
    private val configUrlService: ConfigUrlService,
    private val gson: Gson,
    private val pushNotificationManager: PushNotificationManager,
    internal val httpHeaderUtils: HttpHeaderUtils,
    private val sdkConfiguration: Configuration,
    internal val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val googlePlayServicesAvailabilityHelper: GooglePlayServicesAvailabilityHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Carries the outcome of the out-of-band flow: decode failures, host rejections, undecryptable
     * payloads, and authentication success or failure. Values are always set with postValue,
     * because they come from SDK callbacks and IO coroutines.
     */
    val authenticationLiveData = SingleLiveEvent<FidoOperationResult>()
    /**
     * Carries the deregistration outcome posted by displayDialogOrNavigateAfterDeregistration,
     * with the account's username attached as data in both the success and failure cases.
     */
    val deregistrationLiveData = SingleLiveEvent<FidoOperationResult>()

    /**
     * Returns true for any operation state other than NONE; the out-of-band paths below set and
     * clear this state.
     */
    fun isOperationInProgress() = userInteractionDelegate.operationInProgress != OperationInProgress.NONE

    /**
     * Works with onPause so that the delegate listens for results only while the observed
     * lifecycle is resumed.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        userInteractionDelegate.startListeningToResults()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        userInteractionDelegate.stopListeningToResults()
    }

    /**
     * Entry point for a push message's data map. It shows the loading screen, creates a
     * correlation id, serializes the map to JSON with Gson and decodes it as an out-of-band
     * payload. On success the flow continues in the private overload with the decoded payload; on
     * failure a Failure result is posted on authenticationLiveData.
     */
    fun doOutOfBandOperation(data: Map<String, String>) {
        userInteractionDelegate.uiHelper.showLoadingScreen()
        // This locally created id tags every event of the push flow unless the decoded payload
        // supplies its own id.
        val correlationId = AppCenterEvent.createCorrelationId()
        AppCenterEvent.OutOfBandPayloadDecodeStarted(
            correlationId, sdkConfiguration.baseUrl().host, customUserAgentHeaderProvider.userAgent(), OutOfBandChannel.PUSH
        ).run {
            Ln.appCenterEvent(this)
        }
        // Nothing is sent until execute() at the end; the success and error handlers are attached
        // to the builder first.
        operations()
            .outOfBandPayloadDecode()
            .json(gson.toJson(data))
            .onSuccess {
                AppCenterEvent.OutOfBandPayloadDecodeSucceeded(correlationId, extractRedeemUrlHost(it), customUserAgentHeaderProvider.userAgent()).run {
                    Ln.appCenterEvent(this)
                }
                // Example: if the local id is A and the decoded payload data carries correlationId
                // B, the CorrelationIdReceived event is logged under A with B attached, and every
                // later step uses B. When the payload data or its correlationId is null, A is
                // kept.
                var effectiveCorrelationId = correlationId
                extractOutOfBandPayloadData(it, gson)
                    ?.correlationId
                    ?.let { payloadCorrelationId ->
                        Ln.appCenterEvent(
                            AppCenterEvent.OutOfBandCorrelationIdReceived(
                                correlationId,
                                extractRedeemUrlHost(it),
                                customUserAgentHeaderProvider.userAgent(),
                                payloadCorrelationId
                            )
                        )
                        effectiveCorrelationId = payloadCorrelationId
                    }
                doOutOfBandOperation(it, effectiveCorrelationId)
            }
            .onError {
                AppCenterEvent
                    .OutOfBandPayloadDecodeFailed(
                        correlationId, sdkConfiguration.baseUrl().host, customUserAgentHeaderProvider.userAgent(), it
                    ).run {
                        Ln.appCenterEvent(this)
                    }
                it.logAsError(data)
                // The failure screen offers a home button only when at least one account exists.
                val needsHomeButton = accountStore.getAccounts().isNotEmpty()
                // Cleared because the operation never got past decoding, so isOperationInProgress
                // reports false from here on.
                userInteractionDelegate.operationInProgress = NONE
                authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        R.string.error_screen_title,
                        ResourcesForFailure.OutOfBandPayload(it, needsHomeButton),
                        it.description()
                    )
                )
            }
            .execute()
    }

    /**
     * Logs the decode error together with its optional cause and the raw push data that could not
     * be decoded.
     */
    private fun OutOfBandPayloadError.logAsError(data: Map<String, String>) {
        Ln.e(
            TAG, this.cause().orElse(null), "Unexpected payload provided. payload: ", this, data
        )
    }

    /**
     * Deregisters the whole device for the account; passing a null aaid to deregister selects the
     * device path.
     */
    fun removeAccount(account: Account) {
        AppCenterEvent.createCorrelationId().let { correlationId ->
            AppCenterEvent.DeregistrationStarted(
                correlationId,
                account.serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent()
            ).run {
                Ln.appCenterEvent(this)
            }
            deregister(account, null, correlationId)
        }
    }

    /**
     * Same flow as removeAccount, but the given aaid limits the deregistration to that one
     * authenticator.
     */
    fun deregisterAuthenticator(account: Account, authenticatorAaid: String) {
        AppCenterEvent.createCorrelationId().let { correlationId ->
            AppCenterEvent.DeregistrationStarted(
                correlationId,
                account.serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent()
            ).run {
                Ln.appCenterEvent(this)
            }
            deregister(account, authenticatorAaid, correlationId)
        }
    }

    /**
     * Second stage of the push flow. It rejects encrypted (JOSE) payloads when no account is
     * registered, because they cannot be decrypted then. Otherwise it marks an authentication as
     * in progress and requests the Firebase token before continuing to the third stage.
     */
    private fun doOutOfBandOperation(outOfBandPayload: OutOfBandPayload, correlationId: String) {
        val redeemUrlHost = extractRedeemUrlHost(outOfBandPayload)
        Ln.appCenterEvent(AppCenterEvent.OutOfBandOperationStarted(correlationId, redeemUrlHost, customUserAgentHeaderProvider.userAgent()))
        val noUserRegistered = accountStore.noUserRegistered()
        // Example: a JOSE payload with no registered user posts the cannot-decrypt failure and
        // returns. A JOSE payload with a user, or a payload of any other content type, continues.
        if (outOfBandPayload.contentType() == ContentType.JOSE && noUserRegistered) {
            AppCenterEvent
                .OutOfBandOperationFailed(
                    correlationId,
                    redeemUrlHost,
                    customUserAgentHeaderProvider.userAgent(),
                    "Encrypted out of band payload received, but no authenticator registered nothing will be processed."
                ).also {
                    Ln.appCenterEvent(it)
                    Ln.w(TAG, "Encrypted out of band payload received, but no authenticator registered nothing will be processed.")
                }
            userInteractionDelegate.operationInProgress = NONE
            authenticationLiveData.postValue(
                FidoOperationResult.Failure(
                    R.string.error_screen_title,
                    ResourcesForFailure.UndefinedOperation(R.string.error_cannot_decrypt_out_band_payload_without_accounts),
                    null
                )
            )
            return
        }
        // Set before the asynchronous token request, so isOperationInProgress already reports true
        // while the token is fetched.
        userInteractionDelegate.operationInProgress = OperationInProgress.AUTHENTICATION

        // Target used when push notifications are disabled; null if push notifications are not configured.
        val tokenValueWithPushDisabled = "user-disabled".takeIf { googlePlayServicesAvailabilityHelper.pushNotificationsAreConfigured() }
        // On token success, the real token is passed on only when notifications are enabled;
        // otherwise the fixed fallback value, or null, is sent as the target.
        val operationWithFirebaseToken: (String) -> Unit = {
            if (pushNotificationManager.areNotificationsEnabled()) {
                doOutOfBandOperation(it, outOfBandPayload, correlationId)
            } else {
                doOutOfBandOperation(tokenValueWithPushDisabled, outOfBandPayload, correlationId)
            }
        }
        // On token failure, the same fallback value is used, so the out-of-band operation still
        // goes ahead without a real token.
        val operationWithoutFirebaseToken: (Exception) -> Unit = {
            Ln.w(TAG, "An error occurred retrieving the Firebase token, out of band operation using a bogus target")
            doOutOfBandOperation(tokenValueWithPushDisabled, outOfBandPayload, correlationId)
        }
        // The flow continues in whichever of the two lambdas the token manager calls back.
        firebaseTokenManager.requestLatestFirebaseToken(operationWithFirebaseToken, operationWithoutFirebaseToken)
    }

    /**
     * Prefers the device name stored in the SDK's local data. It falls back to a name created from
     * settings when no device information exists or its name is null.
     */
    internal fun deviceName() = localData().deviceInformation().orElse(null)?.name() ?: settings.createDeviceName()

    /**
     * Third stage: checks the redeem URL host against the configured host list before running the
     * operation. The token may be null when push notifications are not configured.
     */
    private fun doOutOfBandOperation(token: String?, outOfBandPayload: OutOfBandPayload, correlationId: String) {
        val redeemUrl = outOfBandPayload.redeemData().redeemUrl()
        val checkHostResult = configUrlService.checkHost(redeemUrl.host)
        // Only NOT_WHITE_LIST_COMPLIANT stops the flow here; any other CheckHostResult lets the
        // operation run.
        if (checkHostResult == ConfigUrlService.CheckHostResult.NOT_WHITE_LIST_COMPLIANT) {
            handleRedeemUrlHostNotInWhiteList()
            // Reset after the failure is posted, because this flow ends without running an SDK
            // operation.
            userInteractionDelegate.operationInProgress = NONE
            Ln.appCenterEvent(
                AppCenterEvent.OutOfBandOperationFailed(
                    correlationId,
                    sdkConfiguration.baseUrl().host,
                    customUserAgentHeaderProvider.userAgent(),
                    "Invalid redeem URL host: ${checkHostResult.name}"
                )
            )
            return
        }
        // The out of band operation is executed on the IO dispatcher.
        CoroutineScope(ioDispatcher).launch { executeOutOfBandOperation(token, outOfBandPayload, correlationId) }
    }

    /**
     * Shows the loading screen, then asks the backend on the IO dispatcher whether the
     * deregistration URL requires authentication. Example: if authentication is required, in-band
     * authentication runs first. If it is not required and the aaid is null, the whole device is
     * deregistered. Otherwise the single authenticator is removed. The last two paths start with a
     * JWS authorization provider.
     */
    private fun deregister(account: Account, authenticatorAaid: String?, correlationId: String) {
        userInteractionDelegate.uiHelper.showLoadingScreen()
        // The URL is the account's own server base URL joined with the SDK's deregistration path,
        // so each account is checked against its own server.
        val deregistrationUrl = UriBuilder.buildUrl(account.serverBaseUrl, sdkConfiguration.deregistrationRequestPath()).toString()

        // Whether authentication is required is checked with a network call on the IO dispatcher.
        CoroutineScope(ioDispatcher).launch {
            // The branches are checked in order, so the authentication check takes precedence over
            // the aaid check.
            when {
                isAuthenticationRequired(deregistrationUrl) -> inBandAuthenticationAndDeregister(account, authenticatorAaid, correlationId)
                authenticatorAaid == null -> deregisterDevice(account, AuthorizationProvider.JwsAuthorizationProvider.instance(), correlationId)
                else -> deregisterAuthenticator(account, authenticatorAaid, AuthorizationProvider.JwsAuthorizationProvider.instance(), correlationId)
            }
        }
    }

    /**
     * Runs an in-band authentication for the account's username and, on success, uses the returned
     * authorization provider for the deregistration. The interaction context is reset with the
     * correlation id and filled in before the SDK calls back into the delegate for authenticator
     * selection and user verification.
     */
    private fun inBandAuthenticationAndDeregister(account: Account, authenticatorAaid: String?, correlationId: String) {
        userInteractionDelegate.userInteractionContext.reset(correlationId)
        userInteractionDelegate.userInteractionContext.operation = FidoUafOperation.AUTHENTICATION
        userInteractionDelegate.userInteractionContext.lastUsername = account.username

        operations().authentication()
            .username(account.username)
            .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
            .authenticatorSelector(userInteractionDelegate)
            .pinUserVerifier(userInteractionDelegate)
            .passwordUserVerifier(userInteractionDelegate)
            .fingerprintUserVerifier(userInteractionDelegate)
            .biometricUserVerifier(userInteractionDelegate)
            .devicePasscodeUserVerifier(userInteractionDelegate)
            .onSuccess {
                userInteractionDelegate.operationInProgress = NONE
                Ln.d(TAG, "Authentication succeeded, authorizationProvider:", it)
                // A non-null aaid removes just that authenticator; a null aaid removes the whole
                // device.
                authenticatorAaid
                    ?.let { aaid ->
                        deregisterAuthenticator(account, aaid, it, correlationId)
                    } ?: run {
                    deregisterDevice(account, it, correlationId)
                }
            }.onError {
                userInteractionDelegate.operationInProgress = NONE
                Ln.d(TAG, it.cause().orElse(null), "Error invoking authenticate $it")
                val operationError = it as OperationError
                // Network errors skip the confirmation dialog and go straight to the failure
                // result, with an empty set of locally removed authenticators.
                if (operationError.isNetworkError()) {
                    onFailedDeregistration(account, DeregistrationError(operationError, emptySet()), correlationId)
                    return@onError
                }
                // The loading screen is hidden so the confirmation dialog is visible; the callback
                // receives the user's yes or no answer.
                userInteractionDelegate.uiHelper.hideLoadingScreen()
                askUserToDeleteCredentialsLocallyAfterAuthenticationError(
                    operationError,
                    InBandAuthenticationCallback(authenticatorAaid, this@SettingsActivityViewModel, account, it, correlationId)
                )
            }.execute()
    }

    /**
     * Device deregistration is an authenticator deregistration without an aaid.
     */
    private fun deregisterDevice(account: Account, authorizationProvider: AuthorizationProvider, correlationId: String) {
        Ln.d(TAG, "deregisterDevice")
        deregisterAuthenticator(account, null, authorizationProvider, correlationId)
    }

    /**
     * Builds the SDK deregistration. The aaid is applied only when it is non-null, so a device
     * deregistration leaves the builder without one.
     */
    private fun deregisterAuthenticator(
        account: Account,
        authenticatorAaid: String?,
        authorizationProvider: AuthorizationProvider, correlationId: String
    ) {
        Ln.d(TAG, "deregisterAuthenticator")
        operations().deregistration()
            .apply { authenticatorAaid?.let { aaid(it) } }
            .username(account.username)
            .authorizationProvider(authorizationProvider)
            .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
            .onSuccess {
                Ln.d(TAG, "Deregister device succeeded")
                onSuccessfulDeregistration(account, correlationId)
            }.onError {
                Ln.d(TAG, it.cause().orElse(null), "Error invoking deregisterAuthenticator: $it")
                // Errors are handled in this order. Clock skew and network errors post a failure
                // without any local deletion. A backend that does not support the operation
                // triggers one retry with an empty authorization provider; the
                // EmptyAuthorizationProvider check prevents a second retry from looping. Any other
                // error hides the loading screen and asks the user whether to delete locally.
                if (it is OperationError.ClockSkewTooBig) {
                    onFailedDeregistration(account, DeregistrationError(it, emptySet()), correlationId)
                    return@onError
                } else if (it.isJwsNotSupportedError() && authorizationProvider !is AuthorizationProvider.EmptyAuthorizationProvider) {
                    // If JWS is not supported simply create empty authorization provider and try to call the deregistration again.
                    deregisterAuthenticator(account, authenticatorAaid, AuthorizationProvider.EmptyAuthorizationProvider.instance(), correlationId)
                    return@onError
                } else if (it.isNetworkError()) {
                    onFailedDeregistration(account, DeregistrationError(it, emptySet()), correlationId)
                    return@onError
                }
                userInteractionDelegate.uiHelper.hideLoadingScreen()
                askUserToDeleteCredentialsLocallyAfterDeregistrationError(
                    it,
                    DeregisterAuthenticatorCallback(authenticatorAaid, this@SettingsActivityViewModel, account, it, correlationId)
                )
            }.execute()
    }

    /**
     * Picks the dialog text from the SDK error code. User cancellation and no suitable
     * authenticator each have their own text; every other code uses the generic authentication
     * text.
     */
    private fun askUserToDeleteCredentialsLocallyAfterAuthenticationError(operationError: OperationError, responseHandler: (Boolean) -> Unit) {
        val localizableResource = when (operationError.errorCode()) {
            FidoErrorCode.USER_CANCELED -> LocalizableResource(R.string.confirm_deletion_after_user_canceled_authentication)
            FidoErrorCode.NO_SUITABLE_AUTHENTICATOR -> LocalizableResource(R.string.confirm_deletion_after_no_suitable_authenticator)
            else -> LocalizableResource(R.string.confirm_deletion_after_generic_authentication_error)
        }
        userInteractionDelegate.uiHelper.displayConfirmationDialog(localizableResource, operationError, responseHandler)
    }

    /**
     * Deregistration errors always use the single generic text, whatever the error code.
     */
    private fun askUserToDeleteCredentialsLocallyAfterDeregistrationError(error: OperationError, responseHandler: (Boolean) -> Unit) {
        val localizableResource = LocalizableResource(R.string.confirm_deletion_after_generic_deregistration_error)
        userInteractionDelegate.uiHelper.displayConfirmationDialog(localizableResource, error, responseHandler)
    }

    /**
     * Deletes one authenticator locally after the user agreed; the set passed on contains only
     * that aaid.
     */
    internal fun deleteAuthenticatorLocally(account: Account, operationError: OperationError, authenticatorAaid: String, correlationId: String) =
        executeLocalDeletion(account, operationError, setOf(authenticatorAaid), correlationId) {
            localCleanUpUtils.deleteAuthenticator(account.username, authenticatorAaid)
        }

    /**
     * Deletes all of the account's authenticators locally and reports every registered
     * authenticator as removed.
     */
    internal fun deleteDeviceLocally(account: Account, operationError: OperationError, correlationId: String) =
        executeLocalDeletion(
            account, operationError, account.registeredAuthenticators, correlationId
        ) { localCleanUpUtils.deleteAuthenticators(account.username) }

    /**
     * Shows the loading screen on the calling thread, then hands the deletion lambda and its
     * context to the suspending overload on the IO dispatcher.
     */
    private fun executeLocalDeletion(
        account: Account,
        originalError: OperationError,
        authenticatorsToRemove: Set<String>,
        correlationId: String,
        deletionFunction: () -> Unit
    ) {
        userInteractionDelegate.uiHelper.showLoadingScreen()
        // The local deletion runs on the IO dispatcher.
        CoroutineScope(ioDispatcher).launch { executeLocalDeletion(deletionFunction, account, originalError, authenticatorsToRemove, correlationId) }
    }

    /**
     * Receives the SDK's out-of-band authentication and prepares it. It fills the interaction
     * context with the correlation id, the redemption URL, the operation type and the optional
     * number-matching content from the payload's channel linking. It then marks the authentication
     * as in progress and wires in the delegate as account selector, authenticator selector and
     * every user verifier before executing.
     */
    internal fun onOutOfBandAuthentication(outOfBandAuthentication: OutOfBandAuthentication, outOfBandPayload: OutOfBandPayload, correlationId: String) {
        val host = outOfBandPayload.redeemData().redeemUrl().host
        val redemptionUrl = outOfBandPayload.redeemData().redeemUrl()
        Ln.appCenterEvent(AppCenterEvent.OutOfBandAuthenticationStarted(correlationId, host, customUserAgentHeaderProvider.userAgent()))
        userInteractionDelegate.userInteractionContext.reset(correlationId)
        userInteractionDelegate.userInteractionContext.redemptionUrl = redemptionUrl
        userInteractionDelegate.userInteractionContext.operation = FidoUafOperation.AUTHENTICATION
        // Null when the payload data or its channelLinking is missing, in which case no
        // number-matching content is shown.
        userInteractionDelegate.userInteractionContext.numberMatchingContent =
            extractOutOfBandPayloadData(outOfBandPayload, gson)?.channelLinking?.content
        userInteractionDelegate.operationInProgress = OperationInProgress.AUTHENTICATION
        outOfBandAuthentication
            .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
            .accountSelector(userInteractionDelegate)
            .authenticatorSelector(userInteractionDelegate)
            .pinUserVerifier(userInteractionDelegate)
            .passwordUserVerifier(userInteractionDelegate)
            .biometricUserVerifier(userInteractionDelegate)
            .fingerprintUserVerifier(userInteractionDelegate)
            .devicePasscodeUserVerifier(userInteractionDelegate)
            .onError { error -> onFailedOutOfBandAuthentication(error, correlationId, host) }
            .onSuccess {
                onSuccessfulOutOfBandOperation(correlationId, redemptionUrl)
            }.execute()
    }

    /**
     * Handles an SDK error for a decoded payload: it logs the error, clears the in-progress flag
     * and posts a Failure. Encrypted payloads get the authentication error title and all others
     * get the generic title; isQrCode is passed as false.
     */
    internal fun onOutOfBandPayloadError(error: OutOfBandOperationError, outOfBandPayload: OutOfBandPayload, correlationId: String) {
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandOperationFailed(
                correlationId, extractRedeemUrlHost(outOfBandPayload), customUserAgentHeaderProvider.userAgent(), error
            )
        )

        userInteractionDelegate.operationInProgress = NONE
        val errorScreenTitle = if (outOfBandPayload.contentType() == ContentType.JOSE) {
            R.string.error_screen_authentication_title
        } else {
            R.string.error_screen_title
        }
        authenticationLiveData.postValue(
            FidoOperationResult.Failure(errorScreenTitle, ResourcesForFailure.OutOfBandOperation(error, isQrCode = false), error.description())
        )
    }

    /**
     * Posts the invalid-host failure only; the caller clears the in-progress flag and logs the
     * event.
     */
    private fun handleRedeemUrlHostNotInWhiteList() {
        Ln.w(TAG, "The redeem URL host is not white list compliant")
        authenticationLiveData.postValue(
            FidoOperationResult.Failure(
                R.string.error_invalid_host_title,
                ResourcesForFailure.UndefinedOperation(R.string.error_host_not_in_white_list),
                null
            )
        )
    }

    /**
     * The redeem URL host is used as the event host for most out-of-band events.
     */
    private fun extractRedeemUrlHost(outOfBandPayload: OutOfBandPayload) = outOfBandPayload.redeemData().redeemUrl().host

    /**
     * Clears the in-progress flag, logs success under the correlation id with the redemption host,
     * and posts the authentication success title.
     */
    private fun onSuccessfulOutOfBandOperation(correlationId: String, redemptionUrl: URI) {
        userInteractionDelegate.operationInProgress = NONE
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandAuthenticationSucceeded(correlationId, redemptionUrl.host, customUserAgentHeaderProvider.userAgent())
        )
        Ln.d(TAG, "OutOfBandAuthentication succeeded.")
        authenticationLiveData.postValue(FidoOperationResult.Success(R.string.success_screen_authentication_title))
    }

    /**
     * Logs the failure and clears the in-progress flag. It then reads the last username and the
     * aaid of the last selected authenticator from the interaction context; either may be null.
     * Both go to the IO step that may delete the authenticator, and FailedOutOfBandAuthentication
     * runs on the main thread once that step finishes.
     */
    private fun onFailedOutOfBandAuthentication(error: OperationError, correlationId: String, operationHost: String) {
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandAuthenticationFailed(
                correlationId = correlationId, host = operationHost, userAgent = customUserAgentHeaderProvider.userAgent(), operationError = error
            )
        )
        Ln.e(TAG, error.cause().orElse(null), "OutOfBandAuthentication failed with: $error")
        userInteractionDelegate.operationInProgress = NONE
        val username = userInteractionDelegate.userInteractionContext.lastUsername
        val authenticatorAaid = userInteractionDelegate.userInteractionContext.lastSelectedAuthenticator?.aaid
        deleteAuthenticatorIfNeededAfterErrorAndUpdateSettings(
            error, username, authenticatorAaid, correlationId, operationHost,
            FailedOutOfBandAuthentication(error, authenticatorAaid, this)
        )
    }

    /**
     * The event host comes from the interaction context rather than from the account.
     */
    private fun onSuccessfulDeregistration(account: Account, correlationId: String) {
        Ln.appCenterEvent(
            AppCenterEvent.DeregistrationSucceeded(
                correlationId,
                userInteractionDelegate.userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent()
            )
        )
        handleDeregistrationResult(null, account.username)
    }

    /**
     * Example: if authenticators were deleted locally (a non-empty set), an extra event is logged
     * and the result is reported with a null error, as a success. With an empty set, the original
     * SDK error is shown.
     */
    internal fun onFailedDeregistration(account: Account, deregistrationError: DeregistrationError, correlationId: String) {
        Ln.appCenterEvent(
            AppCenterEvent.DeregistrationFailed(
                correlationId,
                userInteractionDelegate.userInteractionContext.host(),
                customUserAgentHeaderProvider.userAgent(),
                deregistrationError.operationError
            )
        )
        if (deregistrationError.locallyRemovedAuthenticators.isNotEmpty()) {
            Ln.appCenterEvent(
                AppCenterEvent.DeregistrationFailedAuthenticatorsLocallyDeleted(
                    correlationId,
                    userInteractionDelegate.userInteractionContext.host(),
                    customUserAgentHeaderProvider.userAgent(),
                    deregistrationError.locallyRemovedAuthenticators
                )
            )
            handleDeregistrationResult(null, account.username)
        } else {
            handleDeregistrationResult(deregistrationError.operationError, account.username)
        }
    }

    /**
     * Updates local state on the IO dispatcher first, then returns to the main dispatcher to
     * publish the result, so the result is posted only after the local update finishes.
     */
    private fun handleDeregistrationResult(error: OperationError?, username: String) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(ioDispatcher) {
                updateLocalStateAfterDeregistration()
            }

            displayDialogOrNavigateAfterDeregistration(error, username)
        }
    }

    private fun displayDialogOrNavigateAfterDeregistration(error: OperationError?, username: String) {
        // A null error means success, which also covers a backend failure followed by local
        // deletion.
        if (error == null) {
            // Deregistration succeeded
            deregistrationLiveData.postValue(
                FidoOperationResult.Success(R.string.error_screen_title, FidoOperationData.DeregistrationResult(username))
            )
        } else {
            // Deregistration failed
            deregistrationLiveData.postValue(
                FidoOperationResult.Failure(
                    R.string.error_screen_title,
                    ResourcesForFailure.Deregistration(error, null),
                    error.description(),
                    isUserCanceled = error.isUserCanceled(),
                    data = FidoOperationData.DeregistrationResult(username)
                )
            )
        }
    }

    /**
     * Cancellation is handled entirely by the interaction delegate.
     */
    fun cancelRunningOperation() {
        userInteractionDelegate.cancel()
    }

    /**
     * Lets the screen pause and later resume a running biometric prompt through the delegate.
     */
    fun pauseOngoingBiometricAuthentication() {
        userInteractionDelegate.pauseOngoingBiometricAuthentication()
    }

    fun resumeOngoingBiometricAuthentication() {
        userInteractionDelegate.resumeOngoingBiometricAuthentication()
    }

    /**
     * Must be set before any operation, because every loading screen and dialog in this class goes
     * through the delegate's uiHelper.
     */
    fun setUiHelper(uiHelper: UiHelper) {
        userInteractionDelegate.uiHelper = uiHelper
    }

    fun setNavigationForUserInteractionDelegate(navController: NavController) {
        userInteractionDelegate.navController = navController
    }

    /**
     * Clears the controller only if it is still the one attached, so a controller set later by
     * another screen is not removed.
     */
    fun removeNavigationForUserInteractionDelegate(navController: NavController) {
        if (userInteractionDelegate.navController == navController) {
            userInteractionDelegate.navController = null
        }
    }

    fun setFragmentManagerForUserInteractionDelegate(fragmentManager: FragmentManager) {
        userInteractionDelegate.fragmentManager = fragmentManager
    }

    /**
     * Same identity check as for the navigation controller, applied to the fragment manager.
     */
    fun removeFragmentManagerForUserInteractionDelegate(fragmentManager: FragmentManager) {
        if (userInteractionDelegate.fragmentManager == fragmentManager) {
            userInteractionDelegate.fragmentManager = null
        }
    }

    fun setLifecycleOwnerForUserInteractionDelegate(lifecycleOwner: LifecycleOwner) {
        userInteractionDelegate.lifecycleOwner = lifecycleOwner
    }

    /**
     * Same identity check, applied to the lifecycle owner.
     */
    fun removeLifecycleOwnerForUserInteractionDelegate(lifecycleOwner: LifecycleOwner) {
        if (userInteractionDelegate.lifecycleOwner == lifecycleOwner) {
            userInteractionDelegate.lifecycleOwner = null
        }
    }

    /**
     * Observes incoming push messages for the owner's lifecycle. The handler is wrapped in
     * PushNotificationForwarder and FunctionObserver before it is attached.
     */
    fun listenForPushNotifications(lifecycleOwner: LifecycleOwner, pushNotificationHandler: (RemoteMessage) -> Unit) {
        firebaseTokenManager.incomingMessage.observe(
            lifecycleOwner,
            FunctionObserver(PushNotificationForwarder(pushNotificationHandler))
        )
    }

    /**
     * Removes every observer bound to this owner on incomingMessage, not just the one added by
     * listenForPushNotifications.
     */
    fun stopListeningForPushNotifications(lifecycleOwner: LifecycleOwner) {
        firebaseTokenManager.incomingMessage.removeObservers(lifecycleOwner)
    }

    /**
     * Turns the callback-based POST, sent with an empty body map, into a suspend call. The
     * coroutine resumes when AuthenticationRequiredDelegate resumes the continuation.
     */
    private suspend fun isAuthenticationRequired(deregistrationUrl: String): Boolean =
        suspendCoroutine { continuation ->
            appNetworkManager.doPost(deregistrationUrl, mapOf(), AuthenticationRequiredDelegate(continuation))
        }

    /**
     * Treats a backend that does not support the operation as not supporting JWS, which drives the
     * retry with an empty provider.
     */
    private fun OperationError.isJwsNotSupportedError(): Boolean = this is OperationError.OperationNotSupportedByBackend
    private fun OperationError.isNetworkError(): Boolean = this is OperationError.NetworkError

    /**
     * Gets the client from the factory on every call instead of keeping a reference.
     */
    internal fun operations(): Operations = mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()

    internal fun localData(): LocalData = mobileAuthenticationClientFactory.mobileAuthenticationClient().localData()

    /**
     * Runs the conditional authenticator deletion on the IO dispatcher and only then runs the
     * completion callback on the main dispatcher.
     */
    private fun deleteAuthenticatorIfNeededAfterErrorAndUpdateSettings(
        error: OperationError,
        username: String?,
        authenticatorAaid: String?,
        correlationId: String,
        operationHost: String,
        toExecuteOnMainThreadWhenComplete: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(ioDispatcher) {
                deleteAuthenticatorIfNeeded(error, authenticatorAaid, username, correlationId, operationHost)
            }

            toExecuteOnMainThreadWhenComplete()
        }
    }

    companion object {
        /**
         * Log tag used by this class and its helpers.
         */
        internal const val TAG = "SettingsActivityViewModel"
    }
}
