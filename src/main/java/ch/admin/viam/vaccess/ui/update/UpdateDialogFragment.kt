/*
 * Shows a full-screen dialog with a title, a message and a continue button, and it cannot be
 * cancelled. newInstance puts the two texts in the arguments bundle, where they survive
 * recreation, and keeps the continue action in a field. onViewCreated reads the texts back and
 * wires the button to that action.
 */
package ch.admin.viam.vaccess.ui.update

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.UpdateDialogFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings

class UpdateDialogFragment : DialogFragment(R.layout.update_dialog_fragment) {
    private val binding: UpdateDialogFragmentBinding by viewBindings(UpdateDialogFragmentBinding::bind)
    /**
     * Set by newInstance; an instance recreated by the system falls back to dismissing the dialog.
     */
    private var onContinueCallback: () -> Unit = { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Back presses and taps outside do not close the dialog, so the continue button is the
        // only way out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { onContinueCallback() }
        // requireArguments throws if the fragment was built without newInstance, because no
        // arguments bundle exists then.
        binding.title.text = requireArguments().getCharSequence(TITLE_KEY)
        binding.message.text = requireArguments().getCharSequence(DESCRIPTION_KEY)
    }

    @VisibleForTesting
    internal fun clickContinue() {
        // Runs the same listener as a real tap, so a test goes through the stored continue
        // callback.
        binding.continueButton.performClick()
    }

    companion object {
        private const val TITLE_KEY = "titleKey"
        private const val DESCRIPTION_KEY = "descriptionKey"

        fun newInstance(
            title: String,
            description: String,
            onContinueCallback: () -> Unit
        ): UpdateDialogFragment {
            return UpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(DESCRIPTION_KEY, description)
                }
                this.onContinueCallback = onContinueCallback
            }
        }
    }
}
