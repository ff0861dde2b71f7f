/*
 * Runs out-of-band FIDO UAF operations for the main activity, starting from a Base64 payload (QR
 * code or link) or a push-message data map. Each entry point has the SDK decode the payload, keeps
 * a correlation id for the events passed to Ln.appCenterEvent, and hands the decoded payload to a
 * private router. The router picks registration or authentication, gets a Firebase token and
 * checks the redeem host before running the SDK operation on the IO dispatcher. The SDK callbacks
 * configure userInteractionDelegate, which is shared state: its operationInProgress and
 * userInteractionContext are written here and read elsewhere. Results go out through two
 * SingleLiveEvents, and the activity must attach its UI helper, navigation, fragment manager and
 * lifecycle owner to the delegate for the flows to show screens.
 */
package ch.admin.viam.vaccess.ui.mainactivity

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
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountDescriptionProvider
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
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.extractOutOfBandPayloadData
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.localdata.LocalData
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.Operations
import ch.nevis.mobile.sdk.api.operation.outofband.ContentType
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64

/**
 * Also a DefaultLifecycleObserver, so it must be added to the activity lifecycle for onResume and
 * onPause to run; all collaborators, including the IO dispatcher, come in through the injected
 * constructor.
 */
class MainActivityViewModel @Inject constructor(
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    internal val settings: Settings,
    internal val accountStore: AccountStore,
    private val accountDescriptionProvider: AccountDescriptionProvider,
    private val firebaseTokenManager: FirebaseTokenManager,
    internal val userInteractionDelegate: AppUserInteractionDelegate,
    internal val localCleanUpUtils: LocalCleanUpUtils,
    internal val biometricUtils: BiometricUtils,
    private val configUrlService: ConfigUrlService,
    private val gson: Gson,
    private val pushNotificationManager: PushNotificationManager,
    private val httpHeaderUtils: HttpHeaderUtils,
    private val sdkConfiguration: Configuration,
    internal val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val googlePlayServicesAvailabilityHelper: GooglePlayServicesAvailabilityHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Posted only when an out-of-band registration succeeds, and only after the local data sync in
     * updateSettingsAndAccountStoreWithLocalData has finished.
     */
    val registrationLiveData = SingleLiveEvent<FidoOperationResult>()
    /**
     * Carries authentication success and every failure this class posts itself, including decode,
     * QR, host and payload-operation failures, whether the flow was a registration or an
     * authentication.
     */
    val authenticationLiveData = SingleLiveEvent<FidoOperationResult>()

    /**
     * Reads the state shared with the delegate: it is set to REGISTRATION or AUTHENTICATION while
     * a flow is routed or started, and the success and failure handlers below set it back to NONE.
     */
    fun isOperationInProgress(): Boolean = userInteractionDelegate.operationInProgress != OperationInProgress.NONE

    /**
     * Paired with onPause, so the delegate only listens for results while the activity is between
     * resume and pause.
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
     * Entry point for QR codes and links. isQrCode only selects the event channel and which error
     * screen a bad payload produces; for example, a scanned code passes true and is recorded as
     * QR, while a default call is recorded as LINK.
     */
    fun doOutOfBandOperation(payloadAsBase64: String, isQrCode: Boolean = false) {
        val channel = if (isQrCode) {
            OutOfBandChannel.QR
        } else {
            OutOfBandChannel.LINK
        }
        // A var because a correlation id found in the decoded payload replaces this locally
        // created one, and every later event for this operation uses the replacement.
        var correlationId: String = AppCenterEvent.createCorrelationId()

        // The redeem URL is not known until decoding succeeds, so this event uses the host of the
        // SDK's configured base URL.
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandPayloadDecodeStarted(
                correlationId = correlationId,
                host = sdkConfiguration.baseUrl().host,
                userAgent = customUserAgentHeaderProvider.userAgent(),
                outOfBandChannel = channel
            )
        )

        // okio returns null when the text is not valid Base64, so a null here means the payload
        // cannot even be handed to the SDK.
        val payloadBytes = payloadAsBase64.decodeBase64()
        if (payloadBytes == null) {
            Ln.appCenterEvent(
                AppCenterEvent.OutOfBandPayloadDecodeFailed(
                    correlationId = correlationId,
                    host = sdkConfiguration.baseUrl().host,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                    error = "The contents of the out-of-band payload do not seem to be base 64 encoded"
                )
            )
            Ln.d(TAG, "The contents of the out-of-band payload do not seem to be base 64 encoded")
            // A QR code that fails to decode gets the scanner's own decoding error, while a link
            // gets the generic error screen with the invalid-payload message.
            if (isQrCode) {
                sendInvalidQrCodeEvent()
            } else {
                authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        R.string.error_screen_title,
                        ResourcesForFailure.UndefinedOperation(R.string.error_invalid_oob_payload),
                    )
                )
            }
            // Returns before the loading screen is shown, so this failure has no loading screen to
            // dismiss.
            return
        }

        // Shown only once local Base64 decoding has worked; it stays up through the SDK decode and
        // the operation that follows.
        userInteractionDelegate.uiHelper.showLoadingScreen()
        // The decoded bytes are read as UTF-8 text and passed to the SDK as the payload JSON.
        val payloadJson = payloadBytes.utf8()
        operations()
            .outOfBandPayloadDecode()
            .json(payloadJson)
            .onSuccess { outOfBandPayload ->
                Ln.appCenterEvent(
                    AppCenterEvent.OutOfBandPayloadDecodeSucceeded(
                        correlationId = correlationId,
                        host = extractRedeemUrlHost(outOfBandPayload),
                        userAgent = customUserAgentHeaderProvider.userAgent(),
                    )
                )
                // Parses the payload's extra data with gson; when that data or its correlationId
                // is absent, the local id stays in use.
                val outOfBandPayloadData = extractOutOfBandPayloadData(outOfBandPayload, gson)
                outOfBandPayloadData?.correlationId?.let {
                    Ln.appCenterEvent(
                        AppCenterEvent.OutOfBandCorrelationIdReceived(
                            correlationId = correlationId,
                            host = extractRedeemUrlHost(outOfBandPayload),
                            userAgent = customUserAgentHeaderProvider.userAgent(),
                            receivedCorrelationId = it,
                        )
                    )
                    // Example: the local id is A and the payload carries B, so the received event
                    // is recorded under A with receivedCorrelationId B, and from here on every
                    // event uses B.
                    correlationId = it
                }
                // Resolves to the private overload taking the decoded OutOfBandPayload, which
                // decides between registration and authentication.
                doOutOfBandOperation(outOfBandPayload, isQrCode, correlationId)
            }.onError {
                Ln.appCenterEvent(
                    AppCenterEvent.OutOfBandPayloadDecodeFailed(
                        correlationId = correlationId,
                        host = sdkConfiguration.baseUrl().host,
                        userAgent = customUserAgentHeaderProvider.userAgent(),
                        outOfBandPayloadError = it
                    )
                )
                Ln.e(TAG, it.cause().orElse(null), "Unexpected payload provided. payload: ", it, payloadJson)
                // Passed into the failure resources so the message can depend on whether any
                // account exists on the device.
                val hasAccounts = accountStore.getAccounts().isNotEmpty()
                // Only a MalformedPayload error from a QR code gets the scanner decoding screen;
                // any other error, or any error from a link, gets the generic title with the SDK
                // error's description.
                if (it is OutOfBandPayloadError.MalformedPayload && isQrCode) sendInvalidQrCodeEvent() else {
                    authenticationLiveData.postValue(
                        FidoOperationResult.Failure(
                            R.string.error_screen_title,
                            ResourcesForFailure.OutOfBandPayload(it, hasAccounts),
                            it.description()
                        )
                    )
                }
            }.execute()
    }

    /**
     * Push entry point. The message data map is serialized by gson into a JSON object and decoded
     * like the other channels, with channel PUSH and isQrCode false. Unlike the Base64 path, the
     * loading screen appears before any check.
     */
    fun doOutOfBandOperation(data: Map<String, String>) {
        userInteractionDelegate.uiHelper.showLoadingScreen()
        var correlationId: String = AppCenterEvent.createCorrelationId()

        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandPayloadDecodeStarted(
                correlationId = correlationId,
                host = sdkConfiguration.baseUrl().host,
                userAgent = customUserAgentHeaderProvider.userAgent(),
                outOfBandChannel = OutOfBandChannel.PUSH
            )
        )

        val dataAsJson = gson.toJson(data)
        operations()
            .outOfBandPayloadDecode()
            .json(dataAsJson)
            .onSuccess { outOfBandPayload ->
                Ln.appCenterEvent(
                    AppCenterEvent.OutOfBandPayloadDecodeSucceeded(
                        correlationId = correlationId,
                        host = extractRedeemUrlHost(outOfBandPayload),
                        userAgent = customUserAgentHeaderProvider.userAgent(),
                    )
                )
                val outOfBandPayloadData = extractOutOfBandPayloadData(outOfBandPayload, gson)
                outOfBandPayloadData?.correlationId?.let {
                    Ln.appCenterEvent(
                        AppCenterEvent.OutOfBandCorrelationIdReceived(
                            correlationId = correlationId,
                            host = extractRedeemUrlHost(outOfBandPayload),
                            userAgent = customUserAgentHeaderProvider.userAgent(),
                            receivedCorrelationId = it,
                        )
                    )
                    correlationId = it
                }
                doOutOfBandOperation(outOfBandPayload, false, correlationId)
            }.onError {
                Ln.appCenterEvent(
                    AppCenterEvent.OutOfBandPayloadDecodeFailed(
                        correlationId = correlationId,
                        host = sdkConfiguration.baseUrl().host,
                        userAgent = customUserAgentHeaderProvider.userAgent(),
                        outOfBandPayloadError = it
                    )
                )
                Ln.e(TAG, it.cause().orElse(null), "Unexpected payload provided. payload: ", it, data)
                val hasAccounts = accountStore.getAccounts().isNotEmpty()
                // On this push path a decode failure sets the shared state back to NONE before the
                // failure is posted.
                userInteractionDelegate.operationInProgress = OperationInProgress.NONE
                authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        R.string.error_screen_title,
                        ResourcesForFailure.OutOfBandPayload(it, hasAccounts),
                        it.description()
                    )
                )
            }.execute()
    }

    /**
     * Shared by both QR failure branches so a scanned code always shows the scanner's decoding
     * error title and description.
     */
    private fun sendInvalidQrCodeEvent() {
        authenticationLiveData.postValue(
            FidoOperationResult.Failure(
                R.string.scanner_screen_decoding_error_title,
                ResourcesForFailure.UndefinedOperation(R.string.scanner_screen_decoding_error_description),
            )
        )
    }

    /**
     * Decides what kind of operation to run. Cases: JOSE content with no registered user fails at
     * once; JSON content with no registered user is marked REGISTRATION; any payload while a user
     * is registered, or other content with none, is marked AUTHENTICATION. The SDK callbacks later
     * set the state again from the actual operation type.
     */
    private fun doOutOfBandOperation(outOfBandPayload: OutOfBandPayload, isQrCode: Boolean, correlationId: String) {
        val operationHost = extractRedeemUrlHost(outOfBandPayload)
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandOperationStarted(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
            )
        )

        val isAccountStoreEmpty = accountStore.noUserRegistered()
        // An encrypted (JOSE) payload is rejected without any SDK call when no account is
        // registered, as the description and error message state.
        if (outOfBandPayload.contentType() == ContentType.JOSE && isAccountStoreEmpty) {
            val description = "Encrypted out of band payload received, but no authenticator registered nothing will be processed."
            Ln.appCenterEvent(
                AppCenterEvent.OutOfBandOperationFailed(
                    correlationId = correlationId,
                    host = operationHost,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                    error = description
                )
            )
            Ln.w(TAG, description)
            userInteractionDelegate.operationInProgress = OperationInProgress.NONE
            authenticationLiveData.postValue(
                FidoOperationResult.Failure(
                    R.string.error_screen_title,
                    ResourcesForFailure.UndefinedOperation(R.string.error_cannot_decrypt_out_band_payload_without_accounts)
                )
            )
        } else {
            userInteractionDelegate.operationInProgress =
                if (outOfBandPayload.contentType() == ContentType.JSON && isAccountStoreEmpty) OperationInProgress.REGISTRATION else OperationInProgress.AUTHENTICATION

            // The fallback token sent whenever the real one is not used: "user-disabled" when push
            // notifications are configured, null otherwise.
            val invalidToken = if (googlePlayServicesAvailabilityHelper.pushNotificationsAreConfigured()) ("user-disabled") else {
                null
            }

            // Three outcomes: token ready with notifications enabled uses the real token; token
            // ready with notifications disabled uses the fallback; token failure also uses the
            // fallback. The operation goes on in every case.
            firebaseTokenManager.requestLatestFirebaseToken(
                onFirebaseTokenReady = { token ->
                    if (pushNotificationManager.areNotificationsEnabled()) {
                        doOutOfBandOperation(token, outOfBandPayload, isQrCode, correlationId)
                    } else {
                        doOutOfBandOperation(invalidToken, outOfBandPayload, isQrCode, correlationId)
                    }
                },
                onFirebaseTokenFailed = {
                    // Without a token the operation still goes on, using the bogus target
                    Ln.w(TAG, "An error occurred retrieving the Firebase token, out of band operation using a bogus target")
                    doOutOfBandOperation(invalidToken, outOfBandPayload, isQrCode, correlationId)
                }
            )
        }
    }

    /**
     * Prefers the name stored in the SDK's device information; settings.createDeviceName() is used
     * only when the SDK has none. The !! assumes a stored device information always has a name.
     */
    internal fun deviceName(): String {
        val deviceInformation = localData().deviceInformation().orElse(null)
        return if (deviceInformation == null) settings.createDeviceName() else deviceInformation.name()!!
    }

    /**
     * Runs only after a successful registration. A new username creates an account whose
     * registered and enrolled sets both hold just this aaid, with a server base URL derived from
     * the redemption URL. For an existing username only two account fields can change, and its
     * base URL and authenticator sets are left unchanged.
     */
    private fun addAccountToStoreAndUpdateBaseUrlAfterRegistrationIfNeeded(
        username: String,
        aaid: String,
        redemptionUrl: URI,
        pinLength: Int
    ) {
        val existingAccounts = accountStore.getAccounts()
        // Accounts are matched by exact username; the first match wins.
        val existingAccount = existingAccounts.firstOrNull { it.username == username }
        if (existingAccount == null) {
            // The description is chosen with all existing accounts in view.
            val newAccountDescription = accountDescriptionProvider.descriptionForNewAccount(existingAccounts)
            val serverBaseUrl: URI = configUrlService.serverBaseUrlBaseForRedemptionUrl(redemptionUrl)
            val providedAaids = setOf(aaid)
            val initialRegistrationAaids = setOf(aaid)
            val account = Account(
                username = username,
                serverBaseUrl = serverBaseUrl,
                description = newAccountDescription,
                registeredAuthenticators = providedAaids,
                enrolledAuthenticators = initialRegistrationAaids,
                creationTimeInMillis = System.currentTimeMillis(),
                allowClass2Sensors = settings.allowClass2Sensors,
                pinLength = pinLength
            )
            accountStore.storeNewAccount(account)
        } else {
            // For the AAID "F1D0#0003" the stored allowClass2Sensors is updated only when it
            // differs from the current setting.
            if (aaid == "F1D0#0003" && settings.allowClass2Sensors != existingAccount.allowClass2Sensors) {
                accountStore.updateAllowClass2Sensors(username, settings.allowClass2Sensors)
            }
            // For "F1D0#0001" the pin length is always written, even when unchanged; any other
            // AAID leaves an existing account untouched.
            if (aaid == "F1D0#0001") {
                accountStore.updateAccountPinLength(username, pinLength)
            }
        }
    }

    /**
     * Last step before the SDK operation: checks the redeem host, then builds the device
     * information and runs the operation. accessToken may be null, as the fallback token can be.
     */
    private fun doOutOfBandOperation(
        accessToken: String?,
        outOfBandPayload: OutOfBandPayload,
        isQrCode: Boolean,
        correlationId: String
    ) {
        val redemptionUrl: URI = outOfBandPayload.redeemData().redeemUrl()
        val redemptionUrlHost: String = redemptionUrl.host
        val redemptionUrlHostCheck = configUrlService.checkHost(redemptionUrlHost)
        // Only NOT_WHITE_LIST_COMPLIANT stops the operation; any other CheckHostResult lets it
        // continue.
        if (redemptionUrlHostCheck == ConfigUrlService.CheckHostResult.NOT_WHITE_LIST_COMPLIANT) {
            handleRedeemUrlHostNotInWhiteList()
            // No SDK operation will run, so the shared state is reset here instead of in an SDK
            // callback.
            userInteractionDelegate.operationInProgress = OperationInProgress.NONE
            // The event records the SDK base URL host, not the rejected host, and names the check
            // result in the error text.
            Ln.appCenterEvent(
                AppCenterEvent.OutOfBandOperationFailed(
                    correlationId = correlationId,
                    host = sdkConfiguration.baseUrl().host,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                    error = "Invalid redeem URL host: ${redemptionUrlHostCheck.name}",
                )
            )
            return
        }
        // The operation runs in a new coroutine on the IO dispatcher, so deviceName(), which reads
        // SDK local data, is also called off the caller's thread. The lambda is invoked once,
        // right below.
        val executeOutOfBandOperation = {
            CoroutineScope(ioDispatcher).launch {
                // Every operation started here carries the device name and the chosen token, which
                // may be null.
                val deviceInformation = DeviceInformation.builder().name(deviceName()).fcmRegistrationToken(accessToken).build()
                operations()
                    .outOfBandOperation()
                    .payload(outOfBandPayload)
                    .onRegistration {
                        onOutOfBandRegistration(it, deviceInformation, correlationId, redemptionUrl)
                    }
                    .onAuthentication {
                        onOutOfBandAuthentication(it, outOfBandPayload, correlationId)
                    }
                    .onError {
                        onOutOfBandPayloadError(it, outOfBandPayload, isQrCode, correlationId)
                    }
                    .execute()
            }
        }
        executeOutOfBandOperation()
    }

    /**
     * Always uses the invalid-host title with the not-in-whitelist message; the caller resets the
     * state and records the event.
     */
    private fun handleRedeemUrlHostNotInWhiteList() {
        Ln.w(TAG, "The redeem URL host is not white list compliant")
        authenticationLiveData.postValue(
            FidoOperationResult.Failure(
                R.string.error_invalid_host_title,
                ResourcesForFailure.UndefinedOperation(
                    R.string.error_host_not_in_white_list
                )
            )
        )
    }

    private fun extractRedeemUrlHost(outOfBandPayload: OutOfBandPayload): String = outOfBandPayload.redeemData().redeemUrl().host

    /**
     * Sets up the shared context before the SDK asks for input: correlation id, redemption URL,
     * operation type and number-matching content, then marks AUTHENTICATION. The builder hands the
     * same delegate every account selection, authenticator selection and user-verification role,
     * so those prompts are shown by the delegate.
     */
    internal fun onOutOfBandAuthentication(
        outOfBandAuthentication: OutOfBandAuthentication,
        outOfBandPayload: OutOfBandPayload,
        correlationId: String
    ) {
        val redemptionUrl: URI = outOfBandPayload.redeemData().redeemUrl()
        val operationHost = redemptionUrl.host
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandAuthenticationStarted(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
            )
        )

        // reset comes before the assignments below, so these values are the ones the delegate sees
        // for this operation.
        userInteractionDelegate.userInteractionContext.reset(correlationId)
        userInteractionDelegate.userInteractionContext.redemptionUrl = redemptionUrl
        userInteractionDelegate.userInteractionContext.operation = FidoUafOperation.AUTHENTICATION
        // Taken from the payload's channelLinking data; null when the payload has none.
        userInteractionDelegate.userInteractionContext.numberMatchingContent =
            extractOutOfBandPayloadData(outOfBandPayload, gson)?.channelLinking?.content
        userInteractionDelegate.operationInProgress = OperationInProgress.AUTHENTICATION

        // addRequestHeadersIfNeeded returns the same builder type, so the chain continues on it
        // with the correlation id attached where needed.
        httpHeaderUtils.addRequestHeadersIfNeeded(outOfBandAuthentication, correlationId)
            .accountSelector(userInteractionDelegate)
            .authenticatorSelector(userInteractionDelegate)
            .pinUserVerifier(userInteractionDelegate)
            .passwordUserVerifier(userInteractionDelegate)
            .biometricUserVerifier(userInteractionDelegate)
            .fingerprintUserVerifier(userInteractionDelegate)
            .devicePasscodeUserVerifier(userInteractionDelegate)
            .onError {
                onFailedOutOfBandAuthentication(it, correlationId, operationHost)
            }
            .onSuccess {
                onSuccessfulOutOfBandOperation(isRegistration = false, correlationId, redemptionUrl)
            }
            .execute()
    }

    /**
     * Registration counterpart of onOutOfBandAuthentication: same context setup, but marked
     * REGISTRATION, and the delegate enrolls the PIN or password instead of verifying them.
     */
    internal fun onOutOfBandRegistration(
        outOfBandRegistration: OutOfBandRegistration,
        deviceInformation: DeviceInformation,
        correlationId: String,
        redemptionUrl: URI
    ) {
        val operationHost = redemptionUrl.host
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandRegistrationStarted(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
            )
        )

        userInteractionDelegate.userInteractionContext.reset(correlationId)
        userInteractionDelegate.userInteractionContext.redemptionUrl = redemptionUrl
        userInteractionDelegate.userInteractionContext.operation = FidoUafOperation.REGISTRATION
        userInteractionDelegate.operationInProgress = OperationInProgress.REGISTRATION

        // The three settings are read now, so a change made after this point does not affect the
        // operation already started.
        outOfBandRegistration
            .deviceInformation(deviceInformation)
            .allowClass2Sensors(settings.allowClass2Sensors)
            .allowDevicePasscodeAsFallback(settings.allowDevicePasscodeAsFallback)
            .invalidateOnNewOsBiometrics(settings.biometricCredentialsRemovedUponChange)
            .let { httpHeaderUtils.addRequestHeadersIfNeeded(it, correlationId) }
            .authenticatorSelector(userInteractionDelegate)
            .pinEnroller(userInteractionDelegate)
            .passwordEnroller(userInteractionDelegate)
            .biometricUserVerifier(userInteractionDelegate)
            .fingerprintUserVerifier(userInteractionDelegate)
            .devicePasscodeUserVerifier(userInteractionDelegate)
            .onError {
                onFailedOutOfBandRegistration(it, correlationId, operationHost)
            }
            .onSuccess {
                onSuccessfulOutOfBandOperation(isRegistration = true, correlationId, redemptionUrl)
            }
            .execute()
    }

    /**
     * Sets the state to NONE before anything else. On registration the account store is updated on
     * the calling thread, then local data is synced on the IO dispatcher, and only then is the
     * result posted. Authentication posts at once.
     */
    private fun onSuccessfulOutOfBandOperation(isRegistration: Boolean, correlationId: String, redemptionUrl: URI) {
        userInteractionDelegate.operationInProgress = OperationInProgress.NONE
        if (isRegistration) {
            Ln.appCenterEvent(
                AppCenterEvent.OutOfBandRegistrationSucceeded(
                    correlationId = correlationId,
                    host = redemptionUrl.host,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                )
            )
            Ln.d(TAG, "OutOfBandRegistration succeeded.")
            // Both come from the context the delegate fills during the flow; if either is null
            // here, the !! throws before the account is stored.
            val aaid = userInteractionDelegate.userInteractionContext.lastSelectedAuthenticator!!.aaid
            val lastUsername = userInteractionDelegate.userInteractionContext.lastUsername!!

            addAccountToStoreAndUpdateBaseUrlAfterRegistrationIfNeeded(
                username = lastUsername,
                aaid = aaid,
                redemptionUrl = redemptionUrl,
                pinLength = userInteractionDelegate.userInteractionContext.providedPinLength
            )
            // The result is posted from the main-thread callback, which runs only after the IO
            // sync has finished, so observers see the stored account and updated settings.
            updateSettingsAndAccountStoreWithLocalData(toExecuteOnMainThreadWhenComplete = {
                registrationLiveData.postValue(
                    FidoOperationResult.Success(
                        R.string.success_screen_registration_title,
                        FidoOperationData.RegistrationResult(lastUsername, aaid)
                    )
                )
            })
        } else {
            Ln.appCenterEvent(
                AppCenterEvent.OutOfBandAuthenticationSucceeded(
                    correlationId = correlationId,
                    host = redemptionUrl.host,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                )
            )
            Ln.d(TAG, "OutOfBandAuthentication succeeded.")
            val successTitle = R.string.success_screen_authentication_title
            // Authentication success carries only a title, with no operation data.
            authenticationLiveData.postValue(FidoOperationResult.Success(successTitle))
        }
    }

    /**
     * Handles an operation the SDK could not start. The title depends on content type: a JSON
     * payload gets the generic error title and a JOSE one the authentication error title. isQrCode
     * lets the failure resources pick a channel-specific message.
     */
    internal fun onOutOfBandPayloadError(
        error: OutOfBandOperationError,
        outOfBandPayload: OutOfBandPayload,
        isQrCode: Boolean,
        correlationId: String
    ) {

        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandOperationFailed(
                correlationId = correlationId,
                host = extractRedeemUrlHost(outOfBandPayload),
                userAgent = customUserAgentHeaderProvider.userAgent(),
                outOfBandOperationError = error
            )
        )
        userInteractionDelegate.operationInProgress = OperationInProgress.NONE
        val errorTitle = if (outOfBandPayload.contentType() != ContentType.JOSE) {
            R.string.error_screen_title
        } else {
            R.string.error_screen_authentication_title
        }
        authenticationLiveData.postValue(
            FidoOperationResult.Failure(
                errorTitle,
                ResourcesForFailure.OutOfBandOperation(
                    error,
                    isQrCode
                ),
                error.description()
            )
        )
    }

    /**
     * Both username and aaid are read with safe calls, because the failure can come before the
     * delegate has filled them.
     */
    private fun onFailedOutOfBandRegistration(error: OperationError, correlationId: String, operationHost: String) {
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandRegistrationFailed(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
                operationError = error
            )
        )
        Ln.e(TAG, error.cause().orElse(null), "OutOfBandRegistration failed with: $error")
        userInteractionDelegate.operationInProgress = OperationInProgress.NONE

        val username = userInteractionDelegate.userInteractionContext.lastUsername
        val aaid = userInteractionDelegate.userInteractionContext.lastSelectedAuthenticator?.aaid

        // The OutOfBandRegistrationPostFailure instance is passed as the completion callback, so
        // it runs on the main dispatcher only after the IO deletion step.
        deleteAuthenticatorIfNeededAfterErrorAndUpdateSettings(error, username, aaid, correlationId, operationHost, OutOfBandRegistrationPostFailure(error, this, aaid, operationHost))
    }

    private fun onFailedOutOfBandAuthentication(error: OperationError, correlationId: String, operationHost: String) {
        Ln.appCenterEvent(
            AppCenterEvent.OutOfBandAuthenticationFailed(
                correlationId = correlationId,
                host = operationHost,
                userAgent = customUserAgentHeaderProvider.userAgent(),
                operationError = error
            )
        )
        Ln.e(TAG, error.cause().orElse(null), "OutOfBandAuthentication failed with: $error")
        userInteractionDelegate.operationInProgress = OperationInProgress.NONE

        val username = userInteractionDelegate.userInteractionContext.lastUsername
        val aaid = userInteractionDelegate.userInteractionContext.lastSelectedAuthenticator?.aaid
        // The authentication counterpart passes an OutOfBandAuthenticationFailure as its
        // completion callback, run the same way.
        deleteAuthenticatorIfNeededAfterErrorAndUpdateSettings(error, username, aaid, correlationId, operationHost, OutOfBandAuthenticationFailure(error, aaid, this))
    }

    /**
     * Starts on Main, switches to the IO dispatcher for the no-argument sync overload, and then
     * runs the callback back on Main once that sync has returned.
     */
    private fun updateSettingsAndAccountStoreWithLocalData(toExecuteOnMainThreadWhenComplete: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(ioDispatcher) {
                updateSettingsAndAccountStoreWithLocalData()
            }

            toExecuteOnMainThreadWhenComplete()
        }
    }

    /**
     * These three only forward to the delegate, which holds the running operation.
     */
    fun cancelRunningOperation() = userInteractionDelegate.cancel()

    fun pauseOngoingBiometricAuthentication() = userInteractionDelegate.pauseOngoingBiometricAuthentication()

    fun resumeOngoingBiometricAuthentication() = userInteractionDelegate.resumeOngoingBiometricAuthentication()

    fun setUiHelper(uiHelper: UiHelper) {
        userInteractionDelegate.uiHelper = uiHelper
    }

    fun setNavigationForUserInteractionDelegate(navController: NavController) {
        userInteractionDelegate.navController = navController
    }

    /**
     * Clears the reference only if the caller registered it, so a newer controller set by another
     * screen is not wiped by an older one's teardown. The fragment manager and lifecycle owner
     * removers follow the same rule.
     */
    fun removeNavigationForUserInteractionDelegate(navController: NavController) {
        if (userInteractionDelegate.navController == navController) {
            userInteractionDelegate.navController = null
        }
    }

    fun setFragmentManagerForUserInteractionDelegate(fragmentManager: FragmentManager) {
        userInteractionDelegate.fragmentManager = fragmentManager
    }

    fun removeFragmentManagerForUserInteractionDelegate(fragmentManager: FragmentManager) {
        if (userInteractionDelegate.fragmentManager == fragmentManager) {
            userInteractionDelegate.fragmentManager = null
        }
    }

    fun setLifecycleOwnerForUserInteractionDelegate(lifecycleOwner: LifecycleOwner) {
        userInteractionDelegate.lifecycleOwner = lifecycleOwner
    }

    fun removeLifecycleOwnerForUserInteractionDelegate(lifecycleOwner: LifecycleOwner) {
        if (userInteractionDelegate.lifecycleOwner == lifecycleOwner) {
            userInteractionDelegate.lifecycleOwner = null
        }
    }

    /**
     * Observes the token manager's LiveData under the given owner, so messages reach the handler
     * only while that owner is active.
     */
    fun listenForPushNotifications(lifecycleOwner: LifecycleOwner, pushNotificationHandler: (RemoteMessage) -> Unit) {
        firebaseTokenManager.incomingMessage.observe(lifecycleOwner) { pushNotificationHandler(it) }
    }

    fun stopListeningForPushNotifications(lifecycleOwner: LifecycleOwner) {
        // Removes every observer that was added with this owner, not only the one added above.
        firebaseTokenManager.incomingMessage.removeObservers(lifecycleOwner)
    }

    /**
     * Asks the factory for the client on every call instead of keeping a reference to it.
     */
    internal fun operations(): Operations {
        return mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()
    }

    internal fun localData(): LocalData {
        return mobileAuthenticationClientFactory.mobileAuthenticationClient().localData()
    }

    /**
     * Runs deleteAuthenticatorIfNeeded on the IO dispatcher, then the completion callback on Main;
     * the callback runs only after the deletion step has returned.
     */
    private fun deleteAuthenticatorIfNeededAfterErrorAndUpdateSettings(
        error: OperationError,
        username: String?,
        aaid: String?,
        correlationId: String,
        operationHost: String,
        toExecuteOnMainThreadWhenComplete: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(ioDispatcher) {
                deleteAuthenticatorIfNeeded(
                    error,
                    aaid,
                    username,
                    correlationId,
                    operationHost
                )
            }

            toExecuteOnMainThreadWhenComplete()
        }
    }

    companion object {
        private const val TAG = "MainActivityViewModel"
    }
}
