/*
 * Builds the advanced settings screen as an ordered list of item view models and produces a JSON
 * snapshot of the app's configuration for sharing. createItemViewModels appends sections in a
 * fixed order: per-account server URLs, the domain whitelist, identifier and device rows,
 * per-account dispatch target IDs, deep link domains, custom URI schemes, and finally feature
 * flags. The helpers for list sections add their header only when there is at least one entry.
 * shareAdvancedSettings collects similar data into SharedApplicationInformation, serializes it
 * with gson and posts a Share command through settingsActionLiveData, inherited from
 * AbstractSettingsViewModel.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.res.Resources
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import ch.admin.viam.vaccess.BuildConfig
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.Clipboard
import ch.admin.viam.vaccess.util.ConfigUrlService
import ch.admin.viam.vaccess.util.FirebaseInformationProvider
import ch.admin.viam.vaccess.util.MetaDataProvider
import com.google.gson.GsonBuilder
import javax.inject.Inject

/**
 * Every copyable row built here (TitledValueViewModel and ValueViewModel) receives this same
 * injected clipboard instance.
 */
class AdvancedSettingsViewModel @Inject constructor(
    private val settings: Settings,
    private val configUrlService: ConfigUrlService,
    private val metaDataProvider: MetaDataProvider,
    private val accountStore: AccountStore,
    private val resources: Resources,
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val firebaseInformationProvider: FirebaseInformationProvider,
    private val clipboard: Clipboard
) : AbstractSettingsViewModel() {

    private val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()

    /**
     * Builds a new list on each call from the account store, settings and device data as they are
     * at that moment, so later changes only appear after the list is rebuilt.
     */
    override fun createItemViewModels(): MutableList<SettingsItemViewModel> {
        val menuItems = mutableListOf<SettingsItemViewModel>()

        addServerBaseUrls(menuItems)
        // The whitelist comes from BuildConfig, so it is fixed at build time and this section is
        // omitted when the array is empty.
        addListItems(
            menuItems,
            R.string.advanced_settings_screen_server_url_whitelist_header,
            BuildConfig.baseUrlDomainWhitelist,
            R.id.advanced_settings_header_server_url_whitelist,
            R.id.advanced_settings_server_url_whitelist
        )
        menuItems.add(
            TitledValueViewModel(
                R.string.advanced_settings_screen_facetid_header,
                metaDataProvider.facetId,
                R.id.advanced_settings_header_facet_id,
                clipboard
            )
        )
        // A null project ID is replaced by a localized placeholder, so this row is always shown.
        menuItems.add(
            TitledValueViewModel(
                R.string.advanced_settings_screen_firebase_project_id_header,
                firebaseInformationProvider.getProjectId()
                    ?: resources.getString(R.string.advanced_settings_screen_no_firebase_project_information),
                R.id.advanced_settings_header_firebase_project_id,
                clipboard
            )
        )
        menuItems.add(
            TitledValueViewModel(
                R.string.advanced_settings_screen_certificate_fingerprint_header,
                metaDataProvider.certificateFingerprint,
                R.id.advanced_settings_header_facet_id,
                clipboard
            )
        )
        // ifEmpty only replaces the empty string: a name of "" shows the placeholder, but a name
        // of "  " is shown as is.
        val deviceName = settings.deviceName.ifEmpty { resources.getString(R.string.advanced_settings_screen_no_device_information) }
        menuItems.add(
            TitledValueViewModel(
                R.string.advanced_settings_screen_dispatch_target_name_header,
                deviceName,
                R.id.advanced_settings_header_device_name,
                clipboard
            )
        )
        // deviceInformation() yields an Optional; an absent value becomes null through orElse, and
        // either that or a null deviceId falls back to the placeholder text.
        menuItems.add(
            TitledValueViewModel(
                R.string.advanced_settings_screen_device_id_header,
                mobileAuthenticationClientFactory.mobileAuthenticationClient().localData()
                    .deviceInformation().orElse(null)?.deviceId() ?: resources.getString(R.string.advanced_settings_screen_no_device_information),
                R.id.advanced_settings_header_device_identifier,
                clipboard
            )
        )
        // Reads the accounts again, so this section matches the server URL section only if the
        // store did not change between the two calls.
        addDispatchTargetIds(menuItems)
        addListItems(
            menuItems,
            R.string.advanced_settings_screen_deeplink_domain_header,
            BuildConfig.deepLinkDomains,
            R.id.advanced_settings_header_deep_link_domain,
            R.id.advanced_settings_deep_link_domain
        )
        addListItems(
            menuItems,
            R.string.advanced_settings_screen_custom_uri_header,
            BuildConfig.customerUriSchemes,
            R.id.advanced_settings_header_custom_uri_scheme,
            R.id.advanced_settings_custom_uri_scheme
        )
        // Added unconditionally, so even with no accounts and empty BuildConfig arrays the list
        // still ends with the feature flag section.
        addFeatureFlagItems(menuItems)
        return menuItems
    }

    fun shareAdvancedSettings() {
        // Unlike the list rows, a missing device ID falls back to an empty string here, not to the
        // localized placeholder.
        val sharedApplicationInformation = SharedApplicationInformation(
            settings,
            accountStore,
            configUrlService.baseUrl(),
            metaDataProvider.facetId,
            metaDataProvider.certificateFingerprint,
            mobileAuthenticationClientFactory.mobileAuthenticationClient().localData()
                .deviceInformation().orElse(null)?.deviceId() ?: ""
        )
        // postValue can be called from any thread; if it is called again before delivery, only the
        // latest Share command is delivered.
        settingsActionLiveData.postValue(SettingsViewCommand.Share(gson.toJson(sharedApplicationInformation)))
    }

    /**
     * Adds nothing, not even the header, when there are no accounts.
     */
    private fun addServerBaseUrls(menuItems: MutableList<SettingsItemViewModel>) {
        val accounts = accountStore.getAccounts()
        if (accounts.isEmpty()) {
            return
        }

        menuItems.add(
            TextViewModel(
                R.string.advanced_settings_screen_server_url_header,
                containerId = R.id.advanced_settings_header_server_url
            )
        )

        // Each row holds the base URL, a newline, then the localized username label and the
        // username; with three accounts only index 2 gets true as the last-entry flag.
        accounts.forEachIndexed { index, account ->
            val accountInformation =
                "${account.serverBaseUrl}\n" +
                        "${resources.getString(R.string.account_screen_section_username_header)}: ${account.username}"
            menuItems.add(
                ValueViewModel(
                    accountInformation,
                    index == accounts.size - 1,
                    containerId = R.id.advanced_settings_server_url,
                    clipboard
                )
            )
        }
    }

    /**
     * Shared helper for array-backed sections: a TextViewModel header followed by one
     * ValueViewModel per entry, with the last entry flagged by index == items.size - 1.
     */
    private fun addListItems(
        menuItems: MutableList<SettingsItemViewModel>,
        @StringRes titleResId: Int,
        items: Array<String>,
        @IdRes titleContainerId: Int,
        @IdRes itemContainerId: Int
    ) {
        // Returning early keeps a header without entries out of the list.
        if (items.isEmpty()) {
            return
        }
        menuItems.add(TextViewModel(titleResId, containerId = titleContainerId))
        items.forEachIndexed { index, item ->
            menuItems.add(
                ValueViewModel(
                    item,
                    index == items.size - 1,
                    itemContainerId,
                    clipboard
                )
            )
        }
    }

    /**
     * Mirrors addServerBaseUrls but shows each account's dispatchTargetId paired with its
     * username.
     */
    private fun addDispatchTargetIds(menuItems: MutableList<SettingsItemViewModel>) {
        val accounts = accountStore.getAccounts()
        if (accounts.isEmpty()) {
            return
        }

        menuItems.add(
            TextViewModel(
                R.string.advanced_settings_screen_dispatch_target_id_header,
                containerId = R.id.advanced_settings_header_dispatch_target_id
            )
        )
        accounts.forEachIndexed { index, account ->
            val accountInformation =
                "${account.dispatchTargetId}\n" +
                        "${resources.getString(R.string.account_screen_section_username_header)}: ${account.username}"
            menuItems.add(
                ValueViewModel(
                    accountInformation,
                    index == accounts.size - 1,
                    containerId = R.id.advanced_settings_dispatch_target_id,
                    clipboard
                )
            )
        }
    }

    /**
     * The header has no containerId, unlike the other headers built in this class.
     */
    private fun addFeatureFlagItems(menuItems: MutableList<SettingsItemViewModel>) {
        menuItems.add(
            TextViewModel(
                R.string.advanced_settings_screen_feature_flags_header
            )
        )
        // The first two flags are given constant states, not values read from settings.
        menuItems.add(
            FeatureFlagViewModel(
                R.string.advanced_settings_screen_force_upgrade_feature_flag,
                true,
                isSeparatorVisible = true,
                containerId = R.id.advanced_settings_force_upgrade
            )
        )
        menuItems.add(
            FeatureFlagViewModel(
                R.string.advanced_settings_screen_screenshot_prevention_feature_flag,
                false,
                isSeparatorVisible = true,
                containerId = R.id.advanced_settings_screenshot_prevention
            )
        )
        // These three flags take their state from settings when the list is built, and are shown
        // without a separator.
        menuItems.add(
            FeatureFlagViewModel(
                R.string.advanced_settings_screen_allow_device_passcode_as_fallback,
                settings.allowDevicePasscodeAsFallback,
                isSeparatorVisible = false,
                containerId = R.id.advanced_settings_allow_device_passcode_as_fallback
            )
        )
        menuItems.add(
            FeatureFlagViewModel(
                R.string.advanced_settings_screen_biometric_credentials_removed_upon_change,
                settings.biometricCredentialsRemovedUponChange,
                isSeparatorVisible = false,
                containerId = R.id.advanced_settings_biometric_credentials_removed_upon_change
            )
        )
        menuItems.add(
            FeatureFlagViewModel(
                R.string.advanced_settings_screen_allow_class2_sensors_feature_flag,
                settings.allowClass2Sensors,
                isSeparatorVisible = false,
                containerId = R.id.advanced_settings_allow_class2_sensors
            )
        )
        // The PIN length rows get an already-resolved label string and the numeric value converted
        // to text.
        menuItems.add(
            FeatureTextViewModel(
                resources.getString(R.string.advanced_settings_screen_pin_min_length),
                settings.pinMinLength.toString(),
                R.id.advanced_settings_pin_min_length
            )
        )
        menuItems.add(
            FeatureTextViewModel(
                resources.getString(R.string.advanced_settings_screen_pin_max_length),
                settings.pinMaxLength.toString(),
                R.id.advanced_settings_pin_max_length
            )
        )
    }
}
