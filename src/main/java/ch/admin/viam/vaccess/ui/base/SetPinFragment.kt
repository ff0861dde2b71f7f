/*
 * Runs a screen where the user enters a PIN and then repeats it, with all state held in a
 * SetPinViewModel shared at activity scope. Each edit is read back as a char array and pushed into
 * the view model by text watchers. The view model's flows feed the PIN values, length limit, error
 * texts and button state back into the views while the fragment is started. Focus requests arrive
 * as LiveData tied to the view lifecycle, and cancel and back both use the view model's optional
 * onCancel callback.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.SetPinFragmentBinding
import ch.admin.viam.vaccess.util.textAsCharArray
import ch.admin.viam.vaccess.util.requestFocusAndShowSoftInput
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetPinFragment :
    Hilt_SetPinFragment(R.layout.set_pin_fragment) {

    /**
     * Targets the view model can name in requestFocusEvent to move focus and open the keyboard.
     */
    enum class FocusableComponent {
        PIN_FIELD,
        CONFIRM_PIN_FIELD,
    }

    private val binding by viewBindings(SetPinFragmentBinding::bind)
    /**
     * Scoped to the activity, so the entered values outlive this fragment and are shared with
     * other fragments of the same activity.
     */
    private val viewModel: SetPinViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The collectors run only from onStart to onStop, which comes after onViewCreated, so
            // the binding exists when they use it; each restart relaunches them all.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.pinMaxLength.collect {
                        // Both fields get the same limit, so the confirmation can't exceed the
                        // PIN; assigning a new array drops any filters set earlier.
                        binding.pinEditText.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(it),
                        )
                        binding.confirmPinEditText.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(it),
                        )
                    }
                }

                launch {
                    // Update the EditText only when the pin value in the ViewModel differs from
                    // the text it already shows.
                    viewModel.pin.collect {
                        // This check stops an echo loop and keeps the cursor in place: typing "12"
                        // sends [1,2] to the view model, the flow emits [1,2] back, the contents
                        // match, and no setText fires onTextChanged again.
                        if (!it.contentEquals(binding.pinEditText.textAsCharArray)) {
                            // Passing the char array with a range sets the text without building a
                            // String from the PIN.
                            binding.pinEditText.setText(it, 0, it.size)
                        }
                    }
                }

                launch {
                    viewModel.pinError.collect { errMessage ->
                        binding.pinTextInputLayout.error = errMessage
                    }
                }

                launch {
                    // Update the EditText only when the pin value in the ViewModel differs from
                    // the text it already shows.
                    viewModel.confirmPin.collect {
                        if (!it.contentEquals(binding.confirmPinEditText.textAsCharArray)) {
                            binding.confirmPinEditText.setText(it, 0, it.size)
                        }
                    }
                }

                launch {
                    viewModel.confirmPinError.collect { errMessage ->
                        binding.confirmPinTextInputLayout.error = errMessage
                    }
                }

                launch {
                    viewModel.buttonsEnabled.collect { enabled ->
                        binding.confirmButton.isEnabled = enabled
                        // Both buttons are always enabled or disabled together.
                        binding.cancelButton.isEnabled = enabled
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subtitle and hint come from resource IDs the view model supplies, set again each time
        // the view is created.
        binding.subtitle.setText(viewModel.screenDescriptionRes)
        binding.pinTextInputLayout.hint = resources.getString(viewModel.textFieldHintRes)

        binding.pinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s; when textAsCharArray yields null, the view
                // model is not updated.
                binding.pinEditText.textAsCharArray?.let { viewModel.setPin(it) }
            }
        })

        binding.confirmPinTextInputLayout.hint = resources.getString(viewModel.confirmTextFieldHintRes)
        binding.confirmPinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.confirmPinEditText.textAsCharArray?.let { viewModel.setConfirmPin(it) }
            }
        })

        binding.confirmButton.setOnClickListener {
            viewModel.onConfirmClicked()
        }

        binding.cancelButton.setOnClickListener {
            // If onCancel is set, its invoke returns Unit, which is non-null, so the back stack is
            // popped only when there is no callback.
            viewModel.onCancel?.invoke() ?: findNavController().popBackStack()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; a
        // null event does nothing.
        viewModel.requestFocusEvent.observe(viewLifecycleOwner) {
            when (it) {
                null -> {}
                FocusableComponent.PIN_FIELD -> binding.pinEditText.requestFocusAndShowSoftInput()
                FocusableComponent.CONFIRM_PIN_FIELD -> binding.confirmPinEditText.requestFocusAndShowSoftInput()
            }
        }
    }

    override fun getToolbarConfiguration() = ToolbarConfiguration.STANDARD_TOOLBAR

    /**
     * Hands the base class the same callback the cancel button uses, or null when the view model
     * has none.
     */
    override fun onBackClicked(): (() -> Unit)? {
        return viewModel.onCancel
    }
}
