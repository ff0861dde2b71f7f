package ch.admin.viam.vaccess.ui.update

import android.content.Intent
import androidx.fragment.app.DialogFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.services.UpdateService
import ch.admin.viam.vaccess.ui.loading.LoadingDialogFragment
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.beginTransactionForDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

/**
 * This [UpdateActivity] handles the update of the app from the Play Store.
 * It starts an update flow as soon as the [UpdateService] provides an update info.
 * It has a loading screen built in to it, displayed while waiting for the update info,
 * and a dialog displayed when the update flow failed.
 */
@AndroidEntryPoint
class UpdateActivity : Hilt_UpdateActivity() {

    @Inject lateinit var updateService: UpdateService

    @Inject lateinit var handlerFactory: HandlerFactory

    /**
     * The DialogFragment responsible for displaying the loading screen.
     * `null` if there's no [LoadingDialogFragment] displayed.
     */
    private var loadingDialogFragment: DialogFragment? = null

    /**
     * The DialogFragment responsible for displaying the error message after the update failed.
     * `null` if there's no [UpdateDialogFragment] displayed.
     */
    private var updateFailedDialogFragment: UpdateDialogFragment? = null

    /**
     * The request code used for the latest started update flow, and the update info used to
     * trigger it. When the flow with this request code fails, this update info is the one that
     * failed and will not be re-used.
     */
    private var latestUpdateRequestCode: Int = 0
    private var latestUpdateInfoUsedToTriggerUpdate: AppUpdateInfo? = null

    /**
     * The update info of the latest failed update flow.
     * Only set when an update flow fails.
     */
    private var latestFailedUpdateInfo: AppUpdateInfo? = null

