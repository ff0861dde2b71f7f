/*
 * Runs PIN and password enrollment and change for a user against the FIDO authenticator SDK away
 * from the caller's thread, and reports each outcome through callbacks posted to mainThread. The
 * four callback methods only queue a task on the executor; the *Async methods then list the
 * registered authenticators and check whether the user is enrolled for the authenticator picked by
 * an aaid string. They then call toOperationResult, which validates the session before starting
 * the operation through operationLauncher. Enrollment is refused for users already enrolled and
 * change is refused for users not enrolled.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Set;

import javax.inject.Inject;

/**
 * The public static methods take the manager as an explicit target, so classes holding a reference
 * to it can reach its private methods.
 */
@MobileAuthenticationClientScoped
public class EnrollmentManager implements EnrollmentCallbacks {

    /**
     * Computed once at class initialisation from a seed, then used as the tag for every log call
     * in this class.
     */
    private static final String LOG_TAG = ProbeHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 15765), (short) (SeedGenerator3.getSeed() ^ 21406));

    /**
     * Starts the four credential operations; the status code of the AsyncOperationResult it
     * returns decides success in toOperationResult.
     */
    private final CredentialManager operationLauncher;
    /**
     * Used only in toOperationResult, where ReflectiveRunner6.class is submitted before every
     * operation.
     */
    private final TaskRunner sdkClient;
    /**
     * Injected as sdkLifecycle and used only for validateSession; if that throws, no operation is
     * started.
     */
    private final CryptoValidator enrollmentStore;
    /**
     * Read again for every enrollment or change, so each check sees the authenticators as they are
     * at that moment.
     */
    private final AuthenticatorProvider authenticatorSource;
    private final TaskExecutor2 executor;
    /**
     * Every success and failure callback goes through this poster; none is invoked directly on the
     * executor thread.
     */
    private final ExecutorHook mainThread;

    @Inject
    public EnrollmentManager(
            TaskRunner sdkClient,
            CryptoValidator sdkLifecycle,
            CredentialManager operationLauncher,
            AuthenticatorProvider authenticatorSource,
            TaskExecutor2 executor,
            ExecutorHook mainThread
    ) {
        this.sdkClient = sdkClient;
        this.enrollmentStore = sdkLifecycle;
        this.operationLauncher = operationLauncher;
        this.authenticatorSource = authenticatorSource;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    /**
     * Returns at once; the result arrives later as onSuccess or onError posted to mainThread. The
     * other three callback methods follow the same pattern.
     */
    @Override
    public void enrollPinCallback(
            String username,
            PinEnroller enroller,
            Runnable onSuccess,
            Consumer<SdkFailure> onError
    ) {
        executor.execute(new PinEnrollTask(this, username, enroller, onSuccess, onError));
    }

    /**
     * Change operations report PinChangeError or PasswordChangeError rather than SdkFailure, so
     * they use their own async paths.
     */
    @Override
    public void changePinCallback(
            String username,
            PinChanger changer,
            Runnable onSuccess,
            Consumer<PinChangeError> onError
    ) {
        executor.execute(new PinChangeTask3(this, username, changer, onSuccess, onError));
    }

    @Override
    public void enrollPasswordCallback(
            String username,
            PasswordEnroller enroller,
            Runnable onSuccess,
            Consumer<SdkFailure> onError
    ) {
        executor.execute(new PasswordEnrollTask(this, username, enroller, onSuccess, onError));
    }

    @Override
    public void changePasswordCallback(
            String username,
            PasswordChanger changer,
            Runnable onSuccess,
            Consumer<PasswordChangeError> onError

    ) {
        executor.execute(new PasswordChangeTask2(this, username, changer, onSuccess, onError));
    }

    private void enrollPinAsync(
            String username,
            PinEnroller enroller,
            Runnable onSuccess,
            Consumer<SdkFailure> onFailure
    ) {
        // This aaid must also pass the string comparison in completeEnrollment for the PIN
        // supplier to be used there; the password enroller is passed as null.
        String aaid = ShiftDecoder.decode("", (short) (ShiftSeed.seed() ^ 0xffff8a16));
        completeEnrollment(username, aaid, enroller, null, onSuccess, onFailure);
    }

    private void enrollPasswordAsync(
            String username,
            PasswordEnroller enroller,
            Runnable onSuccess,
            Consumer<SdkFailure> onFailure
    ) {
        // Builds the password aaid one character at a time: each source character is re-mapped
        // through its CharCodec with an offset taken from a KeyTable entry, the seed and the
        // position. The buffer holds nine characters, so a longer source would overflow it.
        short seed = (short) (SeedGenerator3.getSeed() ^ 0x25b9);
        int[] chars = new int[9];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int code = codec.encodeChar(c);
            chars[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ seed + seed + length) + code);
            length++;
        }
        String aaid = new String(chars, 0, length);
        // The PIN enroller is null here, so completeEnrollment can only hand on the password
        // enroller in a usable form.
        completeEnrollment(username, aaid, null, enroller, onSuccess, onFailure);
    }

    private void changePinAsync(
            String username,
            PinChanger changer,
            Runnable onSuccess,
            Consumer<PinChangeError> onFailure
    ) {
        Set<Authenticator> authenticators;
        // If the authenticators cannot be listed, the FidoException is turned into a
        // PinChangeError and nothing is started.
        try {
            authenticators = getAuthenticators();
        } catch (FidoException e) {
            notifyConsumer(onFailure, ChangeErrors.pinError(e));
            return;
        }
        // Builds the aaid of the authenticator whose PIN enrollment is checked; the offset here is
        // only the seed XOR the position.
        short aaidSeed = (short) (OffsetSeed.seed() ^ 0x83f);
        int[] aaidChars = new int[9];
        CharCursor aaidCursor = new CharCursor("");
        int aaidLength = 0;
        while (aaidCursor.hasNext()) {
            int c = aaidCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            aaidChars[aaidLength] = codec.decodeChar(codec.encodeChar(c) - (aaidSeed ^ aaidLength));
            aaidLength++;
        }
        // A user without an enrollment gets pinNotEnrolled. If no authenticator matches the aaid,
        // findEnrollment throws IllegalStateException, which is not caught in this method.
        if (!hasEnrollment(username, new String(aaidChars, 0, aaidLength), authenticators)) {
            notifyConsumer(onFailure, ChangeErrors.pinNotEnrolled());
            return;
        }
        // The supplier is invoked only inside toOperationResult, after session validation
        // succeeds.
        SessionSource response = toOperationResult(new PinChangeSupplier(this, username, changer));
        // Builds the text of the debug message that is logged together with the response.
        short messageSeed = (short) (XorSeed.seed() ^ 0x7dc9);
        int[] messageChars = new int[31];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int c = messageCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            messageChars[messageLength] = codec.decodeChar(codec.encodeChar(c)
                    - (KeyTable.keys[messageLength % KeyTable.keys.length] ^ messageSeed + messageLength));
            messageLength++;
        }
        Logger.debug(LOG_TAG, new String(messageChars, 0, messageLength), response);
        // A response that is not valid is expected to carry the exception as its session data, and
        // it is cast to FidoException before mapping.
        if (response.isValid()) {
            postRunnable(onSuccess);
        } else {
            notifyConsumer(onFailure, ChangeErrors.pinError((FidoException) response.findSessionData().get()));
        }
    }

    /**
     * Same sequence as changePinAsync: list authenticators, require an existing enrollment, run
     * the change, post the result. Errors map through the password variants of ChangeErrors.
     */
    private void changePasswordAsync(
            String username,
            PasswordChanger changer,
            Runnable onSuccess,
            Consumer<PasswordChangeError> onFailure
    ) {
        Set<Authenticator> authenticators;
        try {
            authenticators = getAuthenticators();
        } catch (FidoException e) {
            notifyConsumer(onFailure, ChangeErrors.passwordError(e));
            return;
        }
        // Offset per character is the seed XOR the position, added to the encoded code rather than
        // subtracted.
        short seed = (short) (MaskSeed.seed() ^ 0x5fd9);
        int[] chars = new int[9];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            chars[length] = codec.decodeChar((seed ^ length) + codec.encodeChar(c));
            length++;
        }
        // A user not enrolled for this aaid gets passwordNotEnrolled and no change operation is
        // started.
        if (!hasEnrollment(username, new String(chars, 0, length), authenticators)) {
            notifyConsumer(onFailure, ChangeErrors.passwordNotEnrolled());
            return;
        }
        SessionSource response = toOperationResult(new PasswordChangeSupplier(this, username, changer));
        Logger.debug(LOG_TAG, TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x665d), (short) (SeedGenerator3.getSeed() ^ 0x694a)), response);
        if (response.isValid()) {
            postRunnable(onSuccess);
        } else {
            notifyConsumer(onFailure, ChangeErrors.passwordError((FidoException) response.findSessionData().get()));
        }
    }

    /**
     * Lists the stored authenticator keys and converts them in one step; a FidoException from
     * either call goes to the caller, which maps it to its own failure type.
     */
    private Set<Authenticator> getAuthenticators() throws FidoException {
        return authenticatorSource.toAuthenticators(authenticatorSource.listAuthenticatorKeys());
    }

    /**
     * Enrollment is judged per aaid: the user may be enrolled for one authenticator and not for
     * another.
     */
    private static boolean hasEnrollment(
            String username,
            String aaid,
            Set<Authenticator> authenticators
    ) {
        return findEnrollment(aaid, authenticators).isEnrolled(username);
    }

    /**
     * Returns the enrollment of the first authenticator whose aaid matches ignoring case. The cast
     * throws ClassCastException if that enrollment is a different UserEnrollment type.
     */
    private static UserEnrollment.SdkUserEnrollment findEnrollment(
            String aaid,
            Set<Authenticator> authenticators
    ) {
        for (Authenticator authenticator : authenticators) {
            if (authenticator.aaid().equalsIgnoreCase(aaid)) {
                return (UserEnrollment.SdkUserEnrollment) authenticator.userEnrollment();
            }
        }
        // When no authenticator matches, the exception message is a prefix, then the requested
        // aaid, then a ten-character suffix built below.
        StringBuilder message = new StringBuilder()
                .append(StringDecryptor.decodeWithShift("", (short) (FieldStrings.getSeedInt() ^ 14476))).append(aaid);
        short firstSeed = (short) (ShiftSeed.seed() ^ 0xffffcc35);
        short secondSeed = (short) (ShiftSeed.seed() ^ 0xffffd31a);
        int[] chars = new int[10];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            chars[length] = codec.decodeChar(codec.encodeChar(c) - (firstSeed + length) + secondSeed);
            length++;
        }
        throw new IllegalStateException(message.append(new String(chars, 0, length)).toString());
    }

    /**
     * Builds the credential type name, looks it up with CredentialType.fromName and starts the
     * enrollment with an empty AuthOperation that carries only that type's code. Package
     * visibility lets other classes in app.auth call it.
     */
    AsyncOperationResult enrollPinOperation(String username, PinEnroller enroller) {
        short firstSeed = (short) (OffsetSeed.seed() ^ 0x3dd8);
        short secondSeed = (short) (OffsetSeed.seed() ^ 0x484b);
        int[] chars = new int[9];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            chars[length] = codec.decodeChar(firstSeed + length + codec.encodeChar(c) + secondSeed);
            length++;
        }
        return operationLauncher.enrollPin(
                username,
                AuthOperation.createEmpty(CredentialType.fromName(new String(chars, 0, length)).code),
                enroller
        );
    }

    /**
     * Same shape as enrollPinOperation, with the type name taken from PairDecoder.
     */
    AsyncOperationResult changePinOperation(String username, PinChanger changer) {
        return operationLauncher.changePin(
                username,
                AuthOperation.createEmpty(CredentialType.fromName(
                        PairDecoder.decode("", (short) (BaseSeed.seed() ^ 0xc19), (short) (BaseSeed.seed() ^ 0xe30))
                ).code),
                changer
        );
    }

    /**
     * The password type name comes from XorDecoder; the rest matches the PIN variants.
     */
    AsyncOperationResult enrollPasswordOperation(String username, PasswordEnroller enroller) {
        return operationLauncher.enrollPassword(
                username,
                AuthOperation.createEmpty(CredentialType.fromName(
                        XorDecoder.decode("", (short) (MaskSeed.seed() ^ 0xf46), (short) (MaskSeed.seed() ^ 0xfdc))
                ).code),
                enroller
        );
    }

    AsyncOperationResult changePasswordOperation(String username, PasswordChanger changer) {
        return operationLauncher.changePassword(
                username,
                AuthOperation.createEmpty(CredentialType.fromName(
                        OffsetDecoder.decode("", (short) (XorSeed.seed() ^ 0x6c1e), (short) (XorSeed.seed() ^ 0x6658))
                ).code),
                changer
        );
    }

    /**
     * Converts one operation into a SessionSource in a fixed order: submit ReflectiveRunner6,
     * validate the session, and only then invoke the supplier. If validation fails, the operation
     * never starts.
     */
    private SessionSource toOperationResult(ValueSupplier3<AsyncOperationResult> resultSupplier) {
        sdkClient.submit(ReflectiveRunner6.class);
        try {
            enrollmentStore.validateSession();
        } catch (InitializationFailure e) {
            short seed = (short) (FieldStrings.getSeedInt() ^ 0x732f);
            int[] chars = new int[21];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                chars[length] = codec.decodeChar(codec.encodeChar(c) - (seed + seed + seed + length));
                length++;
            }
            Logger.logThrowable(LOG_TAG, e, new String(chars, 0, length), e);
            return SessionSource.of(new FidoFailureException(e));
        }
        AsyncOperationResult result = resultSupplier.get();
        // Only UAF_ASM_STATUS_OK counts as success. Any other status goes through FidoErrorMapper,
        // so a non-OK status becomes a FidoException carrying the mapped FidoErrorCode.
        if (result.getStatusCode() == AsmStatusCode.UAF_ASM_STATUS_OK) {
            return SessionSource.create();
        }
        FidoErrorCode errorCode = FidoErrorMapper.toFidoErrorCode(result.getStatusCode());
        return SessionSource.of(new FidoException(errorCode));
    }

    /**
     * Each private wrapper only forwards to its *Operation method; the static bridges below are
     * the way in from outside the class.
     */
    private AsyncOperationResult changePin(
            String username,
            PinChanger pinChanger
    ) {
        return changePinOperation(username, pinChanger);
    }

    private AsyncOperationResult changePassword(
            String username,
            PasswordChanger passwordChanger
    ) {
        return changePasswordOperation(username, passwordChanger);
    }

    private AsyncOperationResult enrollPin(
            String username,
            PinEnroller pinEnroller
    ) {
        return enrollPinOperation(username, pinEnroller);
    }

    private AsyncOperationResult enrollPassword(
            String username,
            PasswordEnroller passwordEnroller
    ) {
        return enrollPasswordOperation(username, passwordEnroller);
    }

    /**
     * Raw Consumer types make this call unchecked; a payload of the wrong type fails only inside
     * the consumer.
     */
    public static void deliverToConsumer(Consumer consumer, Object value) {
        consumer.accept(value);
    }

    /**
     * Static bridge that lets a holder of the manager run the private password change and get the
     * AsyncOperationResult back.
     */
    public static AsyncOperationResult changePasswordSync(EnrollmentManager target, String username, PasswordChanger changer) {
        return target.changePassword(username, changer);
    }

    public static AsyncOperationResult enrollPassword(EnrollmentManager target, String username, PasswordEnroller enroller) {
        return target.enrollPassword(username, enroller);
    }

    public static AsyncOperationResult changePinSync(EnrollmentManager target, String username, PinChanger changer) {
        return target.changePin(username, changer);
    }

    public static AsyncOperationResult enrollPin(EnrollmentManager target, String username, PinEnroller enroller) {
        return target.enrollPin(username, enroller);
    }

    /**
     * Success callbacks are posted rather than run, so they execute on whatever thread mainThread
     * serves.
     */
    private void postRunnable(Runnable runnable) {
        mainThread.post(runnable);
    }

    /**
     * Raw Consumer parameters let callers pass any consumer; the unchecked conversion happens when
     * it is forwarded as Consumer<SdkFailure>.
     */
    public static void startPinEnrollment(EnrollmentManager target, String username, PinEnroller enroller, Runnable on_success, Consumer on_failure) {
        target.runPinEnrollment(username, enroller, on_success, on_failure);
    }

    private void runPinEnrollment(String username, PinEnroller enroller, Runnable onSuccess, Consumer<SdkFailure> onFailure) {
        enrollPinAsync(username, enroller, onSuccess, onFailure);
    }

    /**
     * Unlike startPinEnrollment, this calls enrollPasswordAsync directly without a private run*
     * wrapper.
     */
    public static void startPasswordEnrollment(EnrollmentManager target, String username, PasswordEnroller enroller, Runnable on_success, Consumer on_failure) {
        target.enrollPasswordAsync(username, enroller, on_success, on_failure);
    }

    private void runPasswordChange(String username, PasswordChanger changer, Runnable onSuccess, Consumer onFailure) {
        changePasswordAsync(username, changer, onSuccess, onFailure);
    }

    private void runPinChange(String username, PinChanger changer, Runnable onSuccess, Consumer<PinChangeError> onFailure) {
        changePinAsync(username, changer, onSuccess, onFailure);
    }

    public static void changePinWithCallback(EnrollmentManager target, String username, PinChanger changer, Runnable on_success, Consumer on_failure) {
        target.runPinChange(username, changer, on_success, on_failure);
    }

    public static void changePasswordWithCallback(EnrollmentManager target, String username, PasswordChanger changer, Runnable on_success, Consumer on_failure) {
        target.runPasswordChange(username, changer, on_success, on_failure);
    }

    /**
     * The payload is captured in the lambda and handed to the consumer later on mainThread, after
     * this method has returned.
     */
    private <T> void notifyConsumer(Consumer<T> onFailure, T payload) {
        mainThread.post(() -> deliverToConsumer(onFailure, payload));
    }

    /**
     * Shared by both enrollment paths. enrollPinAsync passes null for the password enroller and
     * enrollPasswordAsync passes null for the PIN enroller, and the aaid comparison below chooses
     * which of the two is handed on.
     */
    private void completeEnrollment(String username, String aaid, PinEnroller pinEnroller, PasswordEnroller passwordEnroller, Runnable onSuccess, Consumer<SdkFailure> onFailure) {
        Set<Authenticator> authenticators;
        try {
            authenticators = getAuthenticators();
        } catch (FidoException e) {
            // If the authenticators cannot be listed, the FidoException is wrapped with
            // SdkFailure.of and no enrollment starts.
            notifyConsumer(onFailure, SdkFailure.of(e));
            return;
        }
        // An existing enrollment is reported as SdkFailure.empty(), with no exception attached.
        if (hasEnrollment(username, aaid, authenticators)) {
            notifyConsumer(onFailure, SdkFailure.empty());
            return;
        }
        // Builds the string that decides the supplier; each character is shifted by three times
        // the seed plus its position.
        short pinSeed = (short) (ShiftSeed.seed() ^ 0xffffb46d);
        int[] pinChars = new int[9];
        CharCursor pinCursor = new CharCursor("");
        int pinLength = 0;
        while (pinCursor.hasNext()) {
            int c = pinCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            pinChars[pinLength] = codec.decodeChar(pinSeed + pinSeed + pinSeed + pinLength + codec.encodeChar(c));
            pinLength++;
        }
        // the PIN enroller is used when aaid matches the decoded value, the password enroller otherwise
        SessionSource response = toOperationResult(new String(pinChars, 0, pinLength).equals(aaid)
                ? new PinEnrollmentSupplier(this, username, pinEnroller)
                : new PasswordEnrollSupplier(this, username, passwordEnroller));
        // Builds the text of the debug message that is logged together with the response.
        short messageSeed = (short) (OffsetSeed.seed() ^ 0x1895);
        int[] messageChars = new int[31];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int c = messageCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            messageChars[messageLength] = codec.decodeChar(codec.encodeChar(c) - (messageSeed + messageLength));
            messageLength++;
        }
        Logger.debug(LOG_TAG, new String(messageChars, 0, messageLength), response);
        if (response.isValid()) {
            postRunnable(onSuccess);
            return;
        }
        // Past the success check, the session data is expected to hold the failure, and it is cast
        // to FidoException.
        FidoException e = (FidoException) response.findSessionData().get();
        // User cancellation is kept apart from other failures: it is logged with errorWithCause
        // and reported as SdkFailure.authSession. Every other code is logged with logThrowable and
        // reported as SdkFailure.of.
        if (FidoErrorCode.USER_CANCELED.equals(e.getErrorCode())) {
            short cancelSeed = (short) (XorSeed.seed() ^ 0x687a);
            int[] cancelChars = new int[15];
            CharCursor cancelCursor = new CharCursor("");
            int cancelLength = 0;
            while (cancelCursor.hasNext()) {
                int c = cancelCursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                cancelChars[cancelLength] = codec.decodeChar(cancelSeed + cancelLength + codec.encodeChar(c));
                cancelLength++;
            }
            Logger.errorWithCause(LOG_TAG, e, new String(cancelChars, 0, cancelLength) + e);
            notifyConsumer(onFailure, SdkFailure.authSession(e));
            return;
        }
        Logger.logThrowable(LOG_TAG, e, MessageDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x707a), (short) (SeedGenerator3.getSeed() ^ 0x158f)) + e);
        notifyConsumer(onFailure, SdkFailure.of(e));
    }
}
