/*
 * Screens incoming intents and collects their string extras for a consumer. An intent with no
 * action, or with any extra that cannot be read, counts as malformed. For a starting intent, its
 * extras are then emptied and the activity is finished.
 */
package ch.admin.viam.vaccess.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.util.HashMap
import javax.inject.Inject

class IntentProcessor @Inject constructor() {

    fun sanitizeStartingIntent(activity: Activity) {
        sanitizeIntent(activity.intent) {
            activity.intent.replaceExtras(Bundle())
            activity.finish()
        }
    }

    fun sanitizeIntent(intent: Intent, onMalformedIntentFound: () -> Unit) {
        if (intent.action == null) {
            onMalformedIntentFound()
            return
        }

        try {
            // Reading every extra once makes malformed extras fail here
            intent.extras?.let { extras -> extras.keySet()?.forEach { key -> extras.get(key) } }
        } catch (exception: Throwable) {
            onMalformedIntentFound()
        }
    }

    fun processIntentExtras(intent: Intent, extrasConsumer: (extras: Map<String, String>) -> Unit) {
        val bundle = intent.extras ?: return
        val notificationData = HashMap<String, String>()
        for (key in bundle.keySet()) {
            if ("profile" == key) {
                continue
            }
            // getString yields null for values that are not strings, and those entries are left
            // out.
            val value = bundle.getString(key)
            Ln.d(TAG, "Key: ", key, " Value: ", value)
            value?.let { notificationData[key] = value }
        }

        // The consumer runs only if nma_data was present with a string value.
        if (notificationData.containsKey("nma_data")) {
            extrasConsumer.invoke(notificationData)
        }
    }

    companion object {
        private const val TAG = "IntentProcessor"
    }
}
