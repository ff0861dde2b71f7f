/*
 * Builds the ordered list of item view models for the settings screen from stored settings, the
 * account store and device state, and performs a full local data reset followed by an app restart.
 * createItemViewModels fills one shared list by calling private section helpers in a fixed order,
 * and each helper appends header, text, action, toggle, footer or button items. Clickable items
 * hand their command back by posting it to settingsActionLiveData, while toggles and editable
 * values write straight into Settings. The reset path runs off the main thread, where it removes
 * authenticators, files and preferences, then switches to the main dispatcher to relaunch the
 * launch activity and exit the process.
 */
package ch.admin.viam.vaccess.ui.settings

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.app.ActivityCompat

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.AndroidApiUtils
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper
import ch.admin.viam.vaccess.util.uritemplate.ConfigUriTemplateExpander
import ch.nevis.mobile.sdk.api.metadata.MetaData

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runtime is a constructor parameter, so the process exit at the end of a reset is made through
 * this instance and not through a static call.
 */
class SettingsViewModel(
    private val settings: Settings,
    private val accountStore: AccountStore,
    private val configUriTemplateExpander: ConfigUriTemplateExpander,
    private val context: Context,
    private val googlePlayServicesAvailabilityHelper: GooglePlayServicesAvailabilityHelper,
    private val androidApiUtils: AndroidApiUtils,
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val runtime: Runtime
) : AbstractSettingsViewModel() {

    /**
     * Constructor used by dependency injection; it forwards every argument unchanged and supplies
     * Runtime.getRuntime() for the runtime parameter.
     */
    @Inject
    constructor(
        settings: Settings,
        accountStore: AccountStore,
        configUriTemplateExpander: ConfigUriTemplateExpander,
        @ApplicationContext context: Context,
        googlePlayServicesAvailabilityHelper: GooglePlayServicesAvailabilityHelper,
        androidApiUtils: AndroidApiUtils,
        mobileAuthenticationClientFactory: MobileAuthenticationClientFactory
    ) :
            this(
                settings,
                accountStore,
                configUriTemplateExpander,
                context,
                googlePlayServicesAvailabilityHelper,
                androidApiUtils,
                mobileAuthenticationClientFactory,
                Runtime.getRuntime()
            )

    /**
     * The call order is the on-screen order: accounts, device, about, the optional more section,
     * the version footer, then the reset button. The more section, which holds the diagnostics
     * toggle, is added only while cloud logging is enabled in Settings.
     */
    override fun createItemViewModels(): List<SettingsItemViewModel> {
        return ArrayList<SettingsItemViewModel>().apply {
            addAccountsSection(this)
            addDeviceSection(this)
            addAboutSection(this)
            if (settings.isCloudLoggingEnabled()) {
                addMoreSection(this)
            }
            addVersionSection(this)
            addResetSection(this)
        }
    }

    /**
     * Returns at once. The work runs in a new CoroutineScope on Dispatchers.Default that has no
     * link to the view model's lifecycle, so clearing the view model does not cancel it. Steps run
     * strictly in order: delete authenticators, delete files, clear preferences, then set the
     * reset flag and restart on the main dispatcher.
     */
    fun resetDataAndRestartApplication(context: Context) {
        //Perform in a background thread
        CoroutineScope(Dispatchers.Default).launch {
            // Reads the accounts known to the SDK's local data and removes the authenticator for
            // each one, keyed by username. This happens before any files are deleted.
            with(mobileAuthenticationClientFactory.mobileAuthenticationClient().localData()) {
                accounts().forEach { account -> deleteAuthenticator(account.username()) }
            }

            // Delete everything in the app data directory except the native libraries
            val cacheParentPath = context.cacheDir.parent
            // If cacheDir has no parent, file deletion is skipped entirely. Otherwise every
            // top-level entry except "lib" is removed recursively. For example, the entries cache,
            // files, shared_prefs and lib leave only lib behind. The Boolean returned by
            // deleteFile is not checked, so a failed entry does not stop the remaining ones.
            cacheParentPath?.let { pathName ->
             val cacheParentPathFile  = File(pathName)
             if (cacheParentPathFile.exists()) {
                 cacheParentPathFile.list()?.forEach { fileName ->
                     if (fileName != "lib") {
                         deleteFile(File(cacheParentPathFile, fileName))
                     }
                 }
             }
            }

            // Deletion of saved preferences
            settings.clearAllPreferences()

            // The flag is written after clearAllPreferences, so the clear cannot wipe it.
            // makeRestartActivityTask builds an intent that clears the task and starts the
            // package's launch component as its root. The component is null when the package has
            // no launch intent.
            CoroutineScope(Dispatchers.Main).launch {
                // Setting previousAppReset to "true"
                settings.previousAppReset = "true"

                // Restarting the application
                val packageManager: PackageManager = context.packageManager
                val intent: Intent? =
                    packageManager.getLaunchIntentForPackage(context.packageName)
                val componentName: ComponentName? = intent?.component
                val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
                context.startActivity(mainIntent)
                // Ends the current process with status 0 right after the restart activity is
                // requested.
                runtime.exit(0)
            }

        }
    }

    /**
     * Adds the accounts header, then the items for every account currently in the store.
     */
    private fun addAccountsSection(settingsList: MutableList<SettingsItemViewModel>) {
        settingsList.add(
            HeaderViewModel(
                R.string.settings_screen_section_accounts_header, R.id.settings_header_accounts
            )
        )
        addAccountItems(settingsList, accountStore.getAccounts())
    }

    private fun addAccountItems(
        settingsList: MutableList<SettingsItemViewModel>,
        accounts: Set<Account>
    ) {
        // An empty set yields a "no accounts" text item. Otherwise the method adds one
        // DisplayAccountViewModel per account, in the set's iteration order.
        if (accounts.isEmpty()) {
            settingsList.add(
                TextViewModel(
                    R.string.settings_screen_account_no_accounts,
                    containerId = R.id.settings_no_account_defined
                )
            )
            if ("".isNotBlank()) {
                val url = configUriTemplateExpander.expand("")
                val title = context.getString(R.string.settings_screen_registration_title)
                settingsList.add(
                    ActionViewModel(
                        title = title,
                        id = R.id.settings_open_registration_page,
                        command = SettingsViewCommand.OpenBrowserWithUrl(url),
                        onItemClicked = { settingsActionLiveData.postValue(it) }
                    )
                )
            }
        } else {
            // postValue can be called from any thread. If several values are posted before the
            // main thread dispatches, observers receive only the latest one.
            accounts.forEach { account ->
                settingsList.add(
                    DisplayAccountViewModel(
                        account = account,
                        containerId = R.id.settings_account,
                        onItemSelected = { settingsActionLiveData.postValue(it) })
                )
            }
        }
    }

    /**
     * A blank device name, meaning empty or only whitespace, produces a "no device information"
     * text item. Any other name becomes an action item with a navigation icon whose command
     * navigates to deviceInformationFragment.
     */
    private fun addDeviceSection(settingsList: MutableList<SettingsItemViewModel>) {
        val deviceName: String = settings.deviceName
        settingsList.add(
            HeaderViewModel(
                R.string.settings_screen_section_device_header,
                R.id.settings_header_device
            )
        )
        if (deviceName.isBlank()) {
            settingsList.add(
                TextViewModel(
                    R.string.settings_screen_section_no_device_information,
                    containerId = R.id.settings_no_device_information
                )
            )
        } else {
            settingsList.add(
                ActionViewModel(
                    title = settings.deviceName,
                    showNavigationIcon = true,
                    id = R.id.settings_device_information,
                    command = SettingsViewCommand.NavigateTo(R.id.deviceInformationFragment),
                    onItemClicked = { settingsActionLiveData.postValue(it) }
                )
            )
        }
    }

    /**
     * Adds the about header, the privacy policy and help entries, then at most one warning text.
     */
    private fun addAboutSection(settingsList: MutableList<SettingsItemViewModel>) {
        settingsList.add(
            HeaderViewModel(
                R.string.settings_screen_section_about_header, R.id.settings_header_about
            )
        )
        // The expanded URL is carried by a NavigateToUrl command, paired with
        // privacyPolicyFragment as its destination resource.
        val privacyPolicyUrl =
            configUriTemplateExpander.expand("https://www.admin.ch/gov/de/start/rechtliches.html")
        settingsList.add(
            ActionViewModel(
                title = context.getString(R.string.settings_screen_privacy_policy_title),
                command = SettingsViewCommand.NavigateToUrl(
                    url = privacyPolicyUrl,
                    destinationResource = R.id.privacyPolicyFragment
                ),
                id = R.id.settings_privacy_policy,
                onItemClicked = { settingsActionLiveData.postValue(it) })
        )
        if ("https://idp.viam.admin.ch/help".isNotBlank()) {
            // The help item follows the same pattern as the privacy policy item, using
            // helpFragment as its destination resource.
            val helpUrl = configUriTemplateExpander.expand("https://idp.viam.admin.ch/help")
            settingsList.add(
                ActionViewModel(
                    title = context.getString(R.string.settings_screen_help_title),
                    command = SettingsViewCommand.NavigateToUrl(
                        url = helpUrl,
                        destinationResource = R.id.helpFragment
                    ),
                    id = R.id.settings_help,
                    onItemClicked = { settingsActionLiveData.postValue(it) })
            )
        }

        // The two warnings never both appear. The ?: run branch runs only when let yields null,
        // and add on an ArrayList returns true. So the notification check happens only when
        // getMessageToDisplay returns null.
        googlePlayServicesAvailabilityHelper.getMessageToDisplay(context)?.let { messageResource ->
            settingsList.add(
                TextViewModel(
                    labelRes = messageResource,
                    icon = R.drawable.exclamation_icon,
                    textAppearance = R.style.Body2
                )
            )
        } ?: run {
            // The API check comes first because POST_NOTIFICATIONS is a runtime permission only
            // from API 33. The warning needs all three conditions: API 33 or later, push
            // configured, and the permission not granted.
            if (androidApiUtils.isApi33OrLater() && googlePlayServicesAvailabilityHelper.pushNotificationsAreConfigured() && !hasPushNotificationPermissions()) {
                settingsList.add(
                    TextViewModel(
                        labelRes = R.string.missing_push_notifications_permissions,
                        icon = R.drawable.exclamation_icon,
                        textAppearance = R.style.Body2
                    )
                )
            }
        }
    }

    /**
     * The diagnostics toggle shows settings.sendDiagnostics. Its click callback writes the new
     * state directly back to Settings and posts no command.
     */
    private fun addMoreSection(settingsList: MutableList<SettingsItemViewModel>) {
        settingsList.add(
            HeaderViewModel(
                R.string.settings_screen_section_more_header, R.id.settings_header_more
            )
        )
        settingsList.add(
            FeatureFlagViewModel(
                title = R.string.settings_screen_send_diagnostics_title,
                isEnabled = settings.sendDiagnostics,
                description = context.getString(R.string.settings_screen_send_diagnostics_description),
                allowUserDisabling = true,
                defaultIsEnabled = true,
                id = R.id.settings_send_diagnostics,
                onItemClicked = {
                    settings.sendDiagnostics = it
                })
        )
    }

    private fun addVersionSection(settingsList: MutableList<SettingsItemViewModel>) {
        // The SDK version comes from the authentication SDK's MetaData at runtime.
        val sdkVersion = MetaData.mobileAuthenticationVersion().toString()
        // The footer text has two lines: the app version label with its version, then the SDK
        // version label with sdkVersion. trimMargin strips the tabs and "|" before the second
        // line, so "A X\n\t\t\t\t|B Y" becomes "A X\nB Y". Selecting the footer posts a navigation
        // command to advancedSettingsFragment.
        settingsList.add(
            FooterViewModel(
                value = "${context.getString(R.string.settings_screen_app_version)} 2.11.02413\n\t\t\t\t|${context.getString(R.string.settings_screen_nevis_sdk_version)} $sdkVersion".trimMargin(),
                settings = settings,
                containerId = R.id.settings_version,
                SettingsViewCommand.NavigateTo(destinationId = R.id.advancedSettingsFragment),
                onItemSelected = { settingsActionLiveData.postValue(it) }
            )
        )
    }

    /**
     * The button only posts SettingsViewCommand.ResetData through settingsActionLiveData. It does
     * not call resetDataAndRestartApplication itself.
     */
    private fun addResetSection(settingsList: MutableList<SettingsItemViewModel>) {
        settingsList.add(
            ButtonViewModel(
                textId = R.string.settings_screen_reset_all_data,
                buttonColor = R.color.error,
                id = R.id.settings_delete_button,
                command = SettingsViewCommand.ResetData,
                onItemClicked = { settingsActionLiveData.postValue(it) })
        )
    }

    /**
     * Builds the test-feature items: editable numeric and text values, toggles bound to Settings
     * properties, and a crash button. Numeric inputs are trimmed and accepted only when they are
     * non-blank and digits only. Any other input is ignored without feedback, and the stored value
     * stays as it was.
     */
    private fun addTestingSection(settingsList: MutableList<SettingsItemViewModel>) {
        settingsList.apply {
            add(
                element = HeaderViewModel(
                    titleRes = R.string.settings_screen_section_test_features_header,
                    containerId = R.id.settings_header_testing
                )
            )
            add(
                element = EditableValueViewModel(
                    title = R.string.settings_screen_test_features_maximum_account_number,
                    value = settings.maximumAccountNumber.toString(),
                    id = R.id.settings_maximum_account_number,
                    onValueChanged = { value ->
                        // Only positive values are accepted
                        if (value.trim().isNotBlank() && TextUtils.isDigitsOnly(value.trim())) {
                            // "0" passes the digit check but is rejected here, so the maximum
                            // account number is always at least 1.
                            if (value.trim().toInt() > 0) {
                                settings.maximumAccountNumber = value.trim().toInt()
                            }
                        }
                    })
            )
            add(
                element = EditableValueViewModel(
                    title = R.string.settings_screen_test_features_callbackurl_timeout_in_seconds,
                    value = settings.getCallbackUrlTimeoutInSeconds().toString(),
                    id = R.id.settings_callbackurl_timeout_in_seconds,
                    onValueChanged = { value ->
                        if (value.trim().isNotBlank() && TextUtils.isDigitsOnly(value.trim())) {
                            // Unlike the other numeric fields, the timeout has no range check, so
                            // any digit string, including 0, is stored.
                            settings.setCallbackUrlTimeoutInSeconds(value.trim().toInt())
                        }
                    })
            )
            add(
                element = EditableValueViewModel(
                    title = R.string.settings_screen_test_features_pin_min_length,
                    value = settings.pinMinLength.toString(),
                    id = R.id.settings_pin_min_length,
                    onValueChanged = { value ->
                        if (value.trim().isNotBlank() && TextUtils.isDigitsOnly(value.trim())) {
                            // The minimum PIN length is limited to 4..20. If the new minimum
                            // exceeds the stored maximum, the maximum is raised to match. For
                            // example, with min 4 and max 6, entering "8" stores min 8 and max 8.
                            if (value.trim().toInt() in 4..20) {
                                settings.pinMinLength = value.trim().toInt()
                                if (settings.pinMaxLength < settings.pinMinLength) {
                                    settings.pinMaxLength = settings.pinMinLength
                                }
                            }
                        }
                    })
            )
            add(
                element = EditableValueViewModel(
                    title = R.string.settings_screen_test_features_pin_max_length,
                    value = settings.pinMaxLength.toString(),
                    id = R.id.settings_pin_max_length,
                    onValueChanged = { value ->
                        if (value.trim().isNotBlank() && TextUtils.isDigitsOnly(value.trim())) {
                            // This mirrors the minimum-length rule, so min never exceeds max. For
                            // example, with min 6 and max 10, entering "5" stores max 5 and lowers
                            // min to 5.
                            if (value.trim().toInt() in 4..20) {
                                settings.pinMaxLength = value.trim().toInt()
                                if (settings.pinMaxLength < settings.pinMinLength) {
                                    settings.pinMinLength = settings.pinMaxLength
                                }
                            }
                        }
                    })
            )
            // Header text is stored as trimmed raw input and is not parsed here. The placeholder
            // shows the expected comma-separated name=value form.
            add(
                element = EditableValueViewModel(
                    title = R.string.settings_screen_test_features_request_headers,
                    placeholder = "header1=value1,header2=value2",
                    value = settings.getRequestHeaders(),
                    id = R.id.settings_request_headers,
                    onValueChanged = { value -> settings.setRequestHeaders(value.trim()) })
            )
            // Each toggle below shows the current Settings value and writes the new state straight
            // back on click, without posting a command.
            add(
                element = FeatureFlagViewModel(
                    title = R.string.settings_screen_test_features_allow_device_passcode_fallback,
                    isEnabled = settings.allowDevicePasscodeAsFallback,
                    allowUserDisabling = true,
                    defaultIsEnabled = true,
                    id = R.id.settings_allow_device_passcode_fallback,
                    onItemClicked = { isEnabled -> settings.allowDevicePasscodeAsFallback = isEnabled })
            )
            add(
                element = FeatureFlagViewModel(
                    title = R.string.settings_screen_test_features_biometric_credentials_removed_upon_change,
                    isEnabled = settings.biometricCredentialsRemovedUponChange,
                    allowUserDisabling = true,
                    defaultIsEnabled = true,
                    id = R.id.settings_biometric_credentials_removed_upon_change,
                    onItemClicked = { isEnabled -> settings.biometricCredentialsRemovedUponChange = isEnabled })
            )
            add(
                element = FeatureFlagViewModel(
                    title = R.string.settings_screen_section_test_features_allow_class2_sensors,
                    isEnabled = settings.allowClass2Sensors,
                    allowUserDisabling = false,
                    defaultIsEnabled = true,
                    id = R.id.settings_allow_class2_sensors,
                    onItemClicked = { isEnabled -> settings.allowClass2Sensors = isEnabled })
            )
            add(
                element = FeatureFlagViewModel(
                    title = R.string.settings_screen_test_features_allow_device_passcode_authenticator,
                    isEnabled = settings.allowDevicePasscodeAuthenticator,
                    allowUserDisabling = false,
                    defaultIsEnabled = true,
                    id = R.id.settings_allow_device_passcode_authenticator,
                    onItemClicked = { isEnabled -> settings.allowDevicePasscodeAuthenticator = isEnabled })
            )
            add(
                element = FeatureFlagViewModel(
                    title = R.string.settings_screen_test_features_allow_password_authenticator,
                    isEnabled = settings.allowPasswordAuthenticator,
                    allowUserDisabling = false,
                    defaultIsEnabled = true,
                    id = R.id.settings_allow_password_authenticator,
                    onItemClicked = { isEnabled -> settings.allowPasswordAuthenticator = isEnabled })
            )
            add(
                element = FeatureFlagViewModel(
                    title = R.string.settings_screen_test_features_allow_advanced_settings_menu,
                    isEnabled = settings.isAdvancedSettingsMenuEnabled,
                    allowUserDisabling = false,
                    defaultIsEnabled = true,
                    id = R.id.settings_allow_advanced_settings_screen,
                    onItemClicked = { isEnabled -> settings.isAdvancedSettingsMenuEnabled = isEnabled })
            )
            // Posts CrashApplication, which is handled wherever settingsActionLiveData is
            // observed.
            add(
                element = ButtonViewModel(
                    textId = R.string.settings_screen_crash_application,
                    buttonColor = R.color.error,
                    id = R.id.settings_crash_application_button,
                    command = SettingsViewCommand.CrashApplication,
                    onItemClicked = { settingsActionLiveData.postValue(it) })
            )
        }
    }

    private fun hasPushNotificationPermissions(): Boolean {
        // The check runs against the application context, so it reflects the app-wide grant of
        // POST_NOTIFICATIONS.
        return ActivityCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Deletes a file or a whole directory tree depth-first, because a directory is removed only
     * after its children. The directory itself is deleted only if every child was deleted. If
     * list() returns null, no children are visited and the directory delete is still attempted.
     */
    private fun deleteFile(file: File): Boolean {
        return if (file.isDirectory) {
            var success = true
            file.list()?.forEach {
                // Once any child fails, success stays false, but the remaining children are still
                // attempted. The result is then false and the directory is kept.
                success = if (!deleteFile(File(file, it))) {
                    false
                } else success
            }
            if (success) {
                file.delete()
            } else false
        } else {
            file.delete()
        }
    }
}
