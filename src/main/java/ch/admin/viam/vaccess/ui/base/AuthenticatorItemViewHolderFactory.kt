/*
 * Dagger assisted factory that builds AuthenticatorItemViewHolder instances from a binding
 * supplied at call time.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.databinding.ViewDataBinding

import dagger.assisted.AssistedFactory

@AssistedFactory
interface AuthenticatorItemViewHolderFactory {

    fun create(binding: ViewDataBinding): AuthenticatorItemViewHolder
}
