/*
 * Defers starting a PIN enrollment: the constructor stores the session, PIN, enroller and both
 * callbacks, and running the task hands all five to EnrollmentManager.startPinEnrollment when the
 * code passed in reaches the enrollment case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PinEnrollTask implements Runnable {

    public final EnrollmentManager session;
    public final String pin;
    public final PinEnroller enroller;
    public final Runnable onSuccess;
    public final Consumer onFailure;

    public PinEnrollTask(final EnrollmentManager session, final String pin, final PinEnroller enroller, final Runnable onSuccess, final Consumer onFailure) {
        this.session = session;
        this.pin = pin;
        this.enroller = enroller;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    private Object handle(int code, Object... inputs) {
        // Only a code whose remainder against the seed-derived divisor is 1968 starts enrollment;
        // every other code does nothing and returns null.
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        EnrollmentManager.startPinEnrollment(session, pin, enroller, onSuccess, onFailure);
        return null;
    }

    @Override
    public final void run() {
        // The no-argument run passes a fixed code, so whether enrollment starts depends on the
        // seed value.
        handle(41984);
    }

    public Object run(int i, Object... inputs) {
        return handle(i, inputs);
    }
}
