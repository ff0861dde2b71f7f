/*
 * Settings row pairing a title resource with a value; value and optional clipboard go to
 * CopyableViewModel.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.util.Clipboard

class TitledValueViewModel(
    val titleRes: Int,
    value: String,
    override val containerId: Int? = null,
    clipboard: Clipboard? = null,
) : CopyableViewModel(value, clipboard)
