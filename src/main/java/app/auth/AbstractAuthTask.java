/*
 * Bridges authenticator enrollment and signing callbacks to a single result slot. Each
 * AuthCallbacks method passes an integer code to dispatchInstance, which works on this instance,
 * while the static helpers pass a code to dispatchHandler, which casts its first argument back to
 * AbstractAuthTask and calls one private step. Callback branches log a message, wrap a follow-up
 * task around this instance and hand it to submit, whose branch runs a Runnable only while the
 * started flag is still false. Terminal branches write one OptionalStatusResult into taskQueue: a
 * signature, a default value, or a status such as user-cancelled, lockout or not-responsive.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractAuthTask implements AuthCallbacks {
    /**
     * Log tag passed to every Logger.debug call in this class, filled in once by the static
     * initializer.
     */
    private static String TAG;
    /**
     * Used by both success branches to cancel the stored runnable once an outcome is known.
     */
    private final ExecutorHook callbackHolder;
    private final TaskRunner listener;
    /**
     * The runnable handed to callbackHolder.cancelTask; the constructor rejects null.
     */
    private final Runnable runnable;
    /**
     * One-shot guard shared by every submit call on this instance: once it is set, later runnables
     * are dropped.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Receives the final OptionalStatusResult; every terminal branch writes to it through
     * setSuccessResult.
     */
    private final OperationOutcome taskQueue;

    static {
        // The tag is built by a code-point loop whose shift depends on the seed and the position;
        // the iterator decides how many of the 22 slots are used, and new String keeps only the
        // first i.
        TAG = "";
        short seedHash = (short) (KeyProviderD.getSeed() ^ 17490);
        int[] iArr = new int[22];
        CodePointIterator it = new CodePointIterator("");
        int i = 0;
        while (it.hasNext()) {
            int nextChar = it.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i] = forCode.decodeChar(seedHash + i + forCode.encodeChar(nextChar));
            i++;
        }
        TAG = new String(iArr, 0, i);
    }

    /**
     * Each collaborator must be non-null, so a missing dependency fails here with
     * NullPointerException rather than at the first callback.
     */
    protected AbstractAuthTask(OperationOutcome queue, Runnable runnable2, TaskRunner store, ExecutorHook taskCallbackHolder) {
        this.taskQueue = Objects.requireNonNull(queue);
        this.runnable = Objects.requireNonNull(runnable2);
        this.listener = Objects.requireNonNull(store);
        this.callbackHolder = Objects.requireNonNull(taskCallbackHolder);
    }

    /**
     * Static entry points like this take the task as their first argument, so follow-up task
     * objects can reach the private steps through dispatchHandler.
     */
    public static void onSignature(AbstractAuthTask abstractAuthTask, Signature signature) {
        dispatchHandler(185076, abstractAuthTask, signature);
    }

    private void startTask() {
        dispatchInstance(122566);
    }

    public static void start(AbstractAuthTask abstractAuthTask) {
        dispatchHandler(177576, abstractAuthTask);
    }

    private void finishTask() {
        dispatchInstance(145073);
    }

    private void failTask(AuthenticatorResult2 authError) {
        dispatchInstance(187587, authError);
    }

    public static void fail(AbstractAuthTask abstractAuthTask, AuthenticatorResult2 authError) {
        dispatchHandler(222596, abstractAuthTask, authError);
    }

    public static void cancel(AbstractAuthTask abstractAuthTask) {
        dispatchHandler(212591, abstractAuthTask);
    }

    private void handleCancel() {
        dispatchInstance(200093);
    }

    // Operation codes are reduced by the runtime key before selecting a branch.
    public static Object dispatchHandler(int i, Object... objArr) {
        // Every branch casts objArr[0] to AbstractAuthTask, so callers must pass the task first; a
        // remainder outside 2 to 8 is ignored and returns null.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
                ((AbstractAuthTask) objArr[0]).processSignature((Signature) objArr[1]);
                return null;
            case 3:
                ((AbstractAuthTask) objArr[0]).notifyLockout();
                return null;
            case 4:
                ((AbstractAuthTask) objArr[0]).completeTask();
                return null;
            case 5:
                ((AbstractAuthTask) objArr[0]).startTask();
                return null;
            case 6:
                ((AbstractAuthTask) objArr[0]).handleCancel();
                return null;
            case 7:
                ((AbstractAuthTask) objArr[0]).failTask((AuthenticatorResult2) objArr[1]);
                return null;
            case 8:
                ((AbstractAuthTask) objArr[0]).finishTask();
                return null;
            default:
                return null;
        }
    }

    private void notifyLockout() {
        dispatchInstance(102552);
    }

    private void processSignature(Signature signature) {
        dispatchInstance(132567, signature);
    }

    private void completeTask() {
        dispatchInstance(232609);
    }

    public static void onComplete(AbstractAuthTask abstractAuthTask) {
        dispatchHandler(22513, abstractAuthTask);
    }

    public static void finish(AbstractAuthTask abstractAuthTask) {
        dispatchHandler(82541, abstractAuthTask);
    }

    // Operation codes are reduced by the runtime key before selecting a branch.
    private Object dispatchInstance(int i, Object... objArr) {
        // Every branch returns null; the Object return type only lets dispatch expose this same
        // switch.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                Runnable runnable2 = (Runnable) objArr[0];
                // Only the first submitted runnable is executed.
                if (!this.started.getAndSet(true)) {
                    runnable2.run();
                }
                return null;
            case 11:
                // Cancellation is reported as a status, not an error: like every other outcome it
                // goes through setSuccessResult.
                this.taskQueue.setSuccessResult(OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED));
                return null;
            case 12:
                // The error's own status code is passed through unchanged.
                this.taskQueue.setSuccessResult(OptionalStatusResult.ofStatus(((AuthenticatorResult2) objArr[0]).getStatusCode()));
                return null;
            case 13:
                // Four task classes are submitted to the runner and the stored runnable is
                // cancelled before the result is written, so the result is always the last step.
                this.listener.submit(AuthInitializer.class);
                this.listener.submit(LaunchTask.class);
                this.listener.submit(ReflectiveInvoker.class);
                this.listener.submit(ReflectiveHookInvoker.class);
                this.callbackHolder.cancelTask(this.runnable);
                this.taskQueue.setSuccessResult(OptionalStatusResult.getDefault());
                return null;
            case 14:
                Signature signature = (Signature) objArr[0];
                // Same cleanup as the branch above, with two submissions in swapped order; the
                // Signature is then wrapped as the success value.
                this.listener.submit(AuthInitializer.class);
                this.listener.submit(ReflectiveInvoker.class);
                this.listener.submit(LaunchTask.class);
                this.listener.submit(ReflectiveHookInvoker.class);
                this.callbackHolder.cancelTask(this.runnable);
                this.taskQueue.setSuccessResult(OptionalStatusResult.ofSignature(signature));
                return null;
            case 15:
            // Two remainders share the lockout result.
            case 16:
                this.taskQueue.setSuccessResult(OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT));
                return null;
            case 17:
                this.taskQueue.setSuccessResult(OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE));
                return null;
            // Callback branches like this one log, then wrap this task in a follow-up Runnable and
            // pass it to submit, so it runs only if no earlier follow-up has already claimed the
            // started flag.
            case 2384:
                Logger.debug(TAG, LookupStringDecoderB.decode("", (short) (KeyProvider2.getSeed() ^ 0x53d5)), new Object[0]);
                submit(new CleanupTask6(this));
                return null;
            case 2414:
                Logger.debug(TAG, InvokeStrings.decode("", (short) (KeyProviderB.getIntValue() ^ 18128), (short) (KeyProviderB.getIntValue() ^ 14881)), new Object[0]);
                submit(new RunnableAdapter(this));
                return null;
            case 2426:
                // The error object is handed on to ProcessTask together with this task.
                AuthenticatorResult2 authError = (AuthenticatorResult2) objArr[0];
                Logger.debug(TAG, StringDecoderF.decode("", (short) (KeyProviderF.getSeedHash() ^ 0x7599)), new Object[0]);
                submit(new ProcessTask(this, authError));
                return null;
            case 2431:
                Logger.debug(TAG, StringDecoderD.decode("", (short) (KeyProviderD.getSeed() ^ 0x3677), (short) (KeyProviderD.getSeed() ^ 0x5f10)), new Object[0]);
                submit(new DeferredRunnable(this));
                return null;
            case 2432:
                Signature signature2 = (Signature) objArr[0];
                Logger.debug(TAG, LookupStrings.decode("", (short) (KeyProviderB.getIntValue() ^ 0x5923)), new Object[0]);
                submit(new SignatureTask(this, signature2));
                return null;
            case 2438: {
                // The log text is built by shifting each code point by the seed plus its position
                // and adding offset; codes holds at most 21 code points.
                short seed = (short) (CipherSeed.getSeed() ^ 0x11d6);
                short offset = (short) (CipherSeed.getSeed() ^ 0x1d4);
                int[] codes = new int[21];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int nextChar = iterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    codes[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + index) + offset);
                    index++;
                }
                Logger.debug(TAG, new String(codes, 0, index), new Object[0]);
                submit(new SignCancelTask(this));
                return null;
            }
            case 2490: {
                // Here each code point is shifted back by three times the seed plus its position;
                // codes holds at most 42 code points.
                short seed = (short) (CipherSeed.getSeed() ^ 0xe4d);
                int[] codes = new int[42];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int nextChar = iterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    codes[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + seed + seed + index));
                    index++;
                }
                Logger.debug(TAG, new String(codes, 0, index), new Object[0]);
                submit(new CompletionTask(this));
                return null;
            }
            default:
                return null;
        }
    }

    public static void onUserLockout(AbstractAuthTask abstractAuthTask) {
        dispatchHandler(162568, abstractAuthTask);
    }

    @Override
    public void onEnrollStarted() {
        dispatchInstance(67410);
    }

    /**
     * Public route into dispatchInstance, so other classes can run an instance branch by its code.
     */
    public Object dispatch(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }

    @Override
    public void onEnrollCancelled() {
        dispatchInstance(34927);
    }

    @Override
    public void onEnrollFailed(AuthenticatorResult2 authError) {
        dispatchInstance(190001, authError);
    }

    @Override
    public void onSignStarted() {
        dispatchInstance(89966);
    }

    @Override
    public void onSignSucceeded(Signature signature) {
        dispatchInstance(84965, signature);
    }

    /**
     * Protected so subclasses send their own follow-up runnables through the same one-shot guard.
     */
    protected void submit(Runnable runnable2) {
        dispatchInstance(95039, runnable2);
    }

    @Override
    public void onSignCancelled() {
        dispatchInstance(24947);
    }

    @Override
    public void onComplete() {
        dispatchInstance(42506);
    }
}
