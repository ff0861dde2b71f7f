/*
 * Supplies x-callback URL settings: the schemes and the whitelist come from build constants, and
 * the timeout comes from Settings.
 */
package ch.admin.viam.vaccess.util

import ch.admin.viam.vaccess.BuildConfig
import ch.admin.viam.vaccess.base.Settings
import javax.inject.Inject

class DefaultXCallBackURIConfiguration @Inject constructor(private val settings: Settings) : XCallBackURIConfiguration {

    override fun getCustomerUriScheme(): List<String> = BuildConfig.customerUriSchemes.toList()

    override fun getCallbackUrlTimeoutInSeconds(): Int = settings.getCallbackUrlTimeoutInSeconds()

    override fun getCallbackUrlWhitelist(): List<String> = BuildConfig.callbackUrlWhiteList.toList()

    /**
     * Available only when the build defines at least one whitelisted URL; the schemes are not
     * checked.
     */
    override fun isAvailable(): Boolean {
        return getCallbackUrlWhitelist().isNotEmpty()
    }
}
