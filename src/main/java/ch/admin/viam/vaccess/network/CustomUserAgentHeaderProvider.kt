/*
 * Builds the User-Agent string from the SDK version, the device description, the OS release and
 * the app identity on the first call, then returns the cached value on every later call.
 */
package ch.admin.viam.vaccess.network

import android.os.Build
import ch.nevis.mobile.sdk.api.metadata.MetaData
import javax.inject.Inject

/** Calculates and provides the value for the User-Agent Header. */
class CustomUserAgentHeaderProvider @Inject constructor(private val deviceDescriptionProvider: DeviceDescriptionProvider) {

    private var value: String? = null

    /**
     * Synchronized so that concurrent first callers compute and store the value only once.
     */
    @Synchronized
    fun userAgent(): String = value ?: calculateUserAgent().also { value = it }

    /**
     * For example: NMASDK/1.2.3 (Maker Model; Android 14) ch.admin.viam.vaccess/2.11.02413.
     */
    private fun calculateUserAgent(): String = StringBuilder()
        .append("NMASDK/")
        .append(sdkVersion())
        .append(" (")
        .append(deviceDescriptionProvider.get(NOT_AVAILABLE))
        .append("; Android ")
        .append(osVersion())
        .append(") ")
        .append(applicationName())
        .append("/")
        .append(applicationVersion())
        .toString()

    private fun applicationName(): String = "ch.admin.viam.vaccess"

    private fun applicationVersion(): String = "2.11.02413"

    private fun sdkVersion(): String {
        val mobileAuthenticationVersion = MetaData.mobileAuthenticationVersion().toString()
        // Everything from the first hyphen on is dropped, so 1.2.3-rc1 becomes 1.2.3. A version
        // without a hyphen is used whole.
        val idx = mobileAuthenticationVersion.indexOf('-', 0)
        return if (idx != -1) mobileAuthenticationVersion.substring(0, idx) else mobileAuthenticationVersion
    }

    private fun osVersion(): String = Build.VERSION.RELEASE ?: NOT_AVAILABLE

    companion object {
        const val NOT_AVAILABLE = "N/A"
    }
}
