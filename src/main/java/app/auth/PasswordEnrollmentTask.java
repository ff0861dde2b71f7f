/*
 * Handles password enrollment on top of LatchedTask. Some dispatch cases store the supplied
 * characters or set the cancelled flag, and others queue a ClosingRunnable2 or a BufferWiper
 * through runWhenDone, which runs it and releases the latch for waiting threads. The latch
 * releases once, so only the first queued follow-up succeeds and any later one hits LatchedTask's
 * IllegalStateException. Reads of the stored password and cancelled state lock on this.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

class PasswordEnrollmentTask extends LatchedTask implements PasswordEnrollmentHandler {
    /**
     * Kept by reference; the Optional returned on read wraps this same array, and it is empty
     * until a password is set.
     */
    private char[] passwordChars;
    private boolean cancelled;

    public static void applyPassword(PasswordEnrollmentTask passwordEnrollmentTask, char[] cArr) {
        dispatchStatic(137558, passwordEnrollmentTask, cArr);
    }

    private Object dispatchInternal(int n, Object... objArr) {
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object obj = null;
        switch (n2) {
            case 1:
                synchronized (this) {
                    // Locks on this, so the read sees writes made under the synchronized public
                    // methods.
                    return cancelled;
                }
            case 2:
                synchronized (this) {
                    return Optional.ofNullable(passwordChars);
                }
            case 9:
                cancelled = true;
                return obj;
            case 10:
                obj = (char[]) objArr[0];
                // requireNonNull throws before the assignment, so a null leaves any earlier
                // password in place.
                Objects.requireNonNull(obj);
                passwordChars = (char[]) obj;
                return null;
            case 274:
                synchronized (this) {
                    // Both queueing cases go through runWhenDone. Whichever runs first releases
                    // the latch, and the other then throws IllegalStateException.
                    runWhenDone(new ClosingRunnable2(this));
                    return null;
                }
            case 1712:
                obj = (char[]) objArr[0];
                synchronized (this) {
                    runWhenDone(new BufferWiper(this, (char[]) obj));
                    return null;
                }
            default:
                // Forwards the already-reduced value, so LatchedTask's dispatcher reduces it a
                // second time before choosing its case.
                return super.dispatch(n2, objArr);
        }
    }

    public static void cancelInternal(PasswordEnrollmentTask passwordEnrollmentTask) {
        dispatchStatic(57530, passwordEnrollmentTask);
    }

    private void markCancelled() {
        dispatchInternal(247608);
    }

    private void setPasswordInternal(char[] cArr) {
        dispatchInternal(105052, (Object) cArr);
    }

    /**
     * These static entry points reach the private setters for the password and the cancel flag;
     * any other remainder returns null.
     */
    public static Object dispatchStatic(int n, Object... objArr) {
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object obj = null;
        switch (n2) {
            case 3: {
                PasswordEnrollmentTask passwordEnrollmentTask = (PasswordEnrollmentTask) objArr[0];
                passwordEnrollmentTask.setPasswordInternal((char[]) objArr[1]);
                return obj;
            }
            case 7: {
                PasswordEnrollmentTask passwordEnrollmentTask = (PasswordEnrollmentTask) objArr[0];
                passwordEnrollmentTask.markCancelled();
                return obj;
            }
            default:
                return null;
        }
    }

    @Override
    public synchronized void cancel() {
        dispatchInternal(45292);
    }

    @Override
    public synchronized void password(char[] cArr) {
        dispatchInternal(246810, (Object) cArr);
    }

    synchronized Optional<char[]> getPasswordChars() {
        return (Optional) dispatchInternal(92539);
    }

    synchronized boolean isCancelled() {
        return (Boolean) dispatchInternal(220089);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}
