/*
 * Sends a user name and password as two request parameters in a POST to the configured login URL,
 * after clearing the network manager's cookies, and hands the reply only to the caller's delegate.
 */
package ch.admin.viam.vaccess.services.login

import ch.admin.viam.vaccess.network.AppNetworkManager
import ch.admin.viam.vaccess.network.NetworkResponseDelegate
import ch.admin.viam.vaccess.util.ConfigUrlService
import java.net.PasswordAuthentication
import javax.inject.Inject

class LoginService @Inject constructor(private val appNetworkManager: AppNetworkManager, private val configUrlService: ConfigUrlService) {

    fun loginUser(
        passwordAuthentication: PasswordAuthentication,
        networkResponseDelegate: NetworkResponseDelegate
    ) {
        // Cookies are cleared before the POST is issued, so the clearing is done before the login
        // request goes out.
        appNetworkManager.clearCookies()
        appNetworkManager.doPost(
            configUrlService.loginRequestUrl(),
            passwordAuthentication.toRequestParams(),
            networkResponseDelegate
        )
    }

    /**
     * Maps the credentials to the parameter names the login request uses; the password char array
     * is copied into a new String here.
     */
    private fun PasswordAuthentication.toRequestParams() = mapOf(
        PARAM_USERNAME to this.userName,
        PARAM_PASSWD to String(this.password)
    )

    private companion object {
        private const val PARAM_USERNAME = "isiwebuserid"
        private const val PARAM_PASSWD = "isiwebpasswd"
    }
}
