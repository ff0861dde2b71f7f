/*
 * Settings row for a boolean switch whose changes are forwarded to onValueChanged. Its clickable
 * flag picks the text styles, so tappable rows look different from fixed ones.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.annotation.StringRes
import ch.admin.viam.vaccess.R

class FeatureFlagViewModel(
    @StringRes
    val titleRes: Int,
    initialValue: Boolean,
    val subTitle: String? = null,
    val isSeparatorVisible: Boolean = true,
    val clickable: Boolean = false,
    override val containerId: Int,
    private val onValueChanged: (newValue: Boolean) -> Unit = { },
) : SettingsItemViewModel() {
    // A switch that the user may turn off is tappable; defaultIsEnabled has no counterpart here.
    constructor(
        @StringRes title: Int,
        isEnabled: Boolean,
        id: Int,
        description: String? = null,
        allowUserDisabling: Boolean,
        defaultIsEnabled: Boolean,
        onItemClicked: (newValue: Boolean) -> Unit,
    ) : this(titleRes = title, initialValue = isEnabled, subTitle = description, clickable = allowUserDisabling, containerId = id, onValueChanged = onItemClicked)

    var value: Boolean = initialValue
        set(value) {
            // The callback runs before the field is updated, so reading value inside the callback
            // still returns the old state.
            onValueChanged.invoke(value)
            field = value
        }

    // Tappable rows use Body1 and Body2, while fixed rows use Subtitle2 for both texts.
    val titleTextStyle get() = if (clickable) R.style.Body1 else R.style.Subtitle2

    val subTitleTextStyle get() = if (clickable) R.style.Body2 else R.style.Subtitle2
}
