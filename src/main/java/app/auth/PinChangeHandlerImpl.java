/*
 * Holds a PIN change's new PIN, confirmation PIN and a finished flag, mostly guarded by this
 * object's monitor. Each public and static method passes an id to dispatch60, which reduces it
 * modulo a seed-derived value to choose a case. The cases read state, set the finished flag, store
 * both PIN arrays, or queue a CallbackRunner or a VerifyTask through LatchedTask.runWhenDone.
 * Getters wrap the arrays in Optional, so an unset PIN reads as empty rather than null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

class PinChangeHandlerImpl extends LatchedTask implements PinChangeHandler {

    /**
     * Arrays are kept as passed, not copied, so later changes made by the caller show through the
     * getters.
     */
    private char[] newPin;
    private char[] confirmPin;
    private boolean finished;

    /**
     * Ids matching no local case are passed on to LatchedTask.dispatch in their reduced form, not
     * as the original id.
     */
    private Object dispatch60(int id, Object... args) {
        int caseId = id % (0xed2504f1 ^ KeyProvider2.getSeed());
        switch(caseId) {
            case 1:
                // Reads happen inside synchronized blocks so that they see values written under
                // the same monitor.
                synchronized(this) {
                    return this.finished;
                }
            case 2:
                synchronized(this) {
                    return Optional.ofNullable(this.confirmPin);
                }
            case 3:
                synchronized(this) {
                    return Optional.ofNullable(this.newPin);
                }
            case 10:
                this.finished = true;
                return null;
            // newPin is assigned before confirmPin is checked, so a null confirmPin throws after
            // newPin has already been replaced.
            case 11: {
                char[] newPin = (char[])args[0];
                char[] confirmPin = (char[])args[1];
                this.newPin = Objects.requireNonNull(newPin);
                this.confirmPin = Objects.requireNonNull(confirmPin);
                return null;
            }
            // Queues a CallbackRunner for this handler through runWhenDone while holding the
            // monitor.
            case 274:
                synchronized(this) {
                    this.runWhenDone(new CallbackRunner(this));
                }
                return null;
            // Queues a VerifyTask carrying both arrays, again under the monitor. Neither array is
            // checked for null in this case.
            case 1751: {
                char[] newPin = (char[])args[0];
                char[] confirmPin = (char[])args[1];
                synchronized(this) {
                    this.runWhenDone(new VerifyTask(this, newPin, confirmPin));
                }
                return null;
            }
            default:
                return super.dispatch(caseId, args);
        }
    }

    public static void pinsOn(PinChangeHandlerImpl pinOp,
            char[] newPin,
            char[] confirmPin) {
        dispatchStatic(230100, pinOp, newPin, confirmPin);
    }

    @Override
    public Object dispatch(int s, Object... t) {
        return dispatch60(s, t);
    }

    /**
     * Static entry point: one case calls clear and the other calls storePins on the passed
     * instance. Any other id does nothing and returns null.
     */
    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 7:
                ((PinChangeHandlerImpl) args[0]).clear();
                return null;
            case 8:
                ((PinChangeHandlerImpl) args[0]).storePins((char[]) args[1], (char[]) args[2]);
                return null;
        }
        return null;
    }

    public static void cancelOn(PinChangeHandlerImpl pinOp) {
        dispatchStatic(172576, pinOp);
    }

    private void clear() {
        dispatch60(212595);
    }

    private void storePins(char[] newPin,
                           char[] confirmPin) {
        dispatch60(95049, newPin, confirmPin);
    }

    @Override
    public synchronized void cancel() {
        dispatch60(70302);
    }

    @Override
    public synchronized void pins(char[] newPin, char[] confirmPin) {
        dispatch60(141807, newPin, confirmPin);
    }

    synchronized Optional<char[]> getNewPin() {
        return (Optional<char[]>) dispatch60(137558);
    }

    synchronized Optional<char[]> getConfirmPin() {
        return (Optional<char[]>) dispatch60(122551);
    }

    synchronized boolean isFinished() {
        return (boolean) dispatch60(5003);
    }
}
