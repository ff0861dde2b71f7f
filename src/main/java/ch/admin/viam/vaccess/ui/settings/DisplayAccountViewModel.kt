/*
 * Presents one stored account as a settings row that exposes its description and icon. Selecting
 * the row sends a DisplayAccount command carrying the account's username.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.services.account.Account

class DisplayAccountViewModel(
    private val account: Account,
    override val containerId: Int? = null,
    private val onItemSelected: (command: SettingsViewCommand) -> Unit,
) : SettingsItemViewModel() {
    val accountDescription = account.description
    val accountIconRes = account.icon

    fun onItemSelected() {
        onItemSelected.invoke(SettingsViewCommand.DisplayAccount(account.username))
    }
}
