/*
 * Shows the biometric verification screen on top of the activity-scoped
 * BiometricVerificationViewModel. The fragment registers the model as an observer of its own
 * lifecycle, so the model's stored resume and pause callbacks fire as the screen resumes and
 * pauses. It fills the account banner from the model's banner data and sends back presses to the
 * model's cancel callback.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.databinding.BiometricVerificationFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BiometricVerificationFragment :
    Hilt_BiometricVerificationFragment(R.layout.biometric_verification_fragment) {
    /**
     * activityViewModels returns the instance shared with the host activity, so code there that
     * calls askBiometricForUserVerification configures what this fragment shows.
     */
    private val viewModel: BiometricVerificationViewModel by activityViewModels()
    private val binding: BiometricVerificationFragmentBinding by viewBindings(
        BiometricVerificationFragmentBinding::bind,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added in onCreate and removed in onDestroy, which covers every resume
        // and pause of this fragment.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration from onCreate, so this fragment's lifecycle no longer holds
        // the activity-scoped model.
        lifecycle.removeObserver(viewModel)
    }

    /**
     * This hands back a lambda rather than cancelling now, so the cancel callback runs only when
     * the caller invokes it.
     */
    override fun onBackClicked(): (() -> Unit) = { viewModel.onBackClicked() }

    override fun getToolbarConfiguration(): ToolbarConfiguration = ToolbarConfiguration.STANDARD_TOOLBAR
}
