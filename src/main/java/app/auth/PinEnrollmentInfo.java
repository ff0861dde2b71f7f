/*
 * PinEnrollmentContext holding a username and an optional last recoverable error, both fixed at
 * construction. The two interface methods read them through an opcode switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Optional;

class PinEnrollmentInfo implements PinEnrollmentContext {
    /**
     * Both fields are final and set only by the constructor, so each instance never changes after
     * creation.
     */
    final String enrolledUsername;
    final PinEnrollmentError lastError;

    PinEnrollmentInfo(String username, PinEnrollmentError lastError) {
        enrolledUsername = username;
        this.lastError = lastError;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1378:
                // A null lastError is reported as an empty Optional rather than as null.
                return Optional.ofNullable(lastError);
            case 2258:
                return enrolledUsername;
            default:
                return null;
        }
    }

    @Override
    public Optional<PinEnrollmentError> lastRecoverableError() {
        return (Optional<PinEnrollmentError>) dispatch(156440);
    }

    @Override
    public String username() {
        return (String) dispatch(99797);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
