/*
 * Copies selected fields of an Account into read-only properties, reading each one once at
 * construction, with serverBaseUrl explicitly typed as a URI.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.services.account.Account
import java.net.URI

class SharedAccountInformation(account: Account) {
    val username = account.username
    val description = account.description
    val serverBaseUrl: URI = account.serverBaseUrl
    val registeredAuthenticators = account.registeredAuthenticators
    val enrolledAuthenticators = account.registeredAuthenticators
    val dispatchTargetId = account.dispatchTargetId
    val creationTimeInMillis = account.creationTimeInMillis
}
