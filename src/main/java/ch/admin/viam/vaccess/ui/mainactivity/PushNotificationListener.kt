package ch.admin.viam.vaccess.ui.mainactivity

import com.google.firebase.messaging.RemoteMessage

/**
 * This callback listens for push notifications and passes every non-null message to the handler.
 */
internal class PushNotificationListener(
    private val pushNotificationHandler: (RemoteMessage) -> Unit
) : (RemoteMessage?) -> Unit {
    /**
     * The elvis yields Unit for a null message, so the handler is skipped and the return type
     * stays Unit.
     */
    override fun invoke(message: RemoteMessage?) = message?.let { pushNotificationHandler(it) } ?: Unit
}
