package ch.admin.viam.vaccess.network

import okhttp3.Headers

/**
 * AppNetworkManager callbacks interface for request success or request failure.
 */
interface NetworkResponseDelegate {
    /**
     * Triggered in case of a network error
     */
    fun onRequestFailure(message: String?, code: Int)

    /**
     * Triggered in case of a successful network response
     */
    fun onRequestSuccess(response: String, code: Int, headers: Headers)
}
