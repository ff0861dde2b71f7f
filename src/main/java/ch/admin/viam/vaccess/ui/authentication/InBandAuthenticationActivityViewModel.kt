/*
 * Runs an in-band FIDO UAF authentication for an activity and posts the outcome to
 * authenticationLiveData. With exactly one stored account it starts right away; otherwise it opens
 * an account selection screen, whose result comes back through the fragment result listener and
 * then starts the operation. The shared user interaction delegate needs the host's navigation
 * controller, fragment manager, UI helper and lifecycle owner from the set methods, and onResume
 * and onPause register and clear the listeners. The delegate's operationInProgress is
 * AUTHENTICATION from the start until success, error or a cancelled selection sets it back to
 * NONE. After an error, lockouts are logged and an invalidated authenticator is deleted on the IO
 * dispatcher.
 */
package ch.admin.viam.vaccess.ui.authentication

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.IoDispatcher
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment.AccountSelectionResult.CancelledAccountSelectionResult
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment.AccountSelectionResult.SuccessfulAccountSelectionResult
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.isAuthenticatorInvalidated
import ch.admin.viam.vaccess.util.isPasswordLockout
import ch.admin.viam.vaccess.util.isPinLockout
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.authorization.SessionProvider
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.Operations
import ch.nevis.mobile.sdk.api.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Serves as its own lifecycle observer and fragment result listener, so it must be added to the
 * activity's lifecycle for onResume and onPause to run.
 */
