/*
 * Captures a Consumer and a WrappedException3 so that DeviceInformationService2.signalError can be
 * run later as a Runnable, for example on another thread or executor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable2 implements Runnable {
    public final Consumer consumer;
    public final WrappedException3 payload;

    public ConsumerRunnable2(Consumer consumer, WrappedException3 payload) {
        this.consumer = consumer;
        this.payload = payload;
    }

    @Override
    public final void run() {
        dispatch(31980);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    private Object dispatch(int i, Object... args) {
        // Only a selector whose reduced remainder is 1968 calls signalError; any other remainder
        // makes run do nothing.
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1968:
                DeviceInformationService2.signalError(this.consumer, this.payload);
                return null;

            default:
                return null;
        }
    }
}
