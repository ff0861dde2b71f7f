/*
 * Shows a transaction confirmation screen from an activity-scoped view model and reports the
 * user's choice through the fragment result API under REQUEST_KEY. The view model must be filled
 * before the view is created, because onViewCreated reads formattedText, a lateinit property that
 * throws until it is set. Confirm posts true; cancel and the back action post false. The receiver
 * reads the answer with isConfirmed.
 */
package ch.admin.viam.vaccess.ui.authentication

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.base.setUpAccountBanner
import ch.admin.viam.vaccess.databinding.TransactionConfirmationFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionConfirmationFragment : Hilt_TransactionConfirmationFragment(
    R.layout.transaction_confirmation_fragment,
) {

    /**
     * activityViewModels shares one instance across the activity, so data set there by
     * askForTransactionConfirmation is what this screen shows.
     */
    private val viewModel: TransactionConfirmationViewModel by activityViewModels()
    private val binding by viewBindings(TransactionConfirmationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.transactionConfirmationMessageTextView.text = viewModel.formattedText
        binding.accountBanner.setUpAccountBanner(viewModel.accountBannerModel)

        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        binding.cancelButton.setOnClickListener { onCancelClicked() }
    }

    /**
     * The returned action posts the same false result as the cancel button.
     */
    override fun onBackClicked(): () -> Unit {
        return { onCancelClicked() }
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration {
        return ToolbarConfiguration.STANDARD_TOOLBAR
    }

    private fun onConfirmClicked() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
    }

    private fun onCancelClicked() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
    }

    companion object {
        const val REQUEST_KEY = "TransactionConfirmationFragment.requestKey"
        private const val RESULT_KEY = "result"
        /**
         * getBoolean returns false for a missing key, so a bundle without this entry counts as not
         * confirmed.
         */
        fun isConfirmed(bundle: Bundle): Boolean {
            return bundle.getBoolean(RESULT_KEY)
        }
    }
}
