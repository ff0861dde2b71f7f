/*
 * Assisted factory through which the adapter wraps each inflated binding in a row holder.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection

import androidx.databinding.ViewDataBinding

import dagger.assisted.AssistedFactory

@AssistedFactory
fun interface AuthenticatorListItemViewHolderFactory {
    fun create(binding: ViewDataBinding): AuthenticatorListItemViewHolder
}
