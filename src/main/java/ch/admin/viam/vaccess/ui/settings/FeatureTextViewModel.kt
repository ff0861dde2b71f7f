/*
 * Read-only settings row showing a title and its value in the Subtitle2 style.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.R

class FeatureTextViewModel(
    val title: String,
    val value: String,
    override val containerId: Int? = null,
) : SettingsItemViewModel() {

    val titleTextStyle get() = R.style.Subtitle2
}
