package ch.admin.viam.vaccess.network

import ch.admin.viam.vaccess.util.Ln
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs every request and its response; JSON bodies are logged pretty printed.
 */
class AppLoggingInterceptor @Inject constructor(private val gson: Gson) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Ln.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Ln.d(TAG, "<-- ${response.code} ${response.message} ${request.url}")
        val body = response.peekBody(MAX_LOGGED_BODY_BYTES).string()
        if (body.isNotEmpty()) {
            Ln.d(TAG, prettyPrinted(body))
        }
        return response
    }

    private fun prettyPrinted(body: String): String =
        try {
            gson.newBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(body))
        } catch (e: JsonSyntaxException) {
            body
        }

    companion object {
        private const val TAG = "AppLoggingInterceptor"
        private const val MAX_LOGGED_BODY_BYTES = 64L * 1024
    }
}
