/*
 * Collects the settings for an authentication through a fluent builder and then starts it. Each
 * public setter forwards a fixed code and its argument to handle, which picks a branch from the
 * remainder of that code modulo a seed-derived value; branches store state in fields here or in
 * the ChallengeBuilder2 superclass and return this, and unmatched remainders go on to
 * super.invoke. One branch requires a username, a success consumer and a user verifier, then
 * passes everything to the authorization client. Setters must therefore run before the operation
 * is started.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.Authentication;
import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class AuthenticationOperation extends ChallengeBuilder2<Authentication, AuthenticationError> implements Authentication {


    /**
     * Set by the username branch; stays null until then, and starting requires it.
     */
    private String username;
    /**
     * Receives the AuthorizationProvider on success; starting fails while it is null.
     */
    private Consumer<AuthorizationProvider> onSuccessConsumer;
    /**
     * Receives the username and the built request when authentication starts.
     */
    private final UriCallbackListener authorizationClient;
    /**
     * Creates the session listener from the chosen SessionProvider at start time.
     */
    private final SessionAuthorizer sessionClient;
    /**
     * Starts as a constant policy built from the configuration and can be replaced by a setter
     * branch.
     */
    private RetryPolicy retryPolicy;
    /**
     * Filled with PinVerifierImpl during validation if no PIN verifier was given.
     */
    private PinUserVerifier pinVerifier;
    /**
     * Filled with UnsupportedPasswordVerifier during validation if no password verifier was given.
     */
    private PasswordUserVerifier passwordVerifier;
    /**
     * Defaults to the empty session provider, so the start branch never reads null here.
     */
    private SessionProvider sessionProvider = SessionProvider.EmptySessionProvider.instance();

    /**
     * Both clients are required; the configuration gives the constant retry policy, so maxRetries
     * 3 with a 1 second interval means up to 3 retries spaced 1 second apart.
     */
    public AuthenticationOperation(UriCallbackListener authorizationClient, SessionAuthorizer sessionClient, Configuration configuration) {
        super(Authentication.class);
        this.authorizationClient = Objects.requireNonNull(authorizationClient);
        this.sessionClient = Objects.requireNonNull(sessionClient);
        this.retryPolicy = RetryPolicy.Constant.builder()
                .maxRetries(configuration.authenticationMaxRetries())
                .delayInSeconds(configuration.authenticationRetryIntervalInSeconds())
                .build();
    }

    /**
     * Forwards to dispatch; one static branch calls notifyUsername itself, another hands the
     * username to the handler.
     */
    private static void notifyUsername(String str, AccountSelectionContext accountSelectionContext, AccountSelectionHandler accountSelectionHandler) {
        dispatch(62529, str, accountSelectionContext, accountSelectionHandler);
    }




    public static void selectAccount(String str, AccountSelectionContext accountSelectionContext, AccountSelectionHandler accountSelectionHandler) {
        dispatch(212586, str, accountSelectionContext, accountSelectionHandler);
    }

    private void startAuthentication(String str, SessionProvider sessionProvider, Consumer<AuthorizationProvider> consumer, Consumer<AuthenticationError> consumer2) {
        handle(97542, str, sessionProvider, consumer, consumer2);
    }



    /**
     * Static branches read arguments in the order username, selection context, handler; the
     * context is not read.
     */
    public static Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                notifyUsername((String) objArr[0], (AccountSelectionContext) objArr[1], (AccountSelectionHandler) objArr[2]);
                return null;
            case 4:
                ((AccountSelectionHandler) objArr[2]).username((String) objArr[0]);
                return null;
            default:
                return null;
        }
    }

    private Object handle(int i, Object... objArr) {
        // The remainder is computed once and also passed to super.invoke, so the superclass
        // receives the reduced value, not the original code.
        int i1 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (i1) {
            case 3: {
                // Start branch: builds one request holding an authentication verification session,
                // the selector, an account selector bound to the username, the five verifiers, a
                // session listener from the SessionProvider, headers, success and error consumers
                // and the retry policy, and passes it with the username to the authorization
                // client.
                String str = (String) objArr[0];
                SessionProvider sessionProvider = (SessionProvider) objArr[1];
                Consumer<AuthorizationProvider> consumer = (Consumer) objArr[2];
                // The raw error consumer is adapted to authentication errors before it goes into
                // the request.
                Consumer consumer2 = (Consumer) objArr[3];
                this.authorizationClient.onString(str, SdkConfig3.defaults().withProvider(new VerificationSession(VerificationContext.AUTHENTICATION)).withAuthenticatorSelector(this.selector).withAccountSelector(new AccountSelectorImpl3(str)).withSettings(UserVerifierFactory.getFactory().withPinVerifier(this.pinVerifier).withPasswordVerifier(this.passwordVerifier).withBiometricVerifier(this.biometricVerifier).withDevicePasscodeVerifier(this.devicePasscodeVerifier).withFingerprintVerifier(this.fingerprintVerifier).build()).withListener(this.sessionClient.createSession(sessionProvider)).withHeaders(this.headers).withResultConsumer(consumer).withConfig(ConsumerAdapters.ofAuthenticationError(consumer2)).withRetryPolicy(this.retryPolicy).build());
                return null;
            }
            case 11:
                // Runs the superclass check first, then replaces missing PIN and password
                // verifiers with defaults so those two are never null afterwards.
                super.validateConsumer();
                if (this.pinVerifier == null) {
                    this.pinVerifier = new PinVerifierImpl();
                }
                if (this.passwordVerifier == null) {
                    this.passwordVerifier = new UnsupportedPasswordVerifier();
                }
                return null;
            case 204:
                // Selector, biometric, device passcode, fingerprint, error consumer and header
                // branches store their value in the superclass and return its result.
                return super.setSelector((AuthenticatorSelector) objArr[0]);
            case 229:
                return super.setBiometricVerifier((BiometricUserVerifier) objArr[0]);
            case 474:
                return super.setDevicePasscodeVerifier((DevicePasscodeUserVerifier) objArr[0]);
            case 562: {
                // Validating branch: after the superclass defaults it requires username and
                // success consumer, throwing NullPointerException with a built message when either
                // is missing.
                super.applyDefaults();
                short s = (short) (CharBias.value() ^ 0xffffe56c);
                short s1 = (short) (CharBias.value() ^ 0xffffec2b);
                int[] codePoints = new int[13];
                CodePointReader reader = new CodePointReader("");
                int i6 = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec charCodecForCode = CharCodec.forCode(codePoint);
                    // Each code point is lowered by s plus its index and then by s1 before
                    // decoding; the buffer holds at most 13.
                    codePoints[i6] = charCodecForCode.decodeChar(charCodecForCode.encodeChar(codePoint) - (s + i6) - s1);
                    i6++;
                }
                Objects.requireNonNull(this.username, new String(codePoints, 0, i6));
                Objects.requireNonNull(this.onSuccessConsumer, StringDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x3ed3)));
                // verifierSet is raised here by the PIN and password branches; without it the
                // operation is not started and a NullPointerException is thrown instead.
                if (super.verifierSet) {
                    // The overridable check runs before the fields are passed on, so any defaults
                    // it fills are already in place.
                    validateConsumer();
                    startAuthentication(this.username, this.sessionProvider, this.onSuccessConsumer, this.consumer);
                    return null;
                }
                // No user verifier was set
                short s2 = (short) (CharOffset.value() ^ 0x5468);
                // The message buffer holds up to 149 code points; each is lowered by three times
                // s2 plus its index.
                int[] codePoints2 = new int[149];
                CodePointReader reader2 = new CodePointReader("");
                int i9 = 0;
                while (reader2.hasNext()) {
                    int codePoint2 = reader2.next();
                    CharCodec charCodecForCode2 = CharCodec.forCode(codePoint2);
                    codePoints2[i9] = charCodecForCode2.decodeChar(charCodecForCode2.encodeChar(codePoint2) - (s2 + s2 + s2 + i9));
                    i9++;
                }
                throw new NullPointerException(new String(codePoints2, 0, i9));
            }
            case 595:
                return super.setFingerprintVerifier((FingerprintUserVerifier) objArr[0]);
            case 1567:
                return super.setConsumer((Consumer) objArr[0]);
            case 1660: {
                Consumer<AuthorizationProvider> consumer3 = (Consumer) objArr[0];
                // A null consumer is rejected at once rather than when the operation starts.
                this.onSuccessConsumer = (Consumer<AuthorizationProvider>) Objects.requireNonNull(consumer3);
                return this;
            }
            case 1719: {
                PasswordUserVerifier passwordUserVerifier = (PasswordUserVerifier) objArr[0];
                // Setting a password or PIN verifier also records that a verifier exists, which
                // the validating branch requires.
                this.passwordVerifier = Objects.requireNonNull(passwordUserVerifier);
                super.verifierSet = true;
                return this;
            }
            case 1747: {
                PinUserVerifier pinUserVerifier = (PinUserVerifier) objArr[0];
                this.pinVerifier = Objects.requireNonNull(pinUserVerifier);
                super.verifierSet = true;
                return this;
            }
            case 1938:
                // Cast to HttpOperation here; the public header setter then casts again to
                // Authentication.
                return (HttpOperation) super.setHeaders((RequestHeaders) objArr[0]);
            case 1961: {
                RetryPolicy retryPolicy = (RetryPolicy) objArr[0];
                // Replaces the configuration-derived policy; null is rejected.
                this.retryPolicy = Objects.requireNonNull(retryPolicy);
                return this;
            }
            case 2003: {
                SessionProvider sessionProvider = (SessionProvider) objArr[0];
                // Replaces the empty default provider; null is rejected.
                this.sessionProvider = Objects.requireNonNull(sessionProvider);
                return this;
            }
            case 2253: {
                String username = (String) objArr[0];
                // A null username raises NullPointerException without a message.
                if (username != null) {
                    this.username = username;
                    return this;
                }
                throw new NullPointerException();
            }
            default:
                // Remainders not handled here go to the superclass with the reduced value.
                return super.invoke(i1, objArr);
        }
    }

    @Override
    public Authentication requestHeaders(RequestHeaders requestHeaders) {
        return (Authentication) handle(146996, requestHeaders);
    }

    @Override
    public Authentication username(String username) {
        return (Authentication) handle(137307, username);
    }

    @Override
    public Authentication pinUserVerifier(PinUserVerifier pinUserVerifier) {
        return (Authentication) handle(26757, pinUserVerifier);
    }

    @Override
    public Authentication passwordUserVerifier(PasswordUserVerifier passwordUserVerifier) {
        return (Authentication) handle(136773, passwordUserVerifier);
    }

    @Override
    public Authentication biometricUserVerifier(BiometricUserVerifier biometricUserVerifier) {
        return (Authentication) handle(37744, biometricUserVerifier);
    }

    @Override
    public Authentication devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier) {
        return (Authentication) handle(230566, devicePasscodeUserVerifier);
    }

    @Override
    public Authentication fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier) {
        return (Authentication) handle(160659, fingerprintUserVerifier);
    }

    @Override
    public Authentication retryPolicyObtainingAuthorizationProvider(RetryPolicy retryPolicy) {
        return (Authentication) handle(152021, retryPolicy);
    }

    @Override
    public Authentication sessionProvider(SessionProvider sessionProvider) {
        return (Authentication) handle(227093, sessionProvider);
    }

    @Override
    public Authentication authenticatorSelector(AuthenticatorSelector authenticatorSelector) {
        return (Authentication) handle(37719, authenticatorSelector);
    }

    @Override
    public Authentication onSuccess(Consumer<AuthorizationProvider> consumer) {
        return (Authentication) handle(89195, consumer);
    }

    @Override
    public Authentication onError(Consumer<AuthenticationError> consumer) {
        return (Authentication) handle(81599, consumer);
    }

    @Override
    public void execute() {
        // Returns nothing; failed start checks surface to the caller as exceptions.
        handle(180634, new Object[0]);
    }

    @Override
    protected void validateConsumer() {
        // Overrides the superclass hook by routing through handle, so superclass calls reach this
        // class's branches.
        handle(165077, new Object[0]);
    }



    @Override
    public Object invoke(int i, Object... objArr) {
        // Exposes handle, so any branch here or in the superclass can be reached with a code.
        return handle(i, objArr);
    }
}
