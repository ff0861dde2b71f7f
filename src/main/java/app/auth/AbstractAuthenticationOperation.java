/*
 * Adds to AbstractAuthenticator an authentication step that runs through an injected service and
 * blocks until an outcome is reported. Each internal entry point passes a fixed id to dispatch,
 * which picks a branch from the remainder of that id modulo a seed-derived value. One branch looks
 * up a key source in the lazily loaded store, one builds an authenticator description, and one
 * runs the blocking authentication; any other remainder is forwarded to the superclass invoke.
 * Interruption while waiting becomes a user-cancelled status, and the thread's interrupt flag is
 * set again.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import dagger.Lazy;

public abstract class AbstractAuthenticationOperation<O> extends AbstractAuthenticator {
    
    /**
     * Tag for the debug and throwable log calls; it is assigned once in the static initializer
     * below.
     */
    private static String logTag = "";
    /**
     * The same service is also handed to the superclass constructor, so both levels hold one
     * instance.
     */
    private final ProviderLike<O> authenticationService;
    /**
     * Dagger Lazy defers creating the store until its first get(), which only the key-lookup
     * branch calls, and returns that same instance afterwards.
     */
    private final Lazy<AuthenticatorProvider> lazyStore;
    /**
     * The helper and the executor are not used directly here; they are passed into every
     * FailingTask created for an authentication.
     */
    private final TaskRunner localDataHelper;
    private final ExecutorHook executor;
    
    static {
        logTag = StringUnscrambler.decodeString("", (short) (RandomSource.nextInt2() ^ 0xe44),
                (short) (RandomSource.nextInt2() ^ 0x50f8));
    }
    
    protected AbstractAuthenticationOperation(ClientStateBase clientState, ProviderLike<O> authenticationService, Lazy<AuthenticatorProvider> lazyStore, TaskRunner localDataHelper, ExecutorHook executor) {
        super(clientState, authenticationService);
        this.authenticationService = authenticationService;
        this.lazyStore = lazyStore;
        this.localDataHelper = localDataHelper;
        this.executor = executor;
    }
    
    private RegistrationInfo registrationInfo() throws AuthenticatorException {
        return (RegistrationInfo) dispatch(172580);
    }
    
    /**
     * The outer catch rethrows every Throwable unchanged through sneakyThrow, so checked
     * exceptions from the store, the builder or the service reach callers such as getAuthenticator
     * without being wrapped.
     */
    private Object dispatch(int id, Object... args) {
        try {
            int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        
            if (index != 1) {
                
                if (index != 2) {
                
                    if(index != 11) {
                        return super.invoke(index, args);
                    } else {
                        try {
                            // Keys are scanned in store order, and the source of the first one
                            // whose code equals getMaxVersion() is returned. If no key matches,
                            // control falls through to the IllegalStateException below.
                            final Iterable<EnrollmentStatus> enrollmentStatuses = lazyStore.get().listAuthenticatorKeys();
                            for (EnrollmentStatus enrollmentStatus : enrollmentStatuses) {
                                if (enrollmentStatus.getCode() == getMaxVersion()) {
                                    return enrollmentStatus.getSource();
                                }
                            }
                        } catch (FidoException e) {
                            // A store failure becomes an AuthenticatorException with the
                            // unknown-error status, and the FidoException is kept as its cause.
                            throw new AuthenticatorException(
                            
                            AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, 
                            ChecksumUtils.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x2755)), e);
                        }
                        throw new IllegalStateException(HookLauncher.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x65bb)));
                    }
                } else {
                    // The username comes from the key store's endpoint text, and the two flags
                    // come from hardware and OS support. registrationInfo() re-enters dispatch, so
                    // the store lookup runs while this object is being built and can throw from
                    // here.
                    return AbstractAuthenticator2.getApi().withUsername(getKeyStore().getEndpoint().toString())
                            .setDeviceBound(isSupportedByHardware())
                            .setForceReauth(isSupportedByOs())
                            .withUserEnrollment(userEnrollment())
                            .withRegistrationInfo(registrationInfo())
                            .build();
                }
            } else {
                // The argument order of data, fallback runnable and pausable listener matches the
                // call in authenticate.
                O authDta = (O) args[0];
                Runnable runnable = (Runnable) args[1];
                PausableAuthListener authListener = (PausableAuthListener) args[2];
                final OperationOutcome outcomeObserver = new OperationOutcome();
                // The listener passed to the service holds outcomeObserver, which is the object
                // that await() below blocks on.
                final FailingTask listener = new FailingTask(outcomeObserver, runnable, localDataHelper, executor);
                final OsAuthenticationListenHandler handler = authenticationService.authenticate(authDta, listener);
                // The OS handler is handed to the pausable listener before blocking, so it can
                // reach the running authentication while this thread waits.
                authListener.setDelegate(handler);
                try {
                    short s = (short) (ConstantsA.getKey() ^ 0x3c85);
                    int[] chars = new int[32];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        chars[i] = codec.decodeChar((s + s + s + i) + codec.encodeChar(code));
                        i++;
                    }
                    Logger.debug(logTag, new String(chars, 0, i));
                    // This blocks the calling thread until the outcome is set. The handler is
                    // cancelled only after await returns normally, and on interruption the catch
                    // returns without cancelling it.
                    outcomeObserver.await();
                    handler.cancelAuthentication();
                    return (AuthenticatorResult2) outcomeObserver.getSuccessResult().get();
                } catch (InterruptedException e) {
                    return interruptedResult(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected static AuthenticatorResult2 interruptedResult(InterruptedException exception) {
        return (AuthenticatorResult2) handleInterrupted(10014, exception);
    }

    
    /**
     * Every other remainder returns null. The matching branch logs the exception and returns a
     * user-cancelled status result.
     */
    public static Object handleInterrupted(int id, Object... args) {
        
        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 10) {
            result = null;
        } else {
            InterruptedException exception = (InterruptedException) args[0];
            Logger.logThrowable(logTag, exception);
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here for code further up the stack to see.
            Thread.currentThread().interrupt();
            result = OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED);
        }

        return result;
    }

    /**
     * This public entry lets the superclass and other callers reach the same id-routed branches.
     */
    @Override
    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
    
    protected Authenticator getAuthenticator() throws AuthenticatorException {
        return (Authenticator) dispatch(25012);
    }
    
    /**
     * The calling thread blocks until the authentication outcome arrives or the thread is
     * interrupted.
     */
    protected AuthenticatorResult2 authenticate(final O data, final Runnable fallback, final PausableAuthListener authListener) throws OperationException3, AuthenticatorException {
        
        return (AuthenticatorResult2) dispatch(110045, data, fallback, authListener);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
