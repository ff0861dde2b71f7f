/*
 * Builds the rows for an account-selection screen, rebuilding them on every resume from the
 * accounts in AccountStore. If baseUrl is set, only accounts whose server base URL matches it are
 * kept. Tapping an account row posts that account's username once through
 * accountSelectionLiveData. When no account matches, a single text row is shown instead.
 * itemViewModels may only be read after onResume has filled the list.
 */
package ch.admin.viam.vaccess.ui.authentication

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.settings.DisplayAccountViewModel
import ch.admin.viam.vaccess.ui.settings.SettingsItemViewModel
import ch.admin.viam.vaccess.ui.settings.TextViewModel
import ch.admin.viam.vaccess.util.SingleLiveEvent
import java.net.URI
import javax.inject.Inject

class AccountSelectionViewModel
@Inject
constructor(private val accountStore: AccountStore) : ViewModel(), DefaultLifecycleObserver {
    private val itemViewModels = mutableListOf<SettingsItemViewModel>()
    val accountSelectionLiveData = SingleLiveEvent<String>()
    var baseUrl: String? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        itemViewModels.clear()
        val accounts = accountStore.getAccounts().filter {
            // Each account's serverBaseUrl is compared by URI equality with baseUrl, which is
            // parsed again for every account. A null baseUrl keeps all accounts.
            baseUrl.let { url -> url == null || it.serverBaseUrl == URI(url) }
        }
        if (accounts.isNotEmpty()) {
            accounts.forEach { account ->
                itemViewModels.add(
                    DisplayAccountViewModel(
                        account,
                        R.id.account_selection_account
                    ) {
                        accountSelectionLiveData.postValue(account.username)
                    })
            }
        } else {
            itemViewModels.add(
                TextViewModel(R.string.settings_screen_account_no_accounts)
            )
        }
    }

    fun itemViewModels(): List<SettingsItemViewModel> {
        // The list is never empty after onResume, because the fallback text row is added when no
        // account matches. An empty list therefore means onResume has not run yet.
        check(itemViewModels.isNotEmpty()) { "itemViewModels invoked before onResume" }

        return itemViewModels
    }
}
