/*
 * Describes a settings row shown as a button, with a text resource and a text color that defaults
 * to R.color.error. When clicked, it hands its stored SettingsViewCommand to the callback it was
 * given. The secondary constructor takes every value positionally and requires a non-null
 * container ID.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import ch.admin.viam.vaccess.R

class ButtonViewModel(
    @StringRes val textRes: Int,
    @ColorRes val textColorRes: Int = R.color.error,
    @IdRes override val containerId: Int? = null,
    private val action: SettingsViewCommand,
    private val onButtonClicked: (SettingsViewCommand) -> Unit
) : SettingsItemViewModel() {
    constructor(
        @StringRes textId: Int,
        @ColorRes buttonColor: Int,
        @IdRes id: Int,
        command: SettingsViewCommand,
        onItemClicked: (SettingsViewCommand) -> Unit,
    ) : this(textRes = textId, textColorRes = buttonColor, containerId = id, action = command, onButtonClicked = onItemClicked)


    fun onButtonClicked() {
        onButtonClicked(action)
    }
}
