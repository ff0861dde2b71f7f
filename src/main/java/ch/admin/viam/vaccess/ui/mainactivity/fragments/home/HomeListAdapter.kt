/*
 * Builds the fixed set of home buttons once at construction, keeps only the visible ones in index
 * order, and binds each to an inflated row. On bind, each item receives the shared fragment view
 * model, so a click posts its command there, and its container id, when present, becomes the row's
 * view id. With the visibility rules below, only the scan-QR button survives and the authenticate
 * item is filtered out, so getItemCount returns one.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.ListItemHomeFragmentBinding
import ch.admin.viam.vaccess.services.account.AccountStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class HomeListAdapter @AssistedInject constructor(
    @Assisted private val homeFragmentViewModel: HomeFragmentViewModel,
    @Assisted resources: Resources
) : RecyclerView.Adapter<HomeListAdapter.HomeItemViewHolder>() {

    private val accountStore: AccountStore = homeFragmentViewModel.accountStore
    /**
     * Built once here, so the list and its labels never change for this adapter's lifetime; the
     * resources are used only for the strings and are not kept.
     */
    private val homeItemViewModels: List<HomeItemViewModel> = createHomeItemViewModels(resources)

    inner class HomeItemViewHolder(val binding: ListItemHomeFragmentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemViewHolder {
        val homeListItemBinding =
            ListItemHomeFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeItemViewHolder(homeListItemBinding)
    }

    override fun onBindViewHolder(holder: HomeItemViewHolder, position: Int) {
        val homeItemViewModel: HomeItemViewModel = homeItemViewModels[position]
        homeItemViewModel.apply {
            // Items are created without the fragment view model, so it is set at bind time, before
            // the click listener below can fire.
            setFragmentViewModel(this@HomeListAdapter.homeFragmentViewModel)
            holder.binding.listItemButton.text = text
            holder.binding.listItemButton.setOnClickListener {
                onItemClicked()
            }
            // A row whose item has no container id keeps whatever view id it already had,
            // including one left by a recycled holder.
            val containerId = containerId
            if (containerId != null) {
                holder.itemView.id = containerId
            }
        }
    }

    override fun getItemCount(): Int = homeItemViewModels.size

    private fun createHomeItemViewModels(resources: Resources): List<HomeItemViewModel> {
        // Filtering runs before sorting, and sortedBy is stable, so equal indexes keep list order.
        // Example: scan (NAVIGATE, index 0) passes, authenticate (AUTHENTICATE_IN_BAND, index 1)
        // is dropped, leaving one item.
        return listOf(
            HomeItemViewModel(
                text = resources.getString(R.string.home_screen_scan),
                homeButtonCommand = HomeButtonCommand(
                    commandType = HomeButtonCommandType.NAVIGATE,
                    commandData = HomeButtonNavigationDestination.SCAN_QR
                ),
                index = 0,
                containerId = R.id.home_scan_qr
            ),
            HomeItemViewModel(
                text = resources.getString(R.string.home_screen_authenticate),
                homeButtonCommand = HomeButtonCommand(
                    commandType = HomeButtonCommandType.AUTHENTICATE_IN_BAND,
                    commandData = HomeButtonNavigationDestination.NONE
                ),
                index = 1,
                containerId = R.id.home_authenticate
            )
        )
            .filter { getVisibilityFor(it.homeButtonCommand) }
            .sortedBy { it.index }
    }

    /**
     * Decides per command type whether a button is shown; in-band authentication is always hidden.
     */
    private fun getVisibilityFor(homeButtonCommand: HomeButtonCommand): Boolean {
        return when (homeButtonCommand.commandType) {
            HomeButtonCommandType.NAVIGATE -> {
                getVisibilityForNavigateCommand(homeButtonCommand)
            }

            HomeButtonCommandType.AUTHENTICATE_IN_BAND -> {
                false
            }
        }
    }

    /**
     * Only SCAN_QR is accepted; any other destination throws, and because this runs from the
     * property initializer, the adapter's construction fails.
     */
    private fun getVisibilityForNavigateCommand(homeButtonCommand: HomeButtonCommand): Boolean {
        return when (homeButtonCommand.commandData) {
            HomeButtonNavigationDestination.SCAN_QR -> true
            else -> throw IllegalStateException("Unexpected commandData: ${homeButtonCommand.commandData}")
        }
    }
}
