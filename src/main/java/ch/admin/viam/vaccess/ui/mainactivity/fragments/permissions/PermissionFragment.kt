/*
 * Shows a permission rationale screen whose title, text, permission name and targets come from a
 * PermissionFragmentViewModel passed in the navigation arguments. The two buttons post navigation
 * events to that view model, and the observer here acts on them: it opens the app's system
 * settings page, requests the runtime permission, or navigates back to home. Each start checks the
 * permission again and, if it is held, moves on to the granted destination. Both result launchers
 * are registered in onViewCreated, so they exist before any event can launch them.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.PermissionFragmentBinding
import ch.admin.viam.vaccess.services.permissions.PermissionNavigationDestination
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermissionFragment :
    Hilt_PermissionFragment(R.layout.permission_fragment) {

    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<String>
    private lateinit var openSystemSettingsLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var settings: Settings

    /**
     * Fallback run when the permission request comes back denied; each requestPermissions call
     * replaces it, so only the latest caller's fallback runs.
     */
    private var onPermissionNotGranted: () -> Unit = {}

    // Set while paused, e.g. when the user was sent to the system settings screen
    private var fragmentPaused: Boolean = false

    private val binding: PermissionFragmentBinding by viewBindings(PermissionFragmentBinding::bind)

    private lateinit var viewModel: PermissionFragmentViewModel

    override fun getToolbarConfiguration() = ToolbarConfiguration.NO_TOOLBAR

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = PermissionFragmentArgs.fromBundle(requireArguments()).viewModel
        binding.textViewTitle.text = viewModel.title
        binding.textViewRationale.text = viewModel.explanation
        binding.actionButton.text = viewModel.actionButtonText
        binding.actionButton.setOnClickListener { viewModel.onActionButtonClicked() }
        binding.nobutton.setOnClickListener { viewModel.onNoButtonClicked() }


        // The result callback is empty: the return from system settings is handled in onStart,
        // using fragmentPaused.
        openSystemSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }

        // On grant, navigates to the view model's granted destination; on denial, runs whatever
        // fallback the last requestPermissions call stored.
        requestPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                findNavController().navigate(viewModel.destinationIfPermissionGranted)
            } else onPermissionNotGranted()
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) { destination ->
            when (destination) {
                PermissionNavigationDestination.GO_TO_SETTINGS -> launchSettingsIntent()
                PermissionNavigationDestination.GO_BACK -> goBack()
                PermissionNavigationDestination.PROVIDE_PERMISSIONS -> {
                    // A denial after an explicit request sends the user back to the home screen.
                    requestPermissions { goBack() }
                }

                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so a permission that is already held or was granted in system
        // settings skips this screen.
        if (hasPermission()) {
            findNavController().navigate(
                viewModel.destinationIfPermissionGranted,
            )
        } else if (viewModel.navigationDestination == PermissionNavigationDestination.GO_TO_SETTINGS && fragmentPaused) {
            requestPermissions {}
        }
        // Cleared after the check so a later start without a pause does not request again.
        fragmentPaused = false
    }

    override fun onPause() {
        super.onPause()
        fragmentPaused = true
    }

    override fun onBackClicked(): () -> Unit = { goBack() }

    internal fun goBack() {
        findNavController().navigate(R.id.backToHomeFragment)
    }

    private fun launchSettingsIntent() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        openSystemSettingsLauncher.launch(intent)
    }

    /**
     * The fallback is stored before launching so that the result callback registered in
     * onViewCreated picks it up.
     */
    private fun requestPermissions(onNotGranted: () -> Unit) {
        onPermissionNotGranted = onNotGranted
        requestPermissionsLauncher.launch(
            viewModel.permission,
        )
    }

    /**
     * Queries the system on each call; the result is not cached.
     */
    private fun hasPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            viewModel.permission,
        ) == PackageManager.PERMISSION_GRANTED
    }
}
