/*
 * Shows incoming push messages as system notifications and reports whether the user can see them.
 * On API 26 and later, createNotificationChannel must run before issueNotification, because
 * notifications are posted to CHANNEL_ID and are not shown without a channel of that id.
 * areNotificationsEnabled looks that channel up by its display name rather than its id, so the two
 * methods also share channelName.
 */
package ch.admin.viam.vaccess

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ch.admin.viam.vaccess.util.AndroidApiUtils
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random

@Singleton
class PushNotificationManager @Inject constructor(
    private val androidApiUtils: AndroidApiUtils,
    @ApplicationContext private val context: Context
) {

    companion object {
        /**
         * Fixed id used both to create the channel and to build each notification, so both places
         * must keep using this same value.
         */
        private val CHANNEL_ID = PushNotificationManager::class.java.name + "Notification Channel"
    }

    private val channelName: String = context.getString(R.string.app_name)
    /**
     * Uses the default random source, so the sequence of request codes and notification ids
     * differs on every process start.
     */
    private val uniqueIdProvider: Random = Random.Default

    fun createNotificationChannel() {
        if (androidApiUtils.isApi26OrLater()) {
            val channel = NotificationChannel(
                CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(false)
                enableLights(false)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun areNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }
        // Stays false unless a channel named channelName has an importance other than NONE; for
        // example, a matching channel the user switched off gives false. Below API 26 there are no
        // channels, so the app-level switch alone decides.
        var hasImportance = false
        if (androidApiUtils.isApi26OrLater()) {
            val channels = notificationManager.notificationChannels
            if (channels.isEmpty()) {
                return false
            }
            for (channel in channels) {
                if (channel.name == channelName) {
                    if (channel.importance != NotificationManager.IMPORTANCE_NONE) {
                        hasImportance = true
                        break
                    }
                }
            }
        } else {
            hasImportance = true
        }

        return hasImportance
    }

    fun issueNotification(remoteMessage: RemoteMessage, activityToStart: Class<*>) {
        val intent = Intent(context, activityToStart)
        // Every data pair becomes a string extra, so the launched activity can read the push
        // payload.
        for (entry in remoteMessage.data) {
            intent.putExtra(entry.key, entry.value)
        }
        // A random request code keeps each PendingIntent distinct; with a repeated code,
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification that is still
        // shown.
        val pendingIntent = PendingIntent.getActivity(
            context, uniqueIdProvider.nextInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(context.resources.getColor(R.color.primary, null))
            .setContentTitle(remoteMessage.notification?.title)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSilent(true)
            .build()

        // A separate random id keeps notifications from replacing one another; only two equal
        // draws would make one replace the other.
        NotificationManagerCompat.from(context).notify(uniqueIdProvider.nextInt(), builder)
    }
}
