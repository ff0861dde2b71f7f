package ch.admin.viam.vaccess.services

import ch.admin.viam.vaccess.FirebaseTokenManager
import ch.admin.viam.vaccess.util.Ln
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * [FirebaseMessagingService][FirebaseMessagingService] used to get FirebaseMessages etc...
 */
@AndroidEntryPoint
class ShowaccessFirebaseMessagingService : Hilt_ShowaccessFirebaseMessagingService() {
    /**
     * [FirebaseTokenManager][FirebaseTokenManager]
     *
     * Used to store and change the FirebaseToken.
     */
    @Inject
    lateinit var firebaseTokenManager: FirebaseTokenManager

    /**
     * React to an incoming FirebaseMessage.
     * @param remoteMessage [RemoteMessage][RemoteMessage]
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Ln.d(TAG, "From: ", remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Ln.d(TAG, "Message data payload: ", remoteMessage.data)
            // Only messages with a non-empty data map are forwarded; postValue lets this service
            // thread hand the message over without being on the main thread.
            firebaseTokenManager.incomingMessage.postValue(remoteMessage)
        }
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Ln.d(TAG, "Message Notification Body: ", it.body)
        }
    }

    /**
     * React to a recreation of a given FirebaseToken.
     * @param token [token] as new Token given by Firebase
     */
    override fun onNewToken(token: String) {
        Ln.d(TAG, "Refreshed token: ", token)
        // Each refreshed token replaces the stored one, so the most recent token delivered here is
        // what the manager holds.
        firebaseTokenManager.modifyFirebaseToken(token)
    }

    companion object {
        private const val TAG = "ShowaccessFirebaseMessagingService"
    }
}
