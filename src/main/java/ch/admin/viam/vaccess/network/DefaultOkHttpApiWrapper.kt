package ch.admin.viam.vaccess.network

/**
 * Default OkHttpClientWrapper implementation.
 */
class DefaultOkHttpApiWrapper : AbstractOkHttpApiWrapper()
