/*
 * Turns a network call's outcome into a coroutine answer: the suspended continuation resumes with
 * true exactly when the HTTP status is 401, whether the call reported success or failure.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.network.NetworkResponseDelegate
import ch.admin.viam.vaccess.util.Ln
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.Headers

class AuthenticationRequiredDelegate(val continuation: Continuation<Boolean>) :
    NetworkResponseDelegate {

    override fun onRequestSuccess(response: String, code: Int, headers: Headers) {
        continuation.resume(code == HttpURLConnection.HTTP_UNAUTHORIZED)
    }

    override fun onRequestFailure(message: String?, code: Int) {
        Ln.e(
            SettingsActivityViewModel.TAG,
            "Unexpected error checking if authentication is required. Message: $message HTTP status code: $code"
        )
        // Failures also resume the continuation, so the waiting coroutine is never left suspended;
        // any non-401 error yields false.
        continuation.resume(code == HttpURLConnection.HTTP_UNAUTHORIZED)
    }
}
