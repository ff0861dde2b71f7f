package ch.admin.viam.vaccess.ui.settings

import androidx.lifecycle.ViewModel

/** ViewModel that describes a [SettingsScreen] item. */
abstract class SettingsItemViewModel : ViewModel() {

    /** Identifier of the container to inflate for these items. */
    abstract val containerId: Int?
}
