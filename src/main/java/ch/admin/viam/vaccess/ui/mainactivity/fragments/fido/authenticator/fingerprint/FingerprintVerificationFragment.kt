/*
 * Shows a prompt asking the user to verify with an enrolled fingerprint, binding its layout to a
 * fragment-scoped view model that is also linked to the activity-scoped one. The view model
 * observes the fragment lifecycle and gets the fragment arguments before the view is returned.
 * When its cancellation event fires, the injected delegate cancels user verification and the app
 * navigates home. Listening for OS credentials is paused on every pause and resumed only after an
 * earlier pause.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.FingerprintVerificationFragmentBinding
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A [Fragment] to prompt the user that he needs to use a biometry-enrolled finger
 */
@AndroidEntryPoint
class FingerprintVerificationFragment : FragmentCallbacks() {

    private var _binding: FingerprintVerificationFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var userInteractionDelegate: AppUserInteractionDelegate

    private val viewModel: FingerprintVerificationViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Stays false until the first onPause, so the first onResume does not resume listening that
     * was never paused.
     */
    private var hasBeenPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model so it receives this fragment's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fingerprint_verification_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Arguments reach the view model before the base onCreateView runs and before the view is
        // returned.
        arguments?.let { viewModel.initWithBundle(it) }
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar(true)
        mainActivityViewModel.setNeedsLoadingScreen(false)
        viewModel.setMainActivityViewModel(mainActivityViewModel)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.cancellationEvent.observe(viewLifecycleOwner) {
            userInteractionDelegate.cancelUserVerification()
            navController?.navigate(R.id.actionBackToHomeFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the destroyed view hierarchy.
        _binding = null
    }

    override fun onActivityCreationEvent() {
        // Back presses go to the view model's cancel handler instead of the default back
        // navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onCancelButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        if(hasBeenPaused) {
            userInteractionDelegate.resumeListeningForOsCredentials()
        }
    }

    override fun onPause() {
        super.onPause()
        userInteractionDelegate.pauseListeningForOsCredentials()
        hasBeenPaused = true
    }
}
