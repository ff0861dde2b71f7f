/*
 * Configures an out-of-band authentication through fluent setters and then runs it once. The
 * setters store selectors, verifiers, headers and consumers, some of them in the superclass.
 * execute allows one call, applies defaults, and requires a success consumer and the verifierSet
 * flag, which the password and PIN setters here raise. It then builds the UserVerifierFactory in
 * validateConsumer and runs finishAction. Collaborators read the built parts through package
 * getters and report results through notifySuccess and notifyError. notifyError swaps in a
 * NO_SUITABLE_AUTHENTICATOR error when state is NO_ACCOUNTS or MULTIPLE_ACCOUNTS. An instance
 * dispatcher and a static dispatcher map seed-reduced ids onto these same members.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OutOfBand authentication operation implementation.
 */
public class OutOfBandAuthenticationOperation extends ChallengeBuilder2<OutOfBandAuthentication, OperationError> implements OutOfBandAuthentication {

    /**
     * Makes execute single-use across threads: getAndSet lets only the first caller through, and
     * the flag stays set even when that call later throws.
     */
    private final AtomicBoolean executed = new AtomicBoolean(false);
    /**
     * Runs only after execute has validated the configuration and built the verifier factory.
     */
    private final Runnable finishAction;

    /**
     * Starts as the default AccountSelectorImpl2; supplying another type makes
     * performAccountSelection mark state as CUSTOM_SELECTOR.
     */
    private AccountSelector accountSelector = new AccountSelectorImpl2(this);
    /**
     * Null until validateConsumer builds it.
     */
    private UserVerifierFactory operation;
    private Consumer<AuthorizationProvider> successConsumer;
    /**
     * Null until applyState, the static dispatcher or performAccountSelection sets it; notifyError
     * branches on it.
     */
    private AuthState state;
    /**
     * Both verifiers stay null unless set, and validateConsumer fills any null one with a default.
     */
    private PasswordUserVerifier passwordVerifier;
    private PinUserVerifier pinVerifier;

    /**
     * Package-private; a null finishAction fails at construction with a NullPointerException
     * rather than later in execute.
     */
    OutOfBandAuthenticationOperation(Runnable finishAction) {
        super(OutOfBandAuthentication.class);
        this.finishAction = Objects.requireNonNull(finishAction);
    }

    private void performAccountSelection(
            final AccountSelectionContext context,
            final AccountSelectionHandler handler
    ) {
        // Only a non-default selector changes state, and CUSTOM_SELECTOR is neither of the two
        // states that notifyError rewrites, so such errors are forwarded as they are.
        if (!(accountSelector instanceof AccountSelectorImpl2)) {
            state = AuthState.CUSTOM_SELECTOR;
        }
        accountSelector.selectAccount(context, handler);
    }

    @Override
    public OutOfBandAuthentication accountSelector(final AccountSelector accountSelector) {
        this.accountSelector = Objects.requireNonNull(accountSelector);
        return this;
    }

    @Override
    public OutOfBandAuthentication authenticatorSelector(final AuthenticatorSelector authenticatorSelector) {
        // The authenticator, biometric and device passcode setters delegate to the superclass and
        // return its result.
        return setSelector(authenticatorSelector);
    }

    @Override
    public OutOfBandAuthentication biometricUserVerifier(final BiometricUserVerifier biometricUserVerifier) {
        return setBiometricVerifier(biometricUserVerifier);
    }

    @Override
    public OutOfBandAuthentication devicePasscodeUserVerifier(final DevicePasscodeUserVerifier devicePasscodeUserVerifier) {
        return setDevicePasscodeVerifier(devicePasscodeUserVerifier);
    }

