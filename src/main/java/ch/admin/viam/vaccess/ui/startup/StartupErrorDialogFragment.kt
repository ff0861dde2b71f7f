package ch.admin.viam.vaccess.ui.startup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.StartupErrorFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings

/**
 * Texts travel in the arguments bundle, so they are restored with the fragment; the close callback
 * is a plain field set only by newInstance and is not restored.
 */
class StartupErrorDialogFragment : DialogFragment(R.layout.startup_error_fragment) {
    private val binding by viewBindings(StartupErrorFragmentBinding::bind)

    /**
     * Set by newInstance; an instance recreated by the system falls back to dismissing the dialog.
     */
    private var onCloseCallback: () -> Unit = { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Back press and outside touches cannot dismiss the dialog, so closing goes through the
        // button or an explicit dismiss.
        isCancelable = false
    }

    /**
     * Sets up the click listener of the close button and the texts from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button only runs the callback and does not dismiss the dialog itself.
        binding.closeButton.setOnClickListener { onCloseCallback() }
        binding.errorTitle.setText(
            requireArguments().getCharSequence(TITLE_KEY)
        )
        binding.errorDescription.setText(
            requireArguments().getCharSequence(DESCRIPTION_KEY)
        )
    }

    /**
     * Override the [DialogFragment.onDismiss] to invoke the close callback whenever the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so a callback that also dismisses this dialog leads to a second
        // call here.
        onCloseCallback()
    }

    companion object {
        private const val TITLE_KEY = "titleKey"
        private const val DESCRIPTION_KEY = "descriptionKey"

        /**
         * Creates a new instance of [StartupErrorDialogFragment] with the given title, description, and close callback.
         *
         * @param title the title of the error dialog
         * @param description the description of the error
         * @param onCloseCallback the callback to execute when the dialog is closed
         * @return the instance of [StartupErrorDialogFragment] initialized with the provided parameters
         */
        fun newInstance(
            title: String,
            description: String,
            onCloseCallback: () -> Unit
        ): StartupErrorDialogFragment {
            return StartupErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(DESCRIPTION_KEY, description)
                }
                this.onCloseCallback = onCloseCallback
            }
        }
    }
}
