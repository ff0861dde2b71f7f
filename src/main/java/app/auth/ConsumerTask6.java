/*
 * A Runnable that defers a DeviceCheckFlow.notifySuccess call on the stored Consumer until run.
 * run dispatches a fixed code, and only the matching remainder makes the call; any other code
 * returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerTask6 implements Runnable {

    public final Consumer consumer;

    public ConsumerTask6(
            Consumer consumer) {

        this.consumer = consumer;
    }

    @Override
    public final void run() {
        invoke(237062);
    }

    private Object invoke(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968: {
                Consumer consumer = this.consumer;
                DeviceCheckFlow.notifySuccess(consumer);
                break;
            }
        }
        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return invoke(i, objects);
    }
}
