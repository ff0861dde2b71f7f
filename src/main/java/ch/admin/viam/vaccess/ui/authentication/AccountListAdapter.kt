/*
 * Adapts the shared settings list adapter to account selection, handing it a lambda that reads the
 * view model's item view models.
 */
package ch.admin.viam.vaccess.ui.authentication

import ch.admin.viam.vaccess.ui.settings.AbstractSettingsListAdapter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AccountListAdapter @AssistedInject constructor(
    @Assisted viewModel: AccountSelectionViewModel
) : AbstractSettingsListAdapter({ viewModel.itemViewModels() })
