/*
 * Wraps one inflated binding as a list row. On each bind it fills the row's view model with the
 * shared selection event, translator and biometricUtils, then hands the model to the layout.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ch.admin.viam.vaccess.BR
import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.Translator

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AuthenticatorListItemViewHolder @AssistedInject constructor(
    @Assisted private val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: AuthenticatorListItemViewModel,
        selectionLiveData: SingleLiveEvent<Authenticator>,
        translator: Translator,
        biometricUtils: BiometricUtils
    ) {
        // These lateinit fields must be set before the binding reads the title, description or
        // icon, which is why they are assigned before setVariable.
        viewModel.apply {
            authenticatorSelectionLiveData = selectionLiveData
            this.translator = translator
            this.biometricUtils = biometricUtils
        }
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the new view model at once, so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings()
    }
}
