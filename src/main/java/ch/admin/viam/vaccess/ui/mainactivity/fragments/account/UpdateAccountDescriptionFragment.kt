/*
 * Lets the user edit one account's description. The edit text pushes every change into an
 * activity-scoped view model, and the view model's description flow is copied back into the field.
 * The done button asks the view model to validate and save, and the view model answers through a
 * one-shot update event. On success, and also on back, an empty fragment result is published under
 * REQUEST_KEY; on error, the message from the result's string resource is shown on the input
 * layout. The view model must get the username from the navigation arguments before done is
 * pressed.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.BaseFragment
import ch.admin.viam.vaccess.base.ToolbarConfiguration
import ch.admin.viam.vaccess.databinding.UpdateAccountDescriptionFragmentBinding
import ch.admin.viam.vaccess.util.viewBindings
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment for allowing the user to update an account's description.
 */
class UpdateAccountDescriptionFragment :
    BaseFragment(R.layout.update_account_description_fragment) {
    /**
     * Scoped to the activity, so it can still hold an earlier visit's state until
     * initContentsForUsername overwrites the username and description.
     */
    private val viewModel: UpdateAccountDescriptionViewModel by activityViewModels()

    private val binding by viewBindings(UpdateAccountDescriptionFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.description.flowWithLifecycle(lifecycle)
            .onEach {
                // Only sets the text when it differs, because setText fires the TextWatcher, which
                // would write the same value back into the view model.
                if (binding.descriptionText.text.toString() != it) {
                    binding.descriptionText.setText(it)
                }
            }.launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelAndObserveUpdateEvents()
        binding.descriptionText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change writes the whole current text, which the description flow then feeds
                // to the collector in onCreate.
                viewModel.setDescription(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.doneButton.setOnClickListener { viewModel.onDoneButtonClicked() }
    }

    /**
     * Back publishes the same empty result as success, without validating or saving the edited
     * text.
     */
    override fun onBackClicked(): () -> Unit = {
        onSuccess()
    }

    override fun getToolbarConfiguration(): ToolbarConfiguration =
        ToolbarConfiguration.STANDARD_TOOLBAR

    private fun initViewModelAndObserveUpdateEvents() {
        val username = UpdateAccountDescriptionFragmentArgs.fromBundle(requireArguments()).username
        viewModel.updateEvent.observe(viewLifecycleOwner, Observer { result ->
            if (result is UpdateAccountDescriptionResult.Success) {
                onSuccess()
            } else if (result is UpdateAccountDescriptionResult.Error) {
                binding.descriptionTextInputLayout.error = getString(result.resourceId)
            }
        })
        // Called after the observer is attached; the stored description then reaches the field
        // through the flow collected in onCreate.
        viewModel.initContentsForUsername(username)
    }

    private fun onSuccess() {
        // Clears any error left from an earlier failed attempt.
        binding.descriptionTextInputLayout.error = null
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    companion object {
        const val REQUEST_KEY =
            "UpdateAccountDescriptionFragment.requestKey"
    }
}
