/*
 * Holds the edit state for one account's description. initContentsForUsername must run first: it
 * records the username and loads that account's stored description from the AccountStore.
 * setDescription then tracks the edited text, and onDoneButtonClicked validates it with
 * AccountUtil. The store is written only when validation passes and the text differs from what is
 * stored, and the result is posted to updateEvent either way.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.services.account.AccountUtil
import ch.admin.viam.vaccess.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UpdateAccountDescriptionViewModel @Inject constructor(
    private val accountStore: AccountStore
) : ViewModel() {
    internal var username: String? = null

    private val _description = MutableStateFlow<String?>(null)
    val description: StateFlow<String?> = _description.asStateFlow()

    val updateEvent = SingleLiveEvent<UpdateAccountDescriptionResult>()

    fun setDescription(description: String) {
        _description.value = description
    }

    fun initContentsForUsername(username: String) {
        this.username = username
        // first throws NoSuchElementException when no stored account has this username.
        _description.value = accountStore.accounts.first { it.username == username }.description
    }

    fun onDoneButtonClicked() {
        username?.let { username ->
            checkDescriptionAndUpdateAccountStore(username = username)
        } ?: throw IllegalStateException("No username set")
    }

    private fun checkDescriptionAndUpdateAccountStore(username: String) {
        val currentAccounts = accountStore.accounts
        val errorResourceId = AccountUtil.errorForNewDescription(
            newDescription = _description.value,
            username = username,
            accounts = currentAccounts
        )

        // A valid but unchanged description skips the store write yet still reports Success below.
        if (errorResourceId == null && AccountUtil.descriptionChanged(username, _description.value!!, currentAccounts)) {
            accountStore.updateAccountDescription(username, _description.value!!)
        }

        if (errorResourceId == null) {
            updateEvent.postValue(UpdateAccountDescriptionResult.Success)
        } else {
            updateEvent.postValue(UpdateAccountDescriptionResult.Error(errorResourceId))
        }
    }
}
