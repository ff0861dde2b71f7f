/*
 * Keeps OkHttp cookies in memory in one injected singleton, keyed by the exact response URL, so a
 * request only gets cookies saved under an equal URL.
 */
package ch.admin.viam.vaccess.network

import ch.admin.viam.vaccess.util.Ln
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Singleton
class AppCookieJar @Inject constructor() : CookieJar {
    private val cookieStore = HashMap<HttpUrl, List<Cookie>>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces any earlier list for this URL rather than merging with it.
        cookieStore[url] = cookies
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        Ln.i(TAG, "loadForRequest Url : $url")
        val cookies = cookieStore[url]
        return (cookies ?: ArrayList())
    }

    fun clearCookies() = cookieStore.clear()

    fun getCookies(urlString: String?): List<Cookie?>? {
        if (cookieStore.isEmpty()) {
            return ArrayList()
        }
        // A null string throws here, while an unparsable one gives a null key that matches
        // nothing, so an empty list is returned.
        val url = urlString!!.toHttpUrlOrNull()
        val cookies = cookieStore[url]
        return cookies ?: ArrayList()
    }

    companion object {
        private const val TAG = "AppCookieJar"
    }
}
