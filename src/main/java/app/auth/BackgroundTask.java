/*
 * Runnable that holds an operation, a string and a listener, and on run passes a fixed code to
 * dispatchInternal. The one case there that acts forwards all three stored values to
 * FidoAuthenticationOperation.startRequest; any other code returns null and does nothing.
 */
package app.auth;

public final class BackgroundTask implements Runnable {
    public final SdkConfig3 listener;
    public final String key;
    public final FidoAuthenticationOperation target;

    /**
     * Fields are assigned once here and are final, so run always uses the values given at
     * construction.
     */
    public BackgroundTask(FidoAuthenticationOperation target, String str, SdkConfig3 listener) {
        this.target = target;
        this.key = str;
        this.listener = listener;
    }

    private Object dispatchInternal(int p_request, Object... args) {
        switch (p_request % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                FidoAuthenticationOperation.startRequest(target, key, listener);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        this.dispatchInternal(167034, new Object[0]);
    }

    public Object dispatch(int p_request, Object... args) {
        return this.dispatchInternal(p_request, args);
    }
}
