/*
 * Shows the advanced settings list and lets the user share its content as plain text. The view
 * model observes the fragment's lifecycle and is handed to the adapter factory to fill the list.
 * Choosing the toolbar menu item asks the view model to build the text. The view model sends that
 * text back through LiveData as a Share command, which opens the system share chooser.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.SettingsFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedSettingsFragment : Hilt_AdvancedSettingsFragment(R.layout.settings_fragment) {
    @Inject
    lateinit var listAdapterFactory: SettingsListAdapterFactory
    private val viewModel: AdvancedSettingsViewModel by viewModels()
    private val binding: SettingsFragmentBinding by viewBindings(SettingsFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the view model receives lifecycle events for the fragment's
        // whole lifetime, not just while its view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        configureListView()
        observeEvents()
    }

    private fun configureListView() {
        with(binding.settingsListView) {
            layoutManager = LinearLayoutManager(this@AdvancedSettingsFragment.context)
            adapter = listAdapterFactory.create(viewModel)
        }
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed. Any
        // command other than Share throws an IllegalStateException and crashes the app.
        viewModel.settingsActionLiveData.observe(viewLifecycleOwner) { viewCommand ->
            when (viewCommand) {
                is SettingsViewCommand.Share -> share(viewCommand.text)
                else -> throw IllegalStateException("Unsupported settings view command!")
            }
        }
    }

    private fun share(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // A null title lets the system chooser use its default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.advanced_settings_menu, menu)

    /**
     * The item id is not checked, so every menu item triggers sharing and is always reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewModel.shareAdvancedSettings()
        return true
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP
}
