/*
 * Runnable that holds an owner and a name so that a username update can run later. Its run method
 * sends a fixed code to dispatch, and the case picked by that code's remainder calls applyUsername
 * with the stored pair.
 */
package app.auth;

public final class AsyncCallTask implements Runnable {

    public final AccountSelectionHandlerImpl owner;
    public final String name;

    public AsyncCallTask(
            final AccountSelectionHandlerImpl owner,
            final String name
    ) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * The case is picked by the code's remainder modulo a divisor computed from SeedGenerator3's
     * seed. Any remainder other than 1968 does nothing and returns null.
     */
    private Object dispatch(int _dispatchCase, Object... _dispatchArgs) {
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                AccountSelectionHandlerImpl.applyUsername(owner, name);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(137022);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

}
