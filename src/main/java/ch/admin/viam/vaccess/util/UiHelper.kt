package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError

/**
 * The interface for displaying the user interface (UI) elements.
 */
interface UiHelper {
    /**
     * Show a loading screen with a progress spinner.
     * @param displayImmediately Set to true to display immediately, false to display it delayed
     */
    fun showLoadingScreen(displayImmediately: Boolean = true)

    /**
     * Hide the loading screen with the progress spinner and optionally
     * performs additional actions with the provided callback.
     * @param onHidden Callback executed after the loading screen is hidden.
     */
    fun hideLoadingScreen(onHidden: () -> Unit = {})

    /**
     * Displays a confirmation dialog in response to an error,
     * prompting the user to either retry the operation or cancel the request
     *
     * @param resource The resource strings used for dialog text.
     * @param error The error that caused the dialog to be shown.
     * @param onConfirmationEventCallback Callback invoked with the result of the confirmation dialog.
     */
    fun displayConfirmationDialog(
        resource: LocalizableResource,
        error: MobileAuthenticationClientError,
        onConfirmationEventCallback: (Boolean) -> Unit
    )
}
