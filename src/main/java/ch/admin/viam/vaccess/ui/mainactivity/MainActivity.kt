/*
 * Hosts the navigation graph and connects a view model that runs out-of-band FIDO registration and
 * authentication operations to the screens that show their outcome. On creation it points the view
 * model's user-interaction delegate at the nav controller, the child fragment manager and this
 * lifecycle, and observes the registration and authentication LiveData. It then either processes
 * the launching intent at once or first initializes the mobile authentication client behind an
 * empty screen. Launch intents, deep links and push messages all end in
 * viewModel.doOutOfBandOperation. Each result event leads to a result screen, an account-naming
 * screen, or a return to the invoking app; operationInvokedFromOtherApplication and
 * xCallbackUriAction, set while processing an intent, decide which.
 */
package ch.admin.viam.vaccess.ui.mainactivity

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.ActivityMainBinding
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.services.UpdateService
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.OperationResultFragmentArgs
import ch.admin.viam.vaccess.ui.base.OperationResultType
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationData
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionFragmentArgs
import ch.admin.viam.vaccess.ui.settings.DefaultUiHelper
import ch.admin.viam.vaccess.ui.update.UpdateActivity
import ch.admin.viam.vaccess.util.InterAppLinkService
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.PushNotificationDialogBuilder
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.UserNotifier
import ch.admin.viam.vaccess.util.UserNotifierFactory
import ch.admin.viam.vaccess.util.XCallbackUriAction
import ch.admin.viam.vaccess.util.hideKeyboard
import ch.nevis.mobile.sdk.api.authorization.Jwt
import com.google.firebase.messaging.RemoteMessage
import com.nimbusds.jwt.JWTParser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        private const val TAG = "MainActivity"
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Child manager of the nav host. The fragment-result listeners for the result and naming
     * screens are registered on it, because those fragments live inside the host.
     */
    private lateinit var childFragmentManager: FragmentManager
    internal lateinit var navController: NavController
    private lateinit var userNotifier: UserNotifier

    val viewModel: MainActivityViewModel by viewModels()
    /**
     * Follow-up set when the user continues a push notification while an operation is running. It
     * runs when the cancelled operation reports a failure, and is cleared after it runs.
     */
    private var triggerNewOperationWhenOperationIsFinished: (() -> Unit)? = null
    private lateinit var latestIntent: Intent
    /**
     * Callback URIs parsed from the last deep link with a payload. Only processDeepLinkIntent
     * assigns it; other intents leave the previous value in place.
     */
    private var xCallbackUriAction: XCallbackUriAction = XCallbackUriAction.None

    @Inject
    lateinit var mobileAuthenticationClientFactory: MobileAuthenticationClientFactory

    @Inject
    lateinit var interAppLinkService: InterAppLinkService

    @Inject
    lateinit var updateService: UpdateService

    @Inject
    lateinit var userNotifierFactory: UserNotifierFactory

    @Inject
    lateinit var handlerFactory: HandlerFactory

    @Inject
    lateinit var accountStore: AccountStore

    private lateinit var uiHelper: UiHelper

    /**
     * True when the current intent is a deep link with a payload or a push-notification intent
     * from outside. It decides whether results go back to the caller and whether the result screen
     * counts down.
     */
    private var operationInvokedFromOtherApplication = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As a lifecycle observer, the view model receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        childFragmentManager = navHostFragment.childFragmentManager
        navController = navHostFragment.navController
        uiHelper = DefaultUiHelper(this, handlerFactory)
        // The delegates are bound before any intent is processed, because processing can start an
        // operation that needs the nav controller and fragment manager.
        initializeViewModel()
        userNotifier = userNotifierFactory.create(lifecycle, this)
        observeSDKEvents()

        // With a ready client the intent is processed immediately. Otherwise the success callback
        // of the initialization calls onMobileAuthenticationClientInitialized later.
        if (mobileAuthenticationClientFactory.isInitialized) {
            onMobileAuthenticationClientInitialized()
        } else {
            onCreateWithoutMobileAuthenticationClient()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes what onCreate and initializeViewModel registered: observers, push listening and
        // the delegate's references to this activity.
        stopObservingSDKEvents()
        viewModel.stopListeningForPushNotifications(this)
        viewModel.removeLifecycleOwnerForUserInteractionDelegate(this)
        viewModel.removeNavigationForUserInteractionDelegate(navController)
        viewModel.removeFragmentManagerForUserInteractionDelegate(childFragmentManager)
    }


    override fun onResume() {
        Ln.d(TAG, "onResume")
        super.onResume()
        // Repeats the delegate binding each time the activity returns to the foreground, so the
        // view model refers to this instance's helpers.
        initializeViewModel()
        // The update callback is active only between onResume and onPause, where it is reset. A
        // detected update therefore opens UpdateActivity only while this activity is shown.
        updateService.setUpdateAvailableOrOngoingCallback { appUpdateInfo ->
            Ln.d(TAG, "Update detected, navigating to the update activity")
            val intent = Intent(this, UpdateActivity::class.java)
            this.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
            )

        }
    }

    override fun onPause() {
        super.onPause()
        updateService.resetUpdateAvailableOrOngoingCallback()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent overwrites latestIntent and recomputes the invocation flag, so it can
        // start another operation.
        if (intent != null) processIntent(intent)
    }

    internal fun onMobileAuthenticationClientInitialized() {
        // Push messages are routed to handlePushNotification only from here, once the client
        // exists.
        viewModel.listenForPushNotifications(this) { remoteMessage ->
            handlePushNotification(remoteMessage)
        }
        // getIntent() is the intent the activity was started with, so after a delayed
        // initialization the launching intent is processed then.
        val intent = intent
        processIntent(intent)
        configureAppBar()
    }

    /**
     * Initializes the Mobile Authentication client when it was not yet initialized in onCreate.
     */
    private fun onCreateWithoutMobileAuthenticationClient() {

        // Outside the QR code and home screens, the back stack is cleaned and the home screen is shown once initialized.

        val currentDestinationIdOrNull = navController.currentDestination?.id
        // Example: at the QR or home screen the result is null, so the empty screen is later
        // popped and that screen shows again. Any other destination pops the stack to the graph
        // start now and navigates to home once initialization succeeds.
        val newDestinationOnceInitializationIsFinishedOrNull =
            if (currentDestinationIdOrNull == R.id.qrCodeFragment) {
                // nothing to do
                null
            } else if (currentDestinationIdOrNull == R.id.homeFragment) {
                // nothing to do
                null
            } else {
                // Pops the navigation back stack down to its start before initialization, so no
                // stale screen stays behind the home screen shown afterwards.
                navController.popBackStack(navController.graph.startDestinationId, false)
                R.id.homeFragment
            }
        // The empty screen is pushed on top, so the single popBackStack in the success callback
        // removes exactly this screen.
        navController.navigate(R.id.emptyFragment) // show an empty screen while initializing
        // The first lambda runs on success, the second on failure. After a failure the empty
        // screen stays and no intent is processed.
        mobileAuthenticationClientFactory.initializeMobileAuthenticationClientIfNeeded(
            {
                if (newDestinationOnceInitializationIsFinishedOrNull == null) {
                    navController.popBackStack() // return to previous spot
                } else {
                    navController.navigate(newDestinationOnceInitializationIsFinishedOrNull)
                }
                onMobileAuthenticationClientInitialized() // reprocess intent
            }
        ) {
            // initialization errors are ignored here
        }
    }

    private fun processIntent(intent: Intent) {
        latestIntent = intent
        val isDeepLinkIntentWithOutOfBandPayload =
            interAppLinkService.isDeepLinkIntentWithOutOfBandPayload(intent)
        // Recomputed for every intent, so a later plain launch resets it to false.
        operationInvokedFromOtherApplication =
            isDeepLinkIntentWithOutOfBandPayload || isPushNotificationIntentFromOtherApplication(
                intent
            )
        // A deep link with a payload goes through processDeepLinkIntent. Any other intent has its
        // extras handed to intentProcessor, whose callback passes the payload to
        // doOutOfBandOperation.
        when {
            isDeepLinkIntentWithOutOfBandPayload -> processDeepLinkIntent(
                latestIntent
            )
            else -> intentProcessor.processIntentExtras(latestIntent) {
                viewModel.doOutOfBandOperation(it)
            }
        }

    }

    private fun processDeepLinkIntent(intent: Intent) {
        // Without an extractable payload the method returns before changing xCallbackUriAction or
        // starting an operation.
        val base64Payload = interAppLinkService.extractOutOfBandPayloadAsBase64(intent) ?: return
        // The callback URIs are read before the operation starts, so returnToInvokingApplication
        // finds them when the result arrives.
        xCallbackUriAction = interAppLinkService.determineXCallBackUriStateFromIntent(intent)
        viewModel.doOutOfBandOperation(base64Payload)
    }

    private fun handlePushNotification(remoteMessage: RemoteMessage) {
        // With an operation running, its biometric prompt is paused and the user chooses in a
        // dialog. Otherwise the message data starts a new operation directly.
        if (viewModel.isOperationInProgress()) {
            viewModel.pauseOngoingBiometricAuthentication()
            PushNotificationDialogBuilder()
                .remoteMessage(remoteMessage)
                .onPostpone {
                    // Postponing hands the message to postponeMessage with this activity's class,
                    // then resumes the paused prompt.
                    postponeMessage(remoteMessage, MainActivity::class.java)
                    viewModel.resumeOngoingBiometricAuthentication()
                }
                .onContinue {
                    // Checked again because the running operation may have ended while the dialog
                    // was open. Cancelling does not start the new operation itself: the stored
                    // follow-up clears the stack to the empty screen and runs once the
                    // cancellation's failure event arrives.
                    if (viewModel.isOperationInProgress()) {
                        viewModel.cancelRunningOperation()
                        triggerNewOperationWhenOperationIsFinished =
                            {
                                navController.navigate(R.id.cleanStackAndShowEmptyFragment)
                                viewModel.doOutOfBandOperation(remoteMessage.data)
                            }
                    } else viewModel.doOutOfBandOperation(remoteMessage.data)

                }
                .show(this)
        } else viewModel.doOutOfBandOperation(remoteMessage.data)
    }

    private fun isPushNotificationIntentFromOtherApplication(intent: Intent): Boolean {
        // An intent without extras never counts as a push notification from another app.
        val bundle = intent.extras ?: return false
        val containsNmaExtra = bundle.containsKey("nma_data")
        val isFlagSet = intent.flags and Intent.FLAG_FROM_BACKGROUND != 0
        val isLauncherCategory =
            intent.categories?.contains(Intent.CATEGORY_LAUNCHER) ?: false
        // Example: extras with "nma_data" plus FLAG_FROM_BACKGROUND give true. The same extras
        // with neither that flag nor the launcher category give false. Kotlin's infix and binds
        // tighter than !=, so the flag test reads (flags and FLAG_FROM_BACKGROUND) != 0.
        return containsNmaExtra && (isFlagSet || isLauncherCategory)
    }

    private fun configureAppBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // On every navigation the destination label is copied into the custom toolbar text view,
        // and the keyboard is hidden if a view has focus.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { binding.toolbarTextView.text = it.toString() }
            this.currentFocus?.let { it.hideKeyboard() }
        }
        // On these destinations the action bar shows no Up button. On all others, Up goes through
        // onSupportNavigateUp to navigateUp.
        val topLevelDestinations = setOf(
            R.id.homeFragment,
            R.id.setPinFragment,
            R.id.setPasswordFragment,
            R.id.authenticatorSelectionFragment,
            R.id.transactionConfirmationFragment,
            R.id.fingerprintVerificationFragment,
            R.id.updateAccountDescriptionFragment
        )
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    private fun initializeViewModel() {
        viewModel.setUiHelper(uiHelper)
        viewModel.setNavigationForUserInteractionDelegate(navController)
        viewModel.setFragmentManagerForUserInteractionDelegate(childFragmentManager)
        viewModel.setLifecycleOwnerForUserInteractionDelegate(this)
    }

    /**
     * Registers observers for the SDK's events.
     * These observers are tied to the activity's lifecycle.
     */
    private fun observeSDKEvents() {
        // LiveData delivers only while this lifecycle is at least started; a value set in the
        // background arrives when the activity returns.
        viewModel.registrationLiveData.observe(this) { result -> onRegistrationEvent(result) }
        viewModel.authenticationLiveData.observe(this) { result -> onAuthenticationEvent(result) }
    }

    /**
     * Stops listening to SDK events
     * Removing the observers from the SDK event streams
     */
    private fun stopObservingSDKEvents() {
        viewModel.registrationLiveData.removeObservers(this)
        viewModel.authenticationLiveData.removeObservers(this)
    }

    /**
     * This method is called upon registration event regardless of its success or failure.
     *
     * @param result the success or failure of the registration
     */
    private fun onRegistrationEvent(result: FidoOperationResult) {
        // Results that are neither Success nor Failure are ignored.
        if (result is FidoOperationResult.Success) {
            handleSuccessfulRegistration(result)
        } else if (result is FidoOperationResult.Failure) {
            handleFailedRegistration(result)
        }
    }

    private fun handleSuccessfulRegistration(result: FidoOperationResult.Success) {
        val accounts = accountStore.getAccounts()
        // The cast expects registration data; other data throws ClassCastException. first{} throws
        // NoSuchElementException if no stored account has the registered username.
        val registrationResult = result.data as FidoOperationData.RegistrationResult
        val registeredAccount =
            accounts.first { account -> account.username == registrationResult.username }
        // Suggest to set account name only the first time
        // On first registration: if the number of account is at least 2 and the number of authenticators
        // registered with this account is at most 1, ask name
        val firstTimeRegistration =
            accounts.size >= 2 && registeredAccount.registeredAuthenticators.size <= 1
        if (firstTimeRegistration) {
            // Only when the sole authenticator equals this fixed identifier is the toolbar title
            // replaced with the naming screen title.
            if (registeredAccount.registeredAuthenticators.first() == "F1D0#0001") {
                binding.toolbarTextView.text =
                    this@MainActivity.getString(R.string.account_naming_screen_title)
            }
            // The listener is registered before navigating, so the naming fragment's result under
            // this key continues into the success flow. It clears itself on the first call, so the
            // flow runs once.
            childFragmentManager.setFragmentResultListener(
                "UpdateAccountDescriptionFragment.requestKey",
                this
            ) { _, _ ->
                childFragmentManager.clearFragmentResultListener("UpdateAccountDescriptionFragment.requestKey")
                playSoundIfNeededAndNavigateAfterSuccess(
                    result,
                    this@MainActivity.getString(R.string.success_screen_registration_message)
                )
            }
            navController.navigate(
                R.id.updateAccountDescriptionFragment,
                UpdateAccountDescriptionFragmentArgs.Builder(registeredAccount.username)
                    .build().toBundle(),
            )
            // The loading screen is hidden here, because on this path the success flow runs only
            // after the naming screen returns.
            uiHelper.hideLoadingScreen()
        } else {
            playSoundIfNeededAndNavigateAfterSuccess(
                result,
                this@MainActivity.getString(R.string.success_screen_registration_message)
            )
        }
    }

    /**
     * Registers the handler for the result screen's dismissal, then navigates to the result screen
     * with the countdown from countDownTime.
     */
    private fun navigateToOperationResult(
        result: FidoOperationResult,
        bundleBuilder: OperationResultFragmentArgs.Builder
    ) {
        // Handles the dismissal of the operation result screen
        childFragmentManager.setFragmentResultListener(
            "OperationResultFragment.requestKey",
            this@MainActivity
        ) { _, _ ->
            childFragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")

            // A configuration error ends the whole process once its result screen is dismissed.
            if (result is FidoOperationResult.Failure && result.isConfigurationError) {
                exitProcess(0)
            }

            when {
                // Return to the other application only if it invoked the operation
                operationInvokedFromOtherApplication -> returnToInvokingApplication(result)
                else ->
                    navController.navigate(R.id.backToHomeFragment)
            }
        }
        val countDownTime = countDownTime(result)
        navController.navigate(
            R.id.toOperationResultFragment,
            bundleBuilder.setCountDownTime(countDownTime).build().toBundle()
        )
    }

    private fun playSoundIfNeededAndNavigateAfterSuccess(
        result: FidoOperationResult.Success,
        successMessage: String?
    ) {
        when {
            // When another app started the operation and the callback timeout is 0, no result
            // screen is shown and control returns straight to the caller. Otherwise a success
            // notification plays and the result screen opens.
            operationInvokedFromOtherApplication && settings.getCallbackUrlTimeoutInSeconds() == 0 -> returnToInvokingApplication(
                result
            )
            else -> {
                userNotifier.success()
                navigateToOperationResult(
                    result,
                    OperationResultFragmentArgs.Builder(
                        this@MainActivity.getString(result.title),
                        successMessage,
                        null,
                        OperationResultType.SUCCESS,
                    )
                )
                uiHelper.hideLoadingScreen()
            }
        }


    }

    private fun navigateToErrorScreenAfterAuthenticationError(result: FidoOperationResult.Failure) {
        // A user cancellation shows as a warning with only the technical description. Other
        // failures show as an error with a message formatted from resourcesForFailure.
        val args = if (result.isUserCanceled) {
            OperationResultFragmentArgs.Builder(
                this@MainActivity.getString(result.title),
                null,
                result.errorTechnicalDescription,
                OperationResultType.WARNING,
            )
        } else {
            OperationResultFragmentArgs.Builder(
                this@MainActivity.getString(result.title),
                this@MainActivity.getString(
                    result.resourcesForFailure.resId,
                    *result.resourcesForFailure.msgArgs
                ),
                result.errorTechnicalDescription,
                OperationResultType.ERROR,
            )
        }

        navigateToOperationResult(result, args)
    }

    private fun returnToInvokingApplication(result: FidoOperationResult) {
        // Binding the property to a local val allows the smart cast to ShouldNavigate in the
        // branch.
        when (val xCallbackUriAction = xCallbackUriAction) {
            is XCallbackUriAction.ShouldNavigate -> {
                // Example: a Failure with isUserCanceled picks cancelUri, any other Failure picks
                // errorUri, and a Success picks successUri. A null URI means no redirect, but the
                // activity still finishes.
                val callbackUri = when {
                    result is FidoOperationResult.Failure && result.isUserCanceled -> xCallbackUriAction.cancelUri
                    result is FidoOperationResult.Failure && !result.isUserCanceled -> xCallbackUriAction.errorUri
                    else -> xCallbackUriAction.successUri
                }
                val redirectIntent =
                    if (callbackUri != null) interAppLinkService.buildExternalNavigationIntent(
                        callbackUri
                    ) else null
                try {
                    // The activity result is set and the task removed before the redirect starts.
                    // ActivityNotFoundException comes from startActivity when no app handles the
                    // URI.
                    setResult(if (result is FidoOperationResult.Success) RESULT_OK else RESULT_CANCELED)
                    finishAndRemoveTask()
                    if (redirectIntent != null) this@MainActivity.startActivity(redirectIntent)
                } catch (e: ActivityNotFoundException) {
                    Ln.e(
                        TAG,
                        e,
                        "An error occurred with xCallbackUri $callbackUri: $e"
                    )
                    // Only clears the listener once the error screen is dismissed
                    childFragmentManager.setFragmentResultListener(
                        "OperationResultFragment.requestKey",
                        this@MainActivity
                    ) { _, _ ->
                        childFragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
                    }
                    val args = OperationResultFragmentArgs.Builder(
                        this@MainActivity.getString(R.string.error_navigating_with_xcallbackurl_title),
                        this@MainActivity.getString(
                            R.string.error_navigating_with_xcallbackurl_msg,
                            callbackUri
                        ),
                        null,
                        OperationResultType.ERROR,
                    )
                    navController.navigate(
                        R.id.toOperationResultFragment,
                        args.setCountDownTime(countDownTime(result)).build().toBundle()
                    )
                }
            }
            else -> {
                // Without callback URIs only the activity result is set before the task is
                // finished.
                setResult(if (result is FidoOperationResult.Success) RESULT_OK else RESULT_CANCELED)
                finishAndRemoveTask()
            }
        }
    }

    /**
     * Example: an operation from another app ending in Success, with a timeout of 5, gives 5. A
     * non-cancel Failure gives 0, and an operation started inside this app always gives 0.
     */
    private fun countDownTime(result: FidoOperationResult): Int = when {
        operationInvokedFromOtherApplication && (result is FidoOperationResult.Success
                || result is FidoOperationResult.Failure && result.isUserCanceled) -> settings.getCallbackUrlTimeoutInSeconds()
        else -> 0
    }

    /**
     * @param result the failure of the registration
     */
    private fun handleFailedRegistration(result: FidoOperationResult.Failure) {
        when {
            // While a follow-up from the push dialog is pending, any registration failure is taken
            // as the end of the cancelled operation. No error screen appears, and the follow-up
            // runs instead.
            triggerNewOperationWhenOperationIsFinished != null -> {
                uiHelper.hideLoadingScreen()
                // Cleared right after running, so it fires only once.
                triggerNewOperationWhenOperationIsFinished?.let { it() }
                triggerNewOperationWhenOperationIsFinished = null
            }
            else -> {
                userNotifier.error()

                // Unlike the authentication path, a cancelled registration's warning omits the
                // technical description.
                val args = if (result.isUserCanceled) {
                    OperationResultFragmentArgs.Builder(
                        this@MainActivity.getString(result.title),
                        null,
                        null,
                        OperationResultType.WARNING,
                    )
                } else {
                    OperationResultFragmentArgs.Builder(
                        this@MainActivity.getString(result.title),
                        this@MainActivity.getString(
                            result.resourcesForFailure.resId,
                            *result.resourcesForFailure.msgArgs
                        ),
                        result.errorTechnicalDescription,
                        OperationResultType.ERROR,
                    )
                }

                navigateToOperationResult(result, args)
                uiHelper.hideLoadingScreen()
            }
        }
    }

    private fun onAuthenticationEvent(result: FidoOperationResult) {
        when {
            // Only a Failure triggers the pending follow-up. A Success while one is pending goes
            // to the success branch and leaves the follow-up set.
            triggerNewOperationWhenOperationIsFinished != null && result is FidoOperationResult.Failure -> {
                uiHelper.hideLoadingScreen()
                triggerNewOperationWhenOperationIsFinished?.let { it() }
                triggerNewOperationWhenOperationIsFinished = null
            }
            result is FidoOperationResult.Success -> {
                playSoundIfNeededAndNavigateAfterSuccess(
                    result,
                    getStringForSuccessfulAuthentication(result)
                )
            }
            result is FidoOperationResult.Failure -> {
                userNotifier.error()
                navigateToErrorScreenAfterAuthenticationError(result)
                uiHelper.hideLoadingScreen()
            }
        }
    }

    private fun getStringForSuccessfulAuthentication(result: FidoOperationResult.Success): String? {
        // Results that don't carry authentication data get no extra message.
        if (result.data !is FidoOperationData.AuthenticationResult) return null
        return when {
            // Cookies take precedence: 2 cookies plus a JWT yield "2 cookies returned". With no
            // cookies, the JWT's parse result picks the text.
            result.data.cookies.isNotEmpty() -> {
                "${result.data.cookies.size} cookies returned"
            }
            result.data.jwt != null -> {
                if (isValidJwt(result.data.jwt)) "Valid JWT returned." else "Invalid JWT returned."
            }
            else -> null
        }
    }

    /**
     * Valid here means the string parses as a JWT. Any exception from parsing is logged and yields
     * false.
     */
    private fun isValidJwt(jwt: Jwt): Boolean = try {
        JWTParser.parse(jwt.toString())
        true
    } catch (e: Exception) {
        Ln.i(TAG, e, "Error parsing JWT: $e")
        false
    }
}
