/*
 * Supplies the SDK's configuration: the app's own package info, a base URL read from
 * ConfigUrlService, fixed request and response paths, a facet ID from MetaDataProvider, and fixed
 * retry and timeout values. The path methods return constant strings that are joined to baseUrl,
 * so changing a server route means editing the matching method here.
 */
package ch.admin.viam.vaccess.fidosdk.configuration

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import ch.admin.viam.vaccess.util.ConfigUrlService
import ch.admin.viam.vaccess.util.MetaDataProvider
import ch.nevis.mobile.sdk.api.util.Optional
import ch.nevis.mobile.sdk.internalapi.ExtendedConfiguration

import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.URI

import javax.inject.Inject

/**
 * Default Sdk configuration for fido
 */
class DefaultSdkConfiguration @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configUrlService: ConfigUrlService,
    private val metaDataProvider: MetaDataProvider
) : ExtendedConfiguration {
    /**
     * Asks for the app's own package with GET_SIGNATURES, so the returned PackageInfo carries
     * signing data; a NameNotFoundException becomes an IllegalStateException through error, so no
     * null is ever returned.
     */
    override fun packageInfo(): PackageInfo {
        try {
            return context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            error("could not find package name")
        }
    }

    override fun baseUrl(): URI {
        // The string is fetched from ConfigUrlService on each call rather than cached; URI throws
        // URISyntaxException if the configured value is not a valid URI.
        return URI(configUrlService.baseUrl())
    }

    override fun registrationRequestPath(): String {
        return "/nevisfido/uaf/1.1/request/registration/"
    }

    override fun registrationResponsePath(): String {
        return "/nevisfido/uaf/1.1/registration/"
    }

    override fun authenticationRequestPath(): String {
        return "/auth/fidouaf"
    }

    override fun authenticationResponsePath(): String {
        return "/auth/fidouaf/authenticationresponse/"
    }

    override fun dispatchTargetResourcePath(): String {
        return "/nevisfido/token/dispatch/targets/"
    }

    override fun deregistrationRequestPath(): String {
        return "/nevisfido/uaf/1.1/request/deregistration/"
    }

    override fun deviceResourcePath(): String {
        return "/nevisfido/devices/"
    }

    override fun facetId(): Optional<String> {
        return Optional.of(metaDataProvider.facetId)
    }

    override fun authenticationMaxRetries(): Int {
        return 3
    }

    override fun authenticationRetryIntervalInSeconds(): Long {
        return 1
    }

    override fun enforceLockScreenCheckInDebugFlavor(): Boolean {
        return true
    }

    /**
     * Network calls get 60 seconds, while user interaction gets 240 seconds, which is 4 minutes.
     */
    override fun networkTimeoutInSeconds(): Long {
        return 60
    }

    override fun userInteractionTimeoutInSeconds(): Long {
        return 240
    }
}
