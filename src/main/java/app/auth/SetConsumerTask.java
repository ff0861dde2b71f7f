/*
 * Runnable that holds a Consumer and a Set and, when run, sends a fixed code (reduced modulo a
 * value built from SeedGenerator3's seed) to a switch whose case passes both to
 * HttpClient.reportSyncResult. Both fields are public and final, fixed at construction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class SetConsumerTask implements Runnable {

    public final Consumer callback;

    public final Set items;

    public SetConsumerTask(Consumer callback, Set items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void run() { dispatch(51988); }

    private Object dispatch(int code, Object... args) {
        switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {


            case 1968: {
                HttpClient.reportSyncResult(callback, items);
                return null;
            }


            default:
        }
        return null;
    }

    public Object invoke(int code, Object... args) { return dispatch(code, args); }
}
