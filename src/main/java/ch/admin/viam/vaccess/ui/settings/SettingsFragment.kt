/*
 * Shows the settings list and turns commands from the view model into navigation, a browser
 * intent, a reset-data confirmation dialog or a test crash. In onCreate the view model is
 * registered as a lifecycle observer. onViewCreated builds the list adapter from that view model,
 * subscribes to its command LiveData and then fetches the NavController that most commands use.
 * The open reset dialog is kept in a field so tryDismissingResetDataDialog can close it from
 * outside, and it is cleared on dismiss.
 */
package ch.admin.viam.vaccess.ui.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.SettingsFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import com.microsoft.appcenter.crashes.Crashes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment that displays the settings menu.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.settings_fragment) {

    @Inject
    lateinit var listAdapterFactory: SettingsListAdapterFactory

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is shared
     * with the list adapter.
     */
    private val viewModel: SettingsViewModel by viewModels()

    private val binding: SettingsFragmentBinding by viewBindings(SettingsFragmentBinding::bind)

    private lateinit var navController: NavController

    /**
     * Non-null only while the reset confirmation dialog is showing.
     */
    private var resetDataAlertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.configureListView()
        // The observer is registered before navController is assigned, but LiveData delivers only
        // once viewLifecycleOwner is started, which is after this method returns.
        this.observeEvents()
        this.navController = findNavController()
    }

    override fun getToolbarConfiguration() = ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP

    private fun configureListView() {
        binding.settingsListView.layoutManager = LinearLayoutManager(context)
        // The adapter is given the view model itself, so list items and their actions go through
        // the same view model that emits the commands.
        binding.settingsListView.adapter = listAdapterFactory.create(viewModel)
    }

    private fun observeEvents() {
        // Tied to the view lifecycle so the observer is dropped when the view is destroyed. Any
        // command type not matched below throws IllegalStateException.
        viewModel.settingsActionLiveData.observe(viewLifecycleOwner) { command ->
            when (command) {
                is SettingsViewCommand.NavigateToUrl -> {
                    navigateToWebView(command.url, command.destinationResource)
                }
                is SettingsViewCommand.OpenBrowserWithUrl -> openBrowser(command.url)
                is SettingsViewCommand.DisplayAccount -> displayAccount(command.username)
                is SettingsViewCommand.NavigateTo -> navController.navigate(command.destinationId)
                is SettingsViewCommand.ResetData -> resetData()
                is SettingsViewCommand.CrashApplication -> crashApplication()
                else -> throw IllegalStateException("Unsupported settings view command!")
            }
        }
    }

    private fun navigateToWebView(
        url: String,
        destinationResource: Int,
    ) {
        // The URL is the required argument of the web view destination; destinationResource picks
        // which destination receives it.
        val arguments = WebViewFragmentArgs.Builder(url).build()
        navController.navigate(destinationResource, arguments.toBundle())
    }

    private fun openBrowser(url: String) {
        // ACTION_VIEW with the parsed URI lets the system choose the app that opens it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun displayAccount(username: String) {
        val arguments = AccountFragmentArgs.Builder(username).build()
        navController.navigate(R.id.accountFragment, arguments.toBundle())
    }

    private fun resetData() {
        val resetDataAlertDialog =
            AlertDialog.Builder(activity)
                .setTitle(R.string.settings_screen_reset_data_alert_title)
                .setMessage(R.string.settings_screen_reset_data_alert_message)
                .setPositiveButton(R.string.settings_screen_reset_data_alert_confirm) {
                    // Only the positive button acts; it hands a context to the view model, which
                    // resets data and restarts the app.
                    _,
                    _,
                    ->
                    viewModel.resetDataAndRestartApplication(requireContext())
                }
                .setNegativeButton(R.string.settings_screen_reset_data_alert_cancel) { _, _ -> }
                .setOnDismissListener { this.resetDataAlertDialog = null }
                .create()
        // getButton returns null until the dialog is shown, so the button is recoloured after
        // show().
        resetDataAlertDialog.show()
        resetDataAlertDialog
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.error, null))
        this.resetDataAlertDialog = resetDataAlertDialog
    }

    private fun crashApplication() {
        Crashes.generateTestCrash()
    }

    fun tryDismissingResetDataDialog() {
        // Does nothing when no dialog is open.
        this.resetDataAlertDialog?.let { resetDataAlertDialog -> resetDataAlertDialog.dismiss() }
    }
}
