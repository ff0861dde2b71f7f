/*
 * Wraps a PinEnroller and forwards enrollPin, onValidCredentialsProvided and pinPolicy to it
 * through handle. On enrollPin it wraps the incoming handler and remembers that wrapper, which
 * getPassword later asks for the entered PIN. A password can therefore only be read after
 * enrollPin has gone through the matching case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler;
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;

class PinEnrollerWrapper implements PinEnroller {

    private final PinEnroller delegate;
    /**
     * Holds the wrapper made by the latest enrollPin call; it stays null until then and is
     * replaced on each new enrollment.
     */
    private PinEnrollmentHandlerWrapper handler;


    PinEnrollerWrapper(PinEnroller delegate) {
        this.delegate = delegate;
    }

    private Object handle(int code, Object... inputs) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 540:
                PinEnrollmentContext context = (PinEnrollmentContext) inputs[0];
                PinEnrollmentHandler handler = (PinEnrollmentHandler) inputs[1];
                // The wrapper is stored before the delegate runs, so a PIN request made while the
                // delegate is still working sees the new handler.
                PinEnrollmentHandlerWrapper wrapper = this.handler = new PinEnrollmentHandlerWrapper(handler);
                delegate.enrollPin(context, wrapper);
                return null;
            case 1683:
                delegate.onValidCredentialsProvided();
                return null;
            case 1746:
                return delegate.pinPolicy();
            case 1:
                // Read once into a local variable; before any enrollment there is no handler and
                // the result is null.
                PinEnrollmentHandlerWrapper current = this.handler;
                if (current != null) {
                    return PinEnrollmentHandlerWrapper.getPin(current);
                }
                return null;
        }
        return null;
    }


    @Override
    public void enrollPin(PinEnrollmentContext context, PinEnrollmentHandler handler) {
        handle(233133, context, handler);

    }

    @Override
    public void onValidCredentialsProvided() {
        handle(201763);

    }

    @Override
    public PinPolicy pinPolicy() {
        // Unlike the other methods, this passes 1746 itself, so it reaches the policy case only
        // when the divisor's magnitude is above 1746; otherwise the remainder differs and null
        // comes back.
        return (PinPolicy) handle(1746);
    }


    public Object run(int i, Object... inputs) {
        return handle(i, inputs);
    }


    /**
     * The cast assumes the PIN case returns a char[]; when no handler is stored, this returns
     * null.
     */
    char[] getPassword() {
        return (char[]) handle(162566);
    }
}
