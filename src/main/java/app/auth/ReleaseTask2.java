/*
 * Runnable that holds an AuthenticatorSelector3 so that cancelSelected can run on it later. run
 * passes a fixed code to dispatch, and the case for remainder 1968 makes that call.
 */
package app.auth;

public final class ReleaseTask2 implements Runnable {

    public final AuthenticatorSelector3 handler;

    public ReleaseTask2(
            final AuthenticatorSelector3 handler
    ) {
        this.handler = handler;
    }

    /**
     * Any other remainder skips the cancel call and returns null.
     */
    private Object dispatch(int _dispatchCase, Object... _dispatchArgs) {
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                AuthenticatorSelector3.cancelSelected(handler);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(229559);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

}
