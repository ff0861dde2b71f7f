/*
 * Wraps one settings row's data binding. bind sets the given view model as the itemViewModel
 * variable and then runs pending bindings at once, so the row shows current values right away.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ch.admin.viam.vaccess.BR

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SettingsItemViewHolder @AssistedInject constructor(@Assisted private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SettingsItemViewModel) {
        binding.setVariable(BR.itemViewModel, viewModel)
        binding.executePendingBindings()
    }
}
