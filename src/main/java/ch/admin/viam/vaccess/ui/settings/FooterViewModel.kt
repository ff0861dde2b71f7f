/*
 * Settings footer that sends its command only after a quick series of taps, and only when the
 * advanced settings menu is enabled.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.base.Settings
import java.util.Date

class FooterViewModel(
    val value: String,
    val settings: Settings,
    override val containerId: Int? = null,
    private val action: SettingsViewCommand,
    private val requiredTaps: Int = 5,
    private val maxTimeBetweenTaps: Long = 500,
    private val onItemSelected: (command: SettingsViewCommand) -> Unit,
) : SettingsItemViewModel() {

    private var numberOfTaps = 0
    /**
     * Set at construction, so a first tap within maxTimeBetweenTaps of creation counts as tap one,
     * the same as a reset.
     */
    private var lastTapTimestamp = Date().time

    fun onItemSelected() {
        // Taps are ignored entirely while the advanced menu is disabled, and the counter is not
        // advanced.
        if (!settings.isAdvancedSettingsMenuEnabled) return
        else if (requiredTaps <= 1) {
            onItemSelected.invoke(action)
        } else {
            val currentTimeStamp = Date().time
            // With the defaults, five taps each at most 500 ms apart fire the command. A gap of
            // 600 ms restarts the count at 1.
            if (currentTimeStamp - lastTapTimestamp > maxTimeBetweenTaps)
                numberOfTaps = 1
            else
                numberOfTaps++
            lastTapTimestamp = currentTimeStamp

            if (numberOfTaps == requiredTaps) {
                onItemSelected.invoke(action)
                // Resetting to 1 means that, after a trigger, four more quick taps fire the
                // command again.
                numberOfTaps = 1
            }
        }
    }
}
