package ch.admin.viam.vaccess.services

import android.app.Activity
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.DefaultExecutorService
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.util.Ln
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [UpdateService][UpdateService] to search for and start application updates.
 */
@Singleton
class UpdateService internal constructor(
    private val appUpdateManager: AppUpdateManager,
    private val handlerFactory: HandlerFactory,
    private val executorService: ScheduledExecutorService,
    private val enableUpdates: Boolean
) {

    /**
     * Dependency injection always uses this constructor, so updates are enabled; the internal one
     * lets callers disable every public operation.
     */
    @Inject
    constructor(
        appUpdateManager: AppUpdateManager,
        handlerFactory: HandlerFactory,
        @DefaultExecutorService executorService: ScheduledExecutorService
    ) : this(appUpdateManager, handlerFactory, executorService, enableUpdates = true)

    /**
     * Callback to notify that an update is available.
     */
    private var updateAvailableOrOngoingCallback: (AppUpdateInfo) -> Unit = {}

    /**
     * Latest [AppUpdateInfo][AppUpdateInfo] to notify that an update is available.
     */
    var latestAppUpdateInfo: AppUpdateInfo? = null
        private set

    init {
        if (enableUpdates) {
            // The first search runs on the executor so that constructing this singleton does not
            // wait for the update query.
            executorService.execute { searchUpdateInfoNow() }
        } else {
            Ln.i(TAG, "Updates disabled.")
        }
    }

    /**
     * Sets the [updateAvailableOrOngoingCallback][updateAvailableOrOngoingCallback].
     */
    fun setUpdateAvailableOrOngoingCallback(callback: (AppUpdateInfo) -> Unit) {
        if (!enableUpdates) {
            Ln.i(TAG, "Updates disabled. Not setting callback")
            return
        }
        // The callback and the cached info are read and written under the same lock, so a callback
        // set while a search completes either sees the cached info here or is invoked directly by
        // the search.
        synchronized(this) {
            updateAvailableOrOngoingCallback = callback
            // A callback set after an update was already found still gets that info once, posted
            // to the main looper rather than run while the lock is held.
            this.latestAppUpdateInfo?.let {
                // Deliver the already known update info later on the main looper
                handlerFactory.getMainLooperHandler().post { callback(it) }
            }
        }
    }

    /**
     * Resets the [updateAvailableOrOngoingCallback][updateAvailableOrOngoingCallback].
     */
    fun resetUpdateAvailableOrOngoingCallback() {
        // Resetting to an empty lambda instead of null lets the search call the callback without a
        // null check.
        synchronized(this) { updateAvailableOrOngoingCallback = {} }
    }

    /**
     * Starts the update on an [Activity][Activity].
     * @param activity The hosting activity on which the update is called
     * @param appUpdateInfo The AppUpdateInfo to start the update
     * @param updateRequestCode The request code to pass to the update
     */
    fun startUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, updateRequestCode: Int): Boolean {
        if (!enableUpdates) {
            Ln.i(TAG, "Updates disabled. Not starting update")
            // With updates disabled this reports true without starting any flow.
            return true
        }
        Ln.i(TAG, "Starting application update.")
        return appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
            updateRequestCode
        )
    }

    /**
     * Forces to search for an update
     */
    fun searchUpdateInfoNow() {
        if (!enableUpdates) {
            Ln.i(TAG, "Updates disabled. Not searching for updates.")
            return
        }
        Ln.d(TAG, "Invoking AppUpdateManager.AppUpdateInfo task")
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnCompleteListener { task: Task<AppUpdateInfo> ->
            if (task.isSuccessful) {
                this.onSearchUpdateInfoSucceeded(task.result)
            } else {
                // A task that did not succeed is expected to carry an exception; the non-null
                // assertion throws inside the listener otherwise.
                onSearchUpdateInfoFailed(task.exception!!)
            }
        }
    }

    /**
     * Handle the onSuccess of the search for the available update info
     */
    private fun onSearchUpdateInfoSucceeded(appUpdateInfo: AppUpdateInfo) {
        Ln.i(TAG, "AppUpdateManager returned AppUpdateInfo.")
        Ln.i(TAG, "Version Code: " + appUpdateInfo.availableVersionCode())
        Ln.i(TAG, "Update availability: " + appUpdateInfo.updateAvailability())
        Ln.i(TAG, "Is immediate available: " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
        // If the update is available...
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            // or a previous update was interrupted
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            // and the update can be executed as an immediate update
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Ln.i(TAG, "AppUpdateManager returned AppUpdateInfo with available update " +
                        "that can be used as immediate update.")
                // When an update is found, the search stops rescheduling itself; a later search
                // only happens through an explicit call.
                synchronized(this) {
                    this.latestAppUpdateInfo = appUpdateInfo
                    // The callback runs on the thread that completes the task while the lock is
                    // held, so it should not block or call back into this lock from another
                    // thread.
                    updateAvailableOrOngoingCallback(appUpdateInfo)
                }
            } else {  // or not, simply try again in 3 seconds
                Ln.i(TAG, "AppUpdateManager returned AppUpdateInfo with available update " +
                        "that cannot be used as immediate update.")
                // Retrying every 3 seconds continues indefinitely for as long as the update stays
                // available but immediate updates are not allowed.
                executorService.schedule({ this.searchUpdateInfoNow() }, 3, TimeUnit.SECONDS)
            }
        }
        // Otherwise ... simply try again in 30 minutes
        else {
            Ln.i(TAG, "AppUpdateManager returned AppUpdateInfo with no available update.")
            // Polling continues every 30 minutes while no update is available, so the executor
            // always holds one pending search.
            executorService.schedule({ this.searchUpdateInfoNow() }, 30, TimeUnit.MINUTES)
        }
    }

    /**
     * Handle the onFailure of th search of the available update info.
     *
     * Simply try again in 30 minutes.
     */
    private fun onSearchUpdateInfoFailed(t: Exception) {
        Ln.i(TAG, t, "AppUpdateManager.AppUpdateInfo task failed: $t")
        // simply try again in 30 minutes
        executorService.schedule({ this.searchUpdateInfoNow() }, 30, TimeUnit.MINUTES)
    }

    companion object {
        private const val TAG = "UpdateService"
    }
}
