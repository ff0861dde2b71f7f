/*
 * Adapts the SDK Consumer interface: accepting an out-of-band registration hands it, together with
 * the stored CallbackDispatcher, to CallbackDispatcher.handleRegistration.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class RegistrationConsumer implements Consumer {
    public final CallbackDispatcher refresher;

    public RegistrationConsumer(CallbackDispatcher refresher) {
        this.refresher = refresher;
    }

    private Object dispatchAccept(int i, Object... objArr) {
        // Only remainder 111 acts. The argument is cast to OutOfBandRegistration, so any other
        // type fails with ClassCastException.
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        CallbackDispatcher.handleRegistration(this.refresher, (OutOfBandRegistration) objArr[0]);
        return null;
    }

    @Override // ch.nevis.mobile.sdk.api.util.Consumer
    public final void accept(Object obj) {
        dispatchAccept(110155, obj);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchAccept(i, objArr);
    }
}
