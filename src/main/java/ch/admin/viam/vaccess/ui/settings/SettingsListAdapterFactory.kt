package ch.admin.viam.vaccess.ui.settings

import dagger.assisted.AssistedFactory

/** Assisted factory to create [SettingsListAdapter] instances. */
@AssistedFactory
interface SettingsListAdapterFactory {
    /**
     * The view model is supplied at creation time; Dagger injects every other dependency.
     */
    fun create(viewModel: AbstractSettingsViewModel): SettingsListAdapter
}
