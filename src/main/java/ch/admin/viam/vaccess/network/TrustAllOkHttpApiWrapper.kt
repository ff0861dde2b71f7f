package ch.admin.viam.vaccess.network

import okhttp3.OkHttpClient

/**
 * OkHttpClientWrapper which accepts and trusts every certificate and hostname.
 */
class TrustAllOkHttpApiWrapper : AbstractOkHttpApiWrapper() {
    /**
     * Reuses the base builder's configuration before accepting every certificate and hostname.
     */
    override fun getNewClientBuilder(): OkHttpClient.Builder =
        updateBuilderToTrustEverything(super.getNewClientBuilder())
}
