/*
 * Settings section header holding only a title string resource.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.annotation.StringRes

class HeaderViewModel(
    @StringRes
    val titleRes: Int,
    override val containerId: Int? = null
) : SettingsItemViewModel()
