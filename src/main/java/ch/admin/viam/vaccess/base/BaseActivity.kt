/*
 * Common base for the app's injected activities. On creation it makes sure the notification
 * channel exists and starts App Center through Ln if needed. On every resume it updates the device
 * information with the Firebase token if needed, unless a subclass turned that off, and it lets
 * subclasses defer a push message by posting it as a notification.
 */
package ch.admin.viam.vaccess.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ch.admin.viam.vaccess.FirebaseTokenManager
import ch.admin.viam.vaccess.PushNotificationManager
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.util.AndroidApiUtils
import ch.admin.viam.vaccess.util.CrashesManager
import ch.admin.viam.vaccess.util.IntentProcessor
import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.Configuration
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var androidApiUtils: AndroidApiUtils

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var crashesManager: CrashesManager

    @Inject
    lateinit var customUserAgentHeaderProvider: CustomUserAgentHeaderProvider

    @Inject
    lateinit var firebaseTokenManager: FirebaseTokenManager

    @Inject
    lateinit var intentProcessor: IntentProcessor

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var settings: Settings

    /**
     * Subclasses set this to false to skip the token check; it is read on each resume, so a change
     * made before super.onResume takes effect.
     */
    protected var mustCheckFirebaseTokenInDeviceInformation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any subclass code can post a notification, so postponeMessage always has a
        // channel on API 26 and later.
        pushNotificationManager.createNotificationChannel()
        Ln.startAppCenterIfNeeded(
            application, settings, configuration, customUserAgentHeaderProvider, crashesManager
        )
    }

    override fun onResume() {
        super.onResume()

        if (mustCheckFirebaseTokenInDeviceInformation) {
            firebaseTokenManager.updateDeviceInformationWithFirebaseTokenIfNeeded()
        }
    }

    /**
     * Instead of handling the message now, posts it as a notification whose tap starts
     * activityToStart with the message data as extras.
     */
    protected fun postponeMessage(remoteMessage: RemoteMessage, activityToStart: Class<*>) {
        pushNotificationManager.issueNotification(remoteMessage, activityToStart)
    }
}