class InBandAuthenticationActivityViewModel @Inject constructor(
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val accountStore: AccountStore,
    private val userInteractionDelegate: AppUserInteractionDelegate,
    private val localCleanUpUtils: LocalCleanUpUtils,
    private val biometricUtils: BiometricUtils,
    private val httpHeaderUtils: HttpHeaderUtils,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), DefaultLifecycleObserver, FragmentResultListener {

    /**
     * Set with postValue from the SDK callbacks, so it may be set from a non-main thread; each
     * attempt ends in one Success or Failure.
     */
    val authenticationLiveData: SingleLiveEvent<FidoOperationResult> = SingleLiveEvent()

    // True while the user interaction delegate is running an operation.
    val isOperationInProgress: Boolean
        get() {
            return userInteractionDelegate.operationInProgress != AppUserInteractionDelegate.OperationInProgress.NONE
        }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // The force unwrap throws if setNavigationForUserInteractionDelegate has not run before
        // resume; the controller's context is cast to FragmentActivity and used as the listener's
        // lifecycle owner.
        val navController: NavController = userInteractionDelegate.navController!!
        val context: Context = navController.context
        val activity = context as FragmentActivity
        val fragmentManager: FragmentManager? = userInteractionDelegate.fragmentManager
        // The key must match the one AccountSelectionFragment uses for its result; with a null
        // fragment manager no listener is registered and a selection result never reaches this
        // view model.
        fragmentManager?.setFragmentResultListener(
            "AccountSelectionFragment.requestKey",
            activity,
            this
        )

        userInteractionDelegate.startListeningToResults()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Cleared with the same key used in onResume, so each resume registers it again.
        userInteractionDelegate.fragmentManager?.clearFragmentResultListener(
            "AccountSelectionFragment.requestKey"
        )

        userInteractionDelegate.stopListeningToResults()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only account selection results are handled; results under any other key are ignored.
        if (requestKey == "AccountSelectionFragment.requestKey") {
            onAccountSelectionResult(result)
        }
    }

    /**
     * The delegate is marked busy before branching, so isOperationInProgress is already true while
     * the selection screen is shown. With zero or several stored accounts, the selection screen is
     * opened.
     */
    fun startAuthentication() {
        userInteractionDelegate.operationInProgress =
            AppUserInteractionDelegate.OperationInProgress.AUTHENTICATION

        val allAccounts = accountStore.accounts

        if (allAccounts.size == 1) {
            startAuthentication(allAccounts.first())
        } else {
            displayAccountSelection()
        }
    }

    /**
     * One correlation id ties together the start, success, failure and lockout events and the
     * request headers of this attempt.
     */
    private fun startAuthentication(account: Account) {
        val host = account.serverBaseUrl.host
        val correlationId = AppCenterEvent.createCorrelationId()
        val userAgent = customUserAgentHeaderProvider.userAgent()
        Ln.appCenterEvent(
            AppCenterEvent.InBandAuthenticationStarted(
                correlationId = correlationId,
                host = host,
                userAgent = userAgent
            )
        )
        // The reset runs first, so the operation type and username written next belong to this
        // attempt.
        userInteractionDelegate.userInteractionContext.reset(
            correlationId
        )
        userInteractionDelegate.userInteractionContext.operation =
            FidoUafOperation.AUTHENTICATION
        userInteractionDelegate.userInteractionContext.lastUsername =
            account.username

        // Requires setUiHelper to have run; the loading screen is shown before the operation is
        // built and executed.
        userInteractionDelegate.uiHelper.showLoadingScreen()
        // The delegate serves as the authenticator selector and as every kind of user verifier, so
        // all prompts go through it whichever authenticator is used; the empty session provider
        // adds no session to the requests.
        operations()
            .authentication()
            .username(account.username)
            .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
            .authenticatorSelector(userInteractionDelegate)
            .biometricUserVerifier(userInteractionDelegate)
            .fingerprintUserVerifier(userInteractionDelegate)
            .pinUserVerifier(userInteractionDelegate)
            .passwordUserVerifier(userInteractionDelegate)
            .devicePasscodeUserVerifier(userInteractionDelegate)
            .onSuccess {
                val userAgent = customUserAgentHeaderProvider.userAgent()
                Ln.appCenterEvent(
                    AppCenterEvent.InBandAuthenticationSucceeded(
                        correlationId = correlationId,
                        host = host,
                        userAgent = userAgent
                    )
                )
                // Reset before posting, so observers of the result already see
                // isOperationInProgress as false.
                userInteractionDelegate.operationInProgress = AppUserInteractionDelegate.OperationInProgress.NONE
                val successMessageTitleId = R.string.success_screen_authentication_title
                authenticationLiveData.postValue(FidoOperationResult.Success(successMessageTitleId))
            }
            .onError { authenticationError ->
                val userAgent = customUserAgentHeaderProvider.userAgent()
                Ln.appCenterEvent(
                    AppCenterEvent.InBandAuthenticationFailed(
                        correlationId = correlationId,
                        host = host,
                        userAgent = userAgent,
                        operationError = authenticationError
                    )
                )
                userInteractionDelegate.operationInProgress = AppUserInteractionDelegate.OperationInProgress.NONE
                // The authenticator last selected through the delegate; it is null when none was
                // selected, for example when the operation fails before selection.
                val aaid = userInteractionDelegate.userInteractionContext.lastSelectedAuthenticator?.aaid
                // User cancellation is checked first, so a cancelled attempt gets the cancelled
                // title even if the invalidation check would also match; an invalidated
                // authenticator gets the lockout title, and every other error gets the generic
                // one.
                val errorMessageTitleId = when {
                    authenticationError.isUserCanceled() -> R.string.error_screen_authentication_cancelled_title
                    authenticationError.isAuthenticatorInvalidated(aaid) -> R.string.error_screen_user_lockout_title
                    else -> R.string.error_screen_authentication_title
                }
                // Runs in a new scope on the IO dispatcher, not tied to this view model's
                // lifetime; the failure below is posted without waiting for the cleanup.
                CoroutineScope(ioDispatcher).launch {
                    // Read inside the coroutine, so it takes whatever username the context holds
                    // when the coroutine runs.
                    val username = userInteractionDelegate.userInteractionContext.lastUsername
                    cleanUpAfterAuthenticationError(
                        error = authenticationError,
                        username = username,
                        aaid,
                        correlationId,
                        host
                    )
                }
                val resourcesForFailure =
                    ResourcesForFailure.Authentication(authenticationError, biometricUtils, aaid)
                authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        title = errorMessageTitleId,
                        errorTechnicalDescription = authenticationError.description(),
                        resourcesForFailure = resourcesForFailure,
                        isUserCanceled = authenticationError.isUserCanceled()
                    )
                )
            }
            .sessionProvider(SessionProvider.EmptySessionProvider.instance())
            .execute()
    }

    /**
     * If navController is null, no screen opens, no selection result arrives and
     * operationInProgress stays AUTHENTICATION.
     */
    private fun displayAccountSelection() {
        userInteractionDelegate.navController?.navigate(R.id.accountSelectionFragment)

        userInteractionDelegate.uiHelper.hideLoadingScreen()
    }

    private fun onAccountSelectionResult(resultBundle: Bundle) {
        // A result that is neither successful nor cancelled is ignored, and operationInProgress is
        // left unchanged.
        val result = AccountSelectionFragment.toResult(resultBundle)

        if (result is SuccessfulAccountSelectionResult) {
            // first throws NoSuchElementException if no stored account has the selected username,
            // for example if the account was removed after selection.
            val selectedAccount = accountStore.accounts.first { it.username == result.username }

            startAuthentication(selectedAccount)
        } else if (result is CancelledAccountSelectionResult) {
            userInteractionDelegate.operationInProgress = AppUserInteractionDelegate.OperationInProgress.NONE
            // A cancelled account selection is reported like a user-cancelled authentication.
            authenticationLiveData.postValue(
                FidoOperationResult.Failure(
                    title = R.string.error_screen_authentication_cancelled_title,
                    resourcesForFailure = ResourcesForFailure.Authentication(
                        object : OperationError {
                            // A synthetic error with the USER_CANCELED code, an empty description
                            // and no cause, so the failure is handled as a user cancellation; the
                            // aaid is null because no authenticator was involved.
                            override fun errorCode(): FidoErrorCode {
                                return FidoErrorCode.USER_CANCELED
                            }

                            override fun description(): String {
                                return ""
                            }

                            override fun cause(): Optional<Exception> {
                                return Optional.empty()
                            }
                        },
                        biometricUtils,
                        null
                    ),
                    errorTechnicalDescription = FidoErrorCode.USER_CANCELED.description(),
                    isUserCanceled = true
                )
            )
        }
    }

    /**
     * Must run before startAuthentication, which shows and hides the loading screen through this
     * helper.
     */
    fun setUiHelper(uiHelper: UiHelper) {
        userInteractionDelegate.uiHelper = uiHelper
    }

    fun setNavigationForUserInteractionDelegate(navController: NavController) {
        userInteractionDelegate.navController = navController
    }

    /**
     * Clears the delegate only if it still holds this same controller, so removal by an older
     * screen cannot wipe one set later by another screen.
     */
    fun removeNavigationForUserInteractionDelegate(navController: NavController) {
        if (userInteractionDelegate.navController == navController) {
            userInteractionDelegate.navController = null
        }
    }

    /**
     * Must be set before resume, or onResume registers no account selection listener.
     */
    fun setFragmentManagerForUserInteractionDelegate(fragmentManager: FragmentManager) {
        userInteractionDelegate.fragmentManager = fragmentManager
    }

    /**
     * Same rule as the controller: only the instance given is cleared.
     */
    fun removeFragmentManagerForUserInteractionDelegate(fragmentManager: FragmentManager) {
        if (userInteractionDelegate.fragmentManager == fragmentManager) {
            userInteractionDelegate.fragmentManager = null
        }
    }

    fun setLifecycleOwnerForUserInteractionDelegate(lifecycleOwner: LifecycleOwner) {
        userInteractionDelegate.lifecycleOwner = lifecycleOwner
    }

    /**
     * Same rule: a different lifecycle owner set in between is kept.
     */
    fun removeLifecycleOwnerForUserInteractionDelegate(lifecycleOwner: LifecycleOwner) {
        if (userInteractionDelegate.lifecycleOwner == lifecycleOwner) {
            userInteractionDelegate.lifecycleOwner = null
        }
    }

    /**
     * Asks the factory for the client on each call rather than holding one in this view model.
     */
    private fun operations(): Operations {
        return mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()
    }

    /**
     * The two lockout checks are independent, so both events are logged if both match. The
     * authenticator is deleted only when it is invalidated and both username and aaid are
     * non-null; with a null aaid nothing is deleted.
     */
    internal fun cleanUpAfterAuthenticationError(
        error: OperationError,
        username: String?,
        authenticatorAaid: String?,
        correlationId: String,
        host: String
    ) {
        if (error.isPinLockout(authenticatorAaid)) {
            Ln.appCenterEvent(
                AppCenterEvent.PinLockout(
                    correlationId = correlationId,
                    host = host,
                    userAgent = customUserAgentHeaderProvider.userAgent()
                )
            )
        }

        if (error.isPasswordLockout(authenticatorAaid)) {
            Ln.appCenterEvent(
                AppCenterEvent.PasswordLockout(
                    correlationId = correlationId,
                    host = host,
                    userAgent = customUserAgentHeaderProvider.userAgent()
                )
            )
        }

        if (error.isAuthenticatorInvalidated(authenticatorAaid) && username != null && authenticatorAaid != null) {
            localCleanUpUtils.deleteAuthenticator(username, authenticatorAaid)
        }
    }
}
