/*
 * A Dagger assisted factory that builds SettingsItemViewHolder instances from a supplied binding.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.databinding.ViewDataBinding

import dagger.assisted.AssistedFactory

@AssistedFactory
interface SettingsItemViewHolderFactory {
    fun create(binding: ViewDataBinding): SettingsItemViewHolder
}
