/*
 * Shows a PIN entry screen whose state lives in an activity-scoped PinVerificationViewModel, so
 * other fragments of the same activity can share that instance. View-model flows drive the error
 * text and the cancel button's enabled state while the fragment is started. A Compose view renders
 * the input and gives it focus whenever the state is WAITING_FOR_INPUT. Cancelling, by button or
 * back, goes through the view model's onCancel handler.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.BaseFragment
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.databinding.PinVerificationFragmentBinding
import ch.admin.viam.vaccess.ui.base.VerificationState.COOL_DOWN
import ch.admin.viam.vaccess.ui.base.VerificationState.WAITING_FOR_INPUT
import ch.admin.viam.vaccess.ui.composable.AppBaseTheme
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.awaitFrame

@AndroidEntryPoint
class PinVerificationFragment : Hilt_PinVerificationFragment(R.layout.pin_verification_fragment) {
    private val viewModel: PinVerificationViewModel by activityViewModels()
    private val binding: PinVerificationFragmentBinding by viewBindings(PinVerificationFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives the fragment's own lifecycle, not the view's lifecycle.
        viewModel.onFragmentCreation(lifecycle)

        lifecycleScope.launch {
            // Collection runs only while STARTED, which comes after onViewCreated, so binding is
            // ready when it is touched; collection restarts each time the fragment starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.pinError.collect { pinError ->
                        binding.errorMessage.text = pinError
                    }
                }

                launch {
                    // Cancel is enabled only while waiting for input or during cool-down, and any
                    // other state disables it.
                    viewModel.verificationState.collect { verificationState ->
                        binding.cancelButton.isEnabled =
                            verificationState == WAITING_FOR_INPUT || verificationState == COOL_DOWN
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.setText(viewModel.screenDescriptionRes)

        binding.cancelButton.setOnClickListener {
            // When the view model sets no cancel handler, the button falls back to popping the
            // back stack.
            when (val cancel = viewModel.onCancel) {
                null -> findNavController().popBackStack()
                else -> cancel()
            }
        }
        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val inputTextFocusRequester = remember { FocusRequester() }
                val verificationState by viewModel.verificationState.collectAsState()
                val pinError by viewModel.pinError.collectAsState()

                // Keyed on the state, so the effect restarts on every change; for example, moving
                // from COOL_DOWN back to WAITING_FOR_INPUT requests focus again, while any other
                // state returns at once.
                LaunchedEffect(inputTextFocusRequester, verificationState) {
                    if (verificationState != WAITING_FOR_INPUT) return@LaunchedEffect
                    // wait for the next frame and a short delay before requesting focus
                    awaitFrame()
                    delay(500)
                    inputTextFocusRequester.requestFocus()
                }
                AppBaseTheme {
                    pinVerificationContent(
                        inputTextFocusRequester,
                        this@PinVerificationFragment,
                        verificationState,
                        pinError
                    )
                }
            }
        }
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration = ToolbarConfiguration.STANDARD_TOOLBAR

    /**
     * Back uses the same view-model handler as the cancel button, but without the button's
     * back-stack fallback when that handler is null.
     */
    override fun onBackClicked(): (() -> Unit)? = viewModel.onCancel
}
