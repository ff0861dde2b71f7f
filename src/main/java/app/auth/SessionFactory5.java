/*
 * Dagger factory for WorkerStarter2. get() and getSession() forward operation codes to the
 * instance dispatch, whose branches call provideSession or getSession. provideSession and create
 * forward to the static dispatchStatic, and any remainder a switch does not handle returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionFactory5 implements Factory {
    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    public static WorkerStarter2 provideSession() {
        return (WorkerStarter2) dispatchStatic(217591);
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return provideSession();
            case 647:
                return getSession();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatch(198226);
    }

    public WorkerStarter2 getSession() {
        return (WorkerStarter2) dispatch(137556);
    }

    public static SessionFactory5 create() {
        return (SessionFactory5) dispatchStatic(142560);
    }

    /**
     * The WorkerStarter2 branch builds a new object on each call, while the factory branch returns
     * SharedInstanceHolder9's instance instead of constructing one.
     */
    public static Object dispatchStatic(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                return SharedInstanceHolder9.getInstance();
            case 4:
                return new WorkerStarter2();
            default:
                return null;
        }
    }
}
