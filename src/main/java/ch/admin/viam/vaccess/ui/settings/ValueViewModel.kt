/*
 * Settings row for a bare value with a separator shown by default; value and optional clipboard go
 * to CopyableViewModel.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.util.Clipboard

class ValueViewModel(
    value: String,
    val isSeparatorVisible: Boolean = true,
    override val containerId: Int? = null,
    clipboard: Clipboard? = null,
) : CopyableViewModel(value, clipboard)
