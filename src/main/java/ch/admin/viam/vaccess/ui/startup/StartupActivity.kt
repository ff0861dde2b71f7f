/*
 * Shows the launch screen and decides which screen comes next after the mobile authentication
 * client is ready. If the client is already initialized, it forwards at once without animation.
 * Otherwise it shows a progress layout and logs any pending reset or tampering events. It may wait
 * for a crash-report confirmation dialog, then initializes the client. On success it runs
 * migration, syncs settings and accounts, records version and update events, pushes device
 * information to the backend, and enforces a two-second minimum before navigating on the main
 * thread. On failure it records tampering state and then opens the update screen, shows an error
 * dialog, or exits the process.
 */
package ch.admin.viam.vaccess.ui.startup

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.services.UpdateService
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.services.migration.MigrationService
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.update.UpdateActivity
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.beginTransactionForDialog
import ch.nevis.mobile.sdk.api.InitializationError
import com.google.android.material.progressindicator.LinearProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StartupActivity : Hilt_StartupActivity() {

    @Inject
    lateinit var accountStore: AccountStore

    @Inject
    lateinit var googlePlayServicesAvailabilityHelper: GooglePlayServicesAvailabilityHelper

    @Inject
    lateinit var migrationService: MigrationService

    @Inject
    lateinit var mobileAuthenticationClientFactory: MobileAuthenticationClientFactory

    @Inject
    lateinit var updateService: UpdateService

    init {
        // Set in the initializer so the value is in place before onCreate or any other lifecycle
        // callback runs.
        mustCheckFirebaseTokenInDeviceInformation = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Ln.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        // Runs before any navigation because navigateToMainActivity copies this activity's extras,
        // action, categories and data into the next intent.
        intentProcessor.sanitizeStartingIntent(this)

        // An already initialized client skips the startup layout and all waiting, and navigates
        // without the fade animation.
        if (mobileAuthenticationClientFactory.isInitialized) {
            navigateToNextActivity(false)
        } else {
            migrateAppInitializeMobileAuthenticationClientAndNavigateToNextActivity()
        }
    }

    private fun migrateAppInitializeMobileAuthenticationClientAndNavigateToNextActivity() {
        // The layout is only inflated on this path, and the progress indicator looked up below
        // depends on it.
        setContentView(R.layout.activity_startup)

        // Runs off the main thread in a scope that is not tied to the activity lifecycle, so it
        // keeps running if the activity is destroyed.
        CoroutineScope(Dispatchers.Default).launch {
            // Captured before the delays below, so the two-second minimum in
            // initializeMobileAuthenticationClient counts them too.
            val startTime = System.currentTimeMillis()

            logPreviousAppResetIfNeeded()

            // A tampering error stored on a previous launch is logged, and initialization then
            // waits ten seconds; otherwise it only waits 200 ms.
            if (Ln.isSendDiagnosticsEnabled && settings.previousTamperingInitializationError.isNotEmpty()) {
                logPreviousTamperingInitializationErrorAndWaitBeforeInitialization()
            } else {
                delay(200)
            }

            // The dialog must be shown on the main thread. The indicator stays hidden while it is
            // open, and initialization continues only from the dialog's callback.
            if (crashesManager.mustDisplaySendCrashConfirmationDialog()) {
                CoroutineScope(Dispatchers.Main).launch {
                    val linearProgressIndicator = findViewById<LinearProgressIndicator>(R.id.progressIndicator)!!
                    linearProgressIndicator.visibility = View.INVISIBLE

                    crashesManager.showSendCrashConfirmationDialog(this@StartupActivity) {
                        linearProgressIndicator.visibility = View.VISIBLE
                        initializeMobileAuthenticationClient(startTime)
                    }
                }
            } else {
                initializeMobileAuthenticationClient(startTime)
            }
        }
    }

    @VisibleForTesting
    internal fun initializeMobileAuthenticationClient(startTime: Long) {
        // Takes a success callback and an error callback; the error callback calls view and dialog
        // code directly.
        mobileAuthenticationClientFactory.initializeMobileAuthenticationClient(
            {
                // Migration, persistence and the backend call run on the default dispatcher rather
                // than on the callback's thread.
                CoroutineScope(Dispatchers.Default).launch {
                    executeMigrationInitializeSettingsAndAccountStore()

                    logAppUpdateEventsIfNeededAndPersistAppVersion()

                    // wait until at least 2 seconds have passed since the start time
                    val timeToDelay = 2000 - (System.currentTimeMillis() - startTime)
                    // Example: if 1500 ms have passed since startTime, the delay is 500 ms; if
                    // 2300 ms have passed, the value is -300 and no delay happens.
                    if (timeToDelay > 0) {
                        delay(timeToDelay)
                    }

                    // Starting activities must happen on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        navigateToNextActivity(true)
                    }
                }
            },
            { initializationError ->
                Ln.e(TAG, "SdkInitializationException happened setting up SDK")
                // Logs the underlying cause if there is one; otherwise it passes null.
                Ln.e(TAG, initializationError.cause().orElse(null))
                // State is cleaned up before any navigation decision, so it also happens when an
                // update screen is shown instead.
                updateSettingsAndAccountStoreWithInitializationError(initializationError)

                // A known pending update takes priority over showing the initialization error.
                if (updateService.latestAppUpdateInfo != null) {
                    navigateToUpdateActivity(true)
                } else {
                    if (isNonRootedDeviceTamperingError(initializationError)) {
                        onErrorDialogClosed()
                    } else {
                        displayError(
                            initializationError,
                        )
                    }
                }
            },
        )
    }

    private fun logPreviousAppResetIfNeeded() {
        // The marker is cleared before logging, so each stored reset produces one event at most.
        if (settings.previousAppReset.isNotEmpty()) {
            settings.previousAppReset = ""
            Ln.appCenterEvent(
                AppCenterEvent.AppReset(
                    configuration.baseUrl().host,
                    customUserAgentHeaderProvider.userAgent(),
                ),
            )
        }
    }

    @VisibleForTesting
    internal fun logAppUpdateEventsIfNeededAndPersistAppVersion() {
        val lastStartupAppVersion = settings.lastStartupAppVersion

        // A different non-empty stored version counts as an update. With a correlation id it is
        // logged as UpdateSucceeded, otherwise as UpdateFromOutsideAppSucceeded. An empty stored
        // version with existing accounts is also logged as an outside update. An empty version
        // with no accounts logs nothing.
        if (lastStartupAppVersion.isNotEmpty() && lastStartupAppVersion != "2.11.02413") {
            if (settings.updateCorrelationId.isNotEmpty()) {
                Ln.appCenterEvent(
                    AppCenterEvent.UpdateSucceeded(
                        settings.updateCorrelationId,
                        configuration.baseUrl().host,
                        customUserAgentHeaderProvider.userAgent(),
                        "2.11.02413",
                    ),
                )
            } else {
                Ln.appCenterEvent(
                    AppCenterEvent.UpdateFromOutsideAppSucceeded(
                        configuration.baseUrl().host,
                        customUserAgentHeaderProvider.userAgent(),
                        "2.11.02413",
                    ),
                )
            }
        } else if (lastStartupAppVersion.isEmpty() && accountStore.accounts.isNotEmpty()) {
            Ln.appCenterEvent(
                AppCenterEvent.UpdateFromOutsideAppSucceeded(
                    configuration.baseUrl().host,
                    customUserAgentHeaderProvider.userAgent(),
                    "2.11.02413",
                ),
            )
        }

        // The correlation id is used for one event only and cleared so later launches do not reuse
        // it.
        if (settings.updateCorrelationId.isNotEmpty()) {
            settings.updateCorrelationId = ""
        }

        // Called before lastStartupAppVersion is updated, so after a version change the check in
        // updateUserAgentInBackendIfNeeded still sees the old version and forces a backend update.
        updateUserAgentInBackendIfNeeded()

        if (lastStartupAppVersion != "2.11.02413") {
            settings.lastStartupAppVersion = "2.11.02413"
        }
    }

    private fun updateUserAgentInBackendIfNeeded() {
        // Skipped only when the stored version is current and the last backend update succeeded.
        // Otherwise the flag is reset to false, so an update that fails or never finishes is
        // retried on the next launch.
        if (settings.lastStartupAppVersion == "2.11.02413" &&
            settings.agentUpdatedSuccessfullyInBackend
        ) {
            Ln.d(TAG, "No need to update user agent in backend")
        } else {
            settings.agentUpdatedSuccessfullyInBackend = false

            mobileAuthenticationClientFactory.mobileAuthenticationClient().let { client ->
                client.localData().deviceInformation().let { deviceInformation ->
                    if (deviceInformation.isPresent) {
                        // A missing or empty token disables push notifications; otherwise the
                        // existing token is sent again. Either way, a device information change is
                        // executed.
                        val fcmRegistrationToken = deviceInformation.get().fcmRegistrationToken().orElse(null)

                        val deviceInformationChange = client.operations().deviceInformationChange()

                        if (fcmRegistrationToken.isNullOrEmpty()) {
                            deviceInformationChange.disablePushNotifications()
                        } else {
                            deviceInformationChange.fcmRegistrationToken(fcmRegistrationToken)
                        }

                        deviceInformationChange
                            .onError {
                                Ln.e(
                                    TAG,
                                    it.cause().orElse(null),
                                    "Error with device information change to update user agent. Details: $it",
                                )
                            }
                            .onSuccess {
                                Ln.d(TAG, "Successfully completed device information change to update user agent.")
                                settings.agentUpdatedSuccessfullyInBackend = true
                            }
                            .execute()
                    } else {
                        Ln.d(TAG, "No device information, cannot update user agent")
                    }
                }
            }
        }
    }

    /**
     * The stored error is cleared only after the ten-second wait. If the process ends during the
     * wait, the error is logged again on the next launch.
     */
    private suspend fun logPreviousTamperingInitializationErrorAndWaitBeforeInitialization() {
        Ln.appCenterEvent(
            AppCenterEvent.InitializationTamperingError(
                configuration.baseUrl().host,
                customUserAgentHeaderProvider.userAgent(),
                settings.previousTamperingInitializationError,
            ),
        )

        delay(10.seconds)
        settings.previousTamperingInitializationError = ""
    }

    /**
     * True for DeviceProtectionError subtypes other than the four excluded ones; every other error
     * type gives false.
     */
    private fun isNonRootedDeviceTamperingError(initializationException: InitializationError) =
        initializationException is InitializationError.DeviceProtectionError &&
            initializationException !is InitializationError.RootedError &&
            initializationException !is InitializationError.HardwareError &&
            initializationException !is InitializationError.NoDeviceLockError &&
            initializationException !is InitializationError.LockScreenHasChangedError

    @VisibleForTesting
    internal fun executeMigrationInitializeSettingsAndAccountStore() {
        mobileAuthenticationClientFactory.mobileAuthenticationClient().localData().let { localData ->
            val deviceInformation =
                localData.deviceInformation().orElse(null)
            migrationService.executeMigration(
                localData.authenticators(),
                deviceInformation,
            )
            settings.updateWithDeviceInformation(deviceInformation)

            accountStore.synchronizeWithLocalData()
        }
    }

    private fun updateSettingsAndAccountStoreWithInitializationError(sdkInitializationException: InitializationError) {
        // Rooted and tampering errors clear the device name and the account store, and store the
        // error message for logging on the next launch.
        if (sdkInitializationException is InitializationError.RootedError ||
            isNonRootedDeviceTamperingError(sdkInitializationException)
        ) {
            settings.deviceName = ""
            accountStore.cleanup()
            settings.previousTamperingInitializationError =
                AppCenterEvent.extractErrorMessage(sdkInitializationException)
        }
    }

    @VisibleForTesting
    internal fun navigateToNextActivity(useAnimation: Boolean) {
        // A pending update always wins. Otherwise the Play services helper may show a warning
        // first, and the main screen opens from its callback.
        val updateInfo = updateService.latestAppUpdateInfo
        if (updateInfo != null) {
            navigateToUpdateActivity(useAnimation)
        } else {
            googlePlayServicesAvailabilityHelper.displayWarningMessageIfNeeded(this) {
                navigateToMainActivity(useAnimation)
            }
        }
    }

    private fun navigateToUpdateActivity(useAnimation: Boolean) {
        Ln.d(TAG, "Update detected, navigating to the update activity")

        val updateActivityIntent = Intent(this, UpdateActivity::class.java)
        startActivity(updateActivityIntent, useAnimation)
    }

    private fun startActivity(intent: Intent, useAnimation: Boolean) {
        // The fade is used on the initialization path; the already initialized path starts the
        // next activity without a transition.
        if (useAnimation) {
            startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    this,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                ).toBundle(),
            )
        } else {
            startActivity(intent)
        }
    }

    private fun navigateToMainActivity(useAnimation: Boolean) {
        Ln.d(TAG, "Navigating to the main activity")

        val mainActivityIntent = Intent(this, MainActivity::class.java)
        // Forwarding extras, action, categories and data lets whatever launched this activity
        // reach MainActivity unchanged.
        intent.extras?.let { mainActivityIntent.putExtras(it) }
        mainActivityIntent.action = intent.action
        intent.categories?.forEach { category -> mainActivityIntent.addCategory(category) }
        mainActivityIntent.data = intent.data

        startActivity(mainActivityIntent, useAnimation)
    }

    private fun displayError(
        initializationException: InitializationError,
    ) {
        // The same tag is used to begin the dialog transaction and to show the fragment.
        val transaction = supportFragmentManager.beginTransactionForDialog("StartupErrorDialogFragment")
        val resourcesForFailure = ResourcesForFailure.SdkInitialization(initializationException)
        StartupErrorDialogFragment
            .newInstance(
                getString(R.string.error_screen_title),
                getString(
                    resourcesForFailure.resId,
                    *resourcesForFailure.msgArgs,
                ),
            ) { onErrorDialogClosed() }.show(
                transaction,
                "StartupErrorDialogFragment",
            )
    }

    private fun onErrorDialogClosed() {
        // Every error path that reaches here ends the whole process with status -1; there is no
        // retry.
        exitProcess(-1)
    }

    companion object {
        private const val TAG = "StartupActivity"
    }
}
