package ch.admin.viam.vaccess.network

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's User-Agent header to every request.
 */
class AppHeaderInterceptor @Inject constructor(
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(USER_AGENT_HEADER, customUserAgentHeaderProvider.userAgent())
                .build()
        )

    companion object {
        const val USER_AGENT_HEADER = "User-Agent"
    }
}
