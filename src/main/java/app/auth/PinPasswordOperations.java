/*
 * Runs PIN and password enrollment and change against an authenticator and turns each outcome into
 * an AuthResult. Each public entry point takes a session id, an authenticator, a transaction
 * config node, and an enroller or changer. The instance dispatcher submits a class object to the
 * TaskRunner and calls a remote helper. The remote-step cases wrap the enroller or changer in a
 * task object and pass it to runOperation, which validates the config, applies the task and maps
 * its status. The static cases call the private start helpers or call enroll, change,
 * enrollPassword or changePassword on the authenticator directly.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class PinPasswordOperations {

    /**
     * Tag passed to every Logger.logThrowable call in this class. It is computed once, when the
     * class loads.
     */
    private static String logTag = ReflectionChecks.decodeString("", (short) (RandomSource.nextInt2() ^ 0x7aaf));

    /**
     * Turns a caught AuthenticatorException, its localized message and an ErrorConverter bound to
     * this instance into the AuthResult handed back to the caller.
     */
    private final ErrorMapper2 sessionStore;
    /**
     * Receives a class object before work starts: ReflectiveInvoker17 ahead of each remote enroll
     * or change call, and OsAuthInitializer when a failure result is built.
     */
    private final TaskRunner tracker;

    @Inject
    public PinPasswordOperations(ErrorMapper2 sessionStore, TaskRunner osAuthInitializer) {

        this.sessionStore = sessionStore;
        this.tracker = osAuthInitializer;
    }

    /**
     * The four public enroll and change methods pass sessionId, authenticator, config and enroller
     * or changer in that order. The remote helpers take the config last, so the dispatched case
     * reorders the arguments before calling them.
     */
    public AuthResult enrollPassword(String sessionId, PasswordAuthenticator operation, TlvNode transactionConfig, PasswordEnroller creator) {
        return (AuthResult) dispatchInstance(20011, sessionId, operation, transactionConfig, creator);
    }

    /**
     * Builds a failure AuthResult from any exception. Exceptions that are not
     * AuthenticatorException map to UAF_CMD_STATUS_ERR_UNKNOWN.
     */
    AuthResult toFailure(Exception e) {
        return (AuthResult) dispatchInstance(1, e);
    }

    public AuthResult enrollPinAsync(String sessionId, PinAuthenticatorOperation authentication, TlvNode transactionConfig, PinEnroller pinCreator) {
        return (AuthResult) dispatchInstance(187580, sessionId, authentication, transactionConfig, pinCreator);
    }

    public AuthResult changePinAsync(String sessionId, PinAuthenticatorOperation authentication, TlvNode transactionConfig, PinChanger pinChanger) {
        return (AuthResult) dispatchInstance(15010, sessionId, authentication, transactionConfig, pinChanger);
    }

    public AuthResult changePassword(String sessionId, PasswordAuthenticator authentication, TlvNode transactionConfig, PasswordChanger passwordChanger) {
        return (AuthResult) dispatchInstance(127553, sessionId, authentication, transactionConfig, passwordChanger);
    }

    /**
     * The Void argument is forwarded along with the others; no static case does more with it than
     * cast it.
     */
    public static AuthenticatorResult2 runPinEnroll(PinAuthenticatorOperation authentication, String sessionId, PinEnroller creator, Void res) {
        return (AuthenticatorResult2) dispatchStatic(237602, authentication, sessionId, creator, res);
    }

    public static AuthenticatorResult2 runPinChange(PinAuthenticatorOperation authentication, String sessionId, PinChanger changer, Void res) {
        return (AuthenticatorResult2) dispatchStatic(205088, authentication, sessionId, changer, res);
    }

    public static AuthenticatorResult2 runPasswordEnroll(PasswordAuthenticator authentication, String sessionId, PasswordEnroller creator, Void res) {
        return (AuthenticatorResult2) dispatchStatic(12513, authentication, sessionId, creator, res);
    }

    public static AuthenticatorResult2 runPasswordChange(PasswordAuthenticator authentication, String sessionId, PasswordChanger changer, Void res) {
        return (AuthenticatorResult2) dispatchStatic(132562, authentication, sessionId, changer, res);
    }

    /**
     * The private start helpers declare AuthenticatorException. Because dispatchStatic rethrows
     * without wrapping, that checked exception reaches the throws clause unchanged.
     */
    private static AuthenticatorResult2 startPinEnroll(PinAuthenticatorOperation authentication, String sessionId, PinEnroller creator, Void res) throws AuthenticatorException {
        return (AuthenticatorResult2) dispatchStatic(172589, authentication, sessionId, creator, res);
    }

    private static AuthenticatorResult2 startPinChange(PinAuthenticatorOperation authentication, String sessionId, PinChanger changer, Void res) throws AuthenticatorException {
        return (AuthenticatorResult2) dispatchStatic(182592, authentication, sessionId, changer, res);
    }

    private static AuthenticatorResult2 startPasswordEnroll(PasswordAuthenticator authentication, String sessionId, PasswordEnroller creator, Void res) throws AuthenticatorException {
        return (AuthenticatorResult2) dispatchStatic(18, authentication, sessionId, creator, res);
    }

    private static AuthenticatorResult2 startPasswordChange(PasswordAuthenticator authentication, String sessionId, PasswordChanger changer, Void res) throws AuthenticatorException {
        return (AuthenticatorResult2) dispatchStatic(42534, authentication, sessionId, changer, res);
    }

    private AuthResult runOperation(TlvNode config, ThrowingFunction<Void, AuthenticatorResult2, AuthenticatorException> operation) throws AuthenticatorException {
        return (AuthResult) dispatchInstance(92549, config, operation);
    }

    private AuthResult enrollPinRemote(String sessionId, PinAuthenticatorOperation authentication, PinEnroller creator, TlvNode transactionConfig) throws AuthenticatorException {
        return (AuthResult) dispatchInstance(5018, sessionId, authentication, creator, transactionConfig);
    }

    private AuthResult changePinRemote(String sessionId, PinAuthenticatorOperation authentication, PinChanger changer, TlvNode transactionConfig) throws AuthenticatorException {
        return (AuthResult) dispatchInstance(45033, sessionId, authentication, changer, transactionConfig);
    }

    private AuthResult enrollPasswordRemote(String sessionId, PasswordAuthenticator authentication, PasswordEnroller creator, TlvNode transactionConfig) throws AuthenticatorException {
        return (AuthResult) dispatchInstance(242611, sessionId, authentication, creator, transactionConfig);
    }

    private AuthResult changePasswordRemote(String sessionId, PasswordAuthenticator authentication, PasswordChanger changer, TlvNode transactionConfig) throws AuthenticatorException {
        return (AuthResult) dispatchInstance(192590, sessionId, authentication, changer, transactionConfig);
    }

    /**
     * Uses the same modulo reduction as the instance dispatcher. Cases 6 to 9 call the private
     * start helpers. The nested switch handles 17 to 20, which call the authenticator directly
     * with the session id and the enroller or changer. Every other remainder returns null.
     */
    public static Object dispatchStatic(int actionCode, Object... params) {
        try {
            // The action code selects the operation
            int currentKey = actionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (currentKey) {
                case 6:
                    return startPinChange((PinAuthenticatorOperation) params[0], (String) params[1], (PinChanger) params[2], (Void) params[3]);
                case 7:
                    return startPinEnroll((PinAuthenticatorOperation) params[0], (String) params[1], (PinEnroller) params[2], (Void) params[3]);
                case 8:
                    return startPasswordEnroll((PasswordAuthenticator) params[0], (String) params[1], (PasswordEnroller) params[2], (Void) params[3]);
                case 9:
                    return startPasswordChange((PasswordAuthenticator) params[0], (String) params[1], (PasswordChanger) params[2], (Void) params[3]);
                default:
                    switch (currentKey) {
                        case 17:
                            // Each call casts params[0] to the authenticator type it needs. A
                            // mismatched argument throws ClassCastException, which the outer catch
                            // rethrows unchanged.
                            return ((PasswordAuthenticator) params[0]).changePassword((String) params[1], (PasswordChanger) params[2]);
                        case 18:
                            return ((PasswordAuthenticator) params[0]).enrollPassword((String) params[1], (PasswordEnroller) params[2]);
                        case 19:
                            return ((PinAuthenticatorOperation) params[0]).change((String) params[1], (PinChanger) params[2]);
                        case 20:
                            return ((PinAuthenticatorOperation) params[0]).enroll((String) params[1], (PinEnroller) params[2]);
                        default:
                            return null;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles remainders 1 to 5 and 12 to 16 and returns null for anything else. Throwables from
     * any case, including a checked AuthenticatorException from a remote helper, are rethrown by
     * the outer catch without wrapping.
     */
    private Object dispatchInstance(int actionCode, Object... params) {
        try {
            // The action code selects the operation
            int currentKey = actionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (currentKey) {
                case 1: {
                    Exception e = (Exception) params[0];
                    // The class is submitted before the status code is chosen, so the submission
                    // happens whatever type the exception has.
                    tracker.submit(OsAuthInitializer.class);
                    // This default applies to exceptions of any other type; an
                    // AuthenticatorException supplies its own status code instead.
                    AuthenticatorStatusCode code = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
                    if (e instanceof AuthenticatorException) {
                        code = ((AuthenticatorException) e).getStatusCode();
                    }
                    AuthStatusResult authStatus = AuthStatusResult.fromCode(code);
                    // The failure result pairs the raw status code with the config node of the
                    // matching AuthStatusResult.
                    return AuthResult.fromStatus(code, authStatus.getConfig());
                }
                case 2: {
                    String sessionId = (String) params[0];
                    PasswordAuthenticator operation = (PasswordAuthenticator) params[1];
                    TlvNode transactionConfig = (TlvNode) params[2];
                    PasswordChanger changer = (PasswordChanger) params[3];
                    // Submitted before the remote call, so it happens whether that call returns or
                    // throws.
                    tracker.submit(ReflectiveInvoker17.class);
                    // Only AuthenticatorException is caught here; any other throwable reaches the
                    // outer catch and goes to the caller.
                    try {
                        return changePasswordRemote(sessionId, operation, changer, transactionConfig);
                    } catch (AuthenticatorException ex) {
                        // Decodes the log message
                        short mask = (short) (RandomSource.nextInt2() ^ 0x147c);
                        // The array holds up to 39 code points, one for each code point the reader
                        // yields. Each value is lowered by mask XOR its index, so index 0
                        // subtracts mask itself and index 1 subtracts mask ^ 1.
                        int[] codes = new int[39];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (mask ^ length));
                            length++;
                        }
                        Logger.logThrowable(logTag, ex, new String(codes, 0, length));
                        // Returns a mapped error result instead of throwing. Callers of the public
                        // methods therefore see a failed remote step as an AuthResult.
                        return sessionStore.fromException(ex, ex.getLocalizedMessage(), new ErrorConverter(this));
                    }
                }
                case 3: {
                    String sessionId = (String) params[0];
                    PasswordAuthenticator operation = (PasswordAuthenticator) params[1];
                    TlvNode transactionConfig = (TlvNode) params[2];
                    PasswordEnroller creator = (PasswordEnroller) params[3];
                    tracker.submit(ReflectiveInvoker17.class);
                    try {
                        return enrollPasswordRemote(sessionId, operation, creator, transactionConfig);
                    } catch (AuthenticatorException ex) {
                        // Decodes the log message
                        short mask = (short) (MaskProvider.getMask() ^ 0xffffaf8c);
                        int[] codes = new int[43];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            codes[length] = mapper.fromValue(mapper.toValue(codePoint)
                                    - (DecodeTable.KEYS[length % DecodeTable.KEYS.length] ^ mask + length));
                            length++;
                        }
                        Logger.logThrowable(logTag, ex, new String(codes, 0, length));
                        return sessionStore.fromException(ex, ex.getLocalizedMessage(), new ErrorConverter(this));
                    }
                }
                case 4: {
                    String sessionId = (String) params[0];
                    PinAuthenticatorOperation operation = (PinAuthenticatorOperation) params[1];
                    TlvNode transactionConfig = (TlvNode) params[2];
                    PinChanger changer = (PinChanger) params[3];
                    tracker.submit(ReflectiveInvoker17.class);
                    try {
                        return changePinRemote(sessionId, operation, changer, transactionConfig);
                    } catch (AuthenticatorException ex) {
                        // The message here comes from StringDecoder.decode, keyed by a
                        // SeedGenerator2 value, rather than from an inline loop.
                        Logger.logThrowable(logTag, ex, StringDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0xc05)));
                        return sessionStore.fromException(ex, ex.getLocalizedMessage(), new ErrorConverter(this));
                    }
                }
                case 5: {
                    String sessionId = (String) params[0];
                    PinAuthenticatorOperation operation = (PinAuthenticatorOperation) params[1];
                    TlvNode transactionConfig = (TlvNode) params[2];
                    PinEnroller pinCreator = (PinEnroller) params[3];
                    tracker.submit(ReflectiveInvoker17.class);
                    try {
                        return enrollPinRemote(sessionId, operation, pinCreator, transactionConfig);
                    } catch (AuthenticatorException ex) {
                        // Same handling as the PIN change case; only the helper and key used for
                        // the message differ.
                        Logger.logThrowable(logTag, ex, DecodingHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x6d6)));
                        return sessionStore.fromException(ex, ex.getLocalizedMessage(), new ErrorConverter(this));
                    }
                }
                case 12: {
                    TlvNode config = (TlvNode) params[0];
                    ThrowingFunction<Void, AuthenticatorResult2, AuthenticatorException> operation =
                            (ThrowingFunction<Void, AuthenticatorResult2, AuthenticatorException>) params[1];
                    try {
                        // Parses the config as an Attribute only to check it; the parsed value is
                        // discarded.
                        Attribute.parse(config);
                    } catch (AuthClientException2 ex) {
                        // Decodes the error message
                        short shift = (short) (SeedProvider.getSeed() ^ 0x6967);
                        short factor = (short) (SeedProvider.getSeed() ^ 0x44b9);
                        int[] codes = new int[38];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            // Java binds * before ^, so index i subtracts (i * factor) ^ shift. At
                            // i = 0 that is just shift, and at i = 1 it is factor ^ shift.
                            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * factor ^ shift));
                            length++;
                        }
                        String message = new String(codes, 0, length);
                        Logger.logThrowable(logTag, ex, message);
                        // The same text is both logged and used as the exception message, with
                        // PARAMS_INVALID as the status and the parse error as the cause. The outer
                        // catch rethrows it unchanged, so runOperation's callers receive it as the
                        // declared AuthenticatorException.
                        throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_PARAMS_INVALID, message, ex);
                    }

                    AuthStatusResult authStatus;
                    try {
                        // The function's input type is Void, so null is the only value it can be
                        // given.
                        AuthenticatorResult2 status = operation.apply(null);
                        authStatus = AuthStatusResult.fromStatus(status);
                    } catch (AuthenticatorException e) {
                        authStatus = AuthStatusResult.fromCode(e.getStatusCode());
                    }

                    TlvNode authStatusResultConfig = authStatus.getConfig();

                    // Unlike the failure path, this result is built from the status object's
                    // status and its config node, not from a raw code.
                    return AuthResult.fromAuthenticator(authStatus.getStatus(), authStatusResultConfig);
                }
                case 13: {
                    String sessionId = (String) params[0];
                    PasswordAuthenticator operation = (PasswordAuthenticator) params[1];
                    PasswordChanger changer = (PasswordChanger) params[2];
                    TlvNode transactionConfig = (TlvNode) params[3];
                    // Cases 13 to 16 receive the config last. Each wraps the authenticator,
                    // session id and changer or enroller in a task object, then runs that task
                    // through runOperation with the config.
                    PasswordChangeTask passwordChangeTask = new PasswordChangeTask(operation, sessionId, changer);
                    return runOperation(transactionConfig, passwordChangeTask);
                }
                case 14: {
                    String sessionId = (String) params[0];
                    PasswordAuthenticator operation = (PasswordAuthenticator) params[1];
                    PasswordEnroller creator = (PasswordEnroller) params[2];
                    TlvNode transactionConfig = (TlvNode) params[3];
                    PasswordEnrollStep passwordEnrollStep = new PasswordEnrollStep(operation, sessionId, creator);
                    return runOperation(transactionConfig, passwordEnrollStep);
                }
                case 15: {
                    String sessionId = (String) params[0];
                    PinAuthenticatorOperation operation = (PinAuthenticatorOperation) params[1];
                    PinChanger changer = (PinChanger) params[2];
                    TlvNode transactionConfig = (TlvNode) params[3];
                    PinChangeTask2 pinChangeTask = new PinChangeTask2(operation, sessionId, changer);
                    return runOperation(transactionConfig, pinChangeTask);
                }
                case 16: {
                    String sessionId = (String) params[0];
                    PinAuthenticatorOperation operation = (PinAuthenticatorOperation) params[1];
                    PinEnroller creator = (PinEnroller) params[2];
                    TlvNode transactionConfig = (TlvNode) params[3];
                    PinEnrollmentStep pinEnrollmentStep = new PinEnrollmentStep(operation, sessionId, creator);
                    return runOperation(transactionConfig, pinEnrollmentStep);
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Exposes the instance dispatcher to any caller that holds a raw action code; codes that reach
     * no case return null.
     */
    public Object invokeDispatch(int actionCode, Object... params) {
        return dispatchInstance(actionCode, params);
    }

    /**
     * Same unchecked generic throw as in the static dispatcher: checked exceptions pass through
     * undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
