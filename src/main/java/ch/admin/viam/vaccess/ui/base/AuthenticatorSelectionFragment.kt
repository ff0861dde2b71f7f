/*
 * Shows a list of authenticators and reports the user's choice to a listener through the fragment
 * result API under REQUEST_KEY. onViewCreated sets up the account banner, a vertical list and the
 * cancel button. The list adapter calls back with the chosen AAID, and back navigation follows the
 * same path as cancel. Listeners turn the returned bundle into a Result with toResult.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.databinding.AuthenticatorSelectionFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthenticatorSelectionFragment :
    Hilt_AuthenticatorSelectionFragment(R.layout.authenticator_selection_fragment) {
    companion object {
        const val REQUEST_KEY = "AuthenticatorSelectionFragment.requestKey"
        private const val RESULT_KEY = "result"
        private const val CANCELED = "canceled"

        fun toResult(bundle: Bundle): Result {
            // Cancel and selection use the same key. The result counts as canceled only when the
            // stored string equals CANCELED; any other value is taken as the AAID, and a missing
            // key gives Result(false, null).
            val isCanceled = bundle.getString(RESULT_KEY) == CANCELED
            return Result(isCanceled, if (isCanceled) null else bundle.getString(RESULT_KEY))
        }
    }

    private val binding by viewBindings(AuthenticatorSelectionFragmentBinding::bind)
    /**
     * This view model is shared with the activity, so the banner and items it holds come from
     * calls made outside this fragment.
     */
    private val viewModel: AuthenticatorSelectionViewModel by activityViewModels()

    @Inject
    lateinit var listAdapterFactory: AuthenticatorListAdapterFactory
    
    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration.STANDARD_TOOLBAR

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)
        binding.authenticatorListView.layoutManager = LinearLayoutManager(context)
        // The callback receives the AAID string of the tapped item.
        binding.authenticatorListView.adapter = listAdapterFactory.create(viewModel) {
            onAuthenticatorSelected(it)
        }
        binding.cancelButton.setOnClickListener { onCancelClicked() }
    }

    /**
     * Returns a lambda, so pressing back sends the same cancel result as the cancel button.
     */
    override fun onBackClicked(): () -> Unit = {
        onCancelClicked()
    }

    private fun onCancelClicked() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to CANCELED))
    }

    private fun onAuthenticatorSelected(aaid: String) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to aaid))
    }

    data class Result(val isCanceled: Boolean, val selectedAaid: String?)
}
