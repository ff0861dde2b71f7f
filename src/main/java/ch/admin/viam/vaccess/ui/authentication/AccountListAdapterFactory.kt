/*
 * Assisted factory that builds an account list adapter around a caller-supplied view model.
 */
package ch.admin.viam.vaccess.ui.authentication

import dagger.assisted.AssistedFactory

@AssistedFactory
interface AccountListAdapterFactory {
    fun create(viewModel: AccountSelectionViewModel): AccountListAdapter
}
