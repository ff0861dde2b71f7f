/*
 * Shows the fingerprint verification screen by rendering message text, image and text colour taken
 * from a view model, and forwards cancel and back presses to that view model. In onCreate the
 * fragment registers the view model as a lifecycle observer, starts collectors that run only while
 * the fragment is started, and registers a screen-on receiver. That receiver stays registered
 * until onDestroy unregisters it.
 */
package ch.admin.viam.vaccess.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.BaseFragment
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.databinding.FingerprintVerificationFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import kotlinx.coroutines.launch

class FingerprintVerificationFragment :
    BaseFragment(R.layout.fingerprint_verification_fragment) {

    /**
     * Obtained from the hosting activity's scope, so the same instance outlives this fragment
     * being recreated.
     */
    internal val viewModel: FingerprintVerificationViewModel by activityViewModels()
    internal val binding by viewBindings(FingerprintVerificationFragmentBinding::bind)

    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // Collectors are cancelled when the lifecycle drops below STARTED and relaunched each
            // time it returns. The binding is therefore only written while the fragment is
            // started.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.message.collect {
                        binding.fingerprintVerificationText.text = it
                    }
                }

                launch {
                    viewModel.imageResource.collect {
                        binding.fingerprintVerificationImage.setImageResource(it)
                    }
                }

                launch {
                    viewModel.colorResource.collect {
                        // The flow carries a colour resource id, which is resolved to an actual
                        // colour value against the current context.
                        binding.fingerprintVerificationText.setTextColor(ContextCompat.getColor(requireContext(), it))
                    }
                }
            }
        }

        createAndRegisterBroadcastReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)

        binding.cancelButton.setOnClickListener {
            viewModel.onCancelButtonClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration done in onCreate, so the receiver stays active across view
        // recreation.
        requireContext().unregisterReceiver(broadcastReceiver)
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration.STANDARD_TOOLBAR
    }

    /**
     * Returns a lambda rather than running it, and calling that lambda delegates the back action
     * to the view model.
     */
    override fun onBackClicked(): () -> Unit = {
        viewModel.onBackButtonClicked()
    }

    private fun createAndRegisterBroadcastReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                viewModel.setWaitingState()
            }
        }

        // Put the view model back into the waiting state whenever the screen turns on
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_ON")
        requireContext().registerReceiver(broadcastReceiver, filter)
    }
}
