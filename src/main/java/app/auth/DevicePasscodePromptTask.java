/*
 * A Runnable that holds a verification handler and prompt options, so the prompt can be handed to
 * anything that accepts a Runnable. Its run method passes a fixed tag to dispatch, and the
 * matching branch calls DevicePasscodeVerificationHandler.promptWith with both stored values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

public final class DevicePasscodePromptTask implements Runnable {

    /**
     * Both fields are public and final, set once by the constructor and read when the task runs.
     */
    public final DevicePasscodeVerificationHandler handler;
    public final DevicePasscodePromptOptions options;

    public DevicePasscodePromptTask(DevicePasscodeVerificationHandler devicePasscodeVerificationHandler, DevicePasscodePromptOptions devicePasscodePromptOptions) {
        this.handler = devicePasscodeVerificationHandler;
        this.options = devicePasscodePromptOptions;
    }

    private Object dispatch(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968:
                // The branch returns null after the call, so run never produces a value. It only
                // triggers the prompt.
                DevicePasscodeVerificationHandler.promptWith(handler, options);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        dispatch(112012);
    }

    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }
}
