/*
 * Runnable that, when run, marks its DevicePasscodeVerificationHandler as cancelled through the
 * static markCancelled. run passes one fixed key, and the mark happens only when that key's
 * remainder matches.
 */
package app.auth;

public final class CleanupTask4 implements Runnable {
    public final DevicePasscodeVerificationHandler handler;
    public CleanupTask4(DevicePasscodeVerificationHandler devicePasscodeVerificationHandler) {
        this.handler = devicePasscodeVerificationHandler;
    }

    @Override
    public final void run() {
        dispatchInternal(204549, new Object[0]);
    }

    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }

    // Marks the handler as cancelled when the key selects it.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        // Any other remainder, including keys passed through invoke, does nothing and returns
        // null.
        if (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        DevicePasscodeVerificationHandler.markCancelled(handler);
        return null;
    }
}
