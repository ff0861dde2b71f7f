package ch.admin.viam.vaccess.fidosdk.factories

import android.app.Application
import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.InitializationError
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientInitializer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Initializes the AppSDK once per process and hands out the resulting [MobileAuthenticationClient].
 */
@Singleton
class MobileAuthenticationClientFactory @Inject constructor(
    private val application: Application,
    private val sdkConfiguration: Configuration,
) {
    private var client: MobileAuthenticationClient? = null
    private var initializing = false
    private val pendingCallbacks = mutableListOf<Pair<() -> Unit, (InitializationError) -> Unit>>()

    val isInitialized: Boolean
        @Synchronized get() = client != null

    /**
     * @throws IllegalStateException If the client has not been initialized yet.
     */
    @Synchronized
    fun mobileAuthenticationClient(): MobileAuthenticationClient =
        client ?: throw IllegalStateException("MobileAuthenticationClient is not initialized")

    /**
     * Starts the initialization of the AppSDK; the callbacks run on the main thread.
     */
    fun initializeMobileAuthenticationClient(
        onSuccess: () -> Unit,
        onError: (InitializationError) -> Unit,
    ) {
        synchronized(this) {
            pendingCallbacks.add(onSuccess to onError)
            if (initializing) return
            initializing = true
        }
        MobileAuthenticationClientInitializer.initializer()
            .application(application)
            .configuration(sdkConfiguration)
            .onSuccess { mobileAuthenticationClient ->
                val callbacks = synchronized(this) {
                    client = mobileAuthenticationClient
                    finishInitialization()
                }
                callbacks.forEach { it.first() }
            }
            .onError { initializationError ->
                val callbacks = synchronized(this) { finishInitialization() }
                callbacks.forEach { it.second(initializationError) }
            }
            .execute()
    }

    /**
     * Runs [doOnComplete] at once when the client exists, otherwise after initializing it.
     */
    fun initializeMobileAuthenticationClientIfNeeded(
        doOnComplete: () -> Unit,
        doOnAbort: (InitializationError) -> Unit,
    ) {
        if (isInitialized) {
            doOnComplete()
        } else {
            initializeMobileAuthenticationClient(doOnComplete, doOnAbort)
        }
    }

    private fun finishInitialization(): List<Pair<() -> Unit, (InitializationError) -> Unit>> {
        initializing = false
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        return callbacks
    }
}
