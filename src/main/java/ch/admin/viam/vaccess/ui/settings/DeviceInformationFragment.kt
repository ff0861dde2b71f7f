/*
 * Lets the user rename the device from the settings. The name field's Done or Enter action and the
 * confirm button both call updateName. It either flags a blank name inline or swaps the form for a
 * loading view and passes the name to the view model. observeDeviceNameChangeEvents waits for the
 * result: a success leaves the screen, and a failure restores the form with a matching error
 * message. loadingScreenDisplayStartTime links showing and hiding the loading view, so it stays up
 * for at least one second.
 */
package ch.admin.viam.vaccess.ui.settings

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.DeviceInformationFragmentBinding
import ch.admin.viam.vaccess.util.hideKeyboard
import ch.admin.viam.vaccess.util.requestFocusAndShowSoftInput
import ch.admin.viam.vaccess.util.viewBindings
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceInformationFragment : Hilt_DeviceInformationFragment(R.layout.device_information_fragment) {

    private val viewModel by viewModels<DeviceInformationViewModel>()
    private val binding by viewBindings(DeviceInformationFragmentBinding::bind)

    /**
     * Reset each time the loading view is shown; hideLoadingScreen subtracts it from the current
     * time to work out how much longer the spinner must stay.
     */
    private var loadingScreenDisplayStartTime: Long = System.currentTimeMillis()

    override fun getToolbarConfiguration() = ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP

    override fun onBackClicked(): () -> Unit {
        // Back navigates to the settings screen through an explicit navigation action.
        return { findNavController().navigate(R.id.toSettingsFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nameEditText.setText(viewModel.name)
        binding.nameEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // Only the Enter path hides the keyboard here; on the Done path, showLoadingScreen
                // hides it once the name passes the blank check.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    view.hideKeyboard()
                }
                updateName()
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.nameEditText.requestFocusAndShowSoftInput()

        binding.confirmButton.setOnClickListener {
            updateName()
        }

        observeDeviceNameChangeEvents()

        // Starts with the form shown and the loading view hidden; isInvisible keeps the hidden
        // view's layout space.
        binding.contentContainer.isVisible = true
        binding.loadingContainer.isInvisible = true
    }

    private fun updateName() {
        val name = binding.nameEditText.text.toString()
        // A blank name, including one of only whitespace, shows an inline error and sends no
        // request.
        if (name.isBlank()) binding.nameText.error =
            getString(R.string.device_naming_screen_error_no_device_name_provided)
        else {
            showLoadingScreen()
            viewModel.updateDeviceName(name)
        }
    }

    private fun showLoadingScreen() {
        hideKeyboard()
        (activity as AppCompatActivity).supportActionBar!!.hide()
        binding.contentContainer.isInvisible = true
        binding.loadingContainer.isVisible = true
        loadingScreenDisplayStartTime = System.currentTimeMillis()
    }

    private fun hideKeyboard() {
        val activity = requireActivity()
        // Returns quietly when no view has focus or the input method service cannot be obtained.
        val currentFocus = activity.currentFocus ?: return
        val inputMethodService =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodService.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    private fun observeDeviceNameChangeEvents() {
        viewModel.deviceNameChangeLiveData.observe(viewLifecycleOwner) { renameDeviceEvent ->
            if (renameDeviceEvent is SuccessfulDeviceInformationChange)
                findNavController().popBackStack()
            else {
                hideLoadingScreen()
                binding.nameText.error = getErrorDescription(renameDeviceEvent!!)
            }
        }
    }

    private fun getErrorDescription(renameDeviceError: DeviceInformationChangeError): String {
        // NoDeviceLockError and DeviceProtectionError share one message; any error type not listed
        // throws instead of showing text.
        return when (renameDeviceError) {
            is DeviceInformationChangeError.NameAlreadyExists ->
                getString(R.string.device_naming_screen_error_device_name_already_exists)
            is DeviceInformationChangeError.NoDeviceLockError ->
                getString(R.string.device_protection_error)
            is DeviceInformationChangeError.DeviceProtectionError ->
                getString(R.string.device_protection_error)
            is DeviceInformationChangeError.ClockSkewTooBig ->
                getString(R.string.device_naming_screen_error_clock_skew_too_big)
            is DeviceInformationChangeError.NetworkError ->
                getString(R.string.device_naming_screen_error_networking)
            is DeviceInformationChangeError.NotFound ->
                getString(R.string.device_naming_screen_error_dispatch_target_not_found)
            else -> {
                throw IllegalStateException("Unexpected DeviceInformationChangeError: $renameDeviceError")
            }
        }
    }

    private fun hideLoadingScreen() {
        // Without an action bar, the method returns early and the loading view stays visible.
        val actionBar = (activity as AppCompatActivity).supportActionBar ?: return
        // Example: a result 300 ms after the spinner appeared restores the form after 700 ms more;
        // a result after 1500 ms gives a negative delay, which is coerced to 0.
        val timer = System.currentTimeMillis() - loadingScreenDisplayStartTime
        // The loading screen stays visible for at least one second
        Handler(requireActivity().mainLooper).postDelayed(
            {
                actionBar.show()
                binding.contentContainer.isVisible = true
                binding.loadingContainer.isInvisible = true
            },
            (1000L - timer).coerceAtLeast(0)
        )
    }
}
