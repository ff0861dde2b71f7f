/*
 * Bridges a device-passcode user verification step to an OsAuthenticationListenHandler. It keeps
 * the prompt options and a cancelled flag in volatile fields. One instance selector reads or sets
 * those fields, or queues a CleanupTask4 or a DevicePasscodePromptTask through runWhenDone from
 * LatchedTask; queuing the prompt task also returns the wrapped handler. The static markCancelled
 * and promptWith helpers reach the private onCancel and startPrompt through dispatchStatic.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public class DevicePasscodeVerificationHandler extends LatchedTask implements DevicePasscodeUserVerificationHandler {
    /**
     * Required: Objects.requireNonNull makes the constructor throw NullPointerException on null.
     */
    private final OsAuthenticationListenHandler handler;
    /**
     * Volatile, so a flag set on one thread is seen by callers of isCancelled on another. It is
     * only ever set to true and never reset.
     */
    private volatile boolean cancelled;
    /**
     * Null until options are stored, which getOptions reports as an empty Optional.
     */
    private volatile DevicePasscodePromptOptions options;

    public DevicePasscodeVerificationHandler(OsAuthenticationListenHandler handler) {
        this.handler = Objects.requireNonNull(handler);
    }

    private void startPrompt(DevicePasscodePromptOptions options) {
        handleInstance(222599, options);
    }

    private void onCancel() {
        handleInstance(230101);
    }

    // Codes this class does not handle are passed on to the parent as their reduced selector.
    private Object handleInstance(int i, Object... args) {
        int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                return Optional.ofNullable(this.options);
            case 2:
                return Boolean.valueOf(this.cancelled);
            case 9:
                this.cancelled = true;
                break;
            case 10:
                this.options = (DevicePasscodePromptOptions) args[0];
                break;
            case 274:
                // The cleanup task receives this handler so it can reach the handler's state.
                runWhenDone(new CleanupTask4(this));
                break;
            case 1388:
                DevicePasscodePromptOptions options2 = (DevicePasscodePromptOptions) args[0];
                runWhenDone(new DevicePasscodePromptTask(this, options2));
                // Always the handler given to the constructor, so never null.
                return this.handler;
            default:
                // Unmatched remainders go to LatchedTask.dispatch, so codes here and in the parent
                // share one numbering.
                return super.dispatch(selector, args);
        }
        return null;
    }

    public static void markCancelled(DevicePasscodeVerificationHandler dpvh) {
        dispatchStatic(200083, dpvh);
    }

    /**
     * The handler is taken from args[0], and for prompting the options from args[1]; other
     * remainders do nothing.
     */
    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                ((DevicePasscodeVerificationHandler) args[0]).onCancel();
                break;
            case 7:
                ((DevicePasscodeVerificationHandler) args[0]).startPrompt((DevicePasscodePromptOptions) args[1]);
                break;
        }
        return null;
    }

    public static void promptWith(DevicePasscodeVerificationHandler dpvh, DevicePasscodePromptOptions options) {
        dispatchStatic(65033, dpvh, options);
    }

    @Override
    public void cancel() {
        handleInstance(177845);
    }

    @Override
    public OsAuthenticationListenHandler listenForOsCredentials(DevicePasscodePromptOptions options) {
        return (OsAuthenticationListenHandler) handleInstance(183961, options);
    }

    public boolean isCancelled() {
        return ((java.lang.Boolean) handleInstance(215088)).booleanValue();
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return handleInstance(i, args);
    }

    public Optional<DevicePasscodePromptOptions> getOptions() {
        return (Optional) handleInstance(152562);
    }
}
