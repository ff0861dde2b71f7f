/*
 * Outcome of a done click: success, or an error carrying a string resource id.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account

sealed class UpdateAccountDescriptionResult {
    object Success : UpdateAccountDescriptionResult()
    data class Error(val resourceId: Int) : UpdateAccountDescriptionResult()
}
