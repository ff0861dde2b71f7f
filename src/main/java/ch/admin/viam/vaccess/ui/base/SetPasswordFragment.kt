/*
 * Password-and-confirmation entry screen whose state lives in SetPasswordViewModel. Typed text
 * goes to the model through text watchers as char arrays. Model flows are written back only when
 * their content differs, so the two directions don't echo. Errors, button enablement and focus
 * requests come from the model; subtitle and hint resources are read once when the view is built.
 * Cancel and back both use the model's onCancel.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.SetPasswordFragmentBinding
import ch.admin.viam.vaccess.util.requestFocusAndShowSoftInput
import ch.admin.viam.vaccess.util.textAsCharArray
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetPasswordFragment :
    Hilt_SetPasswordFragment(R.layout.set_password_fragment) {

    enum class FocusableComponent { PASSWORD_FIELD, CONFIRM_PASSWORD_FIELD }

    private val binding by viewBindings(SetPasswordFragmentBinding::bind)

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * anything else in that activity that asks for the same model.
     */
    private val viewModel: SetPasswordViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collectors run only while STARTED and are relaunched at each start, so every restart
            // re-applies the latest values; by then onViewCreated has produced the view that
            // binding reads.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // only push the model's text into the field when it differs, to avoid feedback loops with the text watchers
                launch { viewModel.password.collect { password ->
                    if (!password.contentEquals(binding.passwordEditText.textAsCharArray)) {
                        // This setText overload fills the field straight from the array; it fires
                        // the watcher, which pushes equal content back, and the check above stops
                        // the cycle there.
                        binding.passwordEditText.setText(password, 0, password.size)
                    }
                }}
                launch { viewModel.passwordError.collect { error -> binding.passwordTextInputLayout.error = error }}
                launch { viewModel.confirmPassword.collect { confirmPassword ->
                    if (!confirmPassword.contentEquals(binding.confirmPasswordEditText.textAsCharArray)) {
                        binding.confirmPasswordEditText.setText(confirmPassword, 0, confirmPassword.size)
                    }
                }}
                launch { viewModel.confirmPasswordError.collect { error -> binding.confirmPasswordTextInputLayout.error = error }}
                // Both buttons share one flag, so confirm and cancel are never in different
                // enabled states.
                launch { viewModel.buttonsEnabled.collect { enabled ->
                    binding.confirmButton.isEnabled = enabled
                    binding.cancelButton.isEnabled = enabled
                }}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitle.setText(viewModel.screenDescriptionRes)

        binding.passwordTextInputLayout.hint = resources.getString(viewModel.textFieldHintRes)

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When textAsCharArray yields null the model keeps its previous value.
                binding.passwordEditText.textAsCharArray?.let { viewModel.setPassword(it) }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.confirmPasswordTextInputLayout.hint = resources.getString(viewModel.confirmTextFieldHintRes)

        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.confirmPasswordEditText.textAsCharArray?.let { viewModel.setConfirmPassword(it) }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmClicked()
        }

        // A model-supplied onCancel replaces navigation; without one the button only pops this
        // screen off the back stack.
        binding.cancelButton.setOnClickListener {
            (viewModel.onCancel ?: { findNavController().popBackStack() }).invoke()
        }

        viewModel.requestFocusEvent.observe(viewLifecycleOwner) {
            when (it) {
                // post runs the focus and keyboard request on a later message-loop pass instead of
                // inside the observer callback.
                FocusableComponent.PASSWORD_FIELD -> binding.passwordEditText.post { binding.passwordEditText.requestFocusAndShowSoftInput() }
                FocusableComponent.CONFIRM_PASSWORD_FIELD -> binding.confirmPasswordEditText.post { binding.confirmPasswordEditText.requestFocusAndShowSoftInput() }
                else -> {}
            }
        }
    }

    /**
     * Back uses the same onCancel as the cancel button but has no pop-back-stack fallback, so it
     * returns null when the model sets none.
     */
    override fun onBackClicked(): (() -> Unit)? = viewModel.onCancel

    override fun getToolbarConfiguration(): ToolbarConfiguration = ToolbarConfiguration.STANDARD_TOOLBAR
}
