/*
 * Sends form-encoded POST requests asynchronously through one shared OkHttp client and passes each
 * outcome to a NetworkResponseDelegate. The client is built once at construction, with the header
 * and logging network interceptors and one timeout from the SDK configuration. Transport errors
 * and body-read failures both reach onRequestFailure with code -1. Every response that arrives,
 * successful or not, reaches onRequestSuccess.
 */
package ch.admin.viam.vaccess.network

import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.Configuration
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@Singleton
class AppNetworkManager @Inject constructor(
    appHeaderInterceptor: AppHeaderInterceptor,
    appLoggingInterceptor: AppLoggingInterceptor,
    sdkConfiguration: Configuration,
    private val okHttpApiWrapper: OkHttpApiWrapper
) {

    private val client: OkHttpClient = initClient(appHeaderInterceptor, appLoggingInterceptor, sdkConfiguration)

    fun doPost(url: String, payload: Map<String, String>, networkResponseDelegate: NetworkResponseDelegate) {
        // Entries are added with addEncoded, so percent-escapes already present in keys and values
        // are kept rather than escaped a second time.
        val formBody: RequestBody = payload.entries.fold(FormBody.Builder()) { builder, (key, value) ->
            builder.addEncoded(key, value)
        }.build()
        val request = Request.Builder().url(url).post(formBody).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Ln.d(TAG, "Failed request: ${e.message}")
                // -1 marks a failure that carries no HTTP status code.
                networkResponseDelegate.onRequestFailure(e.message, -1)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Non-2xx responses are only logged here. Their body and status code still go
                    // to onRequestSuccess, so the delegate has to check the code itself. use
                    // closes the body once it has been read.
                    response.body.use { responseBody ->
                        if (!response.isSuccessful) {
                            Ln.d(TAG, "response code : ${response.code}")
                            Ln.d(TAG, "response message : ${response.message}")
                        }
                        val responseBodyString: String = responseBody!!.string()
                        networkResponseDelegate.onRequestSuccess(responseBodyString, response.code, response.headers)
                    }
                } catch (e: IOException) {
                    Ln.d(TAG, "Failed to read response: ${e.message}")
                    networkResponseDelegate.onRequestFailure(e.message, -1)
                }
            }
        })
    }

    private fun initClient(
        appHeaderInterceptor: AppHeaderInterceptor,
        appLoggingInterceptor: AppLoggingInterceptor,
        sdkConfiguration: Configuration
    ): OkHttpClient {
        val networkTimeoutInSeconds = sdkConfiguration.networkTimeoutInSeconds()

        // The logging interceptor is added after the header interceptor, so it sees each request
        // as that interceptor passed it on. The single timeout value bounds connect, read, write
        // and the whole call.
        return createConnectionBuilder()
            .addNetworkInterceptor(appHeaderInterceptor)
            .addNetworkInterceptor(appLoggingInterceptor)
            .connectTimeout(networkTimeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(networkTimeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(networkTimeoutInSeconds, TimeUnit.SECONDS)
            .callTimeout(networkTimeoutInSeconds, TimeUnit.SECONDS)
            .build()
    }

    fun createConnectionBuilder(): OkHttpClient.Builder {
        return if (allowClearText) OkHttpClient.Builder() else okHttpApiWrapper.getNewClientBuilder()
    }

    companion object {
        private const val TAG = "AppNetworkManager"
        /**
         * Read only when the singleton builds its client, so it has to be set before the first
         * injection. When it is true, a plain OkHttp builder is used in place of the wrapper's
         * builder.
         */
        internal var allowClearText = false
    }
}
