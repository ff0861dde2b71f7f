/*
 * Forwards each accepted value, cast to DeviceInformationChangeError, together with the stored
 * callback to DeregistrationOperation.onDeviceInformationChanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Consumer that hands a device-information change error, together with its callback, to
 * {@link DeregistrationOperation}.
 */
public final class DeviceChangeErrorConsumer implements Consumer {
    public final Runnable callback;

    public DeviceChangeErrorConsumer(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object errorContext) {
        // The cast throws ClassCastException for an argument of any other type.
        DeregistrationOperation.onDeviceInformationChanged(
            callback, (DeviceInformationChangeError) errorContext);
    }

    /**
     * Runs accept on the first argument only when i reduces to 111 modulo the seed-derived
     * divisor. Both paths return null.
     */
    public Object dispatch(int i, Object... os) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        accept(os[0]);
        return null;
    }
}
