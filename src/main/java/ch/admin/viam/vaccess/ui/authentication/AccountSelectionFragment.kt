/*
 * Shows a list of accounts and reports the user's choice, or a cancellation, back to the caller as
 * a fragment result under REQUEST_KEY. Callers build the arguments with createBundle, and the
 * fragment copies the base URL into the view model. When the view model's LiveData emits an
 * account, the fragment returns it together with the confirmation bytes from its own arguments.
 * The receiving side decodes the bundle with toResult.
 */
package ch.admin.viam.vaccess.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.BaseFragment
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.AccountSelectionFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment that offers the option to select an account to delegate authentication to.
 */
@AndroidEntryPoint
class AccountSelectionFragment :
    Hilt_AccountSelectionFragment(R.layout.account_selection_fragment) {

    private val viewModel: AccountSelectionViewModel by viewModels()
    private val binding: AccountSelectionFragmentBinding by viewBindings(AccountSelectionFragmentBinding::bind)

    @Inject
    lateinit var listAdapterFactory: AccountListAdapterFactory

    /**
     * toResult decodes the result bundle into this type: cancellation carries nothing, while
     * success carries the chosen username and any confirmation bytes.
     */
    sealed class AccountSelectionResult {
        data object CancelledAccountSelectionResult : AccountSelectionResult()

        class SuccessfulAccountSelectionResult(
            val username: String,
            val transactionConfirmationData: ByteArray?,
        ) : AccountSelectionResult()
    }

    companion object {
        /**
         * Public so the listening side can register for results under the same key this fragment
         * sends with.
         */
        const val REQUEST_KEY = "AccountSelectionFragment.requestKey"
        private const val RESULT_KEY = "result"
        /**
         * toResult compares the RESULT_KEY value against this marker, so any result string equal
         * to it is read as a cancellation.
         */
        private const val CANCELED = "canceled"
        private const val BASE_URL_KEY = "AccountSelectionFragment.baseUrlKey"
        private const val TRANSACTION_CONFIRMATION_DATA_KEY =
            "AccountSelectionFragment.transactionConfirmationDataKey"

        /**
         * A bundle with no RESULT_KEY is not the cancel marker, so it takes the success branch and
         * fails at the !! with a NullPointerException; confirmation data comes back null when
         * absent.
         */
        fun toResult(bundle: Bundle) =
            if (bundle.getString(RESULT_KEY) == CANCELED) {
                AccountSelectionResult.CancelledAccountSelectionResult
            } else {
                AccountSelectionResult.SuccessfulAccountSelectionResult(
                    bundle.getString(RESULT_KEY)!!,
                    bundle.getByteArray(TRANSACTION_CONFIRMATION_DATA_KEY),
                )
            }

        fun createBundle(
            baseUrl: String,
            transactionConfirmationData: ByteArray?,
        ) = Bundle().also {
            it.putString(BASE_URL_KEY, baseUrl)
            // The confirmation data is stored only when it is non-null, so onAccountSelected later
            // reads null from the arguments when none was given.
            transactionConfirmationData?.run { it.putByteArray(TRANSACTION_CONFIRMATION_DATA_KEY, this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the view model follow the fragment lifecycle
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView
        binding.accountListView.layoutManager = LinearLayoutManager(context)
        // The adapter is created through the assisted factory each time the view is created, so
        // every new view gets a fresh adapter bound to the same view model.
        binding.accountListView.adapter = listAdapterFactory.create(viewModel)

        // Add listeners
        binding.cancelButton.setOnClickListener { onCancelClicked() }

        // Base URL
        viewModel.baseUrl = arguments?.getString(BASE_URL_KEY)

        // Account selection form LiveData
        viewModel.accountSelectionLiveData.observe(viewLifecycleOwner) {
            // Each emitted account immediately sends a result; the observer is tied to the view
            // lifecycle, so emissions stop once the view is destroyed.
            onAccountSelected(it)
        }
    }

    override fun onBackClicked() = { onCancelClicked() }

    override fun getToolbarConfiguration() = ToolbarConfiguration.STANDARD_TOOLBAR

    /** Clicked on cancel button. */
    private fun onCancelClicked() {
        // A cancellation sends only the marker, with no confirmation data.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to CANCELED),
        )
    }

    /** The user has selected an account for authentication delegation. */
    private fun onAccountSelected(account: String) {
        // bundleOf accepts the possibly null byte array, so a missing confirmation value is stored
        // as null and toResult reads it back as null.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_KEY to account,
                TRANSACTION_CONFIRMATION_DATA_KEY to arguments?.getByteArray(
                    TRANSACTION_CONFIRMATION_DATA_KEY,
                ),
            ),
        )
    }
}
