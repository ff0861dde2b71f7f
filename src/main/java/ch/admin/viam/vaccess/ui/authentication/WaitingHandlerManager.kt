/*
 * Wraps each handler the SDK hands over while it waits for user input, so that pending handlers
 * are cancelled when the observed lifecycle is destroyed. Each registerWaitingHandler overload
 * stores the SDK handler in its own slot, starts observing the lifecycle, and returns a wrapper to
 * use in place of the original. When a wrapper is answered or cancelled, it forwards the call
 * first and then clears every slot and stops observing. If onDestroy comes first, every stored
 * handler is cancelled and the same reset runs. The only state is the seven nullable slots plus
 * the observer registration.
 */
package ch.admin.viam.vaccess.ui.authentication

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler

/**
 * Keeps track of handlers the SDK is waiting on and cancels them when the lifecycle is destroyed.
 */
class WaitingHandlerManager(
    private val lifecycle: Lifecycle,
    private val host: String,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val correlationId: String,
) : DefaultLifecycleObserver {

    /**
     * There is one slot per handler type; a non-null slot means the SDK is still waiting on that
     * handler, and onDestroy will cancel it.
     */
    private var waitingAuthenticatorSelectionHandler: AuthenticatorSelectionHandler? = null
    private var waitingAccountSelectionHandler: AccountSelectionHandler? = null
    private var waitingPinEnrollmentHandler: PinEnrollmentHandler? = null
    private var waitingPasswordEnrollmentHandler: PasswordEnrollmentHandler? = null
    /**
     * This slot is internal, so code in the same module can read or replace it; the OS wrapper
     * also rewrites it on each pause and resume so it tracks the SDK's latest handler.
     */
    internal var waitingOsAuthenticationListenHandler: OsAuthenticationListenHandler? = null
    private var waitingPinUserVerificationHandler: PinUserVerificationHandler? = null
    private var waitingPasswordUserVerificationHandler: PasswordUserVerificationHandler? = null
    /**
     * Cancels in a fixed order, with account and authenticator selection first, and the OS handler
     * through cancelAuthentication. Null slots are skipped, so if only a PIN verification is
     * pending, just that handler is cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        waitingAccountSelectionHandler?.cancel()
        waitingAuthenticatorSelectionHandler?.cancel()
        waitingPinEnrollmentHandler?.cancel()
        waitingPasswordEnrollmentHandler?.cancel()
        waitingOsAuthenticationListenHandler?.cancelAuthentication()
        waitingPinUserVerificationHandler?.cancel()
        waitingPasswordUserVerificationHandler?.cancel()
        resetWaitingHandlersAndStopObservingLifecycle()
    }

    /**
     * The UI should be given the returned wrapper rather than the original, because only the
     * wrapper logs the selection and resets the manager after the user answers.
     */
    fun registerWaitingHandler(handler: AccountSelectionHandler): AccountSelectionHandler {
        waitingAccountSelectionHandler = handler
        lifecycle.addObserver(this)
        return object : AccountSelectionHandler {
            override fun cancel() {
                handler.cancel()
                // The reset clears every slot, not only this one, so once any wrapper answers,
                // onDestroy has nothing left to cancel.
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            override fun username(username: String) {
                // The selection event is logged before the SDK receives the username, tagged with
                // the correlation id, the host and the current user agent.
                Ln.appCenterEvent(
                    AppCenterEvent.AccountSelected(
                        correlationId,
                        host,
                        customUserAgentHeaderProvider.userAgent()
                    )
                )
                handler.username(username)
                resetWaitingHandlersAndStopObservingLifecycle()
            }
        }
    }

    fun registerWaitingHandler(handler: AuthenticatorSelectionHandler): AuthenticatorSelectionHandler {
        waitingAuthenticatorSelectionHandler = handler
        lifecycle.addObserver(this)
        return object : AuthenticatorSelectionHandler {
            override fun cancel() {
                handler.cancel()
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            // Follows the same flow as account selection, with the chosen aaid added to the logged
            // event.
            override fun aaid(aaid: String) {
                Ln.appCenterEvent(
                    AppCenterEvent.AuthenticatorSelected(
                        correlationId,
                        host,
                        customUserAgentHeaderProvider.userAgent(),
                        aaid,
                    )
                )
                handler.aaid(aaid)
                resetWaitingHandlersAndStopObservingLifecycle()
            }
        }
    }

    /**
     * The PIN and password wrappers log nothing; they forward the CharArray as received and then
     * reset.
     */
    fun registerWaitingHandler(handler: PinEnrollmentHandler): PinEnrollmentHandler {
        waitingPinEnrollmentHandler = handler
        lifecycle.addObserver(this)
        return object : PinEnrollmentHandler {
            override fun cancel() {
                handler.cancel()
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            override fun pin(pin: CharArray) {
                handler.pin(pin)
                resetWaitingHandlersAndStopObservingLifecycle()
            }
        }
    }

    fun registerWaitingHandler(handler: PinUserVerificationHandler): PinUserVerificationHandler {
        waitingPinUserVerificationHandler = handler
        lifecycle.addObserver(this)
        return object : PinUserVerificationHandler {
            override fun cancel() {
                handler.cancel()
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            override fun verifyPin(pin: CharArray) {
                handler.verifyPin(pin)
                resetWaitingHandlersAndStopObservingLifecycle()
            }
        }
    }

    fun registerWaitingHandler(handler: PasswordEnrollmentHandler): PasswordEnrollmentHandler {
        waitingPasswordEnrollmentHandler = handler
        lifecycle.addObserver(this)
        return object : PasswordEnrollmentHandler {
            override fun cancel() {
                handler.cancel()
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            override fun password(password: CharArray) {
                handler.password(password)
                resetWaitingHandlersAndStopObservingLifecycle()
            }
        }
    }

    fun registerWaitingHandler(handler: PasswordUserVerificationHandler): PasswordUserVerificationHandler {
        waitingPasswordUserVerificationHandler = handler
        lifecycle.addObserver(this)
        return object : PasswordUserVerificationHandler {
            override fun cancel() {
                handler.cancel()
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            override fun verifyPassword(password: CharArray) {
                handler.verifyPassword(password)
                resetWaitingHandlersAndStopObservingLifecycle()
            }
        }
    }

    /**
     * Unlike the other wrappers, this one does not reset on pause or resume, so the slot stays set
     * and onDestroy can still cancel a paused listener.
     */
    fun registerWaitingHandler(osCredentialsToRegister: OsAuthenticationListenHandler): OsAuthenticationListenHandler {
        waitingOsAuthenticationListenHandler = osCredentialsToRegister
        lifecycle.addObserver(this)
        return object : OsAuthenticationListenHandler {
            // This is mutable because pauseListening and resumeListening each return a handler
            // from the SDK, which replaces the previous one for later calls.
            private var listenForOsCredentials = osCredentialsToRegister
            override fun cancelAuthentication() {
                listenForOsCredentials.cancelAuthentication()
                resetWaitingHandlersAndStopObservingLifecycle()
            }

            override fun pauseListening(): OsAuthenticationListenHandler {
                listenForOsCredentials = listenForOsCredentials.pauseListening()
                // Keeping the slot in step means onDestroy cancels the handler returned by the
                // latest pause or resume, not the one first registered.
                waitingOsAuthenticationListenHandler = listenForOsCredentials
                return listenForOsCredentials
            }

            override fun resumeListening(): OsAuthenticationListenHandler {
                listenForOsCredentials = listenForOsCredentials.resumeListening()
                waitingOsAuthenticationListenHandler = listenForOsCredentials
                return listenForOsCredentials
            }
        }
    }

    /**
     * Every wrapper calls this after forwarding, and onDestroy calls it after cancelling; it only
     * drops references and cancels nothing itself.
     */
    internal fun resetWaitingHandlersAndStopObservingLifecycle() {
        waitingAccountSelectionHandler = null
        waitingAuthenticatorSelectionHandler = null
        waitingPinEnrollmentHandler = null
        waitingPasswordEnrollmentHandler = null
        waitingOsAuthenticationListenHandler = null
        waitingPinUserVerificationHandler = null
        waitingPasswordUserVerificationHandler = null
        // Removing the observer after nulling the slots leaves the manager idle until the next
        // registerWaitingHandler call adds it back.
        lifecycle.removeObserver(this)
    }
}
