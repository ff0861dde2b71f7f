/*
 * Adapts a handler of non-null RemoteMessage to a callback that accepts null, silently dropping
 * null messages.
 */
package ch.admin.viam.vaccess.ui.settings

import com.google.firebase.messaging.RemoteMessage

class PushNotificationForwarder(private val pushNotificationHandler: (RemoteMessage) -> Unit) :
    (RemoteMessage?) -> Unit {

    override fun invoke(message: RemoteMessage?) {
        if (message != null) {
            pushNotificationHandler(message)
        }
    }
}
