/*
 * Holds an old and new password pair and a cancel flag for a password change, using runWhenDone
 * from LatchedTask to schedule follow-up tasks. The public handler calls and package getters lock
 * on this and forward an id to dispatchInternal, where the id's remainder picks the case;
 * unmatched reduced ids go to the base class. The static helpers reach the private setters without
 * taking that lock.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

class PasswordChangeHandlerImpl extends LatchedTask implements PasswordChangeHandler {
    private boolean cancelled;
    private char[] firstPassword;
    private char[] secondPassword;

    private Object dispatchInternal(int id, Object... args) {
        final int key = id % (0xed2504f1 ^ SeedGenerator3.getSeed());
        switch (key) {
            case 10:
                // Sets only the flag and takes no lock itself.
                this.cancelled = true;
                return null;
            case 1:
                synchronized (this) {
                    return Boolean.valueOf(this.cancelled);
                }

            case 1721:
                char[] oldPass = (char[]) args[0];
                char[] newPass = (char[]) args[1];
                synchronized (this) {
                    // The lock is reentrant, so the synchronized callers that already hold this
                    // monitor do not block here; the scheduled task receives both arrays.
                    runWhenDone(new CharClearTask(this, oldPass, newPass));
                }
                return null;
            case 2:
                synchronized (this) {
                    // Empty until passwords are stored; otherwise wraps the stored array itself,
                    // so later changes to it show through.
                    return Optional.ofNullable(this.secondPassword);
                }

            case 3:
                synchronized (this) {
                    return Optional.ofNullable(this.firstPassword);
                }

            case 11:
                char[] first = (char[]) args[0];
                char[] second = (char[]) args[1];
                // A null first argument throws NullPointerException before anything is stored, but
                // a null second argument throws after firstPassword is already replaced.
                this.firstPassword = (char[]) Objects.requireNonNull(first);
                this.secondPassword = (char[]) Objects.requireNonNull(second);
                return null;
            case 274:
                synchronized (this) {
                    // Schedules a task on this handler through the base class without storing
                    // anything.
                    runWhenDone(new RunnableTask2(this));
                }
                return null;
            default:
                // unknown ids are handed to the base class with the reduced id
                return super.dispatch(key, args);
        }
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return dispatchInternal(id, args);
    }

    @Override
    public synchronized void passwords(char[] oldPassword, char[] newPassword) {
        dispatchInternal(106763, oldPassword, newPassword);
    }

    @Override
    public synchronized void cancel() {
        dispatchInternal(77805, new Object[0]);
    }

    synchronized boolean isCancelled() {
        return (Boolean) dispatchInternal(245099, new Object[0]);
    }

    synchronized Optional<char[]> getFirstPassword() {
        return (Optional) dispatchInternal(222592, new Object[0]);
    }

    synchronized Optional<char[]> getSecondPassword() {
        return (Optional) dispatchInternal(230094, new Object[0]);
    }

    public static void storePasswords(PasswordChangeHandlerImpl handler, char[] oldPassword, char[] newPassword) {
        dispatchStatic(7, handler, oldPassword, newPassword);
    }

    /**
     * Static entry taking the handler as args[0]; its case is chosen by the reduced id, as in the
     * instance switch.
     */
    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 7:
                ((PasswordChangeHandlerImpl) args[0]).setPasswords((char[]) args[1], (char[]) args[2]);
                return null;
            case 8:
                ((PasswordChangeHandlerImpl) args[0]).setCancelled();
                return null;
            default:
                return null;
        }
    }

    public static void cancelHandler(PasswordChangeHandlerImpl handler) {
        dispatchStatic(95046, handler);
    }

    private void setCancelled() {
        dispatchInternal(120058, new Object[0]);
    }

    private void setPasswords(char[] oldPassword, char[] newPassword) {
        dispatchInternal(120059, oldPassword, newPassword);
    }
}
