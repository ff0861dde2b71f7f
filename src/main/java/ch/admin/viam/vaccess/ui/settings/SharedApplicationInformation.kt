/*
 * Gathers app, build, device, SDK and account details into one object, reading every body property
 * once when it is constructed. The Settings and AccountStore are used only during construction to
 * fill the derived properties. Later changes to them are not seen by an existing instance.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.BuildConfig
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.nevis.mobile.sdk.api.metadata.MetaData

/**
 * The two service parameters are marked transient at the JVM level, so serializers that honor that
 * flag skip them. Data-class equals, hashCode and copy still use all six constructor parameters,
 * these two included.
 */
data class SharedApplicationInformation(
    @Transient private val settings: Settings,
    @Transient private val accountStore: AccountStore,
    val serverBaseUrl: String,
    val facetId: String,
    val certificateFingerprint: String,
    val deviceId: String,
) {
    private companion object {
        const val FEATURE_FLAG_FORCE_UPGRADE_ENABLED = "ForceUpgradeEnabled"
        const val FEATURE_FLAG_ALLOW_DEVICE_PASSCODE_AS_FALLBACK = "AllowDevicePasscodeAsFallback"
        const val FEATURE_FLAG_BIOMETRIC_CREDENTIALS_REMOVED_UPON_CHANGE = "BiometricCredentialsRemovedUponChange"
        const val FEATURE_FLAG_ALLOW_CLASS2_SENSORS = "AllowClass2Sensors"
        const val FEATURE_FLAG_PIN_MIN_LENGTH = "PinMinLength"
        const val FEATURE_FLAG_PIN_MAX_LENGTH = "PinMaxLength"
        const val FEATURE_FLAG_SCREENSHOT_PREVENTION_ENABLED = "ScreenshotPreventionEnabled"
    }

    val appVersion = "2.11.02413"
    val sdkVersion = MetaData.mobileAuthenticationVersion().toString()
    val instancesRepositoryTag = "releases/android/2.11.0/2413/14641205018"
    val serverUrlWhitelist = BuildConfig.baseUrlDomainWhitelist
    val deviceName = settings.deviceName
    val firebaseToken = settings.firebaseToken
    val deeplinkDomain = BuildConfig.deepLinkDomains
    val customUri = BuildConfig.customerUriSchemes
    val callbackUrlWhitelist = BuildConfig.callbackUrlWhiteList
    /**
     * Produces one SharedAccountInformation per stored account, in the store's order, and an empty
     * store gives an empty array.
     */
    val accounts = accountStore.accounts.map { SharedAccountInformation(it) }.toTypedArray()
    /**
     * All flag values are strings: two are fixed, and the rest are settings rendered through
     * templates. For example, a pinMinLength of 6 becomes "6" and a true boolean becomes "true".
     */
    val featureFlags = mapOf(
        FEATURE_FLAG_FORCE_UPGRADE_ENABLED to "true",
        FEATURE_FLAG_SCREENSHOT_PREVENTION_ENABLED to "false",
        FEATURE_FLAG_ALLOW_DEVICE_PASSCODE_AS_FALLBACK to "${settings.allowDevicePasscodeAsFallback}",
        FEATURE_FLAG_BIOMETRIC_CREDENTIALS_REMOVED_UPON_CHANGE to "${settings.biometricCredentialsRemovedUponChange}",
        FEATURE_FLAG_ALLOW_CLASS2_SENSORS to "${settings.allowClass2Sensors}",
        FEATURE_FLAG_PIN_MIN_LENGTH to "${settings.pinMinLength}",
        FEATURE_FLAG_PIN_MAX_LENGTH to "${settings.pinMaxLength}",
    )
}
