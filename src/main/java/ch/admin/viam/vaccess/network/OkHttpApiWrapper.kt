package ch.admin.viam.vaccess.network

import okhttp3.OkHttpClient

/**
 * Interface wrapper around OkHttpClient.
 */
interface OkHttpApiWrapper {
    /**
     * Returns a new builder which can be used to build a new ok http client instance.
     */
    fun getNewClientBuilder(): OkHttpClient.Builder
}
