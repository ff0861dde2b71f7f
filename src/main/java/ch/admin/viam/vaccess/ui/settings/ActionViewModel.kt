/*
 * Settings row model that, when selected, passes its fixed command to the supplied callback. The
 * secondary constructor maps other parameter names onto the primary one and keeps the default
 * title color.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.annotation.ColorRes
import ch.admin.viam.vaccess.R

class ActionViewModel(
    val title: String,
    @ColorRes val titleColorRes: Int = R.color.text_primary,
    val displayArrowIcon: Boolean = false,
    override val containerId: Int? = null,
    private val action: SettingsViewCommand,
    private val onItemSelected: (SettingsViewCommand) -> Unit,
) : SettingsItemViewModel() {
    constructor(
        title: String,
        showNavigationIcon: Boolean = false,
        id: Int,
        command: SettingsViewCommand,
        onItemClicked: (SettingsViewCommand) -> Unit,
    ) : this(title, displayArrowIcon = showNavigationIcon, containerId = id, action = command, onItemSelected = onItemClicked)


    /**
     * The receiver of the callback decides how the command is handled.
     */
    fun onItemSelected() {
        onItemSelected.invoke(action)
    }
}
