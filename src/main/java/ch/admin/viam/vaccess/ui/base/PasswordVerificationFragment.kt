/*
 * Shows a password prompt whose state lives in an activity-scoped view model: the fragment copies
 * the model's password, error and verification state into the views, and passes typing, confirm
 * and cancel back to it. Each keystroke goes to setPassword, and the model's password flow writes
 * back into the field only when the content differs, which keeps the two from looping.
 * onFragmentCreation receives the lifecycle in onCreate before any collection starts. Cancel and
 * back both use the model's onCancel callback.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.PasswordVerificationFragmentBinding
import ch.admin.viam.vaccess.util.textAsCharArray
import ch.admin.viam.vaccess.util.requestFocusAndShowSoftInput
import ch.admin.viam.vaccess.util.viewBindings

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PasswordVerificationFragment :
    Hilt_PasswordVerificationFragment(R.layout.password_verification_fragment) {

    /**
     * activityViewModels shares one model with the host activity and its other fragments, so its
     * state outlives this fragment's view.
     */
    private val viewModel: PasswordVerificationViewModel by activityViewModels<PasswordVerificationViewModel>()
    private val binding by viewBindings(PasswordVerificationFragmentBinding::bind)

    override fun getToolbarConfiguration() = ToolbarConfiguration.STANDARD_TOOLBAR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onFragmentCreation(lifecycle)

        lifecycleScope.launch {
            // The three collectors are cancelled when the fragment drops below STARTED and
            // restarted on return, so the latest values are applied again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.password.collect { value ->
                        // Only write back when the content differs, so the text watcher does not loop
                        if (!value.contentEquals(binding.passwordEditText.textAsCharArray))
                            // Passing the char array with its full size replaces the whole field
                            // content.
                            binding.passwordEditText.setText(value, 0, value.size)
                    }
                }

                launch {
                    viewModel.passwordError.collect { errorText ->
                        binding.passwordLayout.error = errorText
                    }
                }
                launch {
                    viewModel.verificationState.collect { verificationState ->
                        updateUiEnabledStates(verificationState)
                    }
                }
            }
        }
    }

    /**
     * Input and confirm are enabled only in WAITING_FOR_INPUT, and cancel also stays enabled in
     * COOL_DOWN, so during a cool-down the user can leave but cannot type or confirm. Every other
     * state disables all three.
     */
    private fun updateUiEnabledStates(verificationState: VerificationState) {
        binding.passwordEditText.isEnabled = verificationState == VerificationState.WAITING_FOR_INPUT
        binding.confirmButton.isEnabled = verificationState == VerificationState.WAITING_FOR_INPUT
        binding.cancelButton.isEnabled =
            verificationState == VerificationState.WAITING_FOR_INPUT || verificationState == VerificationState.COOL_DOWN
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitle.setText(viewModel.screenDescriptionRes)

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text sends nothing to the model.
                binding.passwordEditText.textAsCharArray?.let { viewModel.setPassword(it) }
            }

        })

        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmClicked()
        }
        binding.cancelButton.setOnClickListener {
            // The elvis branch runs only when the model has no onCancel, and then simply pops this
            // screen off the back stack.
            viewModel.onCancel?.invoke() ?: findNavController().popBackStack()
        }


        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)

        // Only a true event focuses the field and opens the keyboard, while false and null are
        // ignored. The observer is tied to the view's lifecycle.
        viewModel.requestFocusEvent.observe(viewLifecycleOwner, Observer { shouldFocus ->
            if (shouldFocus == true) {
                binding.passwordEditText.requestFocusAndShowSoftInput()
            }
        })
    }

    /**
     * Back uses the same callback as the cancel button and returns null when the model has none.
     */
    override fun onBackClicked(): (() -> Unit)? {
        return viewModel.onCancel
    }
}
