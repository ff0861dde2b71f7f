/*
 * Settings destination carrying the username of the account to show.
 */
package ch.admin.viam.vaccess.ui.settings

data class AccountScreen(val username: String) :
    SettingsDestination()
