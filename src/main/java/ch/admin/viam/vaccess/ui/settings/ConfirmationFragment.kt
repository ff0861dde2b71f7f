package ch.admin.viam.vaccess.ui.settings

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.ConfirmationFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Displays a confirmation message widget with cancel/confirm buttons.
 *
 * This class is designed to be used with arguments and result.
 * Arguments can be created with the [ConfirmationFragmentArgs].
 * The result value can be retrieved by calling [isConfirmed] and listening for result with [REQUEST_KEY]
 */
@AndroidEntryPoint
class ConfirmationFragment @Inject constructor() :
    Hilt_ConfirmationFragment(R.layout.confirmation_fragment) {

    private val binding by viewBindings(ConfirmationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was opened without arguments; the navigation action must always
        // supply them.
        val navArgs = ConfirmationFragmentArgs.fromBundle(requireArguments())
        binding.apply {
            confirmationMessageTextView.text = navArgs.message
            // Only the message is shown here; the technical error text passed in the arguments
            // stays hidden.
            technicalErrorMessageTextView.visibility = View.GONE
            addButtonListeners(this)
        }
        // Back press counts as cancel. The callback consumes the press, so it pops the back stack
        // itself and posts false. Tying it to viewLifecycleOwner removes it when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onButtonClicked(false)
        }
    }

    override fun getToolbarConfiguration() = ToolbarConfiguration.NO_TOOLBAR

    private fun addButtonListeners(binding: ConfirmationFragmentBinding) {
        binding.cancelButton.setOnClickListener { onButtonClicked(false) }
        binding.confirmButton.setOnClickListener { onButtonClicked(true) }
    }

    /**
     * The back stack is popped before the result is set, so the listener receives the result once
     * this fragment is no longer on top.
     */
    private fun onButtonClicked(result: Boolean) {
        val navController = findNavController()
        navController.popBackStack()
        val bundle = bundleOf(RESULT_KEY to result)
        // Use the Kotlin extension in the fragment-ktx artifact
        setFragmentResult(REQUEST_KEY, bundle)
    }

    /**
     * Callers register a listener for REQUEST_KEY and read the boolean with isConfirmed;
     * RESULT_KEY stays private so the bundle layout can only be read through that helper.
     */
    companion object {
        /**
         * Response key used by [ConfirmationFragment] to return the result using an instance of [FragmentResultListener].
         */
        const val REQUEST_KEY = "ConfirmationFragment.requestKey"

        /**
         * Response bundle key used to retrieved the result.
         */
        private const val RESULT_KEY = "result"

        /**
         * Reads the dialog result from the given result [Bundle].
         * @return the dialog result
         */
        fun isConfirmed(bundle: Bundle) = bundle.getBoolean(RESULT_KEY)
    }
}
