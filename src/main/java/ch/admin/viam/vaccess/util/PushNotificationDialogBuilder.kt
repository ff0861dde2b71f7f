/*
 * Shows a confirmation dialog for a push message, with a chained builder collecting the message
 * and the two button callbacks. All three must be set before use. remoteMessage is read in show,
 * and each callback is read when its button is tapped, so an unset one throws
 * UninitializedPropertyAccessException.
 */
package ch.admin.viam.vaccess.util

import android.app.AlertDialog
import android.content.Context
import ch.admin.viam.vaccess.R
import com.google.firebase.messaging.RemoteMessage

class PushNotificationDialogBuilder {
    private lateinit var remoteMessage: RemoteMessage
    private lateinit var onContinue: () -> Unit
    private lateinit var onPostpone: () -> Unit

    fun onContinue(onContinue: () -> Unit): PushNotificationDialogBuilder {
        this.onContinue = onContinue
        return this
    }

    fun onPostpone(onPostpone: () -> Unit): PushNotificationDialogBuilder {
        this.onPostpone = onPostpone
        return this
    }

    fun remoteMessage(remoteMessage: RemoteMessage): PushNotificationDialogBuilder {
        this.remoteMessage = remoteMessage
        return this
    }

    fun show(context: Context) {
        AlertDialog.Builder(context).setTitle(R.string.push_confirmation_to_process_title)
            .setNegativeButton(R.string.push_confirmation_to_process_postpone) { _, _ -> onPostpone() }
            .setPositiveButton(R.string.push_confirmation_to_process_confirm) { _, _ -> onContinue() }
            .apply {
                // The notification title becomes the body. With no notification or title the
                // dialog has no message, and titles over 300 characters are cut to 300 plus "...",
                // 303 characters in total.
                remoteMessage.notification?.title?.let { title: String ->
                    if (title.length > MAX_MESSAGE_LENGTH) {
                        this.setMessage(title.substring(0, MAX_MESSAGE_LENGTH) + "...")
                    } else {
                        this.setMessage(title)
                    }
                }
            }.create().show()
    }

    private companion object {
        private const val MAX_MESSAGE_LENGTH = 300
    }
}
