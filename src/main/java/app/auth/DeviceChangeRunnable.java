/*
 * Runnable that hands its stored DeviceChangeOwner to the static DeviceChangeOwner.startDecode
 * when run.
 */
package app.auth;

/**
 * Runnable wrapper that passes its decoder to {@link DeviceChangeOwner#startDecode}.
 */
public final class DeviceChangeRunnable implements Runnable {
    public final DeviceChangeOwner payloadDecoder;

    public DeviceChangeRunnable(DeviceChangeOwner payloadDecoder) {
        this.payloadDecoder = payloadDecoder;
    }

    @Override
    public void run() {
        DeviceChangeOwner.startDecode(payloadDecoder);
    }

    /**
     * Calls run only when i reduces to 1968 modulo the seed-derived divisor, and returns null
     * either way.
     */
    public Object dispatch(int i, Object... os) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        run();
        return null;
    }
}
