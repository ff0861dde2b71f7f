/*
 * Holds the account store for the home list adapter and the event that home list items post their
 * button commands to when clicked.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    val accountStore: AccountStore
) : ViewModel() {
    val navigationDestination = SingleLiveEvent<HomeButtonCommand>()
}
