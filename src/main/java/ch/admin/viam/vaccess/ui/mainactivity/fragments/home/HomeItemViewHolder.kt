/*
 * Row holder for the home list: bind gives the item the fragment's view model, sets the item as
 * the layout's viewModel variable, then applies the binding.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ch.admin.viam.vaccess.BR
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class HomeItemViewHolder @AssistedInject constructor(@Assisted private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind the Viewholder view with the [viewModel] and the [homeFragmentViewModel]
     */
    fun bind(viewModel: HomeItemViewModel, homeFragmentViewModel: HomeFragmentViewModel) {
        viewModel.setFragmentViewModel(homeFragmentViewModel)
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the bindings immediately so a recycled row shows the new item at once.
        binding.executePendingBindings()
    }
}
