/*
 * Shows the biometric verification screen, bound to the activity-scoped MainActivityViewModel, and
 * ties the injected AppUserInteractionDelegate to the fragment lifecycle. Each pause stops
 * listening for OS credentials. A resume restarts listening only after a pause has happened, so
 * the first onResume after creation does not call it. Going back cancels user verification and
 * then navigates to the home screen.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.BiometricVerificationFragmentBinding
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BiometricVerificationFragment :
    Hilt_BiometricVerificationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: BiometricVerificationFragmentBinding? = null

    private val binding get() = _binding!!

    private val viewModel: MainActivityViewModel by activityViewModels()

    @Inject
    lateinit var userInteractionDelegate: AppUserInteractionDelegate

    /**
     * Stays false until the first onPause, so the initial onResume skips
     * resumeListeningForOsCredentials.
     */
    private var hasBeenPaused = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.biometric_verification_fragment,
            container,
            false,
        )

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun isToolbarVisible() = true

    override fun onBackClicked() {
        // Verification is cancelled before navigating away, so leaving this screen does not leave
        // it pending.
        userInteractionDelegate.cancelUserVerification()
        findNavController().navigate(R.id.actionBackToHomeFragment)
    }

    override fun onResume() {
        super.onResume()
        if (hasBeenPaused) {
            userInteractionDelegate.resumeListeningForOsCredentials()
        }
    }

    override fun onPause() {
        super.onPause()
        userInteractionDelegate.pauseListeningForOsCredentials()
        hasBeenPaused = true
    }
}
