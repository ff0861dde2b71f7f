/*
 * Shows the authenticators passed in through navigation arguments and forwards the user's choice
 * to the activity-scoped view model. onCreateView reads the argument array and inflates the
 * data-bound layout. onViewCreated gives that array and a single-event live data to the adapter,
 * then observes the event so that each emitted authenticator becomes a
 * processAuthenticatorSelection call with its aaid. A back press cancels the selection through the
 * same view model.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.AuthenticatorSelectionFragmentBinding
import ch.admin.viam.vaccess.fidosdk.data.Authenticator
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.Translator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthenticatorSelectionFragment : Hilt_AuthenticatorSelectionFragment() {

    /**
     * Scoped to the hosting activity, so selection and cancellation reach a view model that
     * outlives this fragment.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()

    /**
     * Handed to the adapter, and any Authenticator it emits is turned into a selection call in
     * onViewCreated.
     */
    private val authenticatorSelectionLiveData: SingleLiveEvent<Authenticator> =
        SingleLiveEvent()

    private var _binding: AuthenticatorSelectionFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: AuthenticatorSelectionFragmentBinding
        get() = _binding!!

    @Inject
    lateinit var translator: Translator

    @Inject
    lateinit var adapterFactory: AuthenticatorListAdapterFactory

    @Inject
    lateinit var biometricUtils: BiometricUtils

    private lateinit var authenticatorListItemViewModels: Array<AuthenticatorListItemViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The argument is asserted non-null, so a missing list throws here before the layout is
        // inflated.
        authenticatorListItemViewModels =
            AuthenticatorSelectionFragmentArgs.fromBundle(requireArguments()).authenticatorList!!
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.authenticator_selection_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).viewModel.setNeedsLoadingScreen(needsLoadingScreen = false)

        // Observed with the fragment itself as owner; only the authenticator's aaid is passed on.
        authenticatorSelectionLiveData.observe(this) { authenticator ->
            viewModel.processAuthenticatorSelection(authenticator!!.aaid)
        }

        binding.authenticatorListView.layoutManager = LinearLayoutManager(context)
        binding.authenticatorListView.adapter = adapterFactory.create(
            authenticatorListItemViewModels,
            authenticatorSelectionLiveData,
            translator,
            biometricUtils
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on.
        _binding = null
    }

    override fun onActivityCreationEvent() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; true enables it
        // at once.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.cancelAuthenticatorSelection()
                }
            }
        )
    }
}
