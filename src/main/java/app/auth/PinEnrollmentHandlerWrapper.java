/*
 * Wraps a PIN enrollment handler. It forwards cancel and pin calls to the wrapped handler and
 * keeps the last PIN passed in, so getPin can read it afterwards.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler;

class PinEnrollmentHandlerWrapper implements PinEnrollmentHandler {
    private final PinEnrollmentHandler handler;
    /**
     * Null until pin is called. It then holds the same array the caller passed, not a copy.
     */
    private char[] pin;

    PinEnrollmentHandlerWrapper(PinEnrollmentHandler handler) {
        this.handler = handler;
    }

    private Object handle(int selector, Object... args) {
        int code = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (code != 274) {
            if (code != 1740) {
                return null;
            }
            // The PIN is stored before it is forwarded, so it is kept even if the wrapped handler
            // throws.
            char[] enteredPin = this.pin = (char[]) args[0];
            this.handler.pin(enteredPin);
        } else {
            this.handler.cancel();
        }
        return null;
    }

    /**
     * Reads the field through readPin, which returns it only for remainder 1 and returns null
     * otherwise.
     */
    static char[] getPin(PinEnrollmentHandlerWrapper wrapper) {
        return (char[]) readPin(180073, wrapper);
    }

    public static Object readPin(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return ((PinEnrollmentHandlerWrapper) args[0]).pin;
    }

    @Override
    public void cancel() {
        handle(220362);
    }

    @Override
    public void pin(char[] pin) {
        handle(154301, new Object[]{pin});
    }

    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }
}
