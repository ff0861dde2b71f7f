/*
 * Builds and runs a registration through a fluent setter chain: each setter stores one value and
 * returns this, and execute() checks the required values, fills default enrollers and hands a
 * device context, an enrollment flow and an interaction config to the OperationStarter. Verifier,
 * consumer, selector and header setters delegate to ChallengeBuilder2, whose fields execute()
 * later reads. Errors from the started operation pass through a wrapping consumer. Depending on
 * which authenticator the flow can select, it first deletes that authenticator for the user on the
 * executor, then reports the error through the ExecutorHook.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.Registration;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;
import java.util.Objects;
import java.util.concurrent.Executor;

public class RegistrationOperation extends ChallengeBuilder2<Registration, OperationError> implements Registration {
    private final OperationStarter authenticatorSelector;
    private final LocalData localData;
    private final UrlResolver requestFactory;
    private final EnrollmentOperationFactory userVerifierFactory;
    private final ExecutorHook dispatcher;
    private final Executor executor;
    private String username;
    private URI serverUrl;
    private DeviceInformation deviceInformation;
    private PinEnroller pinEnroller;

    private PasswordEnroller passwordEnroller;

    /**
     * Starts true while the other two flags start false; execute() passes all three to
     * requireExclusive().
     */
    private boolean invalidateOnNewOsBiometrics = true;
    private Runnable successCallback;
    /**
     * Set by either enroller setter; execute() requires it or the inherited verifierSet flag, and
     * the defaults filled in by validateConsumer() leave it unchanged.
     */
    private boolean enrollerSet;
    private boolean class2SensorsAllowed;
    /**
     * Starts as the empty provider, so execute() never passes null; authorizationProvider()
     * rejects null and JWS providers.
     */
    private AuthorizationProvider authorizationProvider = AuthorizationProvider.EmptyAuthorizationProvider.instance();
    private boolean devicePasscodeFallback;

    public RegistrationOperation(final OperationStarter authenticatorSelector,
                                 final EnrollmentOperationFactory userVerifierFactory,
                                 final LocalData localData,
                                 final UrlResolver requestFactory,
                                 final ExecutorHook dispatcher,
                                 final Executor executor) {
        // Registration.class goes to the superclass; every collaborator is null-checked so a
        // missing dependency fails at construction, not during execute().
        super(Registration.class);
        this.authenticatorSelector = Objects.requireNonNull(authenticatorSelector);
        this.requestFactory = Objects.requireNonNull(requestFactory);
        this.userVerifierFactory = Objects.requireNonNull(userVerifierFactory);
        this.localData = Objects.requireNonNull(localData);
        this.dispatcher = Objects.requireNonNull(dispatcher);
        this.executor = Objects.requireNonNull(executor);
    }

    // Removes the authenticator created so far for the user, then reports the error through the dispatcher.
    private void failWithError(final AuthenticatorSelectionFlow flow, final Consumer consumer, final OperationError e) {
        // The cast to short keeps only the low 16 bits of the XOR; each code point read is shifted
        // down by this key plus its position, so the shift grows by one per character.
        final short key = (short) (PrimaryAuthenticatorKey.value() ^ 0xffffb7aa);
        // Room for at most nine code points; a longer source would overflow the array and throw
        // ArrayIndexOutOfBoundsException.
        final int[] codePoints = new int[9];
        final CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.of(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
            index++;
        }
        // Only the filled prefix of the array forms the identifier; the delete is requested before
        // the error is dispatched.
        localData.deleteAuthenticator(this.username, new String(codePoints, 0, index));
        dispatcher.dispatch(() -> failWithDispatch(flow, consumer, e));
    }

    /**
     * Static bridge that forwards to the private failWithNetworkError for callers holding an
     * operation instance.
     */
    static void failWithNetworkErrorStatic(RegistrationOperation operation, AuthenticatorSelectionFlow flow, Consumer consumer, OperationError e) {
        operation.failWithNetworkError(flow, consumer, e);
    }

    // Removes the other authenticator created so far for the user, then reports the error through the dispatcher.
    private void failWithNetworkError(final AuthenticatorSelectionFlow flow, final Consumer consumer, final OperationError e) {
        // Same steps as failWithError, but the key plus position is added to each code point
        // instead of subtracted.
        final short key = (short) (SecondaryAuthenticatorKey.value() ^ 0xffffc836);
        final int[] codePoints = new int[9];
        final CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.of(codePoint);
            codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint));
            index++;
        }
        localData.deleteAuthenticator(this.username, new String(codePoints, 0, index));
        dispatcher.dispatch(() -> failWithDispatch(flow, consumer, e));
    }

    /**
     * Chooses cleanup by what the flow can select, PIN first, then password, so a flow allowing
     * both only runs failWithError. Cleanup runs on the executor, off the calling thread; with
     * neither selectable, the error is reported at once and nothing is deleted.
     */
    private void failWithAuthError(final AuthenticatorSelectionFlow flow, final Consumer consumer, final OperationError e) {
        if (flow.isPinSelectable()) {
            executor.execute(() -> failWithError(flow, consumer, e));
        } else if (flow.isPasswordSelectable()) {
            executor.execute(() -> failWithNetworkError(flow, consumer, e));
        } else {
            flow.notifyError(consumer, e);
        }
    }

    /**
     * Final step of both cleanup paths, run by the dispatcher after the delete request.
     */
    private static void failWithDispatch(final AuthenticatorSelectionFlow flow, final Consumer consumer, final OperationError e) {
        flow.notifyError(consumer, e);
    }

    @Override
    public Registration username(final String username) {
        // Null input throws NullPointerException here rather than in execute(); serverUrl() and
        // deviceInformation() behave the same way.
        this.username = Objects.requireNonNull(username);
        return this;
    }

    @Override
    public Registration serverUrl(final URI url) {
        this.serverUrl = Objects.requireNonNull(url);
        return this;
    }

    @Override
    public Registration deviceInformation(final DeviceInformation deviceInformation) {
        this.deviceInformation = Objects.requireNonNull(deviceInformation);
        return this;
    }

    @Override
    public Registration biometricUserVerifier(final BiometricUserVerifier biometricVerifier) {
        // Verifier setters store into superclass fields that startRegistration() later copies into
        // the InteractionConfig.
        return super.setBiometricVerifier(biometricVerifier);
    }

    @Override
    public Registration devicePasscodeUserVerifier(final DevicePasscodeUserVerifier devicePasscodeV) {
        return super.setDevicePasscodeVerifier(devicePasscodeV);
    }

    @Override
    public Registration fingerprintUserVerifier(final FingerprintUserVerifier fingerprintV) {
        return super.setFingerprintVerifier(fingerprintV);
    }

    @Override
    public Registration pinEnroller(PinEnroller pinEnroller) {
        this.pinEnroller = Objects.requireNonNull(pinEnroller);
        // Records that the caller chose an enroller, before validateConsumer() may fill in the
        // other one by default.
        enrollerSet=true;
        return this;
    }

    private void startRegistration(final String username,
                                   final DeviceContext2 deviceContext,
                                   final AuthorizationProvider authorizationProvider,
                                   final Runnable successCallback,
                                   final Consumer<OperationError> consumer) {
        // Reads the selector and verifier fields from the superclass; validateConsumer() must have
        // run first so both enrollers passed here are non-null.
        final AuthenticatorSelectionFlow flow = this.userVerifierFactory.createEnrollment(this.selector, this.pinEnroller, this.passwordEnroller, consumer);
        // The success callback goes through unchanged, while the error consumer is wrapped so
        // cleanup comes before the report.
        this.authenticatorSelector.startAuthenticationWithProvider(username, deviceContext, flow,
                InteractionConfig.builder()
                        .pinEnroller(this.pinEnroller)
                        .passwordEnroller(this.passwordEnroller)
                        .biometricUserVerifier(this.biometricVerifier)
                        .devicePasscodeUserVerifier(this.devicePasscodeVerifier)
                        .fingerprintUserVerifier(this.fingerprintVerifier)
                        .build(),
                authorizationProvider, successCallback, wrapErrorConsumer(consumer, flow));
    }
    private Consumer<OperationError> wrapErrorConsumer(final Consumer<OperationError> consumer, final AuthenticatorSelectionFlow flow) {
        // Each error runs failWithAuthError with the flow captured at start, so the cleanup choice
        // uses this registration's flow.
        return (operationError) -> failWithAuthError(flow, consumer, operationError);
    }

    @Override
    public Registration onSuccess(final Runnable successCallback) {
        this.successCallback = Objects.requireNonNull(successCallback);
        return this;
    }

    @Override
    public Registration authorizationProvider(final AuthorizationProvider authorizationProvider) {
        // A JWS provider is refused with IllegalArgumentException before the null check; null is
        // never an instance, so it falls through to requireNonNull and throws
        // NullPointerException.
        if (authorizationProvider instanceof AuthorizationProvider.JwsAuthorizationProvider) {
            // The exception message is decoded at runtime.
            final short key = (short) (ProviderMessageKey.value() ^ 0x464);
            final short offset = (short) (ProviderMessageKey.value() ^ 0x412e);
            // Holds at most 68 code points; each is shifted down by key plus position plus the
            // fixed offset.
            final int[] codePoints = new int[68];
            final CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.of(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) - offset);
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
        this.authorizationProvider = Objects.requireNonNull(authorizationProvider);
        return this;
    }

    @Override
    public Registration onError(final Consumer onError) {
        // The cast narrows the superclass setter's result back to Registration so chaining
        // continues; requestHeaders() does the same.
        return (Registration) super.setConsumer(onError);
    }

    @Override
    public Registration authenticatorSelector(final AuthenticatorSelector authenticatorSelector) {
        return super.setSelector(authenticatorSelector);
    }

    @Override
    public Registration passwordEnroller(PasswordEnroller passwordEnroller) {
        this.passwordEnroller = Objects.requireNonNull(passwordEnroller);
        this.enrollerSet=true;
        return this;
    }

    @Override
    protected void validateConsumer() {
        // Superclass validation runs first and may throw before any default is filled in.
        super.validateConsumer();
        // Missing enrollers get defaults, UnsupportedPinEnroller and PasswordEnrollerImpl, so
        // createEnrollment() and the InteractionConfig always receive both.
        if(this.pinEnroller== null) {
            this.pinEnroller = new UnsupportedPinEnroller();
        }
        if(this.passwordEnroller== null) {
            this.passwordEnroller = new PasswordEnrollerImpl();
        }
    }

    @Override
    public Registration invalidateOnNewOsBiometrics(final boolean invalidateOnNewOsBiometrics) {
        this.invalidateOnNewOsBiometrics = invalidateOnNewOsBiometrics;
        return this;
    }

    @Override
    public Registration requestHeaders(final RequestHeaders headers) {
        return (Registration) super.setHeaders(headers);
    }

    @Override
    public Registration allowDevicePasscodeAsFallback(boolean allow) {
        // Plain flags with no check here; execute() validates them together through
        // requireExclusive() before use.
        this.devicePasscodeFallback = allow;
        return this;
    }

    @Override
    public Registration allowClass2Sensors(boolean allow) {
        this.class2SensorsAllowed = allow;
        return this;
    }

    @Override
    public void execute() {
        // Runs before the checks below, so they see the state after superclass defaults.
        super.applyDefaults();
        // A missing username stops execute() with NullPointerException before the registration is
        // started.
        Objects.requireNonNull(this.username, StringDecoder.decode("", (short) (ExecuteMessageKey.value() ^ 0x3b16)));
        // The message for a missing success callback is decoded at runtime.
        final short key = (short) (ExecuteMessageKey.value() ^ 0x3511);
        // Capacity 14; the shift here is three times the key plus the position.
        final int[] codePoints = new int[14];
        final CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.of(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
            index++;
        }
        Objects.requireNonNull(this.successCallback, new String(codePoints, 0, index));
        // The caller must have set at least one enroller or verifier; with neither, execution
        // stops with NullPointerException.
        if(!this.enrollerSet && !this.verifierSet){
            throw new NullPointerException(TextDecoder.decode("", (short) (MissingHandlerMessageKey.value() ^ 0x5b15)));
        }
        // Device information may come from local data or from the setter; execute() fails only if
        // both are absent.
        if(this.localData.deviceInformation().orElse(this.deviceInformation) == null){
            throw new NullPointerException(TextDecoder.decodeWithKeys("",
                    (short) (DeviceInformationMessageKey.value() ^ 0x76e0),
                    (short) (DeviceInformationMessageKey.value() ^ 0x57e6)));
        }
        // The rebased URI overwrites the stored one, so a second execute() rebases the already
        // rebased value.
        this.serverUrl = this.requestFactory.rebaseUri(this.serverUrl);
        // Default enrollers are filled only after the caller's own choices have been checked.
        validateConsumer();
        requireExclusive(this.devicePasscodeFallback,this.invalidateOnNewOsBiometrics,this.class2SensorsAllowed);
        // The context carries the URI, device information, the three flags and the superclass
        // headers; the error consumer passed is the one set through onError().
        startRegistration(this.username,
                DeviceContext2.getInstance()
                        .withUri(this.serverUrl)
                        .withDeviceInformation(this.deviceInformation)
                        .setFollowRedirects(this.invalidateOnNewOsBiometrics)
                        .setAcceptCookies(this.devicePasscodeFallback)
                        .setLogging(this.class2SensorsAllowed)
                        .withRequestHeaders(this.headers)
                        .build(),
                this.authorizationProvider,
                this.successCallback,
                this.consumer);
    }
}
