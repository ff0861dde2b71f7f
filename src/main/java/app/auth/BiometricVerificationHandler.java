/*
 * Implements the SDK's biometric user-verification handler on top of LatchedTask. A listen request
 * queues a prompt task to run once the latch completes and hands back the injected OS listener at
 * once. Cancellation and prompt options live in volatile fields that other threads read. Every
 * public and static entry passes a numeric code to handle or handleStatic, which choose a branch
 * from the code's remainder modulo a seed-derived divisor. Codes with no branch go to the parent's
 * dispatch (instance) or return null (static).
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public class BiometricVerificationHandler extends LatchedTask implements BiometricUserVerificationHandler {
    /**
     * Volatile, so a cancel made on one thread is seen by isCancelled on another without locking.
     * Nothing in this class ever sets it back to false.
     */
    private volatile boolean cancelled;
    /**
     * Null until a branch stores options. The getter wraps it in Optional, so callers get an empty
     * Optional rather than null.
     */
    private volatile BiometricPromptOptions promptOptions;
    private final OsAuthenticationListenHandler osListener;

    public BiometricVerificationHandler(OsAuthenticationListenHandler osListener) {
        // Rejects a null listener here, so the listen branch can never hand back null.
        this.osListener = Objects.requireNonNull(osListener);
    }

    private Object handle(int a, Object... p) {
        // The remainder, not the raw code, picks the branch. getSeed is fixed after its first
        // call, so a given code always reaches the same branch within one process.
        int op = a % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (op) {
            case 1:
                return Optional.ofNullable(promptOptions);
            case 2:
                return cancelled;
            case 9:
                cancelled = true;
                return null;
            case 10:
                promptOptions = (BiometricPromptOptions) p[0];
                return null;
            case 274:
                // Deferred until the latch completes rather than run on the calling thread.
                runWhenDone(new DelegatingRunnable(this));
                return null;
            case 1387:
                BiometricPromptOptions promptParams = (BiometricPromptOptions) p[0];

                // Only schedules the prompt. The OS listener is returned before the prompt runs,
                // so the caller can pause or cancel through it straight away.
                runWhenDone(new BiometricPromptTask(this, promptParams));
                return osListener;
            default:
                // Forwards the already-reduced op, not the original a, to LatchedTask's dispatch.
                return super.dispatch(op, p);
        }
    }

    @Override
    public void cancel() {
        handle(167841);
    }

    @Override
    public OsAuthenticationListenHandler listenForOsCredentials(BiometricPromptOptions params) {
        return (OsAuthenticationListenHandler) handle(1387, params);
    }

    public boolean isCancelled() {
        return (Boolean) handle(67529);
    }

    @Override
    public Object dispatch(int a, Object... p) {
        return handle(a, p);
    }

    @SuppressWarnings("unchecked")
    public Optional<BiometricPromptOptions> getPromptOptions() {
        return (Optional<BiometricPromptOptions>) handle(177572);
    }

    /**
     * Static counterpart of handle: the target handler travels as p[0] and any options as p[1].
     */
    public static Object handleStatic(int a, Object... p)
    {
        switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1))
        {
            default:
                return null;
            case 3:
                ((BiometricVerificationHandler) p[0]).startPrompt((BiometricPromptOptions) p[1]);
                return null;
            // Leaves the switch and reaches the final return null, the same result as the other
            // branches.
            case 7:
                ((BiometricVerificationHandler) p[0]).closePrompt();
        }
        return null;
    }

    private void startPrompt(BiometricPromptOptions promptOptions) {
        handle(50030, promptOptions);
    }

    private void closePrompt() {
        handle(9);
    }

    public static void cancelStatic(BiometricVerificationHandler handler)
    {
        handleStatic(25017, handler);
    }

    public static void startPromptFor(BiometricVerificationHandler handler, BiometricPromptOptions options) {
        handleStatic(165069, handler, options);
    }
}
