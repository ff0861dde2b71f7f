/*
 * Adapts a platform object and a configuration object to the BiometricDevice interface by routing
 * every interface method through one private switch. Each public method passes a fixed integer
 * code to dispatch, which picks a case by the remainder of that code modulo a divisor derived from
 * KeyProvider2.getSeed(), so the runtime seed decides which case a call reaches. Hardware, OS and
 * enrollment queries are answered by the platform, the key store and claim check by the config,
 * and several cases return constants. One case passes the verifier factory and session context
 * from its arguments to the subclass's createOperation.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class AbstractAuthenticator
implements BiometricDevice {
    private final ClientStateBase config;
    private final ProviderLike<?> platform;

    protected AbstractAuthenticator(ClientStateBase config, ProviderLike<?> platform) {
        // The arguments are checked in order, so a null config throws NullPointerException before
        // platform is looked at, and neither field can be null once construction succeeds.
        if (config == null) {
            throw new NullPointerException();
        }
        this.config = config;
        if (platform == null) {
            throw new NullPointerException();
        }
        this.platform = platform;
    }

    // Runs the member selected by the remainder of the call code
    private Object dispatch(int code, Object ...args) {
        try {
            // The divisor is computed from the seed on every call, and any remainder without a
            // matching case yields null.
            switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1347: {
                    return this.platform.isSupportedByHardware();
                }
                case 1348: {
                    return this.platform.isSupportedByOs();
                }
                case 2248: {
                    return this.platform.userEnrollment();
                }
                case 2379: {
                    return 1;
                }
                case 2416: {
                    return 64;
                }
                case 2441: {
                    // Arguments are read by position, so a caller must pass a string, a byte
                    // array, a verifier factory and a session context in that order or the casts
                    // fail.
                    String string = (String)args[0];
                    byte[] byArray = (byte[])args[1];
                    UserVerifierFactory operationInput = (UserVerifierFactory)args[2];
                    SessionContext sessionContext = (SessionContext)args[3];
                    return this.createOperation(operationInput, sessionContext);
                }
                case 2448: {
                    return 0L;
                }
                case 2474: {
                    return this.config;
                }
                case 2477: {
                    return false;
                }
                case 2486: {
                    return 0L;
                }
                case 2493: {
                    AuthenticatorId authenticatorId = (AuthenticatorId)args[0];
                    // True only when the config's claims collection contains this id, using that
                    // collection's own equality.
                    return this.config.getClaims().contains(authenticatorId);
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including checked exceptions thrown by createOperation, is rethrown
            // unchanged, so signData's declared exceptions still reach its callers.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean isSupportedByHardware() {
        return (Boolean)this.dispatch(198926);
    }

    @Override
    public int getMinVersion() {
        return (Integer)this.dispatch(247477);
    }

    @Override
    public int getKeyLength() {
        return (Integer)this.dispatch(114961);
    }

    @Override
    public boolean isSupportedByOs() {
        return (Boolean)this.dispatch(93885);
    }

    @Override
    public UserEnrollment userEnrollment() {
        return (UserEnrollment)this.dispatch(242344);
    }

    @Override
    public ClientStateBase getKeyStore() {
        return (ClientStateBase)this.dispatch(7476);
    }

    @Override
    public boolean isEnrolled() {
        return (Boolean)this.dispatch(142533);
    }

    @Override
    public long getValidityPeriod() {
        return (Long)this.dispatch(95023);
    }

    /**
     * Casting to the unchecked type parameter lets a checked exception leave without a throws
     * clause; the method never returns, and callers write throw on its result only so their
     * statement type-checks.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public boolean isAvailableFor(AuthenticatorId authenticatorId) {
        return (Boolean)this.dispatch(217579, authenticatorId);
    }

    /**
     * Exposes dispatch directly, so the caller must supply whatever argument types the selected
     * case casts to.
     */
    public Object invoke(int code, Object ... args) {
        return this.dispatch(code, args);
    }

    @Override
    public AuthenticatorResult2 signData(String string, byte[] byArray, UserVerifierFactory operationInput, SessionContext sessionContext) throws AuthenticatorException, OperationException3 {
        return (AuthenticatorResult2)this.dispatch(129992, string, byArray, operationInput, sessionContext);
    }

    @Override
    public long getTimestamp() {
        return (Long)this.dispatch(74977);
    }

    /**
     * Subclasses produce the signing result from the verifier factory and session context, and may
     * throw either declared exception, which dispatch passes through unchanged.
     */
    protected abstract AuthenticatorResult2 createOperation(UserVerifierFactory operationInput, SessionContext sessionContext) throws OperationException3, AuthenticatorException;
}
