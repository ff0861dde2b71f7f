/*
 * Dagger Factory whose instance methods get and createPayload go through dispatch, and whose
 * static methods getInstance and newPayload go through dispatchStatic. Each command picks a case
 * by remainder modulo a divisor from SeedGenerator3.getSeed(). The instance cases forward to
 * newPayload or createPayload. The static cases return SingletonHolder9's instance or a new
 * WorkerStarter.
 */
package app.auth;

import dagger.internal.Factory;

public final class ResultFactory3 implements Factory {


    public static ResultFactory3 getInstance() {
        return (ResultFactory3) dispatchStatic(72532, new Object[0]);
    }

    public static WorkerStarter newPayload() {
        return (WorkerStarter) dispatchStatic(70032, new Object[0]);
    }


    private Object dispatch(int cmd, Object... args) {
        switch (cmd % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return newPayload();
            case 647:
                return createPayload();
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int cmd, Object... args) {
        switch (cmd % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder9.getInstance();
            case 4:
                // Creates a new WorkerStarter on every call and caches nothing.
                return new WorkerStarter();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatch(65673, new Object[0]);
    }

    public WorkerStarter createPayload() {
        return (WorkerStarter) dispatch(190077, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
