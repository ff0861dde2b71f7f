/*
 * Binds an AuthenticatorItemViewModel into a RecyclerView row, first giving the view model the
 * list's selection callback.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ch.admin.viam.vaccess.BR

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AuthenticatorItemViewHolder @AssistedInject constructor(
    @Assisted private val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(
    binding.root,
) {
    fun bind(viewModel: AuthenticatorItemViewModel, selectionListener: (String) -> Unit) {
        viewModel.selectionListener = selectionListener
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show stale data.
        binding.executePendingBindings()
    }
}
