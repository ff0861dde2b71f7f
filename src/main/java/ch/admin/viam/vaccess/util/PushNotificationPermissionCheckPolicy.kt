package ch.admin.viam.vaccess.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Here we derive the business logic that decides whether Push Notification
 * permissions should be checked in the Settings of the app manually or not.
 */
@Singleton
class PushNotificationPermissionCheckPolicy @Inject constructor(
    private val androidApiUtils: AndroidApiUtils,
    private val googlePlayServicesAvailabilityHelper: GooglePlayServicesAvailabilityHelper,
) {
    /**
     * The flag lives only in memory, so a new process starts with it false and the check is
     * requested again.
     */
    private var permissionsChecked = false

    /**
     * Shall return true when
     * - the app runs on android 13 or later and
     * - push notifications are configured and
     * - there is no Google Play Services message to display and
     * - [permissionsChecked] was not called before
     */
    fun mustCheckPushNotificationPermissions(context: Context): Boolean {
        // The Play Services message is looked up only after the cheaper API and configuration
        // checks pass, because && short-circuits.
        return androidApiUtils.isApi33OrLater() && googlePlayServicesAvailabilityHelper.pushNotificationsAreConfigured() && googlePlayServicesAvailabilityHelper.getMessageToDisplay(
            context
        ) == null && !permissionsChecked
    }

    /**
     * Registers that the Push Notification permissions have been checked.
     */
    fun permissionsChecked() {
        // Once set, the flag is never reset here, so every later call returns false for the rest
        // of the process.
        permissionsChecked = true
    }
}
