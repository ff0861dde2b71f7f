/*
 * Drives the user-facing steps of a FIDO UAF authentication, answering the SDK's
 * account-selection, authenticator-selection, PIN and password callbacks either automatically or
 * through screens. Account selection narrows registered accounts by policy, settings and server,
 * then passes the chosen username through an optional number-matching screen and an optional
 * transaction-confirmation screen before answering the SDK handler. Each screen step registers a
 * one-shot fragment result listener, hides the loading screen and navigates, and the listener
 * later resumes the flow on a handler obtained from waitingHandlerManager. The inherited username
 * field carries the chosen account into the PIN and password prompts, and displayedVerificationUi
 * keeps repeated verification attempts on the screen already shown.
 */
package ch.admin.viam.vaccess.ui.authentication

import android.os.Handler
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.AbstractUserInteractionDelegate
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel
import ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel
import ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel
import ch.admin.viam.vaccess.ui.base.NumberMatchingFragment
import ch.admin.viam.vaccess.ui.base.NumberMatchingFragmentArgs
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.AuthenticatorFilter
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier
import java.net.URI

/**
 * User interaction delegate dealing with nevis-mobile-authentication-sdk user inputs during authentication.
 */
class AuthenticationUserInteractionDelegate(
    activity: FragmentActivity,
    uiHelper: UiHelper,
    accountStore: AccountStore,
    biometricPromptOptionsUtils: BiometricPromptOptionsUtils,
    authenticatorSelectionViewModel: AuthenticatorSelectionViewModel,
    private val pinVerificationViewModel: PinVerificationViewModel,
    private val passwordVerificationViewModel: PasswordVerificationViewModel,
    private val transactionConfirmationViewModel: TransactionConfirmationViewModel,
    fingerprintVerificationViewModel: FingerprintVerificationViewModel,
    biometricVerificationViewModel: BiometricVerificationViewModel,
    serverBaseUrl: URI,
    customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    settings: Settings,
    correlationId: String,
    private val authenticationAuthenticatorFilter: AuthenticatorFilter,
    private val numberMatchingContent: String? = null
) : AbstractUserInteractionDelegate(
    activity,
    uiHelper,
    accountStore,
    biometricPromptOptionsUtils,
    authenticatorSelectionViewModel,
    fingerprintVerificationViewModel,
    biometricVerificationViewModel,
    FidoUafOperation.AUTHENTICATION,
    serverBaseUrl,
    customUserAgentHeaderProvider,
    settings,
    correlationId
),
    AccountSelector,
    PinUserVerifier,
    PasswordUserVerifier {

    /**
     * Builds the delegate from an activity alone by fetching the view models from it; the three
     * helpers in the companion object use the activity's viewModels delegate, so repeated calls
     * within one activity return the same activity-scoped instances.
     */
    constructor(
        activity: FragmentActivity,
        uiHelper: UiHelper,
        accountStore: AccountStore,
        biometricPromptOptionsUtils: BiometricPromptOptionsUtils,
        serverBaseUrl: URI,
        customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
        settings: Settings,
        correlationId: String,
        authenticationAuthenticatorFilter: AuthenticatorFilter,
        numberMatchingContent: String? = null
    ) : this(
        activity,
        uiHelper,
        accountStore,
        biometricPromptOptionsUtils,
        activity.authenticatorSelectionViewModel(),
        activity.pinVerificationViewModel(),
        activity.passwordVerificationViewModel(),
        activity.transactionConfirmationViewModel(),
        activity.fingerprintVerificationViewModel(),
        activity.biometricVerificationViewModel(),
        serverBaseUrl,
        customUserAgentHeaderProvider,
        settings,
        correlationId,
        authenticationAuthenticatorFilter,
        numberMatchingContent
    )

    /**
     * Starts as SUCCESS, so it still reads SUCCESS when numberMatchingContent is null and the
     * number-matching screen is never shown; otherwise it is overwritten with each result that
     * screen returns, and only this class can set it.
     */
    var numberMatchingResult: NumberMatchingResult = NumberMatchingResult.SUCCESS
        private set

    /**
     * Answers the SDK with exactly one of a username, a cancel, or a deferred answer after the
     * account selection, number matching or transaction confirmation screens. For example, two
     * eligible accounts of which one belongs to serverBaseUrl lead to the matchingServerAccounts
     * size-one branch and skip the selection screen.
     */
    override fun selectAccount(
        context: AccountSelectionContext,
        handler: AccountSelectionHandler
    ) {
        // Records the start of account selection with the correlation id, server host and user
        // agent, as every analytics event in this class does.
        Ln.appCenterEvent(
            AppCenterEvent.SelectAccount(
                correlationId,
                serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent()
            )
        )

        // 1. Gather all registered accounts from all supported authenticators
        //    and filter those by policy and settings
        val potentialAccounts = context.authenticators()
            .filter { it.isSupportedByHardware && it.isSupportedByOs }
            .flatMap { authenticator ->
                authenticator.registration().registeredAccounts().filter { account ->
                    context.isPolicyCompliant(
                        account.username(),
                        authenticator.aaid()
                    ) &&
                        !(authenticator.aaid() == "F1D0#0004" && !settings.allowDevicePasscodeAuthenticator) &&
                        !(authenticator.aaid() == "F1D0#0005" && !settings.allowPasswordAuthenticator)
                }
            }.toSet()

        // Accounts are gathered only from authenticators supported by both hardware and OS, and an
        // account is dropped when its authenticator's AAID is one of the two listed while the
        // matching Settings flag is off. toSet removes repeats by the account type's equality and
        // keeps first-seen order, so first() below is the earliest account found. With no account
        // left, an empty username goes straight to the handler and no screen is shown.
        if (potentialAccounts.isEmpty()) {
            handler.username("")
        } else if (potentialAccounts.size == 1) {
            // The username is stored in the inherited field so later steps such as verifyPin and
            // verifyPassword can read it.
            val selectedAccount = potentialAccounts.first()
            username = selectedAccount.username()
            // check if the selected account belongs to the server base URL
            if (serverBaseUrl == selectedAccount.server().baseUrl()) {
                // The SDK handler is registered with waitingHandlerManager and the returned
                // handler is what the deferred screens answer on.
                val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler)
                processNumberMatchingAfterAccountSelection(
                    context,
                    waitingHandler,
                    username!!
                )
            } else {
                // An account registered for another server is answered directly, skipping number
                // matching and transaction confirmation.
                handler.username(username)
            }
        } else {
            // check if there are potential accounts matching the server base URL.
            // in case there are multiple suggests the user to select the one he wants to use
            val matchingServerAccounts =
                potentialAccounts.filter { serverBaseUrl == it.server().baseUrl() }.toSet()
            // With several eligible accounts, only those whose server base URL equals
            // serverBaseUrl are candidates for the screens.
            if (matchingServerAccounts.isEmpty()) {
                // Not a single account is matching the server base URL
                handler.username(potentialAccounts.first().username())
            } else if (matchingServerAccounts.size == 1) {
                // A single matching account is chosen without asking the user, then continues
                // through number matching as in the single-account case.
                val matchingUsername = matchingServerAccounts.first().username()
                val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler)
                processNumberMatchingAfterAccountSelection(
                    context,
                    waitingHandler,
                    matchingUsername!!
                )
            } else {
                // Several accounts match the server base URL: let the user choose.
                displayAccountSelection(
                    context,
                    waitingHandlerManager.registerWaitingHandler(handler)
                )
            }
        }
    }

    /**
     * Shows the number-matching screen only when numberMatchingContent was supplied; otherwise it
     * moves directly on to the transaction confirmation step. The listener is registered before
     * navigating so the fragment's result has a receiver when it is delivered.
     */
    private fun processNumberMatchingAfterAccountSelection(
        context: AccountSelectionContext,
        waitingHandler: AccountSelectionHandler,
        selectedUsername: String
    ) {
        if (numberMatchingContent == null) {
            processTransactionConfirmationAfterAccountSelection(
                context,
                waitingHandler,
                selectedUsername
            )
            return
        }

        // The listener removes itself first, so each registration handles exactly one result and a
        // later step can register again under the same key.
        val numberMatchingCallback = FragmentResultListener { _, bundle ->
            fragmentManager.clearFragmentResultListener("NumberMatchingFragment.requestKey")

            // Stores the decoded result so callers can read why authentication ended after the
            // flow finishes.
            numberMatchingResult = NumberMatchingFragment.toResult(bundle)

            // Only SUCCESS continues the flow; both other outcomes cancel the waiting SDK handler
            // and differ only in the analytics event recorded.
            when (numberMatchingResult) {
                NumberMatchingResult.SUCCESS -> {
                    Ln.appCenterEvent(
                        AppCenterEvent.NumberMatchingSucceeded(
                            correlationId,
                            serverBaseUrl.host,
                            customUserAgentHeaderProvider.userAgent()
                        )
                    )
                    processTransactionConfirmationAfterAccountSelection(
                        context,
                        waitingHandler,
                        selectedUsername
                    )
                }

                NumberMatchingResult.INVALID_DATA -> {
                    Ln.appCenterEvent(
                        AppCenterEvent.NumberMatchingFailed(
                            correlationId,
                            serverBaseUrl.host,
                            customUserAgentHeaderProvider.userAgent()
                        )
                    )
                    // Cancelling the waiting handler ends the authentication operation for this
                    // account selection.
                    waitingHandler.cancel()
                }

                NumberMatchingResult.CANCEL -> {
                    Ln.appCenterEvent(
                        AppCenterEvent.NumberMatchingCanceled(
                            correlationId,
                            serverBaseUrl.host,
                            customUserAgentHeaderProvider.userAgent()
                        )
                    )
                    waitingHandler.cancel()
                }
            }
        }

        // Registering with the activity as lifecycle owner means the result is delivered only
        // while the activity is at least started, and the listener is removed when the activity is
        // destroyed.
        fragmentManager.setFragmentResultListener(
            "NumberMatchingFragment.requestKey",
            activity,
            numberMatchingCallback
        )

        // The loading screen is hidden before navigating so the number-matching screen is visible
        // to the user.
        uiHelper.hideLoadingScreen()

        Ln.appCenterEvent(
            AppCenterEvent.NumberMatchingStarted(
                correlationId,
                serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent()
            )
        )
        // Passes the selected username and the number-matching content as fragment arguments.
        navController.navigate(
            R.id.toNumberMatchingFragment,
            NumberMatchingFragmentArgs.Builder(selectedUsername, numberMatchingContent)
                .build().toBundle()
        )
    }

    /**
     * Final step of account selection: the username is released to the SDK only after the user
     * approves the transaction, when transaction data is present.
     */
    private fun processTransactionConfirmationAfterAccountSelection(
        context: AccountSelectionContext,
        waitingHandler: AccountSelectionHandler,
        selectedUsername: String
    ) {
        if (context.transactionConfirmationData().isPresent) {
            displayTransactionConfirmation(
                context,
                waitingHandler,
                selectedUsername
            )
        } else {
            Ln.appCenterEvent(
                AppCenterEvent.AccountSelected(
                    correlationId,
                    serverBaseUrl.host,
                    customUserAgentHeaderProvider.userAgent()
                )
            )
            waitingHandler.username(selectedUsername)
        }
    }

    /**
     * Reads the username from the SDK context, which replaces any value stored during account
     * selection. Exactly one valid authenticator is answered automatically; zero or several go to
     * the selection fragment.
     */
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        username = context.account().username()
        val authenticators = authenticationAuthenticatorFilter.getValidAuthenticators(context)
        Ln.appCenterEvent(
            AppCenterEvent.SelectAuthenticator(
                correlationId,
                serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent(),
                authenticators
            )
        )

        if (authenticators.size == 1) {
            val authenticatorAaid = authenticators.first().aaid()
            // Keeps the chosen AAID in the inherited field before answering the handler.
            this.authenticatorAaid = authenticatorAaid
            Ln.appCenterEvent(
                AppCenterEvent.AuthenticatorSelected(
                    correlationId,
                    serverBaseUrl.host,
                    customUserAgentHeaderProvider.userAgent(),
                    authenticatorAaid
                )
            )
            handler.aaid(authenticatorAaid)
        } else {
            displayAuthenticatorSelectionFragment(
                FidoUafOperation.AUTHENTICATION,
                context,
                handler
            )
        }
    }

    /**
     * Can be called again after a recoverable error, which is passed to the view model so the
     * screen can show it. Each call registers a fresh waiting handler and binds the submit and
     * cancel callbacks to it, so input always answers the current SDK request.
     */
    override fun verifyPin(
        context: PinUserVerificationContext,
        handler: PinUserVerificationHandler
    ) {
        Ln.appCenterEvent(
            AppCenterEvent.UserVerification(
                correlationId,
                serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent(),
                context.authenticator().aaid(),
                context.lastRecoverableError().orElse(null)
            )
        )
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler)
        pinVerificationViewModel.askPinForUserVerification(
            username!!,
            context.authenticatorProtectionStatus(),
            context.lastRecoverableError().orElse(null),
            correlationId,
            serverBaseUrl.host,
            { pin -> waitingHandler.verifyPin(pin) },
            { waitingHandler.cancel() }
        )
        // Navigation happens only when the PIN screen is not already displayed, so retries update
        // the existing screen instead of stacking new ones.
        if (displayedVerificationUi != DisplayedVerificationUi.PIN) {
            uiHelper.hideLoadingScreen()
            navController.navigate(R.id.toPinVerificationFragment)
            displayedVerificationUi = DisplayedVerificationUi.PIN
        }
    }

    /**
     * Mirrors verifyPin for the password authenticator, with the same retry behaviour and per-call
     * waiting handler.
     */
    override fun verifyPassword(
        passwordUserVerificationContext: PasswordUserVerificationContext,
        handler: PasswordUserVerificationHandler
    ) {
        Ln.appCenterEvent(
            AppCenterEvent.UserVerification(
                correlationId,
                serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent(),
                passwordUserVerificationContext.authenticator().aaid(),
                passwordUserVerificationContext.lastRecoverableError().orElse(null)
            )
        )
        val waitingHandler = waitingHandlerManager.registerWaitingHandler(handler)
        passwordVerificationViewModel.askPasswordForUserVerification(
            username!!,
            passwordUserVerificationContext.authenticatorProtectionStatus(),
            passwordUserVerificationContext.lastRecoverableError().orElse(null),
            correlationId,
            serverBaseUrl.host,
            { password -> waitingHandler.verifyPassword(password) },
            { waitingHandler.cancel() }
        )
        if (displayedVerificationUi != DisplayedVerificationUi.PASSWORD) {
            // Focus is requested only after the loading screen has been hidden, through a
            // completion block.
            uiHelper.hideLoadingScreen {
                // This local android.os.Handler on the main looper shadows the verification
                // handler parameter inside this block.
                val handler = Handler(activity.mainLooper)
                // request focus on the password field after a short delay
                handler.postDelayed({
                    // Posted 100 ms later on the main thread, it sets the view model's
                    // requestFocusEvent value to true.
                    passwordVerificationViewModel.requestFocusEvent.value = true
                }, 100L)
            }
            // As with PIN, the screen is entered once and displayedVerificationUi records that it
            // is showing.
            navController.navigate(R.id.toPasswordVerificationFragment)
            displayedVerificationUi = DisplayedVerificationUi.PASSWORD
        }
    }

    /**
     * Lets the user pick one of several accounts registered for serverBaseUrl, whose string form
     * is passed to the fragment.
     */
    private fun displayAccountSelection(
        context: AccountSelectionContext,
        waitingHandler: AccountSelectionHandler
    ) {
        uiHelper.hideLoadingScreen()
        val accountSelectionCallback = FragmentResultListener { _, bundle ->
            fragmentManager.clearFragmentResultListener("AccountSelectionFragment.requestKey")
            val result = AccountSelectionFragment.toResult(bundle)
            // A cancelled selection cancels the SDK request; a chosen account is stored in the
            // username field and continues through the same number-matching path as automatic
            // selection.
            if (result.isCanceled) {
                waitingHandler.cancel()
            } else {
                username = result.selectedUsername
                processNumberMatchingAfterAccountSelection(
                    context,
                    waitingHandler,
                    username!!
                )
            }
        }
        fragmentManager.setFragmentResultListener(
            "AccountSelectionFragment.requestKey",
            activity,
            accountSelectionCallback
        )
        navController.navigate(
            R.id.accountSelectionFragment,
            AccountSelectionFragment.createBundle(serverBaseUrl.toString())
        )
    }

    /**
     * Shows the transaction data for the selected account and answers the waiting handler with the
     * username on approval, or cancels it on rejection.
     */
    private fun displayTransactionConfirmation(
        context: AccountSelectionContext,
        waitingHandler: AccountSelectionHandler,
        selectedUsername: String
    ) {
        Ln.appCenterEvent(
            AppCenterEvent.TransactionConfirmationStarted(
                correlationId,
                serverBaseUrl.host,
                customUserAgentHeaderProvider.userAgent()
            )
        )

        uiHelper.hideLoadingScreen()

        // Like the other listeners, it removes itself before acting so it handles one result only.
        val callback = FragmentResultListener { _, resultBundle ->
            fragmentManager.clearFragmentResultListener("TransactionConfirmationFragment.requestKey")

            if (TransactionConfirmationFragment.isConfirmed(resultBundle)) {
                Ln.appCenterEvent(
                    AppCenterEvent.TransactionConfirmationSucceeded(
                        correlationId,
                        serverBaseUrl.host,
                        customUserAgentHeaderProvider.userAgent()
                    )
                )
                waitingHandler.username(selectedUsername)
            } else {
                Ln.appCenterEvent(
                    AppCenterEvent.TransactionConfirmationRejected(
                        correlationId,
                        serverBaseUrl.host,
                        customUserAgentHeaderProvider.userAgent()
                    )
                )
                waitingHandler.cancel()
            }
        }

        fragmentManager.setFragmentResultListener(
            "TransactionConfirmationFragment.requestKey",
            activity,
            callback
        )
        // Optional.get throws when no data is present; the only caller checks isPresent before
        // calling this method.
        val transactionConfirmationData = context.transactionConfirmationData().get()

        // Contents are pushed into the view model before navigating, so the fragment has them when
        // it opens.
        transactionConfirmationViewModel.updateContents(
            transactionConfirmationData,
            selectedUsername
        )
        navController.navigate(R.id.toTransactionConfirmationFragment)
    }

    /**
     * Reading value from the viewModels lazy delegate creates or fetches the activity-scoped view
     * model immediately, when the secondary constructor runs.
     */
    private companion object {
        @JvmStatic
        private fun FragmentActivity.pinVerificationViewModel() =
            viewModels<PinVerificationViewModel>().value

        @JvmStatic
        private fun FragmentActivity.passwordVerificationViewModel() =
            viewModels<PasswordVerificationViewModel>().value

        @JvmStatic
        private fun FragmentActivity.transactionConfirmationViewModel() =
            viewModels<TransactionConfirmationViewModel>().value
    }
}
