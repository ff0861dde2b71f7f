/*
 * Settings list item holding a label resource, optional icon and text style, defaulting to Body1.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.R

class TextViewModel(
    val labelRes: Int,
    val icon: Int? = null,
    val textAppearance: Int = R.style.Body1,
    override val containerId: Int? = null,
) : SettingsItemViewModel()
