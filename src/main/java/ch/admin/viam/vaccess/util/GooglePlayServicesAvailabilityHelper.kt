/*
 * Decides whether to warn that Google Play services are disabled, missing or not authentic, and
 * shows that warning in a dialog with an opt-out switch. The opt-out is a shared preference that
 * defaults to showing the warning: the switch writes it and displayWarningMessageIfNeeded reads it
 * first. The warning is only considered when the push channel is anything other than "none", and
 * then the Play services status code picks the message. With the injected constructor the channel
 * is always "none", so no dialog appears and the callback runs at once.
 */
package ch.admin.viam.vaccess.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import ch.admin.viam.vaccess.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

class GooglePlayServicesAvailabilityHelper(private val sharedPreferences: AppSharedPreferences,
                                           private val googleApiAvailabilitySupplier: () -> GoogleApiAvailability,
                                           private val pushChannelProvider: () -> String) {

    @Inject
    constructor(sharedPreferences: AppSharedPreferences) : this(
        sharedPreferences,
        { GoogleApiAvailability.getInstance() },
        { "none" })

    companion object {
        const val GOOGLE_PLAY_SERVICES_DISPLAY_WARNING_KEY = "GooglePlayServicesDisplayWarning"
    }

    /**
     * Shows the Google Play services warning unless the user opted out of it. [afterDialogDisplay]
     * runs once the dialog is dismissed, or right away when no dialog is shown.
     */
    fun displayWarningMessageIfNeeded(context: Context, afterDialogDisplay: () -> Unit) {
        if (!userAskedToNotDisplayWarning()) {
            // apply returns the non-null id, so the run branch only fires when there is no message
            // to show.
            getMessageToDisplay(context)?.apply {
                displayWarningMessage(context.getString(this), context, afterDialogDisplay)
            } ?: run { afterDialogDisplay() }
        } else {
            afterDialogDisplay()
        }
    }

    @StringRes
    fun getMessageToDisplay(context: Context): Int? {
        if (!pushNotificationsAreConfigured()) return null

        val googleApiAvailability = googleApiAvailabilitySupplier()
        val playServicesResultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Success and any other status, such as an update being required, yield null and so no
        // dialog.
        return when (playServicesResultCode) {
            ConnectionResult.SERVICE_DISABLED -> R.string.error_disabled_google_play_services
            ConnectionResult.SERVICE_MISSING -> R.string.error_missing_google_play_services
            ConnectionResult.SERVICE_INVALID -> R.string.error_not_authentic_google_play_services
            else -> null
        }
    }

    fun pushNotificationsAreConfigured(): Boolean = "none" != pushChannelProvider()

    private fun userAskedToNotDisplayWarning(): Boolean {
        // An absent key reads as true, which means the warning is shown.
        return !sharedPreferences.getBoolean(key = GOOGLE_PLAY_SERVICES_DISPLAY_WARNING_KEY, defaultValue = true)
    }

    private fun displayWarningMessage(message: CharSequence, context: Context, afterDialogDisplay: () -> Unit) {
        val alertDialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_with_switch, null)
        val switchCompat = alertDialogView.findViewById<SwitchCompat>(R.id.alert_dialog_switch)!!
        // Checked means "do not show again", hence the negation; unchecking the switch stores true
        // and restores the warning.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences.putBoolean(GOOGLE_PLAY_SERVICES_DISPLAY_WARNING_KEY, !isChecked)
        }

        val textView = alertDialogView.findViewById<TextView>(R.id.alert_dialog_with_switch_textView)!!
        textView.text = message

        val alertDialog = AlertDialog.Builder(context, android.R.style.ThemeOverlay_Material_Dialog_Alert)
            .setTitle(R.string.no_google_play_services_alert_title)
            .setIcon(R.drawable.exclamation_icon)
            .setPositiveButton(R.string.no_google_play_services_alert_close) { _, _ -> }
            .setView(alertDialogView)
            .create()

        alertDialog.setOnDismissListener { afterDialogDisplay() }
        alertDialog.show()
    }
}
