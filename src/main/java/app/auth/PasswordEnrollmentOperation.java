package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;

import java.util.concurrent.TimeUnit;

/**
 * Pending password-enrollment step that hands the context to the SDK's PasswordEnroller and, once
 * the waiter holds a password, enrolls it through the owner's status repository. Each overridden
 * hook passes a fixed mode to dispatchEnroll, which reduces it modulo a runtime value and runs one
 * branch: start enrollment, enroll the entered password, report the timeout, report cancellation,
 * or restart after an error. Keys matching no branch go to PendingOperation's dispatch.
 */
class PasswordEnrollmentOperation extends PendingOperation<PasswordEnrollmentTask, PasswordEnrollmentContext> {

    /**
     * Gives access to the context provider, status repository and restart helper through
     * PasswordAuthenticator's static accessors.
     */
    final PasswordAuthenticator owner;
    /**
     * Receives the context and waiter when enrollment starts and provides the password policy used
     * when enrolling.
     */
    final PasswordEnroller enroller;

    PasswordEnrollmentOperation(
            PasswordAuthenticator owner,
            String requestId,
            PasswordEnrollmentTask waiter,
            PasswordEnrollmentContext context,
            ExecutorHook sdkService,
            TaskRunner authService,
            PasswordEnroller enroller) {
        super(requestId, waiter, context, sdkService, authService);
        this.owner = owner;
        this.enroller = enroller;
    }

    private Object dispatchEnroll(int mode, Object... args) {
        try {
            int switchKey = mode % (KeyProvider2.getSeed() ^ 0xed2504f1);
            if (switchKey != 1) {
                if (switchKey != 2) {
                    if (switchKey != 4) {
                        if (switchKey != 5) {
                            if (switchKey != 6) {
                                // The already reduced key, not the original mode, is passed on to
                                // the parent.
                                return super.dispatch(switchKey, args);
                            }
                            // Cancellation is read from the waiter, so cancelling the task cancels
                            // this operation.
                            return Boolean.valueOf(super.waiter.isCancelled());
                        }
                        // Timeout is taken from the owner's context provider and converted to
                        // nanoseconds.
                        return Long.valueOf(PasswordAuthenticator.accessContextProvider(owner).getUserInteractionTimeout(TimeUnit.NANOSECONDS));
                    }
                    // The waiter's password chars are taken with Optional.get, so this branch
                    // needs a password already entered; an empty Optional throws
                    // NoSuchElementException.
                    return PasswordAuthenticator.accessStatusRepository(owner)
                            .enroll(operationId, (char[]) ((PasswordEnrollmentTask)super.waiter).getPasswordChars().get(), enroller.passwordPolicy(), super.next);
                }
                // The failure's details are cast to PasswordEnrollmentError and turned into a
                // fresh context, and enrollment is started again with the same operation id and
                // enroller, so an error leads to a retry rather than an end.
                PasswordEnrollmentError errDetails = (PasswordEnrollmentError)((AuthenticatorErrorException)args[0]).getDetails();
                PasswordEnrollmentContext errorContext = PasswordAuthenticator.createEnrollmentErrorContext(operationId, errDetails);
                return PasswordAuthenticator.accessStartEnrollment(owner, operationId, enroller, errorContext);
            }
            // Starts enrollment by handing the context and the waiter, as the result handler, to
            // the enroller.
            enroller.enrollPassword(context, super.waiter);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected AuthenticatorResult2 fetchResult() throws AuthenticatorException {
        return (AuthenticatorResult2)dispatchEnroll(212589);
    }

    @Override
    protected boolean isCancelled() {
        return ((Boolean)dispatchEnroll(112551)).booleanValue();
    }

    @Override
    protected long getTimeout() {
        return ((Long)dispatchEnroll(172574)).longValue();
    }

    @Override
    protected PendingOperation<PasswordEnrollmentTask, PasswordEnrollmentContext> onFailure(AuthenticatorErrorException e) {
        return (PendingOperation)
                dispatchEnroll(227593, e);
    }

    @Override
    protected void onCancel() {
        dispatchEnroll(7504);
    }

    @Override
    public Object dispatch(int mode, Object... args) {
        return dispatchEnroll(mode, args);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
