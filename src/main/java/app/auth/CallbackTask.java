/*
 * Runnable that captures a DeviceChangeOwner, a string and an InitializationFailure when it is
 * built, and passes all three to DeviceChangeOwner.notifyFailureStatic when run.
 */
package app.auth;

public final class CallbackTask implements Runnable {
    public final String arguments;
    public final InitializationFailure result;
    public final DeviceChangeOwner target;

    public CallbackTask(DeviceChangeOwner target, String arguments, InitializationFailure result) {
        this.target = target;
        this.arguments = arguments;
        this.result = result;
    }

    private Object runCallback(int i, Object... args) {
        // Codes that reduce to any other value return null and notify nothing.
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        DeviceChangeOwner.notifyFailureStatic(this.target, this.arguments, this.result);
        return null;
    }

    @Override
    public final void run() {
        runCallback(192044);
    }

    public Object dispatch(int i, Object... args) {
        return runCallback(i, args);
    }
}
