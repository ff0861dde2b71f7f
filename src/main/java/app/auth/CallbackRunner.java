/*
 * A Runnable that, when run, passes the PinChangeHandlerImpl it was built with to
 * PinChangeHandlerImpl.cancelOn, which cancels it; run and dispatch both go through route's single
 * branch.
 */
package app.auth;

public final class CallbackRunner implements Runnable {

    public final PinChangeHandlerImpl owner;

    public CallbackRunner(PinChangeHandlerImpl owner) {
        this.owner = owner;
    }

    // Selects the operation from the remainder of the given id.
    private Object route(int id, Object... args) {
        if (id % (DispatchSeed.value() ^ 0xed2504f1) != 1968) {
            return null;
        }
        PinChangeHandlerImpl.cancelOn(owner);
        return null;
    }

    @Override
    public final void run() {
        route(222056);
    }

    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }
}
