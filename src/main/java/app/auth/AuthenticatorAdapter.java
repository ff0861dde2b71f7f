package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import dagger.Lazy;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class AuthenticatorAdapter<S> implements BiometricDevice {
    private static String logTag = "";

    private final AbstractAuthOperation<?, S, ?, ?> backend;

    protected final Lazy<AuthenticatorProvider> clientLazy;
    private final ClientStateBase config;
    private final int attemptLimit;

    static {
        final short key = (short) (MersenneRandom.nextInt() ^ 0xFFFFF411);
        final int[] codePoints = new int[20];
        final CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            final int code = cursor.nextChar();
            final CharCodec codec = CharCodec.forCode(code);
            codePoints[length] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.table[length % KeyTable.table.length] ^ key + length));
            length += 1;
        }
        AuthenticatorAdapter.logTag = new String(codePoints, 0, length);
    }

    protected AuthenticatorAdapter(final Lazy<AuthenticatorProvider> authenticatorProviderLazy, final AbstractAuthOperation<?, S, ?, ?> authOperation, final ClientStateBase configuration) {
        super();
        this.clientLazy = Objects.requireNonNull(authenticatorProviderLazy);
        this.backend = Objects.requireNonNull(authOperation);
        this.config = Objects.requireNonNull(configuration);
        this.attemptLimit = CredentialType.fromValue(this.config.getEndpoint().toString()).code;
    }

    private RegistrationInfo getRegistrationInfo() throws AuthenticatorStatusException {
        return ((RegistrationInfo) this.dispatchInternal(175096));
    }

    @SuppressWarnings("unchecked")
    private Object dispatchInternal(final int selector, final Object... args) {
        try {
            switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 26: {
                    // Looks up the registration whose authenticator code matches this authenticator.
                    try {
                        final Iterator<EnrollmentStatus> iterator = this.clientLazy.get().listAuthenticatorKeys().iterator();
                        while (iterator.hasNext()) {
                            final EnrollmentStatus status = iterator.next();
                            if (status.getCode() == this.getMaxVersion()) {
                                return status.getSource();
                            }
                        }
                    } catch (FidoException e) {
                        String tag = AuthenticatorAdapter.logTag;
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (StateMixer.getSeedHash() ^ 0x23c);
                        int[] codePoints = new int[53];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            codePoints[length] = codec.decodeChar(codec.encodeChar(code) - (key + length));
                            length++;
                        }
                        Logger.logThrowable(tag, e, builder.append(new String(codePoints, 0, length)).append(e).toString());
                        throw new AuthenticatorStatusException(AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, e);
                    }
                    throw new IllegalStateException(MessageDecoder.decode("",
                            (short) (RandomSource.nextInt2() ^ 0x432d)));
                }
                case 2248: {
                    return this.getSdkUserEnrollment();
                }
                case 2379: {
                    return 1;
                }
                case 2406: {
                    return this.attemptLimit;
                }
                case 2416: {
                    return 24;
                }
                case 2448: {
                    return 0L;
                }
                case 2474: {
                    return this.config;
                }
                case 2477: {
                    return true;
                }
                case 2486: {
                    return 0L;
                }
                case 2493: {
                    return this.getKeyStore().getClaims().contains((AuthenticatorId) args[0]);
                }
                case 1347: {
                    return this.backend.isSupportedByHardware();
                }
                case 1348: {
                    return true;
                }
                case 3: {
                    final Object subject = args[0];
                    if (!this.backend.isLockedOut((S) subject)) {
                        return null;
                    }
                    String tag = AuthenticatorAdapter.logTag;
                    Object[] formatArgs = new Object[0];
                    short key = (short) (SeedSource.next() ^ 0xffffbdd9);
                    int[] codePoints = new int[37];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codePoints[length] = codec.decodeChar(key + length + codec.encodeChar(code));
                        length++;
                    }
                    Logger.trace(tag, new String(codePoints, 0, length), formatArgs);
                    throw new AuthenticatorStatusException(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT);
                }
                case 4: {
                    final Object subject = args[0];
                    final UserInteractionTimeout timeout = (UserInteractionTimeout) args[1];
                    return this.backend.isTemporarilyBlocked((S) subject)
                            ? timeout.getUserInteractionTimeout(TimeUnit.NANOSECONDS)
                            + TimeUnit.NANOSECONDS.convert(this.backend.getLockoutRemaining((S) subject),
                            TimeUnit.SECONDS) : timeout.getUserInteractionTimeout(TimeUnit.NANOSECONDS);
                }
                case 5: {
                    this.backend.forgetUser((String) args[0]);
                    return null;
                }
                case 6: {
                    return AbstractAuthenticator2.getApi().withUsername(this.getKeyStore().getEndpoint().toString())
                            .setDeviceBound(this.isSupportedByHardware()).setForceReauth(this.isSupportedByOs())
                            .withUserEnrollment(this.getSdkUserEnrollment()).withRegistrationInfo(this.getRegistrationInfo()).build();
                }
                case 7: {
                    this.backend.deleteAccount((String) args[0]);
                    return null;
                }
                case 8: {
                    return this.backend.getUserEnrollment();
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected static AuthenticatorResult2 toInterruptedError(final InterruptedException interruptedException) {
        return ((AuthenticatorResult2) AuthenticatorAdapter.dispatchStatic(77556, interruptedException));
    }

    static String getLogTag() {
        return (String) AuthenticatorAdapter.dispatchStatic(80054);
    }

    public static Object dispatchStatic(final int selector, final Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 25: {
                final InterruptedException interruptedException = ((InterruptedException) args[0]);
                Logger.logException(AuthenticatorAdapter.logTag, interruptedException);
                Thread.currentThread().interrupt();
                return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED);
            }
            case 22: {
                return AuthenticatorAdapter.logTag;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public boolean isSupportedByHardware() {
        return ((Boolean) this.dispatchInternal(198926)).booleanValue();
    }

    @Override
    public boolean isSupportedByOs() {
        return ((Boolean) this.dispatchInternal(38863)).booleanValue();
    }

    @Override
    public UserEnrollment userEnrollment() {
        return ((UserEnrollment) this.dispatchInternal(57270));
    }

    public void setLastMessage(final String message) {
        this.dispatchInternal(235099, message);
    }

    public UserEnrollment.SdkUserEnrollment getSdkUserEnrollment() {
        return ((UserEnrollment.SdkUserEnrollment) this.dispatchInternal(190084));
    }

    @Override
    public int getMinVersion() {
        return ((Integer) this.dispatchInternal(219966)).intValue();
    }

    public Object dispatch(final int selector, final Object... args) {
        return this.dispatchInternal(selector, args);
    }

    @Override
    public int getMaxVersion() {
        return ((Integer) this.dispatchInternal(167472)).intValue();
    }

    @Override
    public int getKeyLength() {
        return ((Integer) this.dispatchInternal(122464)).intValue();
    }

    public long computeDelayNanos(final S subject, final UserInteractionTimeout userInteractionTimeout) {
        return ((Long) this.dispatchInternal(120052, subject, userInteractionTimeout));
    }

    protected Authenticator createAuthenticator() throws AuthenticatorStatusException {
        return ((Authenticator) this.dispatchInternal(162571));
    }

    @Override
    public long getTimestamp() {
        return ((Long) this.dispatchInternal(4949));
    }

    public void setLastError(final String message) {
        this.dispatchInternal(125057, message);
    }

    protected void assertNotLockedOut(final S subject) throws AuthenticatorStatusException {
        this.dispatchInternal(22512, subject);
    }

    @Override
    public ClientStateBase getKeyStore() {
        return ((ClientStateBase) this.dispatchInternal(14979));
    }

    @Override
    public boolean isEnrolled() {
        return ((Boolean) this.dispatchInternal(77507)).booleanValue();
    }

    @Override
    public long getValidityPeriod() {
        return ((Long) this.dispatchInternal(245083));
    }

    @Override
    public boolean isAvailableFor(final AuthenticatorId authenticatorId) {
        return ((Boolean) this.dispatchInternal(155054, authenticatorId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