    /**
     * Starts or resumes the update flow, or displays the update failed dialog if the latest
     * update flow failed and no such dialog is displayed yet.
     */
    override fun onResume() {
        Ln.d(TAG, "onResume")
        super.onResume()
        if (updateService.latestAppUpdateInfo == null) {
            Ln.e(TAG, "UpdateActivity invoked with no AppUpdateInfo in UpdateManager.")
        }
        // With no failure recorded, the update is started, or resumed, on every resume; after a
        // failure only the dialog is shown until the user continues.
        if (latestFailedUpdateInfo == null) {
            Ln.d(
                TAG,
                "invoking startOrResumeUpdate during onResume",
            )
            startOrResumeUpdate()
        } else {
            // Prevents a second failure dialog and a second failure event when the activity
            // resumes while one is showing.
            if (updateFailedDialogFragment == null) {
                Ln.d(TAG, "An error occurred with latest update. Displaying a dialog")
                displayUpdateFailedDialogAndLogFailureEvent()
            } else {
                Ln.d(TAG, "An error occurred with latest update. A dialog is already displayed")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Ln.d(TAG, "onActivityResult. requestCode: $requestCode, resultCode: $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-OK result for the latest started flow marks it as failed; results for older
        // request codes are ignored.
        if (requestCode == latestUpdateRequestCode && resultCode != RESULT_OK) {
            Ln.e(TAG, "Update flow failed! Result code: $resultCode")
            // This info is excluded from now on, so the callback in startOrResumeUpdate waits for
            // a different update info instead of retrying this one.
            latestFailedUpdateInfo = latestUpdateInfoUsedToTriggerUpdate
            // A fresh search is needed because the currently known info is the failed one and will
            // be skipped.
            updateService.searchUpdateInfoNow()
        }
    }

    internal fun isDisplayingLoadingScreen() = loadingDialogFragment != null

    internal fun isDisplayingUpdateFailedDialog() = updateFailedDialogFragment != null

    internal fun updateFailedDialogFragment() = updateFailedDialogFragment

    internal fun latestUpdateRequestCode() = latestUpdateRequestCode

    private fun displayUpdateFailedDialogAndLogFailureEvent() {
        supportFragmentManager.beginTransactionForDialog("UpdateDialogFragment").also { transaction ->
            Ln.appCenterEvent(
                AppCenterEvent.UpdateFailed(
                    correlationId = settings.updateCorrelationId,
                    host = configuration.baseUrl().host,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                )
            )

            // reset update correlation id
            settings.updateCorrelationId = ""
            updateFailedDialogFragment =
                UpdateDialogFragment.newInstance(
                    getString(R.string.outdated_app_screen_title),
                    getString(R.string.error_updating_message),
                ) {
                    onUserClickedContinue()
                }
            // Not-null here because the assignment on the line above just set it.
            updateFailedDialogFragment!!.show(transaction, "UpdateDialogFragment")
        }
    }

    /**
     * Waits for an update info from the [UpdateService].
     * This is an asynchronous behavior.
     * As soon as one is available that did not fail before, it starts the Play store update flow.
     */
    private fun startOrResumeUpdate() {
        // Each attempt gets a new correlation id, so the started and failed events of one attempt
        // share an id.
        settings.updateCorrelationId = AppCenterEvent.createCorrelationId()
        Ln.appCenterEvent(
            AppCenterEvent.UpdateStarted(
                correlationId = settings.updateCorrelationId,
                host = configuration.baseUrl().host,
                userAgent = customUserAgentHeaderProvider.userAgent(),
                currentVersion = "2.11.02413",
            )
        )
        val startTime = Instant.now()
        val latestAppUpdateInfo = updateService.latestAppUpdateInfo
        // The loading screen is displayed while there is no usable update info yet:
        // none was received, or only the one of the latest failed update.
        val hasToDisplayLoadingScreen =
            latestAppUpdateInfo == null || latestAppUpdateInfo == latestFailedUpdateInfo
        displayLoadingDialogIfNeeded(hasToDisplayLoadingScreen)
        /**
         * invoke this lambda as soon as there is update info
         * provided by the update service.
         */
        updateService.setUpdateAvailableOrOngoingCallback { appUpdateInfo ->
            if (appUpdateInfo == latestFailedUpdateInfo) {
                // about a failed update. We ignore it and keep the listener active.
                return@setUpdateAvailableOrOngoingCallback
            }
            // reset the callback before starting the update flow
            updateService.resetUpdateAvailableOrOngoingCallback()
            val minimumLoadingScreenDisplayTime =
                getMinimumLoadingScreenDisplayTime(hasToDisplayLoadingScreen)
            // A new code per flow lets onActivityResult ignore results of earlier flows.
            latestUpdateRequestCode = nextUpdateRequestCode()
            latestUpdateInfoUsedToTriggerUpdate = appUpdateInfo
            // The request code and info are stored before the delay so they match the flow that
            // will be started.
            delayIfNeeded(startTime, minimumLoadingScreenDisplayTime) {
                Ln.d(
                    TAG,
                    "invoking updateManager.startUpdate",
                )
                // Hidden before startUpdate so the loading screen does not stay over the Play
                // Store flow or the failure dialog.
                hideLoadingDialog()
                if (!updateService.startUpdate(
                        this,
                        appUpdateInfo,
                        latestUpdateRequestCode,
                    )
                ) {
                    // if the update cannot start it returns false, the update is then handled as failed.
                    handleFailedStartAppUpdate(appUpdateInfo)
                }
            }
        }
    }

    private fun displayLoadingDialogIfNeeded(displayLoadingScreen: Boolean) {
        loadingDialogFragment =
            if (displayLoadingScreen) {
                supportFragmentManager.beginTransactionForDialog("LoadingDialogFragment").let { transaction ->
                    LoadingDialogFragment().also { dialog ->
                        dialog.show(transaction, "LoadingDialogFragment")
                    }
                }
            } else {
                null
            }
    }

    private fun hideLoadingDialog() {
        loadingDialogFragment?.dismiss()
        loadingDialogFragment = null
    }

    /**
     * If a Loading screen is started then we always make sure it is displayed for a min amount of time
     * which is defined here in seconds.
     */
    private fun getMinimumLoadingScreenDisplayTime(hasToDisplayLoadingScreen: Boolean) =
        if (hasToDisplayLoadingScreen) {
            // This Duration controls how long the loading screen is minimally displayed.
            Duration.ofSeconds(2)
        } else {
            // no loading screen displayed.
            Duration.ZERO
        }

    /**
     * Returns the request code for the next update flow, different from the one used for the
     * latest update request and never negative.
     */
    private fun nextUpdateRequestCode(): Int {
        // Wraps on overflow: Int.MAX_VALUE + 1 is negative and is clamped to 0, so the code is
        // never negative.
        return (latestUpdateRequestCode + 1).coerceAtLeast(0)
    }

    private fun handleFailedStartAppUpdate(failedAppUpdateInfo: AppUpdateInfo) {
        Ln.e(TAG, "Error starting update. false returned")
        latestFailedUpdateInfo = failedAppUpdateInfo
        updateService.searchUpdateInfoNow()
        // Unlike a non-OK activity result, this failure shows the dialog right away instead of
        // waiting for the next onResume.
        displayUpdateFailedDialogAndLogFailureEvent()
    }

    private fun delayIfNeeded(
        startTime: Instant,
        minimumLoadingScreenDisplayTime: Duration,
        function: () -> Unit
    ) {
        // Remaining time equals start plus minimum minus now; for example a 2000 ms minimum with
        // 500 ms elapsed waits 1500 ms, and an elapsed time over 2000 ms gives 0.
        val delta = (startTime.toEpochMilli() - Instant.now().toEpochMilli() +
                minimumLoadingScreenDisplayTime.toMillis()).coerceAtLeast(0)
        Ln.d(TAG, "time to wait is: $delta")
        // With no loading screen the minimum is zero, so the delta is 0 and the function runs
        // synchronously.
        if (delta == 0L) {
            function()
        } else {
            // Runs on the main looper because it shows dialogs and starts the update from the
            // activity.
            handlerFactory.getMainLooperHandler().postDelayed({
                function()
            }, delta)
        }
    }

    private fun onUserClickedContinue() {
        // The dialog reference is cleared first so onResume and later failures may show a new
        // dialog.
        updateFailedDialogFragment?.dismiss()
        updateFailedDialogFragment = null
        // latestFailedUpdateInfo is kept, so this attempt still skips the info that failed.
        startOrResumeUpdate()
    }

    companion object {
        private const val TAG = "UpdateActivity"
    }
}
