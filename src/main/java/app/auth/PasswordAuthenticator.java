/*
 * Password authenticator that changes, enrolls and verifies passwords by building an operation
 * object and returning the result of the PendingOperation it yields. Apart from the constructor
 * and rethrow, each method reaches its logic through dispatchInstance or dispatchStatic, which
 * reduce an integer selector modulo KeyProvider2's seed XOR a constant and switch on the
 * remainder. Change and verification first read the protection status from statusRepository and
 * check lockout; enrollment skips that read. The static switch also exposes private fields and
 * start methods to other classes through the access helpers, and each operation built here shares
 * the injected executor and sessionStore.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import dagger.Lazy;

@MobileAuthenticationClientScoped
public class PasswordAuthenticator extends AuthenticatorAdapter<PasswordAuthenticatorProtectionStatus> {

    /**
     * Source of protection status per authenticator id, also handed to the superclass.
     * dispatchStatic case 10 returns it for accessStatusRepository callers.
     */
    private final PasswordChangeErrorHelper statusRepository;
    /**
     * Not read by any instance case here; it is reached only through dispatchStatic case 9 for
     * accessContextProvider.
     */
    private final UserInteractionTimeout contextProvider;
    /**
     * Passed, together with executor, into every change, enrollment and verification operation
     * built in cases 17 to 19.
     */
    private final TaskRunner sessionStore;
    private final ExecutorHook executor;

    public PasswordAuthenticator(
            final ClientStateBase clientState,
            final PasswordChangeErrorHelper statusRepository,
            final UserInteractionTimeout contextProvider,
            final Lazy<AuthenticatorProvider> repository,
            final TaskRunner sessionStore,
            final ExecutorHook executor) {

        // The same statusRepository instance is given to the superclass and kept in a field, so
        // both read protection status from one source.
        super(repository, statusRepository, clientState);
        this.statusRepository = statusRepository;
        this.contextProvider = contextProvider;
        this.sessionStore = sessionStore;
        this.executor = executor;
    }

    static PasswordChangeErrorHelper accessStatusRepository(final PasswordAuthenticator authenticator) {
        return (PasswordChangeErrorHelper) dispatchStatic(80042, authenticator);
    }

    /**
     * Lets other classes start enrollment on a given authenticator by reaching the private
     * startEnrollmentFor through the static switch.
     */
    static PendingOperation accessStartEnrollment(final PasswordAuthenticator authenticator, final String authenticatorId, final PasswordEnroller enroller, final PasswordEnrollmentContext context) {
        return (PendingOperation) dispatchStatic(80044, authenticator, authenticatorId, enroller, context);
    }

    // Routes a selector, reduced by the runtime key, to the matching instance operation.
    private Object dispatchInstance(int selector, Object... arguments) {
        // Any Throwable from a case, including checked ones such as AuthenticatorException, leaves
        // through rethrow without being wrapped.
        try {
            int index = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
            switch (index) {
                case 1: {
                    final String authenticatorId = (String) arguments[0];
                    final PasswordChanger passwordChanger = (PasswordChanger) arguments[1];
                    // The status lookup and lockout check run before any context exists, so an
                    // exception from assertNotLockedOut stops the change before an operation is
                    // created.
                    final PasswordAuthenticatorProtectionStatus protectionStatus = (PasswordAuthenticatorProtectionStatus) statusRepository.getProtectionStatus(authenticatorId);
                    assertNotLockedOut(protectionStatus);

                    // A null error marks the first attempt; the context carries the status just
                    // read.
                    final PasswordChangeContext changeContext = createRecoverableChangeContext(authenticatorId, protectionStatus, null);
                    // startChange re-enters this dispatcher with the id, changer and context, and
                    // getResult then supplies the value the public method casts to
                    // AuthenticatorResult2.
                    return startChange(authenticatorId, passwordChanger, changeContext).getResult();
                }
                case 2: {
                    final String authenticatorId = (String) arguments[0];
                    final PasswordEnroller enroller = (PasswordEnroller) arguments[1];
                    // Enrollment reads no protection status and applies no lockout check. Its
                    // initial context holds a null error.
                    final PasswordEnrollmentContext context = createEnrollmentErrorContext(authenticatorId, null);
                    return startEnrollmentFor(authenticatorId, enroller, context).getResult();
                }
                case 2441: {
                    final String authenticatorId = (String) arguments[0];
                    // Reads the input from the third argument slot, the position signData fills
                    // with the UserVerifierFactory. The raw data and session context in the other slots
                    // are not read here.
                    final UserVerifierFactory operationInput = (UserVerifierFactory) arguments[2];

                    final PasswordUserVerifier userVerifier = operationInput.getPasswordVerifier();
                    final PasswordAuthenticatorProtectionStatus protectionStatus = (PasswordAuthenticatorProtectionStatus) statusRepository.getProtectionStatus(authenticatorId);
                    assertNotLockedOut(protectionStatus);

                    // Verification state starts from the default builder, then adds the
                    // authenticator from createAuthenticator and the status read above before
                    // build.
                    final PasswordUserVerificationBase userVerification = PasswordUserVerificationBase.defaultState().withAuthenticator(createAuthenticator()).withProtectionStatus(protectionStatus).build();
                    return startVerification(authenticatorId, userVerifier, userVerification).getResult();
                }
                case 17: {
                    final String authenticatorId = (String) arguments[0];
                    final PasswordChanger passwordChanger = (PasswordChanger) arguments[1];
                    final PasswordChangeContext changeContext = (PasswordChangeContext) arguments[2];
                    // Each call creates a fresh PasswordChangeHandlerImpl. This authenticator, the
                    // shared executor and sessionStore, and the caller's changer all go into the
                    // operation.
                    return new PasswordChangeOperation(this, authenticatorId, new PasswordChangeHandlerImpl(), changeContext, executor, sessionStore, passwordChanger);
                }
                case 18: {
                    final String authenticatorId = (String) arguments[0];
                    final PasswordEnroller enroller = (PasswordEnroller) arguments[1];
                    final PasswordEnrollmentContext context = (PasswordEnrollmentContext) arguments[2];
                    // Same shape as the change case, with a new PasswordEnrollmentTask and the
                    // caller's enroller.
                    return new PasswordEnrollmentOperation(this, authenticatorId, new PasswordEnrollmentTask(), context, executor, sessionStore, enroller);
                }
                case 19: {
                    final String authenticatorId = (String) arguments[0];
                    final PasswordUserVerifier userVerifier = (PasswordUserVerifier) arguments[1];
                    final PasswordUserVerificationBase userVerification = (PasswordUserVerificationBase) arguments[2];
                    // Same shape again, with a new PasswordVerifier and the verification state
                    // built in the signing case.
                    return new PasswordAuthenticatorOperation(this, authenticatorId, new PasswordVerifier(), userVerification, executor, sessionStore, userVerifier);
                }
                default:
                    // Unmatched selectors return null, which the typed wrappers pass on as a null
                    // result.
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Routes a selector, reduced by the runtime key, to the matching static operation or accessor.
    public static Object dispatchStatic(int selector, Object... arguments) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 9:
                // Cases 9 and 10 read private fields of the passed instance, so the static access
                // helpers can hand them to other classes.
                return ((PasswordAuthenticator) arguments[0]).contextProvider;
            case 10:
                return ((PasswordAuthenticator) arguments[0]).statusRepository;
            case 11:
                // Cases 11 to 13 call the private start methods on the passed instance.
                // arguments[0] is the authenticator, and the remaining slots follow the method's
                // parameter order.
                return ((PasswordAuthenticator) arguments[0])
                        .startChange((String) arguments[1], (PasswordChanger) arguments[2], (PasswordChangeContext) arguments[3]);
            case 12:
                return ((PasswordAuthenticator) arguments[0])
                        .startEnrollmentFor((String) arguments[1], (PasswordEnroller) arguments[2], (PasswordEnrollmentContext) arguments[3]);
            case 13:
                return ((PasswordAuthenticator) arguments[0])
                        .startVerification((String) arguments[1], (PasswordUserVerifier) arguments[2], (PasswordUserVerificationBase) arguments[3]);
            case 14:
                // Forwards to createRecoverableChangeContext, which re-enters this switch with its
                // own selector.
                return createRecoverableChangeContext((String) arguments[0], (PasswordAuthenticatorProtectionStatus) arguments[1],
                        (PasswordChangeRecoverableError) arguments[2]);
            case 15:
                return createEnrollmentErrorContext((String) arguments[0], (PasswordEnrollmentError) arguments[1]);
            case 20: {
                final String authenticatorId = (String) arguments[0];
                final PasswordAuthenticatorProtectionStatus protectionStatus = (PasswordAuthenticatorProtectionStatus) arguments[1];
                final PasswordChangeRecoverableError error = (PasswordChangeRecoverableError) arguments[2];
                // The constructor takes the error before the protection status, the reverse of the
                // order the arguments arrive in this case.
                return new PasswordChangeState(authenticatorId, error, protectionStatus);
            }
            case 21: {
                final String authenticatorId = (String) arguments[0];
                final PasswordEnrollmentError error = (PasswordEnrollmentError) arguments[1];
                return new PasswordEnrollmentContextImpl(authenticatorId, error);
            }
            default:
                return null;
        }
    }

    /**
     * Declaring the checked AuthenticatorException lets rethrow pass it through dispatchInstance
     * unchanged.
     */
    public AuthenticatorResult2 changePassword(final String authenticatorId, final PasswordChanger passwordChanger) throws AuthenticatorException {
        return (AuthenticatorResult2) dispatchInstance(10005, authenticatorId, passwordChanger);
    }

    /**
     * Private, so outside code reaches it only through accessStartChange. Its three arguments
     * match the shape case 17 reads to build a PasswordChangeOperation.
     */
    private PendingOperation<PasswordChangeHandlerImpl, PasswordChangeContext> startChange(final String authenticatorId, final PasswordChanger passwordChanger, final PasswordChangeContext changeContext) {
        return (PendingOperation) dispatchInstance(237612, authenticatorId, passwordChanger, changeContext);
    }

    static PasswordEnrollmentContext createEnrollmentErrorContext(final String authenticatorId, final PasswordEnrollmentError error) {
        // Unlike the other wrappers, this passes selector 21 directly. It lands on case 21 only
        // when the absolute value of seed XOR constant exceeds 21.
        return (PasswordEnrollmentContext) dispatchStatic(21, authenticatorId, error);
    }

    private static PasswordChangeContext createRecoverableChangeContext(final String authenticatorId, final PasswordAuthenticatorProtectionStatus protectionStatus, final PasswordChangeRecoverableError error) {
        return (PasswordChangeContext) dispatchStatic(80052, authenticatorId, protectionStatus, error);
    }

    /**
     * The static access helpers take the authenticator explicitly, so code outside the instance
     * can reach its private state and start methods.
     */
    static UserInteractionTimeout accessContextProvider(final PasswordAuthenticator authenticator) {
        return (UserInteractionTimeout) dispatchStatic(20017, authenticator);
    }

    static PendingOperation accessStartChange(final PasswordAuthenticator authenticator, final String authenticatorId, final PasswordChanger passwordChanger, final PasswordChangeContext changeContext) {
        return (PendingOperation) dispatchStatic(117558, authenticator, authenticatorId, passwordChanger, changeContext);
    }

    /**
     * newChangeContext and newEnrollmentContext expose the context builders to other classes. Both
     * return whatever dispatchStatic yields, which is null for an unmatched selector.
     */
    static PasswordChangeContext newChangeContext(final String authenticatorId, final PasswordAuthenticatorProtectionStatus protectionStatus,
            final PasswordChangeRecoverableError error) {
        return (PasswordChangeContext) dispatchStatic(197593, authenticatorId, protectionStatus, error);
    }

    static PasswordEnrollmentContext newEnrollmentContext(final String authenticatorId, final PasswordEnrollmentError error) {
        return (PasswordEnrollmentContext) dispatchStatic(195093, authenticatorId, error);
    }

    static PendingOperation accessStartVerification(final PasswordAuthenticator authenticator, final String authenticatorId, final PasswordUserVerifier userVerifier, final PasswordUserVerificationBase userVerification) {
        return (PendingOperation) dispatchStatic(47532, authenticator, authenticatorId, userVerifier, userVerification);
    }

    public AuthenticatorResult2 enrollPassword(String authenticatorId, PasswordEnroller enroller) throws AuthenticatorException {
        return (AuthenticatorResult2) dispatchInstance(75032, authenticatorId, enroller);
    }

    private PendingOperation<PasswordEnrollmentTask, PasswordEnrollmentContext> startEnrollmentFor(final String authenticatorId, final PasswordEnroller enroller, final PasswordEnrollmentContext context) {
        return (PendingOperation) dispatchInstance(185092, authenticatorId, enroller, context);
    }

    @Override
    public AuthenticatorResult2 signData(String authenticatorId, byte[] rawData, UserVerifierFactory operationInput, SessionContext sessionContext) throws AuthenticatorException {
        // Overrides the superclass signing entry. The result comes from getResult on the
        // verification operation's PendingOperation.
        return (AuthenticatorResult2) dispatchInstance(22449, authenticatorId, rawData, operationInput, sessionContext);
    }

    private PendingOperation<PasswordVerifier, PasswordUserVerificationBase> startVerification(final String authenticatorId, final PasswordUserVerifier userVerifier, final PasswordUserVerificationBase userVerification) {
        return (PendingOperation) dispatchInstance(232612, authenticatorId, userVerifier, userVerification);
    }

    /**
     * Public entry to the instance switch for callers that hold a raw selector. Results are
     * untyped and may be null.
     */
    public Object invoke(int selector, Object... arguments) {
        return dispatchInstance(selector, arguments);
    }

    /**
     * Casting to an inferred type parameter makes javac treat the throw as unchecked, and erasure
     * lets the original Throwable propagate as it is. The RuntimeException return type lets
     * callers write throw rethrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
