/*
 * Runs an authentication with the mobile authentication client inside an activity whose subclasses
 * supply the success and error consumers. onCreate builds the secure navigation UI, then starts
 * the operation at once when exactly one account is stored, or shows an account-selection screen
 * and starts it with the chosen account. startAuthentication stores the username and the
 * user-interaction delegate, and the error path later reads both to log lockouts and delete an
 * invalidated authenticator. After that it shows a result screen, and leaving that screen clears
 * the back stack and finishes the task.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.databinding.ActivityInBandAuthenticationBinding
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.AuthenticationAuthenticatorFilter
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment
import ch.admin.viam.vaccess.ui.authentication.AuthenticationUserInteractionDelegate
import ch.admin.viam.vaccess.ui.settings.DefaultUiHelper
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.UserNotifier
import ch.admin.viam.vaccess.util.UserNotifierFactory
import ch.admin.viam.vaccess.util.isAuthenticatorInvalidated
import ch.admin.viam.vaccess.util.isPasswordLockout
import ch.admin.viam.vaccess.util.isPinLockout
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.authorization.SessionProvider
import ch.nevis.mobile.sdk.api.operation.AuthenticationError
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.util.Consumer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class AbstractOperationActivity : Hilt_AbstractOperationActivity() {

    @Inject
    lateinit var accountStore: AccountStore

    /**
     * The qualifier picks which AuthenticatorFilter binding is injected; it is handed to the
     * delegate in startAuthentication, which uses it during authenticator selection.
     */
    @Inject
    @AuthenticationAuthenticatorFilter
    lateinit var authenticationAuthenticatorFilter: AuthenticatorFilter

    @Inject
    lateinit var biometricPromptOptionsUtils: BiometricPromptOptionsUtils

    @Inject
    lateinit var biometricUtils: BiometricUtils

    @Inject
    lateinit var customUserAgentHeaderProvider: CustomUserAgentHeaderProvider

    @Inject
    lateinit var handlerFactory: HandlerFactory

    @Inject
    lateinit var httpHeaderUtils: HttpHeaderUtils

    @Inject
    lateinit var localCleanUpUtils: LocalCleanUpUtils

    @Inject
    lateinit var mobileAuthenticationClientFactory: MobileAuthenticationClientFactory

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var userNotifierFactory: UserNotifierFactory

    /**
     * uiHelper, navController and navHostFragment are assigned in setUpUi, which onCreate calls
     * before any other code reads them.
     */
    protected lateinit var uiHelper: UiHelper

    protected lateinit var userNotifier: UserNotifier

    protected lateinit var navController: NavController

    protected lateinit var navHostFragment: NavHostFragment

    /**
     * Stays null until startAuthentication runs for an account; cleanUpAfterAuthenticationError
     * needs it non-null to delete an invalidated authenticator.
     */
    protected var username: String? = null

    /**
     * Kept so the error path can read authenticatorAaid, the authenticator used during the
     * operation; it is replaced on each startAuthentication call and is null before the first.
     */
    private var authenticationDelegate: AuthenticationUserInteractionDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected fields are populated inside super.onCreate, so they are only used after this
        // call.
        super.onCreate(savedInstanceState)
        setUpUi()
        userNotifier = userNotifierFactory.create(lifecycle, this)

        val accounts = accountStore.accounts

        // Only a single stored account skips the picker; with zero or two or more accounts the
        // selection screen is shown instead.
        if (accounts.size == 1) {
            startAuthentication(accounts.first())
        } else {
            displayAccountSelection()
        }
    }

    private fun setUpUi() {
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        val binding: ActivityInBandAuthenticationBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_in_band_authentication
        )
        // The cast throws ClassCastException if the navHost container does not hold a
        // NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        navController = navHostFragment.navController
        configureAppBar(binding)
        // Created last; both startAuthentication and displayAccountSelection use uiHelper, so
        // setUpUi must finish before either runs.
        uiHelper = DefaultUiHelper(this, handlerFactory)
    }

    private fun startAuthentication(account: Account) {
        val host = account.serverBaseUrl.host
        // The same id goes into the started event, the request headers, the delegate and both
        // handlers, so every record of one attempt can be linked.
        val correlationId = AppCenterEvent.createCorrelationId()
        // The !! throws NullPointerException when the account's server URL has no host.
        Ln.appCenterEvent(AppCenterEvent.InBandAuthenticationStarted(correlationId, host!!, customUserAgentHeaderProvider.userAgent()))
        username = account.username
        uiHelper.showLoadingScreen()

        val operations = mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()
        val delegate = AuthenticationUserInteractionDelegate(
            this,
            uiHelper,
            accountStore,
            biometricPromptOptionsUtils,
            account.serverBaseUrl,
            customUserAgentHeaderProvider,
            settings,
            correlationId,
            authenticationAuthenticatorFilter
        )
        // Stored before execute so that error handling can later read the authenticator the
        // delegate recorded.
        authenticationDelegate = delegate
        // The one delegate serves as authenticator selector and as every user verifier (biometric,
        // fingerprint, PIN, password, device passcode), so it sees whichever authenticator the
        // operation uses.
        operations.authentication()
            .username(username)
            .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
            .authenticatorSelector(delegate)
            .biometricUserVerifier(delegate)
            .fingerprintUserVerifier(delegate)
            .pinUserVerifier(delegate)
            .passwordUserVerifier(delegate)
            .devicePasscodeUserVerifier(delegate)
            .onError(createOnErrorHandler(uiHelper, correlationId, host))
            .onSuccess(createOnSuccessHandler(uiHelper, correlationId, host))
            .sessionProvider(SessionProvider.EmptySessionProvider.instance())
            .execute()
    }

    private fun configureAppBar(binding: ActivityInBandAuthenticationBinding) {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Destinations without a label leave the toolbar text unchanged from the previous screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { binding.toolbarTextView.text = it.toString() }
        }
    }

    private fun displayAccountSelection() {
        uiHelper.hideLoadingScreen()
        val fragmentManager = navHostFragment.childFragmentManager
        // The listener is registered before navigating so the result is not missed, and it removes
        // itself on the first result so a repeated result does not start a second authentication.
        fragmentManager.setFragmentResultListener("AccountSelectionFragment.requestKey", this) { _, bundle ->
            fragmentManager.clearFragmentResultListener("AccountSelectionFragment.requestKey")
            val result = AccountSelectionFragment.toResult(bundle)
            if (result.isCanceled) {
                clearBackStack()
                finishAndRemoveTask()
            } else {
                // The !! assumes a non-canceled result always carries a username; first throws
                // NoSuchElementException if no stored account has that username.
                val selectedUsername = result.selectedUsername!!
                val selectedAccount = accountStore.accounts.first { it.username == selectedUsername }
                startAuthentication(selectedAccount)
            }
        }
        navController.navigate(R.id.accountSelectionFragment)
    }

    /**
     * Subclasses decide how a failed operation is reported; handleAuthenticationFailed is
     * available for them to call.
     */
    protected abstract fun createOnErrorHandler(
        uiHelper: UiHelper,
        correlationId: String,
        host: String
    ): Consumer<AuthenticationError>

    protected abstract fun createOnSuccessHandler(
        uiHelper: UiHelper,
        correlationId: String,
        host: String
    ): Consumer<AuthorizationProvider>

    protected fun handleAuthenticationFailed(error: OperationError, correlationId: String, host: String) {
        // Cleanup runs on the IO dispatcher, then the coroutine resumes on Main to hide the
        // loading screen and navigate, so the UI is only touched after cleanup has finished.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) { cleanUpAfterAuthenticationError(error, correlationId, host) }
            uiHelper.hideLoadingScreen()
            navigateToErrorScreenAfterAuthenticationError(error)
        }
    }

    /**
     * The result screen signals that the user is leaving it; the listener fires once, then empties
     * the back stack and ends the task.
     */
    protected fun listenToOperationResultReturn() {
        val fragmentManager = navHostFragment.childFragmentManager
        fragmentManager.setFragmentResultListener("OperationResultFragment.requestKey", this) { _, _ ->
            fragmentManager.clearFragmentResultListener("OperationResultFragment.requestKey")
            clearBackStack()
            finishAndRemoveTask()
        }
    }

    /**
     * Lockout checks and invalidation each take the authenticator id from the delegate; if the
     * delegate is null the id passed is null as well.
     */
    fun cleanUpAfterAuthenticationError(error: OperationError, correlationId: String, host: String) {
        if (error.isPinLockout(authenticationDelegate?.authenticatorAaid)) {
            Ln.appCenterEvent(AppCenterEvent.PinLockout(correlationId, host, customUserAgentHeaderProvider.userAgent()))
        }
        // Separate if-blocks, so an error matching both the PIN and the password lockout checks
        // logs both events.
        if (error.isPasswordLockout(authenticationDelegate?.authenticatorAaid)) {
            Ln.appCenterEvent(AppCenterEvent.PasswordLockout(correlationId, host, customUserAgentHeaderProvider.userAgent()))
        }
        // The local copy lets the compiler smart-cast username to non-null for the delete call.
        val username = username
        if (error.isAuthenticatorInvalidated(authenticationDelegate?.authenticatorAaid) && username != null) {
            // Deletion also needs a known authenticator id; if none was recorded, nothing is
            // deleted even when the error reports invalidation.
            if (authenticationDelegate?.authenticatorAaid != null) {
                localCleanUpUtils.deleteAuthenticator(username, authenticationDelegate?.authenticatorAaid!!)
            }
        }
    }

    private fun navigateToErrorScreenAfterAuthenticationError(error: OperationError) {
        // Registered before navigating so the return from the result screen is always caught.
        listenToOperationResultReturn()
        val isUserCanceled = error.isUserCanceled()
        // A user cancellation gets a warning screen with no message, only the SDK error
        // description.
        if (isUserCanceled) {
            val args = OperationResultFragmentArgs
                .Builder(
                    getString(R.string.error_screen_authentication_cancelled_title),
                    null,
                    error.description(),
                    OperationResultType.WARNING
                )
            navController.navigate(
                R.id.toOperationResultFragmentPopUpToSettings,
                args.build().toBundle()
            )
        } else {
            val authenticatorAaid = authenticationDelegate?.authenticatorAaid
            val resourcesForFailure = ResourcesForFailure.Authentication(error, biometricUtils, authenticatorAaid)
            // An invalidated authenticator gets the lockout title; every other failure gets the
            // generic authentication title.
            val title = if (error.isAuthenticatorInvalidated(authenticatorAaid)) {
                R.string.error_screen_user_lockout_title
            } else {
                R.string.error_screen_authentication_title
            }

            // The message comes from ResourcesForFailure, which maps the error, biometric state
            // and authenticator id to a string resource plus format arguments spread into
            // getString.
            val args = OperationResultFragmentArgs
                .Builder(
                    getString(title),
                    getString(resourcesForFailure.resId, *resourcesForFailure.msgArgs),
                    error.description(),
                    OperationResultType.ERROR
                )
            // Uses the same navigation action as the cancel branch, so both outcomes pop back in
            // the same way before showing the result.
            navController.navigate(
                R.id.toOperationResultFragmentPopUpToSettings,
                args.build().toBundle()
            )
        }
    }

    // Pops entries until the navigation back stack is empty.
    private fun clearBackStack() {
        while (navController.popBackStack());
    }
}
