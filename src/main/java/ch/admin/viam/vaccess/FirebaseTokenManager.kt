/*
 * Keeps the device's Firebase Cloud Messaging token in step with the device information registered
 * through the mobile authentication client. Public entry points store a token or react to the
 * notification setting, build a task that either sends the stored token or disables push, and hand
 * it to a single-slot queue where one task runs at a time and only the newest arrival waits. Each
 * task initializes the client, then on a Default-dispatcher coroutine compares local device
 * information with the wanted state and runs a device information change only when they differ.
 * Every outcome path must call onModificationTaskFinished, which starts the waiting task or frees
 * the slot.
 */
package ch.admin.viam.vaccess

import androidx.annotation.VisibleForTesting
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AppCenterEvent.DeviceInformationChangeStarted.DeviceInformationChangeType
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.operation.DeviceInformationChange
import ch.nevis.mobile.sdk.api.operation.RetryPolicy
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives all callers in the component one shared pair of task slots, which the
 * one-at-a-time rule depends on.
 */
@Singleton
class FirebaseTokenManager @Inject constructor(
    private val settings: Settings,
    private val pushNotificationManager: PushNotificationManager,
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val httpHeaderUtils: HttpHeaderUtils,
    private val accountStore: AccountStore,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider
) {

    companion object {
        private const val TAG = "FirebaseTokenManager"
    }

    // Updates waiting to run are captured and stateful. Other incoming updates simply overwrite it.
    private var awaitingTask: (() -> Unit)? = null
    // Note that new incoming updates are not captured.
    private var runningTask: (() -> Unit)? = null

    val incomingMessage = SingleLiveEvent<RemoteMessage>()

    /**
     * Reads and writes go straight through Settings, so tasks always see the newest stored value;
     * an empty value is treated as no token.
     */
    private var latestFirebaseToken: String
        get() = settings.firebaseToken
        set(newValue) {
            settings.firebaseToken = newValue
        }

    /**
     * Changes are retried at a constant five-second delay up to five times, and the task slot
     * stays occupied for the whole retry period.
     */
    private val retryPolicy = RetryPolicy.Constant.builder().maxRetries(5).delayInSeconds(5).build()

    /**
     * The task kind is chosen from the notification setting at call time, but the token task
     * rechecks that setting and the token when it actually runs.
     */
    fun updateDeviceInformationWithFirebaseTokenIfNeeded() {
        val modificationTask: () -> Unit = if (pushNotificationManager.areNotificationsEnabled()) {
            Ln.d(TAG, "notifications are enabled. Invoking modifyFirebaseToken")
            createModifyRegistrationTokenInDeviceInformationTask()
        } else {
            Ln.d(TAG, "notifications are disabled. Invoking disableFirebaseTokenInDeviceInformationIfNeeded")
            createDisablePushNotificationInDeviceInformationTask()
        }

        onNewModificationTask(modificationTask)
    }

    /**
     * The token is stored before queuing because tasks read latestFirebaseToken when they run, not
     * when they are created, so even a waiting task sends this value.
     */
    fun modifyFirebaseToken(newFirebaseToken: String) {
        latestFirebaseToken = newFirebaseToken

        updateDeviceInformationWithFirebaseTokenIfNeeded()
    }

    /**
     * Only a successful Firebase result is stored; a failure leaves the stored value empty so the
     * next call asks Firebase again.
     */
    fun requestLatestFirebaseToken(onFirebaseTokenReady: (token: String) -> Unit, onFirebaseTokenFailed: (exception: Exception) -> Unit) {
        // A token is only requested from Firebase when none is stored yet; otherwise the stored one is used.
        if (latestFirebaseToken.isEmpty()) {
            // Exceptions thrown synchronously by getInstance or token are caught below, while
            // failures reported later arrive through the completed task.
            try {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val latestFirebaseToken = task.result!!
                            this.latestFirebaseToken = latestFirebaseToken
                            onFirebaseTokenReady(latestFirebaseToken)
                        } else {
                            Ln.i(TAG, "Firebase task did not complete successfully.")
                            // A failed task without an exception is reported as an
                            // IllegalStateException, so onFirebaseTokenFailed always receives a
                            // non-null exception.
                            task.exception?.let {
                                Ln.d(TAG, task.exception)
                                task.exception?.let(onFirebaseTokenFailed)
                            } ?: onFirebaseTokenFailed(IllegalStateException("Unknown error retrieving firebase token"))
                        }
                    }
            } catch (e: java.lang.Exception) {
                onFirebaseTokenFailed(e)
            }
        } else {
            onFirebaseTokenReady(latestFirebaseToken)
        }
    }

    /**
     * Throws while any task has not yet reached onModificationTaskFinished, so tests can confirm
     * that every path released the slot.
     */
    @VisibleForTesting
    internal fun assertNoTasksRunningOrAwaiting() {
        if (runningTask != null || awaitingTask != null) {
            throw IllegalStateException("Tasks running or awaiting")
        }
    }

    /**
     * The given function runs only after initialization succeeds and receives the factory's
     * client.
     */
    private fun executeAfterInitializingMobileAuthenticationClient(function: (client: MobileAuthenticationClient) -> Unit) {
        mobileAuthenticationClientFactory.initializeMobileAuthenticationClientIfNeeded(
            {
                function(mobileAuthenticationClientFactory.mobileAuthenticationClient())
            },
            {
                // An initialization error ends the task, so a queued update still runs.
                onModificationTaskFinished()
            }
        )
    }

    /**
     * Creating the task runs nothing; onNewModificationTask invokes the returned lambda, and the
     * coroutine lets that synchronized call return without waiting for the network change.
     */
    private fun createModifyRegistrationTokenInDeviceInformationTask(): () -> Unit {
        return {
            executeAfterInitializingMobileAuthenticationClient { client ->
                CoroutineScope(Dispatchers.Default).launch {
                    // Absent local device information is passed as null, which ends the task
                    // without any change.
                    modifyDeviceRegistrationWithRegistrationTokenIfNeeded(
                        client.localData().deviceInformation().orElse(null),
                        client.operations().deviceInformationChange()
                    )
                }
            }
        }
    }

    private fun modifyDeviceRegistrationWithRegistrationTokenIfNeeded(deviceInformation: DeviceInformation?, deviceInformationChange: DeviceInformationChange) {
        // Example: stored "abc", registered "xyz", notifications enabled gives true; stored empty
        // and no registered token compare "" to "" and give false; null device information gives
        // false.
        val mustUpdateDeviceInformation = deviceInformation?.let {
            (latestFirebaseToken != it.fcmRegistrationToken().orElse("")) && pushNotificationManager.areNotificationsEnabled()
        } ?: false
        Ln.d(TAG, "New firebase token: $latestFirebaseToken, mustUpdateDeviceInformation: $mustUpdateDeviceInformation")

        if (mustUpdateDeviceInformation) {
            // One correlation id per change links the started, failed and succeeded events with
            // the request headers added below.
            val correlationId = AppCenterEvent.createCorrelationId()
            runInAllServersWithDeviceInformation { host ->
                Ln.appCenterEvent(
                    AppCenterEvent.DeviceInformationChangeStarted(
                        correlationId,
                        host,
                        customUserAgentHeaderProvider.userAgent(),
                        DeviceInformationChangeType.FCM_TOKEN
                    )
                )
            }
            // An empty stored token cannot be sent, so a registered token is removed instead; this
            // happens when the stored value is empty but the server still has a token.
            with(deviceInformationChange) {
                if (latestFirebaseToken.isEmpty()) disablePushNotifications()
                else fcmRegistrationToken(latestFirebaseToken)
            }
                .retryPolicy(retryPolicy)
                .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
                .onError {
                    runInAllServersWithDeviceInformation { host ->
                        Ln.appCenterEvent(
                            AppCenterEvent.DeviceInformationChangeFailed(
                                correlationId,
                                host,
                                customUserAgentHeaderProvider.userAgent(),
                                it
                            )
                        )
                    }
                    Ln.e(
                        TAG,
                        it.cause().orElse(null),
                        "device information update firebase token could not be updated. Error: $it"
                    )
                    // Ends the task after retries are exhausted, so a waiting update is not
                    // blocked by this failure.
                    onModificationTaskFinished()
                }
                .onSuccess {
                    runInAllServersWithDeviceInformation { host ->
                        Ln.appCenterEvent(
                            AppCenterEvent.DeviceInformationChangeSucceeded(
                                correlationId,
                                host,
                                customUserAgentHeaderProvider.userAgent()
                            )
                        )
                    }
                    Ln.d(TAG, "device information firebase token updated successfully to {$latestFirebaseToken}")
                    // Ends the task so a waiting update, possibly carrying a newer token, can run.
                    onModificationTaskFinished()
                }
                .execute()
        } else {
            // Nothing to change still ends the task; without this the slot would stay taken
            // forever.
            onModificationTaskFinished()
        }
    }

    /**
     * Hosts are collected into a set, so two accounts on the same server produce one event; with
     * no accounts no events are logged, but the change still runs.
     */
    private fun runInAllServersWithDeviceInformation(loggingCode: (serverHost: String) -> Unit) =
        accountStore.getAccounts()
            .map { it.serverBaseUrl.host }
            .toSet()
            .forEach(loggingCode)

    /**
     * Built the same way as the token task, with the same deferred start and coroutine hand-off.
     */
    private fun createDisablePushNotificationInDeviceInformationTask(): () -> Unit {
        return {
            executeAfterInitializingMobileAuthenticationClient { client ->
                CoroutineScope(Dispatchers.Default).launch {
                    disablePushNotificationsIfNeeded(
                        client.localData().deviceInformation().orElse(null),
                        client.operations().deviceInformationChange()
                    )
                }
            }
        }
    }

    private fun disablePushNotificationsIfNeeded(deviceInformation: DeviceInformation?, deviceInformationChange: DeviceInformationChange) {
        val mustUpdateDeviceInformation = deviceInformation?.let {
            // Only the presence of a fcmRegistrationToken decides whether push notifications must be disabled
            deviceInformation.fcmRegistrationToken().isPresent
        } ?: false

        // Unlike the token task, this does not recheck the notification setting at run time.
        Ln.d(TAG, "mustUpdateDeviceInformation: $mustUpdateDeviceInformation")

        if (mustUpdateDeviceInformation) {
            val correlationId = AppCenterEvent.createCorrelationId()
            runInAllServersWithDeviceInformation { host ->
                Ln.appCenterEvent(
                    AppCenterEvent.DeviceInformationChangeStarted(
                        correlationId,
                        host,
                        customUserAgentHeaderProvider.userAgent(),
                        DeviceInformationChangeType.DISABLE_PUSH
                    )
                )
            }
            // Uses the same retry policy and correlation headers as the token change, so both
            // kinds of update behave alike on failure.
            deviceInformationChange.disablePushNotifications()
                .retryPolicy(retryPolicy)
                .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
                .onError {
                    runInAllServersWithDeviceInformation { host ->
                        Ln.appCenterEvent(
                            AppCenterEvent.DeviceInformationChangeFailed(
                                correlationId,
                                host,
                                customUserAgentHeaderProvider.userAgent(),
                                it
                            )
                        )
                    }
                    Ln.e(
                        TAG,
                        it.cause().orElse(null),
                        "device information update firebase could not be updated. Error: $it"
                    )
                    // Ends the task on failure so a queued update can still run.
                    onModificationTaskFinished()
                }
                .onSuccess {
                    runInAllServersWithDeviceInformation { host ->
                        Ln.appCenterEvent(
                            AppCenterEvent.DeviceInformationChangeSucceeded(
                                correlationId,
                                host,
                                customUserAgentHeaderProvider.userAgent()
                            )
                        )
                    }
                    Ln.d(TAG, "device information firebase token successfully disabled")
                    onModificationTaskFinished()
                }
                .execute()
        } else {
            // No registered token means push is already off, so the task ends without a request.
            onModificationTaskFinished()
        }
    }

    /**
     * Example: A is running, B then C arrive; C replaces B in awaitingTask, B never runs, and C
     * starts when A finishes. The task starts while the monitor is held, and a synchronous finish
     * can re-enter onModificationTaskFinished because the JVM monitor is reentrant.
     */
    @Synchronized
    private fun onNewModificationTask(modificationTask: () -> Unit) {
        if (runningTask == null) {
            runningTask = modificationTask
            modificationTask()
        } else {
            // We notify that we received an modificationTask but we'll handle only the latest one after the running modificationTask has finished
            awaitingTask = modificationTask
        }
    }

    /**
     * Shares the instance monitor with onNewModificationTask, so a new task cannot slip in between
     * clearing the running slot and checking the waiting one.
     */
    @Synchronized
    private fun onModificationTaskFinished() {
        val awaiting = awaitingTask
        if (awaiting != null) {
            // The waiting task becomes the running one before it is invoked, so arrivals during
            // its run are queued rather than started in parallel.
            runningTask = awaiting
            awaitingTask = null
            awaiting.invoke()
        } else {
            runningTask = null
        }
    }
}
