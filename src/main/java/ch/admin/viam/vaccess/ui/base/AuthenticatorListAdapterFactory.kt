/*
 * Dagger assisted factory that builds an AuthenticatorListAdapter from a selection view model and
 * a listener that receives the selected aaid.
 */
package ch.admin.viam.vaccess.ui.base

import dagger.assisted.AssistedFactory

@AssistedFactory
interface AuthenticatorListAdapterFactory {
    fun create(
        viewModel: AuthenticatorSelectionViewModel,
        selectionListener: (String) -> Unit,
    ): AuthenticatorListAdapter
}
