package app.auth;

/**
 * Runnable wrapper that passes its decoder to {@link PayloadDecoder#startDecode}.
 */
public final class DeviceChangeRunnable implements Runnable {
    public final PayloadDecoder payloadDecoder;

    public DeviceChangeRunnable(PayloadDecoder payloadDecoder) {
        this.payloadDecoder = payloadDecoder;
    }

    @Override
    public void run() {
        PayloadDecoder.startDecode(payloadDecoder);
    }

    public Object dispatch(int i, Object... os) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        run();
        return null;
    }
}
