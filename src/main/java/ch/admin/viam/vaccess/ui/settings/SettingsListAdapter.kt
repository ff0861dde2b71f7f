/*
 * Settings list adapter whose view model is passed in at creation through the assisted factory.
 */
package ch.admin.viam.vaccess.ui.settings

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** [AbstractSettingsListAdapter] implementation for settings items. */
class SettingsListAdapter
/**
 * The lambda reads itemViewModels() again each time it is invoked.
 */
@AssistedInject
constructor(@Assisted viewModel: AbstractSettingsViewModel) :
    AbstractSettingsListAdapter({ viewModel.itemViewModels() })
