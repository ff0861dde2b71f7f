/*
 * Describes one home list button (label, command, sort position, optional view id) and posts its
 * command when the button is clicked.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel

class HomeItemViewModel(
    val text: String,
    val homeButtonCommand: HomeButtonCommand,
    val index: Int,
    @param:IdRes val containerId: Int? = null
) : ViewModel() {

    private lateinit var homeFragmentViewModel: HomeFragmentViewModel

    /**
     * Fails if setFragmentViewModel has not been called first, since the lateinit property is
     * still unset.
     */
    fun onItemClicked() {
        homeFragmentViewModel.navigationDestination.postValue(homeButtonCommand)
    }

    fun setFragmentViewModel(homeFragmentViewModel: HomeFragmentViewModel) {
        this.homeFragmentViewModel = homeFragmentViewModel
    }
}
