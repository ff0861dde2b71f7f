/*
 * Defers a PIN change. The constructor captures a manager, a username, a PinChanger, a Runnable
 * and a Consumer. run later forwards all five to EnrollmentManager.changePinWithCallback through
 * route. route acts only when its code leaves remainder 1968 modulo a seed-derived value, and
 * otherwise returns null without calling anything.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PinChangeTask3 implements Runnable {

    public final EnrollmentManager manager;

    public final String username;

    public final PinChanger pinChanger;

    public final Runnable runnable;

    public final Consumer consumer;

    public PinChangeTask3(EnrollmentManager enrollmentManager, String username, PinChanger pinChanger, Runnable runnable, Consumer consumer) {
        this.manager = enrollmentManager;
        this.username = username;
        this.pinChanger = pinChanger;
        this.runnable = runnable;
        this.consumer = consumer;
    }

    private Object route(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ -316341007) != 1968) {
            return null;
        }
        EnrollmentManager.changePinWithCallback(this.manager, this.username, this.pinChanger, this.runnable, this.consumer);
        return null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        route(107010, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return route(i, objArr);
    }
}
