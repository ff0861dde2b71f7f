/*
 * Runs PIN enrollment, PIN change and data signing for a user on top of AuthenticatorAdapter, and
 * builds the pending operations and contexts these flows use. The public entry points enroll,
 * change, signData and dispatch all route into the private handle. It reduces the id by a
 * seed-derived modulus, switches on the result and passes unmatched ids to the superclass
 * dispatch. The static helpers route through dispatchStatic2, which builds contexts and snapshots,
 * reads the checker or timeout of a given instance, or starts a flow on it. The change and signing
 * flows first look up the user's protection status and pass it to assertNotLockedOut.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import dagger.Lazy;

@MobileAuthenticationClientScoped
public class PinAuthenticatorOperation extends AuthenticatorAdapter<PinAuthenticatorProtectionStatus>  {

    /**
     * The same checker is also given to the superclass; here it supplies the protection status for
     * the change and signing flows.
     */
    private final PinProtectionChecker statusProvider;
    /**
     * Handed out only through getContextProvider.
     */
    private final UserInteractionTimeout contextProvider;
    /**
     * Passed, together with clientConfig, into each verify, change and enroll operation object
     * that handle constructs.
     */
    private final TaskRunner operationFactory;
    private final ExecutorHook clientConfig;

    public PinAuthenticatorOperation(ClientStateBase clientState, PinProtectionChecker statusProvider, UserInteractionTimeout contextProvider, Lazy<AuthenticatorProvider> authenticatorProvider, TaskRunner operationFactory, ExecutorHook clientConfig) {
        super(authenticatorProvider, statusProvider, clientState);
        this.statusProvider = statusProvider;
        this.contextProvider = contextProvider;
        this.operationFactory = operationFactory;
        this.clientConfig = clientConfig;
    }

    /**
     * Throwables raised in any branch are rethrown unchecked, so an AuthenticatorException reaches
     * callers of enroll, change and signData unchanged.
     */
    private Object handle(int methodId, Object... args) {
        try {
            int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (w) {
                // Enroll authenticator
                case 2:
                    String username = (String) args[0];
                    PinEnroller enroller = (PinEnroller) args[1];
                    // Enrollment starts from a fresh context that carries no earlier error.
                    return enrollPin(username, enroller, newEnrollmentContext(username, null)).getResult();
                // Change authenticator
                case 1:
                    username = (String) args[0];
                    // The change flow needs the current status twice: once for the lockout check
                    // and again to seed the change context.
                    PinAuthenticatorProtectionStatus protectionStatus = (PinAuthenticatorProtectionStatus) statusProvider.resolveSubject(username);
                    assertNotLockedOut(protectionStatus);
                    PinChanger changer = (PinChanger) args[1];
                    // The change context starts without a recoverable error.
                    return changePin(username, changer, newRecoverableChangeContext(username, protectionStatus, null)).getResult();
                // Sign data
                case 2441:
                    username = (String) args[0];
                    byte[] dataToBeAuthenticated = (byte[]) args[1];
                    UserVerifierFactory userVerifierFactory = (UserVerifierFactory) args[2];
                    SessionContext signatureProvider = (SessionContext) args[3];
                    // Signing is carried out here as PIN verification: the context gets a new
                    // authenticator plus the looked-up status, and the result of verifyPin is
                    // returned.
                    PinUserVerifier pinVerifier = userVerifierFactory.getPinVerifier();
                    protectionStatus = (PinAuthenticatorProtectionStatus) statusProvider.resolveSubject(username);
                    assertNotLockedOut(protectionStatus);
                    PinVerificationContext verificationContext = PinVerificationContext.newContext()
                            .withAuthenticator(createAuthenticator())
                            .withProtectionStatus(protectionStatus)
                            .createContext();
                    return verifyPin(username, pinVerifier, verificationContext).getResult();
                // Verify Pin operation
                case 19: return new PinVerifyOperation(this, (String) args[0], new PinVerifier(), (PinVerificationContext) args[2],
                    this.clientConfig, this.operationFactory, (PinUserVerifier) args[1]);
                // Change Pin operation
                case 17: return new PinChangeTask(this, (String) args[0], new PinChangeHandlerImpl(), (PinChangeContext) args[2],
                    this.clientConfig, this.operationFactory, (PinChanger) args[1]);
                // Enroll Pin operation
                case 18: return new PinEnrollmentOperation(this, (String) args[0], new PinEnrollment(), (PinEnrollmentContext) args[2],
                        this.clientConfig, this.operationFactory, (PinEnroller) args[1]);
            }
            // Unmatched ids go to AuthenticatorAdapter as the already reduced value w, not as the
            // original id.
            return super.dispatch(w, args);
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // block end without a return value.
            throw sneakyThrow(t);
        }
    }

    /**
     * Static counterpart of handle. After the same reduction it reads fields of the instance in
     * args[0], builds contexts or snapshots, or starts one of the three flows on that instance.
     * Unmatched ids return null.
     */
    public static Object dispatchStatic2(int methodId, Object... args) {
        int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (w) {
            case 9: return ((PinAuthenticatorOperation) args[0]).contextProvider;
            case 21: return new PinEnrollmentInfo((String) args[0], (PinEnrollmentError) args[1]);
            // The context and snapshot builders take no instance, so their arguments start at
            // args[0].
            case 15: return newEnrollmentContext((String) args[0], (PinEnrollmentError) args[1]);
            case 10: return ((PinAuthenticatorOperation) args[0]).statusProvider;
            case 14: return newRecoverableChangeContext((String) args[0], (PinAuthenticatorProtectionStatus) args[1], (PinChangeRecoverableError) args[2]);
            case 13: return ((PinAuthenticatorOperation) args[0]).verifyPin((String) args[1], (PinUserVerifier) args[2], (PinVerificationContext) args[3]);
            case 12: return ((PinAuthenticatorOperation) args[0]).enrollPin((String) args[1], (PinEnroller) args[2], (PinEnrollmentContext) args[3]);
            // The status arrives in args[1] and the error in args[2], but they are passed to
            // PinChangeSnapshot in the opposite order.
            case 20: return new PinChangeSnapshot((String) args[0], (PinChangeRecoverableError) args[2], (PinAuthenticatorProtectionStatus) args[1]);
            case 11: return ((PinAuthenticatorOperation) args[0]).changePin((String) args[1], (PinChanger) args[2], (PinChangeContext) args[3]);
        }
        return null;
    }

    /**
     * Each package-level accessor passes a fixed id with the instance first, matching the args[0]
     * cast in dispatchStatic2.
     */
    static UserInteractionTimeout getContextProvider(PinAuthenticatorOperation task) {
        return (UserInteractionTimeout) dispatchStatic2(125059, task);
    }

    static PendingOperation startVerification(PinAuthenticatorOperation task, String username, PinUserVerifier verifier,
                              PinVerificationContext verificationContext) {
        return (PendingOperation) dispatchStatic2(205095, task, username, verifier, verificationContext);
    }

    /**
     * The private and package-level context builders each pass their own id to dispatchStatic2,
     * with the arguments in the order that its branches read.
     */
    private static PinEnrollmentContext newEnrollmentContext(String username, PinEnrollmentError recovery) {
        return (PinEnrollmentContext) dispatchStatic2(42538, username, recovery);
    }

    static PendingOperation startPinChange(PinAuthenticatorOperation task, String username, PinChanger changer, PinChangeContext context) {
        return (PendingOperation) dispatchStatic2(20019, task, username, changer, context);
    }

    static PinProtectionChecker getStatusProvider(PinAuthenticatorOperation task) {
        return (PinProtectionChecker) dispatchStatic2(160074, task);
    }

    static PendingOperation startEnrollment(PinAuthenticatorOperation task, String username, PinEnroller enroller,
                                           PinEnrollmentContext context) {
        return (PendingOperation) dispatchStatic2(180084, task, username, enroller, context);
    }

    static PinChangeContext newChangeContext(String username, PinAuthenticatorProtectionStatus status,
                                             PinChangeRecoverableError recovery) {
        return (PinChangeContext) dispatchStatic2(37529, username, status, recovery);
    }

    private static PinChangeContext newRecoverableChangeContext(String username, PinAuthenticatorProtectionStatus status,
                                                                PinChangeRecoverableError recovery) {
        return (PinChangeContext) dispatchStatic2(225110, username, status, recovery);
    }

    static PinEnrollmentContext newEnrollmentContextWithError(String username, PinEnrollmentError recovery) {
        return (PinEnrollmentContext) dispatchStatic2(45033, username, recovery);
    }

    /**
     * The cast fails with ClassCastException if handle returns something other than a
     * PendingOperation; the type arguments are not checked at runtime.
     */
    private PendingOperation<PinEnrollment, PinEnrollmentContext> enrollPin(String username, PinEnroller pinEnroller, PinEnrollmentContext enrollmentContext) {
        return (PendingOperation<PinEnrollment, PinEnrollmentContext>) handle(180090, username, pinEnroller, enrollmentContext);
    }

    private PendingOperation<PinChangeHandlerImpl, PinChangeContext> changePin(String username, PinChanger pinChanger,
                                                                               PinChangeContext changeContext) {
        //noinspection unchecked
        return (PendingOperation<PinChangeHandlerImpl, PinChangeContext>) handle(207600, username, pinChanger, changeContext);
    }

    private PendingOperation<PinVerifier, PinVerificationContext> verifyPin(String username,
                                                                           PinUserVerifier pinVerifier,
                                                                           PinVerificationContext context) {
        return (PendingOperation<PinVerifier, PinVerificationContext>) handle(142576, username, pinVerifier, context);

    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return handle(methodId, args);
    }

    /**
     * Returns the result of the PIN verification run by handle; an AuthenticatorException raised
     * inside reaches the caller through the unchecked rethrow.
     */
    @Override
    public AuthenticatorResult2 signData(String username, byte[] dataToBeAuthenticated, UserVerifierFactory userVerifierFactory, SessionContext signatureProvider) throws AuthenticatorException {
        return (AuthenticatorResult2) handle(180012, username, dataToBeAuthenticated, userVerifierFactory, signatureProvider);
    }

    /**
     * Any checked AuthenticatorException raised inside handle reaches the caller as is.
     */
    public AuthenticatorResult2 enroll(String username, PinEnroller enroller) throws AuthenticatorException {
        return (AuthenticatorResult2) handle(30014, username, enroller);
    }

    public AuthenticatorResult2 change(String username, PinChanger changer) throws AuthenticatorException {
        return (AuthenticatorResult2) handle(172570, username, changer);
    }

    /**
     * Lets a checked Throwable leave a method that does not declare it: the cast to T is erased,
     * so the original object is thrown without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
