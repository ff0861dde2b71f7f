/*
 * Runs the home screen. Each resume builds its button list from an adapter made around the view
 * model. Commands from the view model either navigate to a destination in the navigation graph or
 * start the in-band authentication activity. On API 33 and later, onViewCreated creates a
 * notification permission handler; onResume runs its check when the check policy asks for one and
 * then tells the policy the check was done. The toolbar menu opens settings.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.HomeFragmentBinding
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionHandling
import ch.admin.viam.vaccess.services.permissions.PermissionHandler
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivity
import ch.admin.viam.vaccess.ui.settings.SettingsActivity
import ch.admin.viam.vaccess.util.AndroidApiUtils
import ch.admin.viam.vaccess.util.PushNotificationPermissionCheckPolicy
import ch.admin.viam.vaccess.util.viewBindings

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.home_fragment) {
    @Inject internal lateinit var androidApiUtils: AndroidApiUtils

    @Inject internal lateinit var homeListAdapterFactory: HomeListAdapterFactory

    @PermissionHandling(Manifest.permission.POST_NOTIFICATIONS)
    @Inject
    internal lateinit var permissionHandlerFactory: PermissionHandlerFactory
    private lateinit var permissionHandler: PermissionHandler

    @Inject internal lateinit var pushNotificationPermissionCheckPolicy: PushNotificationPermissionCheckPolicy

    private val binding by viewBindings(HomeFragmentBinding::bind)

    private val viewModel by viewModels<HomeFragmentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        viewModel.navigationDestination.observe(viewLifecycleOwner) {
            with(requireActivity()) {
                // A null command, or any type not matched below, falls through to the else branch
                // and does nothing.
                when (it?.commandType) {
                    // Navigation uses the destination's navigationId as the target id, for example
                    // R.id.qrCodeFragment for SCAN_QR.
                    HomeButtonCommandType.NAVIGATE -> findNavController().navigate(it.commandData.navigationId)
                    HomeButtonCommandType.AUTHENTICATE_IN_BAND -> {
                        startActivity(Intent(this, InBandAuthenticationActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        })
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        }

        if (androidApiUtils.isApi33OrLater()) {
            // permissionHandler is set only here, on API 33 and later, but onResume reads it
            // whenever the policy reports a check is due; that access relies on the policy only
            // asking after this branch has run.
            permissionHandler = permissionHandlerFactory.create(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // A new adapter and layout manager are built on every resume, not once per view.
        binding.listViewButtons.adapter =
            homeListAdapterFactory.create(viewModel, resources)
        binding.listViewButtons.layoutManager =
            LinearLayoutManager(context)

        if (pushNotificationPermissionCheckPolicy.mustCheckPushNotificationPermissions(requireContext())) {
            permissionHandler.checkPermission()
            // The policy is told right after the check starts.
            pushNotificationPermissionCheckPolicy.permissionsChecked()
        }
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration.STANDARD_TOOLBAR
    }

    // Creates the settings menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
    }

    // Triggered when a menu entry is clicked
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The selected item is not inspected, so any menu entry opens settings; returning true
        // marks the selection as handled.
        requireContext().startActivity(
            Intent(requireContext(), SettingsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        )
        return true
    }
}
