/*
 * Runs a number-matching check: the user types a value into a text field, and it is compared with
 * the expected value passed in the fragment's arguments. Arguments are built by createBundle.
 * onViewCreated reads the username to set up the account banner through the view model. The
 * Verify, Cancel and back actions each post one fragment result under REQUEST_KEY. The result's
 * RESULT_KEY string holds the username on a match, or one of two marker strings. toResult turns
 * that bundle back into a NumberMatchingResult for the listener.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.databinding.NumberMatchingFragmentBinding
import ch.admin.viam.vaccess.util.requestFocusAndShowSoftInput
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint

// ktlint-disable
@AndroidEntryPoint
class NumberMatchingFragment :
    Hilt_NumberMatchingFragment(R.layout.number_matching_fragment) {
    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration.STANDARD_TOOLBAR

    /**
     * Back is handled the same way as the Cancel button, so leaving the screen by either route
     * posts the canceled result.
     */
    override fun onBackClicked(): () -> Unit {
        return { onCancelButtonClicked() }
    }

    private val viewModel: NumberMatchingViewModel by viewModels()

    private val binding: NumberMatchingFragmentBinding by viewBindings(NumberMatchingFragmentBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The `!!` throws if the fragment was created without the username argument from
        // createBundle. updateContents must run before setUpAccountBanner below, which reads the
        // banner model it fills.
        val username = requireArguments().getString(USERNAME_KEY)!!
        viewModel.updateContents(username)

        binding.verifyButton.setOnClickListener {
            // The field's text is read when the button is clicked, not when the listener is
            // attached.
            onVerifyButtonClicked(binding.numberMatchingTextInput.text)
        }

        binding.cancelButton.setOnClickListener {
            onCancelButtonClicked()
        }

        binding.numberMatchingTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Do nothing
            }

            // Keeps Verify enabled only while the field has text: typing "4" enables it and
            // deleting it disables it again.
            override fun afterTextChanged(text: Editable?) {
                if (text != null) {
                    binding.verifyButton.isEnabled = text.isNotEmpty()
                } else {
                    binding.verifyButton.isEnabled = false
                }
            }
        })

        binding.numberMatchingTextInput.requestFocusAndShowSoftInput(500L)

        // Verify starts disabled because the watcher only reacts to later text changes.
        binding.verifyButton.isEnabled = false

        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)
    }

    /**
     * The match is plain string equality with no trimming, so expected "42" against typed "42 "
     * posts the invalid result. A null text posts nothing.
     */
    private fun onVerifyButtonClicked(text: CharSequence?) {
        if (text != null) {
            // Both values are read again from the arguments, and the `!!` throws if either is
            // missing.
            val numberMatchingString = requireArguments().getString(NUMBER_MATCHING_CONTENT_KEY)!!
            val username = requireArguments().getString(USERNAME_KEY)!!
            if (text.toString() == numberMatchingString) {
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        RESULT_KEY to username,
                        TRANSACTION_CONFIRMATION_DATA_KEY to arguments?.getByteArray(TRANSACTION_CONFIRMATION_DATA_KEY)
                    )
                )
            } else {
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to INVALID_DATA))
            }
        }
    }

    private fun onCancelButtonClicked() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to CANCELED))
    }

    companion object {
        /**
         * Public so the caller can register a result listener under the same key.
         */
        const val REQUEST_KEY = "NumberMatchingFragment.requestKey"

        /**
         * The value under this key is either the username on success or one of the two marker
         * strings below.
         */
        private const val RESULT_KEY = "result"
        private const val USERNAME_KEY = "NumberMatchingFragment.usernameKey"
        private const val NUMBER_MATCHING_CONTENT_KEY = "NumberMatchingFragment.numberMatchingContentKey"
        private const val TRANSACTION_CONFIRMATION_DATA_KEY =
            "NumberMatchingFragment.transactionConfirmationDataKey"
        private const val INVALID_DATA = "invalid_data"
        private const val CANCELED = "canceled"

        fun createBundle(
            username: String,
            numberMatchingContent: String,
            transactionConfirmationData: ByteArray?
        ): Bundle {
            val args = Bundle()
            args.putString(USERNAME_KEY, username)
            args.putString(NUMBER_MATCHING_CONTENT_KEY, numberMatchingContent)
            // Null transaction data is left out of the bundle, so readers get null back from
            // getByteArray.
            if (transactionConfirmationData != null) {
                args.putByteArray(
                    TRANSACTION_CONFIRMATION_DATA_KEY,
                    transactionConfirmationData
                )
            }
            return args
        }

        /**
         * Any RESULT_KEY value other than the two markers counts as success, with that value used
         * as the username. The `!!` throws if the bundle has no RESULT_KEY.
         */
        fun toResult(bundle: Bundle): NumberMatchingResult {
            val result = bundle.getString(RESULT_KEY)!!
            return when (result) {
                CANCELED -> {
                    NumberMatchingResult.CancelledNumberMatchingResult
                }
                INVALID_DATA -> {
                    NumberMatchingResult.InvalidNumberMatchingResult
                }
                else -> {
                    NumberMatchingResult.SuccessfulNumberMatchingResult(
                        username = result,
                        transactionConfirmationData = bundle.getByteArray(TRANSACTION_CONFIRMATION_DATA_KEY)
                    )
                }
            }
        }
    }
}
