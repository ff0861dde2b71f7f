/*
 * Settings row holding an editable text with a title resource, placeholder and starting value.
 */
package ch.admin.viam.vaccess.ui.settings

class EditableValueViewModel(
    val titleRes: Int,
    val placeHolderText: String = "",
    val initialValue: String,
    override val containerId: Int? = null,
    val onValueChanged: (newValue: String) -> Unit,
) : SettingsItemViewModel() {
    /**
     * Secondary form with shorter parameter names, and here the container id must be given.
     */
    constructor(
        title: Int,
        placeholder: String = "",
        value: String,
        id: Int,
        onValueChanged: (newValue: String) -> Unit,
    ) : this(titleRes = title, placeHolderText = placeholder, initialValue = value, containerId = id, onValueChanged = onValueChanged)

    /**
     * Starts from initialValue; assigning it does not call onValueChanged.
     */
    var value: String = initialValue
}
