/*
 * Base for settings view models: each time onResume runs, the item list is rebuilt from the
 * subclass's createItemViewModels, and commands go out through settingsActionLiveData.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.util.SingleLiveEvent

abstract class AbstractSettingsViewModel : ViewModel(), DefaultLifecycleObserver {
    val settingsActionLiveData = SingleLiveEvent<SettingsViewCommand>()
    private val itemViewModels = mutableListOf<SettingsItemViewModel>()

    fun itemViewModels(): List<SettingsItemViewModel> {
        // This also throws IllegalStateException after onResume if createItemViewModels returned
        // an empty list.
        check(itemViewModels.isNotEmpty()) {
            "itemViewModels invoked before onResume"
        }
        return itemViewModels
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Clearing first keeps repeated resumes from appending duplicate items.
        itemViewModels.clear()
        itemViewModels.addAll(createItemViewModels())
    }

    protected abstract fun createItemViewModels(): List<SettingsItemViewModel>
}
