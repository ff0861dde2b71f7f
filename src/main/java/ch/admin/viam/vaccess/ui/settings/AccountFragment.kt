/*
 * Shows the settings screen for a single account, whose username arrives as a navigation argument.
 * The user can edit the account's description, remove the account, or change its PIN or password.
 * On every resume the fragment loads the account into AccountViewModel, then rebuilds the icon,
 * the username and the visibility of each authentication-method row from what the view model
 * reports as registered. Description edits are submitted when the keyboard's done action or a
 * hardware enter fires, and an error string from the view model is shown on the field. Removal
 * goes through a confirmation dialog to the activity-scoped SettingsActivityViewModel, while PIN
 * and password changes are handed to the view model.
 */
package ch.admin.viam.vaccess.ui.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.AccountFragmentBinding
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionResult
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.hideKeyboard
import ch.admin.viam.vaccess.util.requestFocusAndShowSoftInput
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(R.layout.account_fragment) {
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Scoped to the hosting activity rather than this fragment, so the removal request reaches
     * state that outlives this screen.
     */
    private val settingsActivityViewModel: SettingsActivityViewModel by activityViewModels()
    private val binding by viewBindings(AccountFragmentBinding::bind)

    @Inject
    lateinit var accountStore: AccountStore

    @Inject
    lateinit var handlerFactory: HandlerFactory

    @Inject
    lateinit var biometricUtils: BiometricUtils

    @Inject
    lateinit var pinChangeManager: PinChangeManager

    @Inject
    lateinit var passwordChangeManager: PasswordChangeManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSetListeners()
    }

    override fun onResume() {
        super.onResume()
        // The non-null assertion throws if the argument is missing, so every navigation here must
        // supply a username. The view model must be initialised before any of its accessors below
        // are read.
        val username = AccountFragmentArgs.fromBundle(requireArguments()).username!!
        viewModel.initContentsWithUser(username)

        binding.accountIcon.setImageResource(viewModel.account.icon)

        // An empty field means a fresh view, so it takes the stored description. If the field
        // holds text that differs from the stored value (stored "Work", field "Work2" after
        // returning), the unsaved edit is kept and the keyboard reopened.
        if (binding.descriptionEditText.text.isNullOrBlank()) {
            binding.descriptionEditText.setText(viewModel.description())
        } else if (binding.descriptionEditText.text.toString() != viewModel.description()) {
            // unsaved edited description: continue editing
            binding.descriptionEditText.requestFocusAndShowSoftInput()
        }

        // Each separator mirrors the visibility of the row it belongs to, so hiding a method
        // leaves no stray divider.
        binding.pinView.visibility = if (viewModel.isPinRegistered()) View.VISIBLE else View.GONE
        binding.separator2.visibility = if (viewModel.isPinRegistered()) View.VISIBLE else View.GONE
        binding.passwordView.visibility =
            if (viewModel.isPasswordRegistered()) View.VISIBLE else View.GONE
        binding.separator3.visibility =
            if (viewModel.isPasswordRegistered()) View.VISIBLE else View.GONE
        binding.fingerprintAuthenticationMethod.visibility =
            if (viewModel.isFingerprintRegistered()) View.VISIBLE else View.GONE
        binding.biometricAuthenticationMethod.text =
            viewModel.supportedBiometricAuthenticationMethods()
        binding.biometricAuthenticationMethod.visibility =
            if (viewModel.isBiometricRegistered()) View.VISIBLE else View.GONE
        // This separator is shared by the fingerprint and biometric rows, so it stays visible if
        // either one is registered.
        binding.separator4.visibility =
            if (viewModel.isFingerprintRegistered() || viewModel.isBiometricRegistered()) View.VISIBLE
            else View.GONE
        binding.devicePasscodeAuthenticationMethod.visibility =
            if (viewModel.isDevicePasscodeRegistered()) View.VISIBLE else View.GONE
        binding.separator5.visibility =
            if (viewModel.isDevicePasscodeRegistered()) View.VISIBLE else View.GONE

        binding.usernameText.text = viewModel.username()
    }

    override fun onBackClicked(): () -> Unit {
        // Back always navigates explicitly to the settings screen instead of popping the back
        // stack.
        return {
            findNavController().navigate(R.id.toSettingsFragment)
        }
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP
    }

    private fun initSetListeners() {
        binding.descriptionEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // The keyboard is hidden here only for the hardware enter path.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    v.hideKeyboard()
                }
                updateDescription()
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            false
        }

        binding.removeAccount.setOnClickListener { onRemoveAccountClicked() }
        binding.changePin.setOnClickListener { onChangePinClicked() }
        binding.changePassword.setOnClickListener { onChangePasswordClicked() }
    }

    private fun updateDescription() {
        val description = binding.descriptionEditText.text.toString()
        // The view model validates and stores the description in one call; only the result type
        // decides what the UI shows.
        when (val result = viewModel.checkDescriptionAndUpdateAccountStore(description)) {
            is UpdateAccountDescriptionResult.Success -> {
                binding.descriptionText.error = null
                // Clearing the error and focus after success signals that the field now matches
                // the stored value.
                binding.descriptionText.clearFocus()
            }

            is UpdateAccountDescriptionResult.Error -> {
                // The error carries a string resource id, resolved here into text shown under the
                // field.
                binding.descriptionText.error = getString(result.resourceId)
            }
        }
    }

    private fun onRemoveAccountClicked() {
        val dialog =
            AlertDialog.Builder(
                    activity,
                    android.R.style.ThemeOverlay_Material_Dialog_Alert,
                )
                .setTitle(R.string.account_screen_deregister_alert_title_android)
                .setMessage(
                    resources.getString(
                        R.string.account_screen_deregister_alert_message_android,
                        viewModel.account.description,
                    ),
                )
                .setPositiveButton(R.string.account_screen_deregister_alert_remove) { _, _ ->
                    settingsActivityViewModel.removeAccount(viewModel.account)
                }
                .setNegativeButton(R.string.account_screen_deregister_alert_cancel) { _, _ -> }
                .create()
        dialog.show()

        // The positive button is fetched only after show(), since the dialog creates its buttons
        // when it is first shown.
        val alertButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        alertButton.setTextColor(resources.getColor(R.color.error, null))
    }

    private fun onChangePinClicked() {
        // Passes the parent fragment manager and this fragment's nav controller so the view model
        // can drive the PIN change flow.
        viewModel.changePin(parentFragmentManager, NavHostFragment.findNavController(this))
    }

    private fun onChangePasswordClicked() {
        viewModel.changePassword(parentFragmentManager, NavHostFragment.findNavController(this))
    }
}