    @Override
    public void execute() {
        // A second call throws IllegalStateException with a decoded message, whether or not the
        // first call succeeded.
        if (executed.getAndSet(true)) {
            throw new IllegalStateException(StringDecoder.decode("",
                    (short) (SeedVault.getSeed() ^ 0x15ac), (short) (SeedVault.getSeed() ^ 0x1b52)));
        }

        // Defaults are applied before the checks that follow.
        applyDefaults();
        short offset = (short) (SeedSupplier.getSeed() ^ 0x5ecf);
        short shift = (short) (SeedSupplier.getSeed() ^ 0x2a29);
        // Builds the message used if no success consumer was registered; the buffer holds up to 14
        // code points.
        int[] codePoints = new int[14];
        EncodedStringReader reader = new EncodedStringReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (offset + index) + shift);
            index++;
        }
        Objects.requireNonNull(successConsumer, new String(codePoints, 0, index));
        // validateConsumer runs before finishAction, so getOperation returns the built factory by
        // the time finishAction runs.
        if (verifierSet) {
            validateConsumer();
            finishAction.run();
        } else {
            short mask = (short) (SeedSource.getSeed() ^ 0x69f2);
            // With no password or PIN verifier registered, execute fails with a
            // NullPointerException carrying a decoded message of up to 149 code points; executed
            // stays set, so the operation cannot be retried.
            int[] messageCodePoints = new int[149];
            EncodedStringReader messageReader = new EncodedStringReader("");
            int messageIndex = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                messageCodePoints[messageIndex] = codec.fromValue(
                        (KeyTable.values[messageIndex % KeyTable.values.length] ^ mask + mask + messageIndex) + value);
                messageIndex++;
            }
            throw new NullPointerException(new String(messageCodePoints, 0, messageIndex));
        }
    }

    @Override
    public OutOfBandAuthentication fingerprintUserVerifier(final FingerprintUserVerifier fingerprintUserVerifier) {
        return setFingerprintVerifier(fingerprintUserVerifier);
    }

    @Override
    public OutOfBandAuthentication onError(final Consumer consumer) {
        // The raw error consumer is stored by the superclass.
        return setConsumer(consumer);
    }

    @Override
    public OutOfBandAuthentication onSuccess(final Consumer<AuthorizationProvider> consumer) {
        // A null consumer is rejected right away instead of at execute.
        successConsumer = Objects.requireNonNull(consumer);
        return this;
    }

    @Override
    public OutOfBandAuthentication passwordUserVerifier(final PasswordUserVerifier passwordUserVerifier) {
        passwordVerifier = Objects.requireNonNull(passwordUserVerifier);
        // Registering a password or PIN verifier is what lets execute pass its verifier check.
        verifierSet = true;
        return this;
    }

    @Override
    public OutOfBandAuthentication pinUserVerifier(final PinUserVerifier pinUserVerifier) {
        pinVerifier = Objects.requireNonNull(pinUserVerifier);
        verifierSet = true;
        return this;
    }

    @Override
    public OutOfBandAuthentication requestHeaders(final RequestHeaders requestHeaders) {
        // The superclass setter's result is cast back to the fluent interface type.
        return (OutOfBandAuthentication) setHeaders(requestHeaders);
    }

    @Override
    protected void validateConsumer() {
        // The superclass checks run first; the PIN and password verifiers are then defaulted,
        // while the biometric, device passcode and fingerprint verifiers pass to the factory as
        // they are, possibly null.
        super.validateConsumer();

        if (pinVerifier == null) {
            pinVerifier = new PinVerifierImpl();
        }
        if (passwordVerifier == null) {
            passwordVerifier = new UnsupportedPasswordVerifier();
        }

        operation = UserVerifierFactory.getFactory()
                .withPinVerifier(pinVerifier)
                .withPasswordVerifier(passwordVerifier)
                .withBiometricVerifier(biometricVerifier)
                .withDevicePasscodeVerifier(devicePasscodeVerifier)
                .withFingerprintVerifier(fingerprintVerifier)
                .build();
    }

    /**
     * Returns a new AccountSelectorImpl on each call, not the accountSelector field.
     */
    AccountSelector getAccountSelector() {
        return new AccountSelectorImpl(this);
    }

    UserVerifierFactory getOperation() {
        return operation;
    }

    AuthenticatorSelector getAuthenticatorSelector() {
        return selector;
    }

    RequestHeaders getRequestHeaders() {
        return headers;
    }

    /**
     * A null or CUSTOM_SELECTOR state takes the middle branch and forwards the given error
     * unchanged.
     */
    void notifyError(final OperationError operationError) {
        if (AuthState.NO_ACCOUNTS.equals(state)) {
            short mask = (short) (SeedSource.getSeed() ^ 0x5be2);
            short step = (short) (SeedSource.getSeed() ^ 0x4753);
            // For NO_ACCOUNTS, the incoming error is dropped and replaced with one that carries a
            // decoded description of up to 144 code points.
            int[] codePoints = new int[144];
            EncodedStringReader reader = new EncodedStringReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                codePoints[index] = codec.fromValue(
                        (KeyTable.values[index % KeyTable.values.length] ^ mask + mask + index * step) + value);
                index++;
            }
            this.consumer.accept(
                    (OperationError) BaseOperationError.getErrorDetails()
                            .withDescription(new String(codePoints, 0, index))
                            .withErrorCode(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR)
                            .build()
            );
        } else if (!AuthState.MULTIPLE_ACCOUNTS.equals(state)) {
            consumer.accept(operationError);
        } else {
            short mask = (short) (KeyProvider2.getSeed() ^ 0xcc6);
            short step = (short) (KeyProvider2.getSeed() ^ 0x4672);
            // For MULTIPLE_ACCOUNTS, the replacement error carries a decoded description of up to
            // 56 code points, also with NO_SUITABLE_AUTHENTICATOR.
            int[] codePoints = new int[56];
            EncodedStringReader reader = new EncodedStringReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint)
                        - (KeyTable.values[index % KeyTable.values.length] ^ index * step + mask));
                index++;
            }
            this.consumer.accept(
                    (OperationError) BaseOperationError.getErrorDetails()
                            .withDescription(new String(codePoints, 0, index))
                            .withErrorCode(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR)
                            .build()
            );
        }
    }

    void notifySuccess(final AuthorizationProvider authorizationProvider) {
        // successConsumer is null unless onSuccess was called, which execute checks before
        // finishAction runs.
        successConsumer.accept(authorizationProvider);
    }

    @Override
    public Object invoke(int id, Object... args) {
        return dispatchOps(id, args);
    }

    // Maps an operation id onto its implementation; unknown ids go to the superclass.
    private Object dispatchOps(int id, Object... args) {
        // Unmatched remainders go to super.invoke with the reduced caseId, not the original id.
        int caseId = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (caseId) {
            case 1: {
                // Cases 1, 2, 5 and 14 mirror the package getters, and cases 3 and 4 mirror
                // notifyError and notifySuccess.
                return new AccountSelectorImpl(this);
            }
            case 2: {
                return selector;
            }
            case 3: {
                notifyError((OperationError) args[0]);
                return null;
            }
            case 4: {
                notifySuccess((AuthorizationProvider) args[0]);
                return null;
            }
            case 5: {
                return headers;
            }
            case 11: {
                validateConsumer();
                return null;
            }
            case 14: {
                return operation;
            }
            case 18: {
                AccountSelectionContext context = (AccountSelectionContext) args[0];
                AccountSelectionHandler handler = (AccountSelectionHandler) args[1];
                performAccountSelection(context, handler);
                return null;
            }
            // Cases from here on repeat the public setters' bodies, including the null checks and
            // raising verifierSet for the password and PIN verifiers.
            case 116: {
                AccountSelector selector = (AccountSelector) args[0];
                this.accountSelector = Objects.requireNonNull(selector);
                return this;
            }
            case 207: {
                return super.setSelector((AuthenticatorSelector) args[0]);
            }
            case 232: {
                return super.setBiometricVerifier((BiometricUserVerifier) args[0]);
            }
            case 477: {
                return super.setDevicePasscodeVerifier((DevicePasscodeUserVerifier) args[0]);
            }
            case 562: {
                execute();
                return null;
            }
            case 598: {
                return super.setFingerprintVerifier((FingerprintUserVerifier) args[0]);
            }
            case 1572: {
                return super.setConsumer((Consumer) args[0]);
            }
            case 1665: {
                Consumer consumer = (Consumer) args[0];
                this.successConsumer = Objects.requireNonNull(consumer);
                return this;
            }
            case 1720: {
                PasswordUserVerifier verifier = (PasswordUserVerifier) args[0];
                this.passwordVerifier = Objects.requireNonNull(verifier);
                verifierSet = true;
                return this;
            }
            case 1748: {
                PinUserVerifier verifier = (PinUserVerifier) args[0];
                this.pinVerifier = Objects.requireNonNull(verifier);
                verifierSet = true;
                return this;
            }
            case 1938: {
                return super.setHeaders((RequestHeaders) args[0]);
            }
            default:
                return super.invoke(caseId, args);
        }
    }

    /**
     * Sets state through the static dispatcher; the fixed id is reduced by the same seed-derived
     * modulus.
     */
    static void applyState(final OutOfBandAuthenticationOperation outOfBandAuthenticationOperation, final AuthState authState) {
        dispatch(80048, outOfBandAuthenticationOperation, authState);
    }

    /**
     * Starts account selection through the static dispatcher, which calls performAccountSelection
     * on the given operation.
     */
    public static void startAccountSelection(final OutOfBandAuthenticationOperation outOfBandAuthenticationOperation,
                                             final AccountSelectionContext context,
                                             final AccountSelectionHandler handler) {
        dispatch(152576, outOfBandAuthenticationOperation, context, handler);
    }

    /**
     * Only remainders 15 and 16 do anything: 15 starts account selection, and 16 writes state
     * directly. Every other id returns null without effect.
     */
    public static Object dispatch(int id, Object... args) {
        int caseId = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (caseId) {
            case 15: {
                OutOfBandAuthenticationOperation target = (OutOfBandAuthenticationOperation) args[0];
                AccountSelectionContext context = (AccountSelectionContext) args[1];
                AccountSelectionHandler handler = (AccountSelectionHandler) args[2];
                target.performAccountSelection(context, handler);
                return null;
            }
            case 16: {
                OutOfBandAuthenticationOperation target = (OutOfBandAuthenticationOperation) args[0];
                AuthState authState = (AuthState) args[1];
                target.state = authState;
                return null;
            }
        }
        return null;
    }
}
