/*
 * Shows the outcome of an operation as a full screen with an icon, a title, an optional
 * description and technical error, and a close button that may count down. The fragment copies its
 * navigation arguments into OperationResultViewModel, which observes the lifecycle and owns the
 * CountDownTimer. It then binds its views from the view model's derived values. The close button,
 * the back press and the end of the timer all close the screen the same way: they pop the back
 * stack and post an empty result under REQUEST_KEY.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.OperationResultFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OperationResultFragment : Hilt_OperationResultFragment(R.layout.operation_result_fragment) {
    private val viewModel by viewModels<OperationResultViewModel>()
    private val binding by viewBindings(OperationResultFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the bindings below, because they read the title, result type and
        // countdown that it copies into the view model.
        initViewModel()

        binding.image.setImageResource(viewModel.icon())
        binding.title.text = viewModel.title
        binding.description.text = viewModel.description
        binding.description.visibility =
            if (viewModel.isDescriptionVisible) View.VISIBLE else View.GONE
        binding.technicalError.text = viewModel.technicalError
        binding.technicalError.visibility =
            if (viewModel.isTechnicalErrorVisible) View.VISIBLE else View.GONE
        binding.redirectMessage.visibility =
            if (viewModel.isRedirectMessageVisible) View.VISIBLE else View.GONE
        binding.redirectMessage.text = getString(viewModel.redirectMessageResId())

        // With a countdown of 1 or 2 seconds the button is hidden, and only the timer closes the
        // screen.
        if (viewModel.showCloseButton()) {
            binding.closeButton.setOnClickListener {
                onCloseButtonClicked()
            }
        } else {
            binding.closeButton.visibility = View.GONE
        }
    }

    /**
     * A back press takes the same path as the close button.
     */
    override fun onBackClicked(): () -> Unit = { onCloseButtonClicked() }

    override fun getToolbarConfiguration(): ToolbarConfiguration = ToolbarConfiguration.NO_TOOLBAR

    private fun initViewModel() {
        lifecycle.addObserver(viewModel)
        val args = OperationResultFragmentArgs.fromBundle(requireArguments())
        viewModel.title = args.title
        viewModel.description = args.description
        viewModel.resultType = args.resultType
        viewModel.countDownInSeconds = args.countDownTime
        // Clearing this here keeps the technical error view hidden on this screen.
        viewModel.technicalError = null

        // This returns false when the countdown is zero or less, so no timer runs and the button
        // gets its plain label. With a countdown of 5, onStart shows 5, and each tick then shows
        // the whole seconds left.
        if (!viewModel.startCountDownIfNecessary(onStart = {
                binding.closeButton.text = getString(
                    R.string.success_screen_action_with_countdown_title, viewModel.countDownInSeconds
                )
            }, onTick = { secondsUntilFinished ->
                if (secondsUntilFinished > 0) {
                    // A tick with less than one second left truncates to 0. It is skipped, so the
                    // label keeps the last whole number.
                    binding.closeButton.text = getString(
                        R.string.success_screen_action_with_countdown_title,
                        secondsUntilFinished,
                    )
                }
            }, onFinish = {
                findNavController().popBackStack()
                setFragmentResult(REQUEST_KEY, bundleOf())
            })
        ) {
            binding.closeButton.text = getString(R.string.success_screen_action_title)
        }
    }

    private fun onCloseButtonClicked() {
        findNavController().popBackStack()
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    companion object {
        /**
         * This is the key for the empty bundle posted whenever this screen closes, by button, back
         * press or timer.
         */
        const val REQUEST_KEY = "OperationResultFragment.requestKey"

        /**
         * Returns the given error text after a fixed uppercase notice.
         */
        fun getFullTechnicalError(technicalError: String): String {
            return "TECHNICAL INFO WILL NOT BE SHOWN IN RELEASE APP: $technicalError"
        }
    }
}
