package ch.admin.viam.vaccess.ui.settings

/**
 * Lowers-level classes behavior observed by the [SettingsFragment] used to perform the needed
 * actions (i.e. share plain text through another app).
 */
sealed class SettingsViewCommand {

    /** Command used to navigate to the web view fragment. */
    class NavigateToUrl(val url: String, val destinationResource: Int) : SettingsViewCommand()

    /** Command used to open a browser and navigate to the specified URL. */
    class OpenBrowserWithUrl(val url: String) : SettingsViewCommand()

    /** Command used to display the account of the given [username]. */
    class DisplayAccount(val username: String) : SettingsViewCommand()

    /** Command used to navigate to the menu indicated by the given [destinationId]. */
    class NavigateTo(val destinationId: Int) : SettingsViewCommand()

    /** Command used to reset the application data to its default state. */
    object ResetData : SettingsViewCommand()

    /** Command used to force the app to crash for test purposes. */
    object CrashApplication : SettingsViewCommand()

    /**
     * Command used to share some plain text through an external app.
     *
     * @property text the text to share
     */
    class Share(val text: String) : SettingsViewCommand()
}
