/*
 * Runs an in-band authentication flow inside a navigation host and shows its outcome. onCreate
 * registers the view model as a lifecycle observer, hands it the UI helper, the nav controller,
 * the child fragment manager and this activity as lifecycle owner, and subscribes to its
 * authentication results. If the authentication client factory is initialized, it sets up the
 * toolbar and starts authentication unless one is already running; otherwise the activity finishes
 * at once. A success or failure result notifies the user, navigates to a result screen and hides
 * the loading screen. Dismissing that screen clears the navigation stack and removes the task.
 */
package ch.admin.viam.vaccess.ui.authentication

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.ActivityInBandAuthenticationBinding
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.ui.settings.DefaultUiHelper
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.UserNotifier
import ch.admin.viam.vaccess.util.UserNotifierFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InBandAuthenticationActivity : Hilt_InBandAuthenticationActivity() {

    @Inject
    lateinit var handlerFactory: HandlerFactory

    @Inject
    lateinit var userNotifierFactory: UserNotifierFactory

    @Inject
    lateinit var mobileAuthenticationClientFactory: MobileAuthenticationClientFactory

    private lateinit var binding: ActivityInBandAuthenticationBinding

    val viewModel: InBandAuthenticationActivityViewModel by viewModels()

    private lateinit var navController: NavController
    private lateinit var childFragmentManager: FragmentManager
    private lateinit var userNotifier: UserNotifier
    private lateinit var uiHelper: UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered first so the view model receives this activity's lifecycle callbacks from
        // creation onward.
        lifecycle.addObserver(viewModel)

        binding = ActivityInBandAuthenticationBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // The cast assumes the navHost container holds a NavHostFragment; anything else throws
        // ClassCastException.
        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        childFragmentManager = navHostFragment.childFragmentManager
        navController = navHostFragment.navController
        uiHelper = DefaultUiHelper(this, handlerFactory)
        // The delegates are all set, and results are observed, before startAuthentication can be
        // reached from onMobileAuthenticationClientInitialized.
        viewModel.setUiHelper(uiHelper)
        viewModel.setNavigationForUserInteractionDelegate(navController)
        viewModel.setFragmentManagerForUserInteractionDelegate(childFragmentManager)
        viewModel.setLifecycleOwnerForUserInteractionDelegate(this)
        userNotifier = userNotifierFactory.create(lifecycle, this)
        observeSDKEvents()

        if (mobileAuthenticationClientFactory.isInitialized) {
            onMobileAuthenticationClientInitialized()
        } else {
            // Without an initialized client no authentication starts, and the lifecycle owner,
            // navigation and fragment manager handed to the view model above are withdrawn again.
            finish()
            viewModel.removeLifecycleOwnerForUserInteractionDelegate(this)
            viewModel.removeNavigationForUserInteractionDelegate(navController)
            viewModel.removeFragmentManagerForUserInteractionDelegate(childFragmentManager)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers were added with this activity as owner, so they are removed here by that same
        // owner.
        stopObservingSDKEvents()
    }

    override fun onPause() {
        super.onPause()
        // Do not apply default open/close activity animations
        overridePendingTransition(0, 0)
    }

    private fun onMobileAuthenticationClientInitialized() {
        configureAppBar()
        // A view model obtained through viewModels() outlives configuration changes, so a
        // recreated activity does not start a second authentication while one is in progress.
        if (!viewModel.isOperationInProgress) {
            viewModel.startAuthentication()
        }
    }

    private fun observeSDKEvents() {
        viewModel.authenticationLiveData.observe(this) { result ->
            onAuthenticationEvent(result)
        }
    }

    private fun stopObservingSDKEvents() {
        viewModel.authenticationLiveData.removeObservers(this)
    }

    private fun navigateToOperationResult(
        bundleBuilder: OperationResultFragmentArgs.Builder
    ) {
        // The listener is registered before navigating so that the result fragment's answer under
        // this request key is received. It then removes itself, pops back past the start
        // destination and ends the activity together with its task.
        childFragmentManager.setFragmentResultListener(
            "OperationResultFragment.requestKey",
            this
        ) { _, _ ->
            childFragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            navController.popBackStack(
                navController.graph.startDestinationId, true
            )
            finishAndRemoveTask()
        }

        navController.navigate(
            R.id.toOperationResultFragment,
            bundleBuilder.build().toBundle()
        )
    }

    private fun navigateToResultScreenAfterAuthenticationSuccess(
        result: FidoOperationResult.Success
    ) {
        // A success screen carries only the title, with no message and no technical description.
        navigateToOperationResult(
            OperationResultFragmentArgs.Builder(
                getString(result.title),
                null,
                null,
                OperationResultType.SUCCESS
            )
        )
    }

    private fun navigateToErrorScreenAfterAuthenticationError(
        result: FidoOperationResult.Failure,
    ) {
        // A user cancellation is shown as a WARNING with no message. Any other failure is an ERROR
        // whose message is formatted from resId and msgArgs. Both cases include the technical
        // description.
        val builder = if (result.isUserCanceled) {
            OperationResultFragmentArgs.Builder(
                getString(result.title),
                null,
                result.errorTechnicalDescription,
                OperationResultType.WARNING
            )
        } else {
            OperationResultFragmentArgs.Builder(
                getString(result.title),
                getString(result.resourcesForFailure.resId, *result.resourcesForFailure.msgArgs),
                result.errorTechnicalDescription,
                OperationResultType.ERROR
            )
        }
        navigateToOperationResult(builder)
    }

    private fun onAuthenticationEvent(
        result: FidoOperationResult,
    ) {
        // Any result that is neither Success nor Failure skips notification and navigation and
        // only hides the loading screen.
        if (result is FidoOperationResult.Success) {
            userNotifier.success()
            navigateToResultScreenAfterAuthenticationSuccess(result)
        } else if (result is FidoOperationResult.Failure) {
            userNotifier.error()
            navigateToErrorScreenAfterAuthenticationError(result)
        }
        uiHelper.hideLoadingScreen()
    }

    private fun configureAppBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // The toolbar title follows the label of each destination. A destination without a label
        // leaves the previous text in place.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { binding.toolbarTextView.text = it.toString() }
        }
    }
}
