/*
 * A pending PIN verification step that asks a PinUserVerifier for a PIN, authenticates the PIN it
 * receives through the session's status provider and, on failure, starts a new verification
 * carrying the updated protection status. The overridden PendingOperation hooks each forward a
 * selector to dispatch, whose remainder picks a case; remainders it does not handle go to the
 * superclass dispatch. Shared state (operation id, waiter, context, scheduler) comes from the
 * superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.Objects;

class PinVerifyOperation extends PendingOperation<PinVerifier, PinVerificationContext> {
    /**
     * The owning PIN authenticator operation, used for the status provider, the context provider,
     * the delay computation and restarting verification.
     */
    final PinAuthenticatorOperation session;
    /**
     * Receives the verification request and, after a successful authentication, is notified
     * through PinCredentialsNotifier.
     */
    final PinUserVerifier verifier;

    PinVerifyOperation(
            PinAuthenticatorOperation session,
            String operationId,
            PinVerifier waiter,
            PinVerificationContext context,
            ExecutorHook scheduler,
            TaskRunner tasks,
            PinUserVerifier verifier) {

        super(operationId, waiter, context, scheduler, tasks);
        this.session = session;
        this.verifier = verifier;
    }

    /**
     * Any throwable from a case is rethrown unchanged, so an AuthenticatorException from
     * fetchResult reaches the caller with its own type.
     */
    public Object dispatch(int i, Object... args) {
        try {
            int index = i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed());
            switch (index) {
                case 1:
                    // Asks the verifier for a PIN, giving it the current context and the waiter
                    // through which the PIN comes back.
                    this.verifier.verifyPin(context, waiter);
                    return null;
                case 2: {
                    AuthenticatorErrorException failure = (AuthenticatorErrorException) args[0];
                    // The failure's payload must be a PinAuthenticatorProtectionStatus; the new
                    // context copies the current one with that status and an invalid-PIN error, so
                    // the retry shows the latest attempts and lockout state.
                    return PinAuthenticatorOperation.startVerification(session, operationId, this.verifier,
                            context.buildContext()
                                    .withProtectionStatus((PinAuthenticatorProtectionStatus) failure.getPayload())
                                    .withVerificationError(InvalidPinError2.create())
                                    .createContext());
                }
                case 4: {
                    // The PIN the waiter holds is passed to authenticateByPassword as a char
                    // array, along with the operation id and the inherited next value.
                    AuthenticatorResult2 result = PinAuthenticatorOperation.getStatusProvider(session)
                            .authenticateByPassword(operationId, (char[]) waiter.getPin().get(), next);
                    // Only a UAF_CMD_STATUS_OK result schedules the notifier; any other status is
                    // returned without notifying the verifier.
                    if (result.getStatusCode() == AuthenticatorStatusCode.UAF_CMD_STATUS_OK) {
                        ExecutorHook scheduler = this.scheduler;
                        PinUserVerifier verifier = this.verifier;
                        // Throws NullPointerException before scheduling if no verifier was given,
                        // instead of scheduling a notifier with a null verifier.
                        Objects.requireNonNull(verifier);
                        scheduler.schedule(new PinCredentialsNotifier(verifier));
                    }
                    return result;
                }
                case 5:
                    // The delay before this step may proceed is computed from the context's
                    // protection status.
                    return session.computeDelayNanos(context.authenticatorProtectionStatus(), PinAuthenticatorOperation.getContextProvider(session));
                case 6:
                    return waiter.isVerified();

                default:
                    // The already-reduced index, not the original selector, is passed to the
                    // superclass.
                    return super.dispatch(index, args);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    @Override
    protected boolean isCancelled() {
        return (Boolean) dispatch(55028);
    }

    @Override
    protected long getTimeout() {
        return (Long) dispatch(177576);
    }

    @Override
    protected AuthenticatorResult2 fetchResult() throws AuthenticatorException {
        return (AuthenticatorResult2) dispatch(97543);
    }

    @Override
    protected PendingOperation<PinVerifier, PinVerificationContext> onFailure(AuthenticatorErrorException failure) {
        return (PendingOperation) dispatch(65028, failure);
    }

    @Override
    protected void onCancel() {
        dispatch(12506);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
