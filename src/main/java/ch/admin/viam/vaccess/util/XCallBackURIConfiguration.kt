package ch.admin.viam.vaccess.util

/**
 * Interface to access the x-callback URI configuration parameters
 */
interface XCallBackURIConfiguration {
    fun isAvailable(): Boolean
    fun getCallbackUrlWhitelist(): List<String>
    fun getCallbackUrlTimeoutInSeconds(): Int
    /**
     * Returns a list, so more than one scheme can be configured.
     */
    fun getCustomerUriScheme(): List<String>
}
