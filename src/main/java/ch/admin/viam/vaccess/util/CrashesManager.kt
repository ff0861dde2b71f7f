/*
 * Connects App Center crash reporting to the app's send-crash setting as a crashes listener. Each
 * report gets a small text attachment with the SDK base URL host and the user agent. Reports wait
 * for user confirmation only while the stored mode is "AskUserToSendCrash".
 * mustDisplaySendCrashConfirmationDialog says whether the dialog is needed.
 * showSendCrashConfirmationDialog answers Crashes with SEND or DONT_SEND and, if the switch is on,
 * stores a fixed mode so that neither check asks again.
 */
package ch.admin.viam.vaccess.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.nevis.mobile.sdk.api.Configuration
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashesManager @Inject constructor(
    private val sdkConfiguration: Configuration,
    private val settings: Settings,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider
) : AbstractCrashesListener() {
    /**
     * App Center calls this per report; it returns one attachment named properties.txt holding two
     * lines, "host: " followed by the base URL host and "userAgent: " followed by the provider's
     * value.
     */
    override fun getErrorAttachments(report: ErrorReport): Iterable<ErrorAttachmentLog> {
        return listOf(
            ErrorAttachmentLog.attachmentWithText(
                "host: ${sdkConfiguration.baseUrl().host}\nuserAgent: ${customUserAgentHeaderProvider.userAgent()}",
                "properties.txt"
            )
        )
    }

    override fun shouldAwaitUserConfirmation(): Boolean {
        // Only the exact string "AskUserToSendCrash" returns true; "SendCrash", "DoNotSendCrash"
        // or any other stored value returns false.
        return settings.getSendCrashMode() == "AskUserToSendCrash"
    }

    fun mustDisplaySendCrashConfirmationDialog(): Boolean {
        // The && short-circuits, so the App Center future is only queried in ask mode; get()
        // blocks the calling thread until that future resolves.
        return settings.getSendCrashMode() == "AskUserToSendCrash" && Crashes.hasCrashedInLastSession()
            .get()
    }

    fun showSendCrashConfirmationDialog(context: Context, onClosedDialog: () -> Unit) {
        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_center_logging_user_confirmation_title))

        val layoutInflater = LayoutInflater.from(context)

        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_with_switch, null)

        // Both button callbacks capture this; it holds the switch state at the moment a button is
        // pressed and stays false if the switch is never touched.
        var doNotAskAgain = false

        dialogView.findViewById<SwitchCompat>(R.id.alert_dialog_switch)!!.apply {
            setText(R.string.app_center_logging_user_confirmation_do_not_display_again_checkbox)
            setOnCheckedChangeListener { _, isChecked ->
                doNotAskAgain = isChecked
            }
        }

        dialogView.findViewById<TextView>(R.id.alert_dialog_with_switch_textView)!!
            .setText(context.getString(R.string.app_center_logging_user_confirmation_description))

        builder.setView(dialogView)
        builder.setPositiveButton(context.getString(R.string.app_center_logging_user_confirmation_yes_button)) { _, _ ->
            Crashes.notifyUserConfirmation(Crashes.SEND)
            // Storing "SendCrash" makes both ask-mode checks return false from then on, so this
            // dialog is not shown again.
            if (doNotAskAgain) {
                settings.setSendCrashMode("SendCrash")
            }
        }
        builder.setNegativeButton(context.getString(R.string.app_center_logging_user_confirmation_no_button)) { _, _ ->
            Crashes.notifyUserConfirmation(Crashes.DONT_SEND)
            if (doNotAskAgain) {
                settings.setSendCrashMode("DoNotSendCrash")
            }
        }
        // Either button closes the dialog and then triggers this listener, so onClosedDialog runs
        // once whichever answer is given.
        builder.setOnDismissListener { onClosedDialog.invoke() }
        // Back press and outside touch cannot close the dialog, so Crashes always receives an
        // answer from one of the two buttons.
        builder.setCancelable(false)
        builder.show()
    }
}
