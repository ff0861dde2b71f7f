/*
 * Settings row model holding a value; long-pressing a TextView copies its shown text to the
 * clipboard.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.ClipData
import android.view.View
import android.widget.TextView
import ch.admin.viam.vaccess.util.Clipboard

abstract class CopyableViewModel(
    val value: String,
    private val clipboard: Clipboard? = null,
) : SettingsItemViewModel() {
    fun onLongClicked(view: View): Boolean {
        if (view is TextView) {
            val text = view.text
            val clip = ClipData.newPlainText("", text)
            clipboard?.setPrimaryClip(clip)
        }
        // Returning true marks the long press as consumed, even when nothing was copied.
        return true
    }
}
