/*
 * Hosts the settings navigation graph and ties FIDO authentication and deregistration results to
 * the screens around them. onCreate hands the nested NavHostFragment's NavController, its child
 * fragment manager and this activity to the view model's user-interaction delegate, and observes
 * the authentication and deregistration LiveData. It then starts push and intent handling at once,
 * or first initializes the mobile authentication client behind an empty screen. Results are shown
 * in the operation result fragment. When that fragment reports back, onOperationResult navigates
 * to the destination stored in destinationAfterOperationResult.
 */
package ch.admin.viam.vaccess.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.ActivitySettingsBinding
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationData
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.util.PushNotificationDialogBuilder
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.UserNotifier
import ch.admin.viam.vaccess.util.UserNotifierFactory
import ch.admin.viam.vaccess.util.currentNavigationFragment
import ch.admin.viam.vaccess.util.hideKeyboard
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), FragmentResultListener {

    /**
     * The view model also observes this activity's lifecycle, registered in onCreate before any
     * other setup.
     */
    val viewModel: SettingsActivityViewModel by viewModels()

    /**
     * Reference to the NavController used by the nested fragments to navigate between themselves.
     */
    internal lateinit var navController: NavController
    /**
     * Where onOperationResult navigates once the result screen reports back. It is set when an
     * operation starts or a deregistration event arrives, and it is reset to null after use. Null
     * falls through to the settings screen.
     */
    private var destinationAfterOperationResult: SettingsDestination? = null

    /**
     * This is the NavHostFragment's child manager, not supportFragmentManager. The result listener
     * and the SDK delegate use it because the operation result fragment lives inside the nav host.
     */
    private lateinit var childFragmentManager: FragmentManager
    /**
     * Holds an out-of-band operation that must wait until a cancelled operation has finished.
     * onAuthenticationEvent runs it and clears it on the next failure event.
     */
    private var triggerNewOperationWhenOperationIsFinished: (() -> Unit)? = null

    @Inject lateinit var mobileAuthenticationClientFactory: MobileAuthenticationClientFactory
    @Inject lateinit var handlerFactory: HandlerFactory
    @Inject lateinit var accountStore: AccountStore
    @Inject lateinit var userNotifierFactory: UserNotifierFactory

    private lateinit var userNotifier: UserNotifier
    private lateinit var uiHelper: UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycle.addObserver(viewModel)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if R.id.navHost is absent or is not a NavHostFragment, so setContentView
        // must come first.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        childFragmentManager = navHost.childFragmentManager
        navController = navHost.navController

        // configureAppBar reads navController, so it must run after the assignment above.
        configureAppBar(binding)
        uiHelper = DefaultUiHelper(this, handlerFactory)
        viewModel.setUiHelper(uiHelper)

        // Interactions for SDK
        viewModel.setNavigationForUserInteractionDelegate(navController)
        viewModel.setFragmentManagerForUserInteractionDelegate(childFragmentManager)
        viewModel.setLifecycleOwnerForUserInteractionDelegate(this)
        // The notifier is tied to the activity lifecycle and is used by the event handlers for
        // success and error feedback.
        userNotifier = userNotifierFactory.create(lifecycle, this)
        observeSDKEvents()


        if (mobileAuthenticationClientFactory.isInitialized) {
            onMobileAuthenticationClientInitialized()
        } else {
            onCreateWithoutMobileAuthenticationClient()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Teardown removes the same navController, childFragmentManager and owner instances that
        // onCreate registered with the view model.
        stopObservingSDKEvents()
        viewModel.stopListeningForPushNotifications(this)

        viewModel.removeLifecycleOwnerForUserInteractionDelegate(this)
        viewModel.removeNavigationForUserInteractionDelegate(navController)
        viewModel.removeFragmentManagerForUserInteractionDelegate(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // The listener exists only while resumed. A result set while paused is kept by the
        // FragmentManager and delivered once the listener is registered again.
        childFragmentManager.setFragmentResultListener(
                "OperationResultFragment.requestKey",
                this,
                this
        )
    }

    override fun onPause() {
        super.onPause()
        childFragmentManager.clearFragmentResultListener(
                "OperationResultFragment.requestKey"
        )
        // Disable the transition animation
        overridePendingTransition(0, 0)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The result bundle is ignored; the target screen comes only from
        // destinationAfterOperationResult.
        if (requestKey == "OperationResultFragment.requestKey") {
            onOperationResult()
        }
    }

    /**
     * Methods for push notifications
     */

    private fun handlePushNotification(remoteMessage: RemoteMessage) {
        (supportFragmentManager.currentNavigationFragment as? SettingsFragment)?.tryDismissingResetDataDialog()
        // The biometric prompt is paused so the push dialog can take focus. Only postponing
        // resumes it; continuing cancels or replaces the operation.
        viewModel.pauseOngoingBiometricAuthentication()

        PushNotificationDialogBuilder().remoteMessage(remoteMessage)
                .onPostpone {
                    // A postponed message is handed to MainActivity rather than handled here.
                    postponeMessage(remoteMessage, MainActivity::class.java)
                    viewModel.resumeOngoingBiometricAuthentication()
                }
                .onContinue {
                    // The current screen must be captured before the new operation navigates away
                    // from it.
                    destinationAfterOperationResult = destinationWhenAuthenticationStarted()
                    // A running operation is cancelled first. The closure runs when that
                    // operation's failure arrives in onAuthenticationEvent: it resets the stack to
                    // the empty fragment and then starts the push operation.
                    if (viewModel.isOperationInProgress()) {
                        viewModel.cancelRunningOperation()
                        triggerNewOperationWhenOperationIsFinished =  {
                            navController.navigate(R.id.cleanStackAndShowEmptyFragment)
                            viewModel.doOutOfBandOperation(remoteMessage.data)
                        }
                    } else {
                        viewModel.doOutOfBandOperation(remoteMessage.data)
                    }
                }
                .show(this)
    }

    /**
     * Methods for the setup of the activity
     */

    /**
     * Starts listening for push notifications and processes the extras of the launching intent.
     */
    internal fun onMobileAuthenticationClientInitialized() {
        // Push listening begins only once the client exists, because handling a push starts an SDK
        // operation.
        viewModel.listenForPushNotifications(this) { handlePushNotification(it) }
        intentProcessor.processIntentExtras(intent) {
            destinationAfterOperationResult = destinationWhenAuthenticationStarted()
            viewModel.doOutOfBandOperation(it)
        }
    }

    private fun onCreateWithoutMobileAuthenticationClient() {
        val currentDestinationId = navController.currentDestination?.id
        // If the current screen is one of these, it is kept (newDestination is null) and is
        // restored by popping the empty fragment after initialization. For example, recreated on
        // accountFragment: empty, then popped back to account. Recreated on any other screen: the
        // stack is reset, then empty, then settings.
        val newDestination = if (currentDestinationId in setOf(
                R.id.settingsFragment,
                R.id.advancedSettingsFragment,
                R.id.accountFragment,
                R.id.privacyPolicyFragment,
                R.id.helpFragment,
                R.id.pinVerificationFragmentForChangePin,
                R.id.passwordVerificationFragmentForChangePassword
            )
        ) {
            null
        } else {
            // Clear the back stack and restart from the settings screen
            navController.popBackStack(navController.graph.startDestinationId, false)
            R.id.settingsFragment
        }
        // The empty fragment covers the screen while the client initializes.
        navController.navigate(R.id.emptyFragment)
        mobileAuthenticationClientFactory.initializeMobileAuthenticationClientIfNeeded(
            doOnComplete = {
                if (newDestination == null) {
                    navController.popBackStack()
                } else {
                    navController.navigate(newDestination)
                }
                onMobileAuthenticationClientInitialized()
            },
            doOnAbort = {
            },
        )
    }

    private fun configureAppBar(binding: ActivitySettingsBinding) {
        // The !! throws if the layout has no toolbar view.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        // On every destination change, the toolbar text takes the destination label (when one is
        // set) and any focused view hides the keyboard.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let {
                binding.toolbarTextView.text = it.toString()
            }
            currentFocus?.let {
                it.hideKeyboard()
            }
        }
        toolbar.setNavigationOnClickListener {
            // Up on the settings root finishes and removes the task; on other screens it navigates
            // up.
            if (navController.currentDestination?.id == R.id.settingsFragment) {
                finishAndRemoveTask()
            } else {
                navController.navigateUp()
            }
        }
    }

    /**
     * Methods handling the authentication and deregistration results
     */

    private fun observeSDKEvents() {
        // Both observers are bound to this activity's lifecycle.
        viewModel.authenticationLiveData.observe(this) {
            onAuthenticationEvent(it)
        }
        viewModel.deregistrationLiveData.observe(this) {
            onDeregistrationEvent(it)
        }
    }

    private fun stopObservingSDKEvents() {
        viewModel.authenticationLiveData.removeObservers(this)
    }

    private fun onOperationResult() {
        // AccountScreen passes its username as a navigation argument. SettingsScreen, null and any
        // other value go to settings.
        when (val destination = destinationAfterOperationResult) {
            is AccountScreen -> {
                val bundle = AccountFragmentArgs.Builder(destination.username).build().toBundle()
                navController.navigate(R.id.toAccountFragment, bundle)
            }
            is DeviceInformationScreen -> {
                navController.navigate(R.id.toDeviceInformationFragment)
            }
            else -> {
                navController.navigate(R.id.toSettingsFragment)
            }
        }
        // Cleared so a later result does not reuse a stale destination.
        destinationAfterOperationResult = null
    }

    /**
     * Show the operation result fragment for the given operation state.
     */
    private fun navigateToOperationResult(bundleBuilder: OperationResultFragmentArgs.Builder) {
        val bundle = bundleBuilder.build().toBundle()
        navController.navigate(R.id.toOperationResultFragment, bundle)
    }

    private fun navigateToErrorScreenAfterAuthenticationError(result: FidoOperationResult.Failure) {
        // A user-cancelled failure shows a WARNING with no message. Other failures show an ERROR
        // whose message is the failure's resId formatted with msgArgs spread as format arguments.
        val builderResult =
            if (result.isUserCanceled) {
                OperationResultFragmentArgs.Builder(
                    getString(result.title),
                    null,
                    result.errorTechnicalDescription,
                    OperationResultType.WARNING
                )
            } else {
                OperationResultFragmentArgs.Builder(
                    getString(result.title),
                    getString(
                        result.resourcesForFailure.resId,
                        *result.resourcesForFailure.msgArgs
                    ),
                    result.errorTechnicalDescription,
                    OperationResultType.ERROR
                )
            }
        navigateToOperationResult(builderResult)
    }

    private fun onAuthenticationEvent(result: FidoOperationResult) {
        // With a deferred operation pending, this failure belongs to the cancelled operation. No
        // error screen or error notification follows; the deferred operation starts instead. A
        // Success at this point takes the success branch and leaves the closure pending.
        if (triggerNewOperationWhenOperationIsFinished != null && result is FidoOperationResult.Failure) {
            uiHelper.hideLoadingScreen()
            triggerNewOperationWhenOperationIsFinished?.invoke()
            triggerNewOperationWhenOperationIsFinished = null
        } else if (result is FidoOperationResult.Success) {
            userNotifier.success()
            navigateToOperationResult(
                OperationResultFragmentArgs.Builder(
                    getString(R.string.success_screen_authentication_title),
                    null,
                    null,
                    OperationResultType.SUCCESS
                )
            )
            uiHelper.hideLoadingScreen()
        } else if (result is FidoOperationResult.Failure) {
            userNotifier.error()
            navigateToErrorScreenAfterAuthenticationError(result)
            uiHelper.hideLoadingScreen()
        }
    }

    private fun onDeregistrationEvent(result: FidoOperationResult) {
        // The cast throws ClassCastException if the event data is not a DeregistrationResult.
        val fidoOperationData = (result.data as FidoOperationData.DeregistrationResult)
        val username = fidoOperationData.username
        // This decides both the title and the destination. If the store still lists an account
        // with this username, flow returns to that account. If not, it goes to settings.
        val hasAccount = accountStore.getAccounts().any { it.username == username }
        destinationAfterOperationResult = if (hasAccount) {
            AccountScreen(username)
        } else {
            SettingsScreen
        }
        if (result is FidoOperationResult.Success) {
            val title = if (hasAccount) {
                R.string.success_screen_deregistration_authenticator_message
            } else {
                R.string.success_screen_deregistration_title
            }
            navigateToOperationResult(
                OperationResultFragmentArgs.Builder(
                    getString(title),
                    null,
                    null,
                    OperationResultType.SUCCESS
                )
            )
        } else if (result is FidoOperationResult.Failure) {
            // A user cancel on an existing account skips the result screen and goes straight back
            // to the account. The destination is cleared because no operation result will report
            // back.
            if (result.isUserCanceled && hasAccount) {
                destinationAfterOperationResult = null
                navController.navigate(
                    R.id.toAccountFragment,
                    AccountFragmentArgs.Builder(username).build().toBundle())
            } else {
                val builderResult = OperationResultFragmentArgs.Builder(
                    getString(result.title),
                    getString(result.resourcesForFailure.resId, *result.resourcesForFailure.msgArgs),
                    result.errorTechnicalDescription,
                    OperationResultType.ERROR
                )
                navigateToOperationResult(builderResult)
            }
        }
        // The loading screen is hidden in every branch, including an event that is neither Success
        // nor Failure.
        uiHelper.hideLoadingScreen()
    }

    /**
     * Both assigns destinationAfterOperationResult and returns it. The screen is identified from
     * the nav host's primaryNavigationFragment.
     */
    private fun destinationWhenAuthenticationStarted(): SettingsDestination {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val currentFragment = navHost.childFragmentManager.primaryNavigationFragment
        when (currentFragment) {
            is AccountFragment -> {
                val username =
                    AccountFragmentArgs.fromBundle(currentFragment.requireArguments()).username!!
                destinationAfterOperationResult = AccountScreen(username)
            }
            is SettingsFragment -> {
                destinationAfterOperationResult = SettingsScreen
            }
            is DeviceInformationFragment -> {
                destinationAfterOperationResult = DeviceInformationScreen
            }
        }
        // Any other fragment, including null, falls back to SettingsScreen, so the !! below cannot
        // fail.
        if (destinationAfterOperationResult == null) {
            destinationAfterOperationResult = SettingsScreen
        }
        return destinationAfterOperationResult!!
    }
}
