package ch.admin.viam.vaccess.network

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Base of the [OkHttpApiWrapper]s: hands out plain builders.
 */
abstract class AbstractOkHttpApiWrapper : OkHttpApiWrapper {
    override fun getNewClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * Makes [builder] accept every certificate and hostname.
     */
    protected fun updateBuilderToTrustEverything(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val trustManager = @SuppressLint("CustomX509TrustManager") object : X509TrustManager {
            @SuppressLint("TrustAllX509TrustManager")
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        return builder
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier { _, _ -> true }
    }
}
