/*
 * Holds the data a FIDO operation result can carry: the username and aaid after registration,
 * cookies and an optional token after authentication, or the username after deregistration.
 */
package ch.admin.viam.vaccess.ui.fragments.fido.operationresult

import ch.nevis.mobile.sdk.api.authorization.Cookie
import ch.nevis.mobile.sdk.api.authorization.Jwt

sealed class FidoOperationData {
    data class RegistrationResult(
        val username: String,
        val aaid: String
    ) : FidoOperationData()

    /**
     * Both fields have defaults, so an authentication result can be built with no cookies and no
     * token.
     */
    data class AuthenticationResult(
        val cookies: List<Cookie> = emptyList(),
        val jwt: Jwt? = null
    ) : FidoOperationData()

    data class DeregistrationResult(
        val username: String
    ) : FidoOperationData()
}
