/*
 * Holds the outcome of an account selection, either a username or a cancelled flag, in volatile
 * fields so that other threads can read it. Every public call goes through handleCall, which picks
 * a switch branch from the call code modulo a gate built from KeyProvider2's seed. The SDK-facing
 * username and cancel methods do not set the fields themselves; they queue an AsyncCallTask or
 * CallbackRunnable through runWhenDone from LatchedTask. The static applyUsername and cancelFor go
 * through dispatchStatic to the private setters, which then re-enter handleCall.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

/**
 * The implementation of AccountSelectionHandler
 */
public class AccountSelectionHandlerImpl extends LatchedTask implements AccountSelectionHandler {

    /**
     * Set to true by one handleCall branch and returned by another; volatile so that a write on
     * one thread is visible to a reader on another.
     */
    private volatile boolean cancelled;
    /**
     * Stays null until a username is stored; getUsername wraps it so that an unset value reads as
     * an empty Optional.
     */
    private volatile String username;

    public static void applyUsername(AccountSelectionHandlerImpl accountSelectionHandler, String username) {
        dispatchStatic(230095, accountSelectionHandler, username);
    }

    public static void cancelFor(AccountSelectionHandlerImpl accountSelectionHandler) {
        dispatchStatic(17514, accountSelectionHandler);
    }

    @Override
    public void username(String username) {
        handleCall(57281, username);
    }

    public Optional<String> getUsername() {
        return (Optional<String>) handleCall(72531);
    }

    @Override
    public void cancel() {
        handleCall(52795);
    }

    public boolean isCancelled() {
        return (Boolean) handleCall(37516);
    }

    private void setUsernameInternal(String username) {
        handleCall(235104, username);
    }

    private void cancelInternal() {
        handleCall(40025);
    }

    /**
     * Static entry point: the key is callCode modulo the gate, and params[0] must be the handler
     * instance; a key that matches no case does nothing and returns null.
     */
    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // setUsernameInternal
            case 3:
                String username = (String) params[1];
                ((AccountSelectionHandlerImpl) params[0]).setUsernameInternal(username);
                break;

            // cancelInternal
            case 7:
                ((AccountSelectionHandlerImpl) params[0]).cancelInternal();
                break;
        }
        return null;
    }

    private Object handleCall(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // setUsernameInternal
            case 10:
                String username = (String) params[0];
                // A null username fails here with NullPointerException before any assignment, so
                // once this field is set it never returns to null.
                Objects.requireNonNull(username);
                this.username = username;
                return null;

            // cancelInternal
            case 9:
                cancelled = true;
                return null;

            // isCancelled
            case 1:
                return cancelled;

            // getUsername
            case 2:
                return Optional.ofNullable(this.username);

            // cancel
            case 274:
                // Cancellation is deferred: this branch queues a task through runWhenDone and does
                // not change the flag itself.
                runWhenDone(new CallbackRunnable(this));
                return null;

            // username
            case 2259:
                String selectedUsername = (String) params[0];
                // The selected username is handed to the queued task; this branch stores nothing
                // in the username field.
                runWhenDone(new AsyncCallTask(this, selectedUsername));
                return null;

            // toString
            case 2190:
                // Builds the text from decoded fragments placed between the cancelled flag and the
                // username.
                StringBuilder builder = new StringBuilder()
                        .append(DecodingHelper.decodeString("", (short) (ConstantsA.getConstantValue() ^ 0x65cf)))
                        .append(cancelled);
                short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffff8126);
                int[] chars = new int[11];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Each character is mapped through its codec with an offset of shift plus its
                    // index in the string.
                    chars[count] = codec.decodeChar(shift + count + codec.encodeChar(code));
                    count++;
                }
                return builder.append(new String(chars, 0, count)).append(this.username)
                        .append(StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9aac),
                                (short) (SeedGenerator.getSeedInt() ^ 0xffffd969))).toString();
        }
        // Unmatched codes go to LatchedTask's dispatch with the already reduced key, not the
        // original call code.
        return super.dispatch(key, params);
    }

    @Override
    public Object dispatch(int callCode, Object... params) {
        return handleCall(callCode, params);
    }
}
