/*
 * Runnable that stores a target, a message and an exception so that a failure report can run
 * later. run sends a fixed code to dispatch, and the case picked by the remainder modulo a
 * seed-derived divisor passes all three to DeviceChangeOwner.failWithExceptionStatic.
 */
package app.auth;

public final class FailureTask implements Runnable {

    public final DeviceChangeOwner target;
    public final String message;
    public final Exception cause;

    public FailureTask(
            final DeviceChangeOwner target,
            final String message,
            final Exception cause
    ) {
        this.target = target;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Only remainder 1968 reports the failure; any other remainder returns null and reports
     * nothing.
     */
    private Object dispatch(int _dispatchCase, Object... _dispatchArgs) {
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                DeviceChangeOwner.failWithExceptionStatic(target, message, cause);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(107010);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

}
