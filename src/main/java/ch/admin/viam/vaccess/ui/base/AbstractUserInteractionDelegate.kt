/*
 * Connects a FIDO UAF operation's SDK callbacks to the app's screens: it acts as the authenticator
 * selector and as the fingerprint, biometric and device-passcode verifier, and it navigates to the
 * fragment that matches each request. Each SDK handler is first wrapped by the
 * WaitingHandlerManager, and the wrapped handler is passed to an activity-scoped view model that
 * the shown fragment reads. displayedVerificationUi records which verification screen is on
 * display, so repeated callbacks refresh the view model instead of navigating again. Subclasses
 * must set username before any verification callback arrives.
 */
package ch.admin.viam.vaccess.ui.base

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.authentication.WaitingHandlerManager
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler
import java.net.URI

/**
 * Subclasses can obtain the three view models from the companion helpers, so they can pass them
 * into this constructor.
 */
@Suppress("TooManyFunctions")
abstract class AbstractUserInteractionDelegate(
    protected val activity: FragmentActivity,
    protected val uiHelper: UiHelper,
    private val accountStore: AccountStore,
    private val biometricPromptOptionsUtils: BiometricPromptOptionsUtils,
    private val authenticatorSelectionViewModel: AuthenticatorSelectionViewModel,
    private val fingerprintVerificationViewModel: FingerprintVerificationViewModel,
    private val biometricVerificationViewModel: BiometricVerificationViewModel,
    private val operation: FidoUafOperation,
    protected val serverBaseUrl: URI,
    protected val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    protected val settings: Settings,
    protected val correlationId: String,
) : AuthenticatorSelector, FingerprintUserVerifier, BiometricUserVerifier, DevicePasscodeUserVerifier {

    /**
     * Dereferenced with !! in verifyFingerprint and verifyWithOsManagedUi, so it must be non-null
     * by then. It also selects which stored account's description appears in OS prompts.
     */
    var username: String? = null
        protected set

    /**
     * AAID of the authenticator the user picked in the authenticator selection screen.
     */
    var authenticatorAaid: String? = null
        protected set

    /**
     * Every SDK handler passes through this manager before it reaches a view model or a fragment,
     * and abort() tears it down through onDestroy.
     */
    protected val waitingHandlerManager = WaitingHandlerManager(activity.lifecycle, serverBaseUrl.host, customUserAgentHeaderProvider, correlationId)
    protected val navController: NavController
    protected val fragmentManager: FragmentManager

    /**
     * The activity layout must hold a NavHostFragment under R.id.navHost, or the cast throws. The
     * child fragment manager is the one that hosts the destinations navController shows, so the
     * selection result listener below is registered on it.
     */
    init {
        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        navController = navHostFragment.navController
        fragmentManager = navHostFragment.childFragmentManager
    }

    /**
     * This class itself only moves the value from NONE to FINGERPRINT or OS_MANAGED_UI.
     */
    enum class DisplayedVerificationUi {
        NONE, FINGERPRINT, OS_MANAGED_UI, PIN, PASSWORD
    }
    protected var displayedVerificationUi = DisplayedVerificationUi.NONE

    /**
     * The view models are scoped to the activity and can outlive a single operation, so each new
     * delegate resets them before any callback fills them.
     */
    init {
        fingerprintVerificationViewModel.onNewOperationStarted()
        biometricVerificationViewModel.onNewOperationStarted()
    }

    override fun verifyFingerprint(
        context: FingerprintUserVerificationContext,
        handler: FingerprintUserVerificationHandler,
    ) {
        // The event includes the last recoverable error of the previous attempt, or null if there
        // was none.
        Ln.appCenterEvent(AppCenterEvent.UserVerification(correlationId, serverBaseUrl.host, customUserAgentHeaderProvider.userAgent(), context.authenticator().aaid(), context.lastRecoverableError().orElse(null)))
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler.listenForOsCredentials())
        fingerprintVerificationViewModel.updateContents(context, waitingHandler, operation, username!!)
        // The first call, with NONE, hides the loader, navigates and records FINGERPRINT. A retry
        // after a recoverable error only refreshes the view model, so the fragment is not pushed
        // twice.
        if (displayedVerificationUi != DisplayedVerificationUi.FINGERPRINT) {
            uiHelper.hideLoadingScreen()
            navController.navigate(R.id.toFingerprintVerificationFragment)
            displayedVerificationUi = DisplayedVerificationUi.FINGERPRINT
        }
    }

    override fun verifyBiometric(
        context: BiometricUserVerificationContext,
        handler: BiometricUserVerificationHandler,
    ) {
        // The prompt shows an account description only when more than one account is stored (see
        // firstAccountDescription).
        val biometricPromptOptions = biometricPromptOptionsUtils.getBiometricPromptOptions(operation, accountDescription = firstAccountDescription())
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler.listenForOsCredentials(biometricPromptOptions))
        verifyWithOsManagedUi(context.authenticator().aaid(), waitingHandler)
    }

    override fun verifyDevicePasscode(
        context: DevicePasscodeUserVerificationContext,
        handler: DevicePasscodeUserVerificationHandler,
    ) {
        val devicePasscodePromptOptions = biometricPromptOptionsUtils.getDevicePasscodePromptOptions(operation, accountDescription = firstAccountDescription())
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler.listenForOsCredentials(devicePasscodePromptOptions))
        // Biometric and device passcode both use the same OS-managed screen, so switching between
        // them does not navigate again.
        verifyWithOsManagedUi(context.authenticator().aaid(), waitingHandler)
    }

    /**
     * The loading screen stays up until the next selection or verification screen hides it.
     */
    override fun onValidCredentialsProvided() {
        uiHelper.showLoadingScreen()
    }

    fun abort() {
        waitingHandlerManager.onDestroy(activity)
    }

    /**
     * Holds the handler of the latest OS-managed prompt. On the fingerprint path it stays null, so
     * pausing and resuming do nothing there.
     */
    private var osAuthenticationListenHandler: OsAuthenticationListenHandler? = null

    fun pauseOngoingBiometricAuthentication() {
        // pauseListening returns a handler that replaces the stored one, so a later resume acts on
        // that returned handler.
        osAuthenticationListenHandler = osAuthenticationListenHandler?.pauseListening()
    }

    fun resumeOngoingBiometricAuthentication() {
        osAuthenticationListenHandler = osAuthenticationListenHandler?.resumeListening()
    }

    protected fun displayAuthenticatorSelectionFragment(
        operation: FidoUafOperation,
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        val waitingAuthenticatorSelectionHandler = waitingHandlerManager.registerWaitingHandler(handler)
        uiHelper.hideLoadingScreen()
        authenticatorSelectionViewModel.updateContents(context, operation)
        // The listener is bound to the activity lifecycle and is registered before navigation, so
        // the fragment's result cannot arrive before anything listens for it.
        fragmentManager.setFragmentResultListener(
            "AuthenticatorSelectionFragment.requestKey",
            activity,
        ) { _, bundle ->
            val authenticatorSelectionResult: AuthenticatorSelectionFragment.Result =
                AuthenticatorSelectionFragment.toResult(bundle)
            if (authenticatorSelectionResult.isCanceled) {
                waitingAuthenticatorSelectionHandler.cancel()
            } else {
                // A result that is not canceled is expected to carry an AAID. It is stored before
                // the SDK receives it, so subclasses can read the chosen authenticator.
                val selectedAaid = authenticatorSelectionResult.selectedAaid!!
                authenticatorAaid = selectedAaid
                waitingAuthenticatorSelectionHandler.aaid(selectedAaid)
            }
            // Removed after the first result, so a later result under this key does not reach the
            // already-answered handler.
            fragmentManager.clearFragmentResultListener("AuthenticatorSelectionFragment.requestKey")
        }
        navController.navigate(R.id.toAuthenticatorSelectionFragment)
    }

    /**
     * Keeps the handler for pause and resume, and navigates only when the OS-managed screen is not
     * already shown, just as verifyFingerprint does for its own screen.
     */
    private fun verifyWithOsManagedUi(aaid: String, osAuthenticationListenHandler: OsAuthenticationListenHandler) {
        Ln.appCenterEvent(AppCenterEvent.UserVerification(correlationId, serverBaseUrl.host, customUserAgentHeaderProvider.userAgent(), aaid))
        this.osAuthenticationListenHandler = osAuthenticationListenHandler
        biometricVerificationViewModel.updateContents(osAuthenticationListenHandler, operation, username!!)
        if (displayedVerificationUi != DisplayedVerificationUi.OS_MANAGED_UI) {
            uiHelper.hideLoadingScreen()
            navController.navigate(R.id.toBiometricVerificationFragment)
            displayedVerificationUi = DisplayedVerificationUi.OS_MANAGED_UI
        }
    }

    /**
     * Returns null when zero or one account exists. With two accounts A and B and username "B", it
     * returns B's description. It also returns null when no account matches the username.
     */
    private fun firstAccountDescription(): String? {
        val accounts = accountStore.accounts
        return if (accounts.size > 1) {
            accounts.find { it.username == username }?.description
        } else {
            null
        }
    }

    /**
     * viewModels returns a lazy delegate, and reading value yields the instance scoped to the
     * activity. Every delegate created for the same activity therefore shares these view models
     * with the fragments.
     */
    protected companion object {

        @JvmStatic
        protected fun authenticatorSelectionViewModel(activity: FragmentActivity): AuthenticatorSelectionViewModel {
            return activity.viewModels<AuthenticatorSelectionViewModel>().value
        }

        @JvmStatic
        protected fun fingerprintVerificationViewModel(activity: FragmentActivity): FingerprintVerificationViewModel {
            return activity.viewModels<FingerprintVerificationViewModel>().value
        }

        @JvmStatic
        protected fun biometricVerificationViewModel(activity: FragmentActivity): BiometricVerificationViewModel {
            return activity.viewModels<BiometricVerificationViewModel>().value
        }
    }
}
