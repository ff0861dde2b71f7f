/*
 * Coordinates choosing an authenticator during an SDK operation. It passes the selection context
 * to the wrapped AuthenticatorSelector, runs PIN or password enrollment through the enroller
 * wrappers, gives an AAID or a cancel to the SDK's AuthenticatorSelectionHandler, and reports
 * failures to the error consumer. Every instance and static method forwards to one of two switch
 * dispatchers with an integer id, and the id's remainder against a value computed at run time
 * picks the case. The dispatchers share AtomicBoolean flags, which the static accessors return by
 * reference. The handlerCancelled flag, used as a lock, means the cancel step calls
 * handler.cancel() at most once, and no longer after an AAID has been given.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor is package-private, so instances are built from this package; helper objects
 * receive the instance and call back through the static run and get methods.
 */
public class AuthenticatorSelectionFlow {

    /**
     * Computed once when the class is initialised, from a seed-derived key; every Logger call here
     * uses it as its tag.
     */
    private static final String LOG_TAG = StringCipher.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x3b81));

    /**
     * Set by no case shown; a case returns its value, and getPinValidated hands the object itself
     * to other code.
     */
    private final AtomicBoolean pinValidated = new AtomicBoolean(false);
    /**
     * Set to true in the case that passes an AAID to the handler after calling
     * pinEnroller.onValidCredentialsProvided().
     */
    private final AtomicBoolean passwordValidated = new AtomicBoolean(false);

    /**
     * Read by one case and exposed by reference through getSelectionStarted; no case shown writes
     * it.
     */
    private final AtomicBoolean selectionStarted = new AtomicBoolean(false);
    /**
     * Set to true in the case that calls passwordEnroller.onValidCredentialsProvided() and then
     * passes an AAID to the handler.
     */
    private final AtomicBoolean pinProvided = new AtomicBoolean(false);

    /**
     * Becomes true only after an error has reached a consumer; one case returns its negation.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Doubles as the monitor for every handler cancel or AAID hand-off; once true, the cancel case
     * no longer calls handler.cancel().
     */
    private final AtomicBoolean handlerCancelled = new AtomicBoolean(false);

    /**
     * Passed to the PIN and password enrollment operations as the callbacks they report to.
     */
    private final EnrollmentCallbacks client;
    private final AuthenticatorSelector selector;
    private final PinEnrollerWrapper pinEnroller;
    private final PasswordEnrollerProxy passwordEnroller;
    private final Consumer<OperationError> errorConsumer;

    /**
     * client, selector and errorConsumer are checked with requireNonNull and fail here if null;
     * the two enrollers are wrapped without a check at this point.
     */
    AuthenticatorSelectionFlow(EnrollmentCallbacks client, AuthenticatorSelector selector,
                               PinEnroller pinEnroller, PasswordEnroller passwordEnroller,
                               Consumer<OperationError> errorConsumer) {
        this.client = Objects.requireNonNull(client);
        this.selector = Objects.requireNonNull(selector);
        // The wrapper, not the raw PinEnroller, is what the enrollment and verifier cases receive
        // and what gets onValidCredentialsProvided().
        this.pinEnroller = new PinEnrollerWrapper(pinEnroller);
        this.passwordEnroller = new PasswordEnrollerProxy(passwordEnroller);
        this.errorConsumer = Objects.requireNonNull(errorConsumer);
    }

    private void startSelection(AuthenticatorSelectionHandler handler) {
        invokeStep(157594, handler);
    }

    private void finishSelection(AuthenticatorSelectionHandler handler) {
        invokeStep(242630, handler);
    }

    /**
     * Blocks the calling thread until a selection finishes, the wait gives up, or the thread is
     * interrupted; a FidoException is raised in the last two cases and when the selection is
     * cancelled.
     */
    public String awaitSelection(AuthenticatorSelectionContext context, ExecutorHook executor,
                                 UserInteractionTimeout timeouts) throws FidoException {
        return (String) invokeStep(180074, context, executor, timeouts);
    }

    private void selectPinAuthenticator(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
        invokeStep(70058, context, handler);
    }

    private void selectPasswordAuthenticator(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
        invokeStep(42544, context, handler);
    }

    private void selectBiometricAuthenticator(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
        invokeStep(112573, context, handler);
    }

    private void handleFailure(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler,
                             SdkFailure sdkFailure) {
        invokeStep(160098, context, handler, sdkFailure);
    }

    private void handlePasswordError(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler,
                                       SdkFailure sdkFailure) {
        invokeStep(67559, context, handler, sdkFailure);
    }

    /**
     * The consumer and error are passed through unchanged; the case with these arguments delivers
     * the error only while isActive() returns true.
     */
    public void notifyError(Consumer<OperationError> consumer, OperationError error) {
        invokeStep(35017, consumer, error);
    }

    public PasswordUserVerifier getPasswordUserVerifier() {
        return (PasswordUserVerifier) invokeStep(210092);
    }

    public boolean isPasswordSelectable() {
        return (Boolean) invokeStep(207587);
    }

    public boolean isPinSelectable() {
        return (Boolean) invokeStep(60030);
    }

    public PinUserVerifier getPinUserVerifier() {
        return (PinUserVerifier) invokeStep(92546);
    }

    /**
     * Reaches the SDK handler's cancel; the guarded case makes repeated calls harmless.
     */
    private void cancelHandler(AuthenticatorSelectionHandler handler) {
        invokeStep(32538, handler);
    }

    private AuthenticatorSelector getSelector() {
        return (AuthenticatorSelector) invokeStep(55046);
    }

    /**
     * Returns the decorator that is handed to the selector in place of the SDK handler.
     */
    private AuthenticatorSelectionHandler wrapHandler(AuthenticatorSelectionContext context,
                                                      AuthenticatorSelectionHandler handler) {
        return (AuthenticatorSelectionHandler) invokeStep(90062, context, handler);
    }

    /**
     * Runs one step of the flow chosen by the remainder of methodId; arguments arrive in a fixed
     * order per case and are cast without checks, so a wrong order fails with ClassCastException
     * inside the try.
     */
    private Object invokeStep(int methodId, Object... args) {
        try {
            // The divisor is recomputed on every call and must equal the one in dispatchStatic, or
            // instance ids and static ids would reach the wrong cases; a zero divisor would throw
            // ArithmeticException, which the catch rethrows.
            switch (methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 1:
                    // True until an error has been delivered through the error case.
                    return !cancelled.get();
                case 2: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    ExecutorHook executor = (ExecutorHook) args[1];
                    UserInteractionTimeout timeouts = (UserInteractionTimeout) args[2];
                    // This object is both the handler given to the selector and the latch this
                    // thread waits on.
                    AuthenticatorSelector3 selection = new AuthenticatorSelector3();
                    // Selection runs as a task on the supplied executor, so the selector's UI work
                    // happens off this waiting thread.
                    executor.scheduleTask(new SelectionTask(this, context, selection));
                    try {
                        // False means the wait ended without the latch opening.
                        if (!awaitResult(selection, timeouts)) {
                            // Decodes the embedded log message
                            short key1 = (short) (EntropySource.randomInt() ^ 0x273b);
                            short key2 = (short) (EntropySource.randomInt() ^ 0x70bc);
                            int[] codePoints = new int[31];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                codePoints[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (length * key2 ^ key1));
                                length++;
                            }
                            Logger.debug(LOG_TAG, new String(codePoints, 0, length));
                            // Treated as the user not answering in time rather than as a cancel.
                            throw new FidoException(FidoErrorCode.USER_NOT_RESPONSIVE);
                        }
                    } catch (InterruptedException e) {
                        Logger.logThrowable(LOG_TAG, e);
                        // Restores the interrupt status cleared by the wait, so callers further up
                        // still see the interruption.
                        Thread.currentThread().interrupt();
                        throw new FidoException(FidoErrorCode.USER_CANCELED, e);
                    }
                    // A selection that finished but was cancelled yields USER_CANCELED instead of
                    // an AAID.
                    if (selection.isCancelled()) {
                        Logger.debug(LOG_TAG, MessageCipher.decode("", (short) (EntropySource.randomInt() ^ 0x68e0)));
                        throw new FidoException(FidoErrorCode.USER_CANCELED);
                    }
                    // Only reached after the latch opened and the selection was not cancelled; the
                    // result of findSelectedAaid() is unwrapped with get() and cast to String.
                    return (String) selection.findSelectedAaid().get();
                }
                case 3: {
                    Consumer consumer = (Consumer) args[0];
                    OperationError error = (OperationError) args[1];
                    // Delivery and the flag update are not atomic: two threads could both pass
                    // this check before either sets cancelled.
                    if (isActive()) {
                        consumer.accept(error);
                        // Set after delivery, so a later call in this case sees isActive() with
                        // the flag already true.
                        cancelled.set(true);
                    }
                    return null;
                }
                case 4:
                    return pinProvided.get();
                case 5:
                    return selectionStarted.get();
                case 6:
                    return passwordValidated.get();
                case 7:
                    return pinValidated.get();
                case 8:
                    // A new verifier is built on every call, each sharing the one passwordEnroller
                    // wrapper.
                    return new PasswordVerifierImpl(passwordEnroller);
                case 9:
                    // Likewise a fresh adapter over the shared pinEnroller wrapper on every call.
                    return new PinVerifierAdapter(pinEnroller);
                case 10: {
                    // The argument is cast as AuthenticatorSelector3 and used only through its
                    // LatchedTask view.
                    LatchedTask task = (AuthenticatorSelector3) args[0];
                    UserInteractionTimeout timeouts = (UserInteractionTimeout) args[1];
                    // Each round waits up to the full user-interaction timeout in nanoseconds; a
                    // true result means the latch opened and ends the loop.
                    while (!task.awaitTimeout(timeouts.getUserInteractionTimeout(TimeUnit.NANOSECONDS),
                            TimeUnit.NANOSECONDS)) {
                        // After a round runs out, the wait continues only if hasTimedOut() or
                        // hasPendingWork() returns true. With a 60-second timeout and both false,
                        // the method returns false after 60 seconds and awaitSelection throws
                        // USER_NOT_RESPONSIVE; with either true it waits another 60 seconds.
                        if (!hasTimedOut() && !hasPendingWork()) {
                            return false;
                        }
                    }
                    return true;
                }
                case 24:
                    // Wraps this flow as a selector, so callers can pass it where an
                    // AuthenticatorSelector is expected.
                    return new SelectorAdapter(this);
                case 25: {
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[0];
                    // Locking on handlerCancelled makes the check and the set one step relative to
                    // the AAID cases that take the same lock.
                    synchronized (handlerCancelled) {
                        if (!handlerCancelled.get()) {
                            // cancel() runs before the flag is set; if it throws, the flag stays
                            // false and a later call tries again.
                            handler.cancel();
                            handlerCancelled.set(true);
                        }
                        return null;
                    }
                }
                case 26: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
                    // The wrapper keeps this flow, the SDK handler and the context, so it can call
                    // back into the static run methods.
                    return new AuthenticatorSelectionWrapper(this, handler, context);
                }
                case 27: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
                    // The account's username from the context is passed to withPassword; the done
                    // callback and result consumer both carry this flow and the handler.
                    new PasswordEnrollOperation(client)
                            .withPassword(context.account().username())
                            .withEnroller(passwordEnroller)
                            .withDoneCallback(new SelectionRunnable(this, handler))
                            .withResultConsumer(new SelectionConsumer(this, context, handler))
                            .execute();
                    // Returns at once; completion arrives later through the callbacks built above.
                    return null;
                }
                case 28: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
                    // Same shape as the password case, but through the PIN enrollment operation
                    // and the PIN wrapper.
                    new PinEnrollmentOperation2(client)
                            .withUsername(context.account().username())
                            .withEnroller(pinEnroller)
                            .withCompletion(new AuthenticatorSelectionTask(this, handler))
                            .withConsumer(new AuthenticatorSelectionConsumer(this, context, handler))
                            .execute();
                    return null;
                }
                case 29: {
                    // Arguments come from reportFailure in the order failure, authenticator name,
                    // prefix, handler.
                    SdkFailure failure = (SdkFailure) args[0];
                    String authenticatorName = (String) args[1];
                    String prefix = (String) args[2];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[3];
                    // Three kinds of failure are told apart by type: Hookable, AuthSession2, and
                    // any other, which must carry a FidoException cause.
                    if (failure instanceof Hookable) {
                        // The message joins a fixed lead-in, the prefix, a separator and the
                        // authenticator name, then a fixed tail added below.
                        StringBuilder builder = new StringBuilder()
                                .append(CipherConstants.decodeWithOffsets("",
                                        (short) (ConstantsA.getConstant() ^ 0x67e7), (short) (ConstantsA.getConstant() ^ 0x4b3)))
                                .append(prefix)
                                .append(CipherHelper2.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x7c2e)))
                                .append(authenticatorName);
                        short key = (short) (ShortKeyProvider.getKey() ^ 0xffff85a0);
                        int[] codePoints = new int[126];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + length));
                            length++;
                        }
                        // The same text is both logged and sent as the error description.
                        String errorMessage = builder.append(new String(codePoints, 0, length)).toString();
                        Logger.trace(LOG_TAG, errorMessage);
                        // This branch always reports UNKNOWN, whatever the failure held.
                        notifyError(errorConsumer, (OperationError) BaseOperationError.getErrorDetails()
                                .withErrorCode(FidoErrorCode.UNKNOWN)
                                .withDescription(errorMessage)
                                .build());
                    } else if (failure instanceof AuthSession2) {
                        // This branch only logs at trace level and sends no error to the consumer.
                        Logger.trace(LOG_TAG, StringTools.decode("", (short) (SeedGenerator3.getSeed() ^ 0x48cb)) + prefix
                                + StringTools.decodeWithShift("", (short) (SeedGenerator3.getSeed() ^ 0x476e),
                                        (short) (SeedGenerator3.getSeed() ^ 0x378a)));
                    } else {
                        // The cause is unwrapped with get() and cast; a failure of another type
                        // without a FidoException cause would fail here, and the catch rethrows
                        // it.
                        FidoException fidoException = (FidoException) failure.cause().get();
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (ConstantsA.getConstant() ^ 0x6246);
                        int[] codePoints = new int[24];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            int index = mapper.toIndex(codePoint);
                            codePoints[length] = mapper.fromIndex((KeyTable.KEY[length % KeyTable.KEY.length] ^ key + key + length)
                                    + index);
                            length++;
                        }
                        StringBuilder withPrefix = builder.append(new String(codePoints, 0, length)).append(prefix);
                        short key1 = (short) (ConstantsA.getConstant() ^ 0x444f);
                        short key2 = (short) (ConstantsA.getConstant() ^ 0x39c0);
                        int[] suffixPoints = new int[13];
                        CodePointReader suffixReader = new CodePointReader("");
                        int suffixLength = 0;
                        while (suffixReader.hasNext()) {
                            int codePoint = suffixReader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            suffixPoints[suffixLength] = mapper.fromIndex(key1 + suffixLength + mapper.toIndex(codePoint) - key2);
                            suffixLength++;
                        }
                        // The exception is passed to the logger and also appended to the message
                        // text.
                        Logger.errorWithCause(LOG_TAG, fidoException,
                                withPrefix.append(new String(suffixPoints, 0, suffixLength)).append(fidoException).toString());
                        // ErrorMapper4 turns the FidoException into the OperationError the
                        // consumer receives, so its code survives, unlike the Hookable branch.
                        notifyError(errorConsumer, ErrorMapper4.toOperationError(fidoException));
                    }
                    // Reached after each of the three branches, so every reported failure also
                    // cancels the handler, once at most.
                    cancelHandler(handler);
                    return null;
                }
                case 30: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
                    AuthenticatorSelector selector = this.selector;
                    // The selector receives the wrapper, so this flow sees the user's choice
                    // before the SDK handler does.
                    AuthenticatorSelectionHandler wrapped = wrapHandler(context, handler);
                    selector.selectAuthenticator(context, wrapped);
                    return null;
                }
                case 31: {
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[0];
                    // The flag is set before the AAID is handed over, so a reader of it may see
                    // true while the handler has not yet been called.
                    pinProvided.set(true);
                    // Passes valid credentials to the password enroller wrapper, as the code
                    // stands, even though this case sets pinProvided.
                    passwordEnroller.onValidCredentialsProvided();
                    synchronized (handlerCancelled) {
                        // Decodes the embedded AAID
                        short key1 = (short) (SeedGenerator3.getSeed() ^ 0x1f77);
                        short key2 = (short) (SeedGenerator3.getSeed() ^ 0x5395);
                        int[] codePoints = new int[9];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            int index = mapper.toIndex(codePoint);
                            codePoints[length] = mapper.fromIndex((KeyTable.KEY[length % KeyTable.KEY.length]
                                    ^ key1 + key1 + length * key2) + index);
                            length++;
                        }
                        // The handler is called while the lock is held, so a concurrent cancel
                        // step waits until the AAID has been given.
                        handler.aaid(new String(codePoints, 0, length));
                        // Setting the flag here stops the cancel case from calling
                        // handler.cancel() after an AAID was passed; this case does not check the
                        // flag before giving the AAID.
                        handlerCancelled.set(true);
                        return null;
                    }
                }
                case 32: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
                    SdkFailure failure = (SdkFailure) args[2];
                    // The username, not an authenticator name, fills reportFailure's second
                    // argument.
                    String username = context.account().username();
                    short key1 = (short) (ShortKeyProvider.getKey() ^ 0xfffff90f);
                    short key2 = (short) (ShortKeyProvider.getKey() ^ 0xffffa25e);
                    int[] codePoints = new int[9];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        codePoints[length] = mapper.fromIndex(mapper.toIndex(codePoint)
                                - (KeyTable.KEY[length % KeyTable.KEY.length] ^ length * key2 + key1));
                        length++;
                    }
                    // Shares the failure reporting case, including its final handler cancel.
                    reportFailure(failure, username, new String(codePoints, 0, length), handler);
                    return null;
                }
                case 33: {
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[0];
                    // Mirrors the earlier AAID case with the flags and enrollers swapped:
                    // passwordValidated is set and the PIN wrapper is notified.
                    passwordValidated.set(true);
                    pinEnroller.onValidCredentialsProvided();
                    synchronized (handlerCancelled) {
                        short key1 = (short) (SeedGenerator2.getIntValue() ^ 0x31ba);
                        short key2 = (short) (SeedGenerator2.getIntValue() ^ 0x546d);
                        int[] codePoints = new int[9];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[length] = mapper.fromIndex(key1 + length + mapper.toIndex(codePoint) + key2);
                            length++;
                        }
                        handler.aaid(new String(codePoints, 0, length));
                        // Same rule as the other AAID case: once this runs, later cancel steps do
                        // nothing.
                        handlerCancelled.set(true);
                        return null;
                    }
                }
                case 34: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
                    SdkFailure failure = (SdkFailure) args[2];
                    // Builds its own prefix, then reports through the same failure case as the
                    // matching PIN path.
                    String username = context.account().username();
                    short key1 = (short) (OffsetKeyProvider.getKey() ^ 0x62fb);
                    short key2 = (short) (OffsetKeyProvider.getKey() ^ 0x592);
                    int[] codePoints = new int[9];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        codePoints[length] = mapper.fromIndex((length * key2 ^ key1) + mapper.toIndex(codePoint));
                        length++;
                    }
                    reportFailure(failure, username, new String(codePoints, 0, length), handler);
                    return null;
                }
                case 35: {
                    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
                    AuthenticatorSelector3 selection = (AuthenticatorSelector3) args[1];
                    // Uses the selector returned by getSelector() and passes the selection object
                    // as the handler, so the choice opens the latch that awaitSelection waits on.
                    AuthenticatorSelector selector = getSelector();
                    selector.selectAuthenticator(context, selection);
                    return null;
                }
                default:
                    // Any remainder without a case does nothing and returns null.
                    return null;
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions without declaring them
            throw rethrow(throwable);
        }
    }

    /**
     * Static twin of invokeStep for callers that hold the flow only as an argument; args[0] is
     * always the instance, and the remaining arguments follow the private method's order.
     */
    public static Object dispatchStatic(int methodId, Object... args) {
        // Must use the same divisor as invokeStep; the two switches use different case numbers, so
        // an id's remainder is meaningful in only one of them.
        switch (methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 11:
                ((AuthenticatorSelectionFlow) args[0]).startSelection((AuthenticatorSelectionHandler) args[1]);
                return null;
            case 12:
                ((AuthenticatorSelectionFlow) args[0]).finishSelection((AuthenticatorSelectionHandler) args[1]);
                return null;
            case 13:
                ((AuthenticatorSelectionFlow) args[0]).selectPinAuthenticator((AuthenticatorSelectionContext) args[1], (AuthenticatorSelectionHandler) args[2]);
                return null;
            case 14:
                ((AuthenticatorSelectionFlow) args[0]).handleFailure(
                        (AuthenticatorSelectionContext) args[1],
                        (AuthenticatorSelectionHandler) args[2],
                        (SdkFailure) args[3]);
                return null;
            case 15:
                ((AuthenticatorSelectionFlow) args[0]).handlePasswordError(
                        (AuthenticatorSelectionContext) args[1],
                        (AuthenticatorSelectionHandler) args[2],
                        (SdkFailure) args[3]);
                return null;
            case 16:
                ((AuthenticatorSelectionFlow) args[0]).completeSelection((AuthenticatorSelectionContext) args[1], (AuthenticatorSelector3) args[2]);
                return null;
            case 17:
                // These three cases return the shared AtomicBoolean objects, so the caller reads
                // and writes the same flags the flow uses.
                return ((AuthenticatorSelectionFlow) args[0]).selectionStarted;
            case 18:
                return ((AuthenticatorSelectionFlow) args[0]).pinValidated;
            case 19:
                return ((AuthenticatorSelectionFlow) args[0]).handlerCancelled;
            case 20:
                ((AuthenticatorSelectionFlow) args[0]).selectPasswordAuthenticator((AuthenticatorSelectionContext) args[1], (AuthenticatorSelectionHandler) args[2]);
                return null;
            case 21:
                ((AuthenticatorSelectionFlow) args[0]).selectBiometricAuthenticator((AuthenticatorSelectionContext) args[1], (AuthenticatorSelectionHandler) args[2]);
                return null;
            default:
                return null;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes the
     * compiler unwrapped; the RuntimeException return type exists only so callers can write throw
     * before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Hands the context and selection object onward, so the choice fills the latched selection.
     */
    private void completeSelection(AuthenticatorSelectionContext context, AuthenticatorSelector3 selection) {
        invokeStep(5037, context, selection);
    }

    /**
     * The prefix and name only build log and error text; how the failure is reported depends on
     * its type.
     */
    private void reportFailure(SdkFailure failure, String authenticatorName, String prefix, AuthenticatorSelectionHandler handler) {
        invokeStep(237624, failure, authenticatorName, prefix, handler);
    }

    /**
     * Static entry points such as this one let the task, wrapper and callback objects reach
     * private steps; each passes the flow first.
     */
    public static void runStartStep(AuthenticatorSelectionFlow callback, AuthenticatorSelectionHandler handler) {
        dispatchStatic(62536, callback, handler);
    }

    public static void runFinishSelectionStep(AuthenticatorSelectionFlow callback, AuthenticatorSelectionHandler handler) {
        dispatchStatic(87547, callback, handler);
    }

    public static void runErrorStep(AuthenticatorSelectionFlow callback, AuthenticatorSelectionContext context,
                                    AuthenticatorSelectionHandler handler, SdkFailure failure) {
        dispatchStatic(47534, callback, context, handler, failure);
    }

    public static void runFinishStep(AuthenticatorSelectionFlow callback, AuthenticatorSelectionContext context,
                                     AuthenticatorSelectionHandler handler) {
        dispatchStatic(160077, callback, context, handler);
    }

    static void runSelectionStep(AuthenticatorSelectionFlow callback, AuthenticatorSelectionContext context,
                                 AuthenticatorSelectionHandler handler) {
        dispatchStatic(27532, callback, context, handler);
    }

    static void runCancelStep(AuthenticatorSelectionFlow callback, AuthenticatorSelectionContext context,
                              AuthenticatorSelectionHandler handler) {
        dispatchStatic(125070, callback, context, handler);
    }

    public static void onCancelled(AuthenticatorSelectionFlow callback,
                                   AuthenticatorSelectionContext context,
                                   AuthenticatorSelectionHandler handler,
                                   SdkFailure error) {
        dispatchStatic(225104, callback, context, handler, error);
    }

    public static void onSelectionResult(AuthenticatorSelectionFlow callback,
                                         AuthenticatorSelectionContext context,
                                         AuthenticatorSelector3 selection) {
        dispatchStatic(47535, callback, context, selection);
    }

    /**
     * Returns the live flag, not a snapshot, so changes show in both directions.
     */
    static AtomicBoolean getPinValidated(AuthenticatorSelectionFlow callback) {
        return (AtomicBoolean) dispatchStatic(12522, callback);
    }

    static AtomicBoolean getSelectionStarted(AuthenticatorSelectionFlow callback) {
        return (AtomicBoolean) dispatchStatic(225109, callback);
    }

    static AtomicBoolean getPasswordValidated(AuthenticatorSelectionFlow callback) {
        return (AtomicBoolean) dispatchStatic(45036, callback);
    }

    /**
     * Exposes the instance dispatcher to other code, which then depends on knowing which ids reach
     * which cases.
     */
    public Object dispatch(int methodId, Object... args) {
        return invokeStep(methodId, args);
    }

    /**
     * The InterruptedException from the timed wait passes out through rethrow unchanged, and
     * awaitSelection handles it.
     */
    public boolean awaitResult(AuthenticatorSelector3 selection, UserInteractionTimeout timeouts) throws InterruptedException {
        return (Boolean) invokeStep(160074, selection, timeouts);
    }

    boolean hasTimedOut() {
        return (Boolean) invokeStep(187582);
    }

    boolean hasPendingWork() {
        return (Boolean) invokeStep(242602);
    }

    /**
     * The error-delivery case consults this before handing an error to a consumer.
     */
    boolean isActive() {
        return (Boolean) invokeStep(130053);
    }
}
