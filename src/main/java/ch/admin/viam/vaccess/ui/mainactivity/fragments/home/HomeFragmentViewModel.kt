package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.SingleLiveEvent
import javax.inject.Inject

class HomeFragmentViewModel @Inject constructor(
    val accountStore: AccountStore
) : ViewModel() {
    /**
     * HomeItemViewModel posts the command of each clicked button here.
     */
    val navigationDestination = SingleLiveEvent<HomeButtonCommand>()
}
