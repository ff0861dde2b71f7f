/*
 * Holds a PIN entered during enrollment and a flag marking that entry happened. pin() and cancel()
 * hand tasks to LatchedTask.runWhenDone instead of acting at once. Every public and static entry
 * forwards a fixed opcode to a dispatcher that reduces it by a seed-derived modulus. Remainders
 * not handled here go on to the superclass dispatcher.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

/**
 * PIN enrollment handler whose {@link #pin(char[])} and {@link #cancel()} calls
 * are queued as tasks via {@code runWhenDone}.
 */
class PinEnrollment extends LatchedTask implements PinEnrollmentHandler {
    /**
     * Once a PIN is stored this holds the caller's own array, not a copy; it is null until then.
     */
    private char[] pinChars;
    private boolean pinEntered;

    @Override
    public synchronized void pin(char[] pin) {
        dispatch(31752, (Object) pin);
    }

    @Override
    public synchronized void cancel() {
        dispatch(35288);
    }

    @Override
    public Object dispatch(int opcode, Object... a) {
        int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (b) {
            case 1: {
                boolean entered;
                synchronized (this) {
                    // The flag is read under the monitor so that a value set by another thread is
                    // seen.
                    entered = pinEntered;
                }
                return entered;
            }
            case 2: {
                synchronized (this) {
                    // An unset PIN yields an empty Optional rather than null.
                    return ((Object) Optional.ofNullable(pinChars));
                }
            }
            case 9: {
                // The flag is only ever set to true in this class.
                pinEntered = true;
                return null;
            }
            case 10: {
                Object pin = a[0];
                // A null PIN array is rejected with NullPointerException before the field changes.
                Objects.requireNonNull(pin);
                pinChars = (char[]) pin;
                return null;
            }
            case 274: {
                synchronized (this) {
                    // Only the task object is created here; when it runs is decided by
                    // runWhenDone.
                    runWhenDone(new OwnerCallbackTask(this));
                }
                return null;
            }
            case 1740: {
                Object chars = a[0];

                synchronized (this) {
                    // The task receives the same array reference that was passed in, not a copy.
                    runWhenDone(new ClearBufferTask(this, (char[]) chars));
                }
                return null;
            }
            default:
                // The reduced remainder b, not the original opcode, is passed on to LatchedTask.
                return super.dispatch(b, a);
        }
    }

    public static void assignPin(PinEnrollment enrollment, char[] chars) {
        dispatchStatic(102548, enrollment, chars);
    }

    public static void resetPin(PinEnrollment enrollment) {
        dispatchStatic(242600, enrollment);
    }

    public static Object dispatchStatic(int opcode, Object... a) {
        int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (b) {
            case 3: {
                ((PinEnrollment) a[0]).resetState();
                return null;
            }
            case 7: {
                ((PinEnrollment) a[0]).applyPin((char[]) a[1]);
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Marks the PIN as entered.
     */
    private void resetState() {
        dispatch(5011);
    }

    /**
     * Stores the given PIN characters; they must not be null.
     */
    private void applyPin(char[] chars) {
        dispatch(160074, (Object) chars);
    }

    /**
     * Whether the PIN has been marked as entered.
     */
    synchronized boolean isPinEntered() {
        return (boolean) dispatch(52522);
    }

    /**
     * Note: this method returns the internal char[] reference; be cautious that callers
     * hold or expose PIN bytes only where appropriate.
     */
    synchronized Optional<char[]> getPinOptional() {
        return (Optional<char[]>) dispatch(140058);
    }
}
