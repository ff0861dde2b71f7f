/*
 * Builds and launches an out-of-band registration: fluent setters store enrollers, user verifiers,
 * device information, flags and callbacks, and a run step checks them and asks the
 * EnrollmentOperationFactory for the enrollment. Every public, package and private method forwards
 * a numeric id and its arguments to dispatchCase. dispatchCase reduces the id modulo a runtime
 * value and picks a switch branch, so each branch is the real body of some method. The static
 * dispatchStatic helpers take the instance as their first argument and reach five private
 * handlers. Branches that use operationHandle depend on the run branch having assigned it first.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallbackData extends ChallengeBuilder2<OutOfBandRegistration, OperationError> implements OutOfBandRegistration {

    /**
     * Runs last in the run branch, after operationHandle has been assigned, so it can already see
     * the created enrollment.
     */
    private final Runnable completionCallback;
    private final EnrollmentOperationFactory operationFactory;
    private final ExecutorHook uiDispatcher;
    private final Executor callbackExecutor;
    private final LocalData localData;
    private final URI serviceUri;
    private PasswordEnroller passwordEnroller;
    private PinEnroller pinEnroller;
    /**
     * Null until the run branch stores the factory's result; branches 3, 5, 22 and 24 dereference
     * it and so need that branch to have completed.
     */
    private AuthenticatorSelectionFlow operationHandle;
    private DeviceInformation deviceInformation;
    private String username;
    /**
     * Together with the two flags below, passed to DeviceContext2 in branch 1 and checked by
     * ChallengeBuilder2.requireExclusive before the enrollment is created.
     */
    private boolean devicePasscodeFallback;
    private boolean class2SensorsAllowed;
    /**
     * Starts as true, unlike the other two flags, so it stays on unless a setter passes false.
     */
    private boolean invalidateOnNewOsBiometrics = true;
    /**
     * Must be set before the run branch, which rejects a null value with a NullPointerException;
     * branch 4 calls it directly.
     */
    private Runnable successCallback;
    /**
     * Flipped by getAndSet in the run branch, so only the first caller gets past the check, even
     * if callers race on separate threads.
     */
    private final AtomicBoolean executed = new AtomicBoolean(false);
    /**
     * Set when either enroller is supplied explicitly; the run branch needs this flag or the
     * superclass's verifierSet to be true.
     */
    private boolean enrollerSelected;

    /**
     * All six dependencies are required, so a null argument fails here with a
     * NullPointerException, not later during the run.
     */
    CallbackData(final URI serviceUri,
                               final EnrollmentOperationFactory operationFactory,
                               final LocalData localData,
                               final ExecutorHook uiDispatcher,
                               final Executor callbackExecutor,
                               final Runnable completionCallback) {
        super(OutOfBandRegistration.class);

        this.serviceUri = Objects.requireNonNull(serviceUri);
        this.operationFactory = Objects.requireNonNull(operationFactory);
        this.uiDispatcher = Objects.requireNonNull(uiDispatcher);
        this.callbackExecutor = Objects.requireNonNull(callbackExecutor);
        this.localData = Objects.requireNonNull(localData);
        this.completionCallback = Objects.requireNonNull(completionCallback);
    }

    private void notifyFailure(OperationError operationError) {
        dispatchCase(200105, operationError);
    }

    public static void failHandler(CallbackData callbackData, OperationError operationError) {
        dispatchStatic(232608, callbackData, operationError);
    }

    private void notifyPinError(OperationError pinError) {
        dispatchCase(57546, pinError);
    }

    private void selectAuthenticator(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler)  {
        dispatchCase(190097, context, handler);
    }

    private void rememberUsername(String username)  {
        dispatchCase(67553, username);
    }

    public static void errorHandler(CallbackData callbackData, OperationError cancelledError) {
        dispatchStatic(92551, callbackData, cancelledError);
    }

    /**
     * Reduces methodId the same way as dispatchCase and casts args[0] to the instance whose
     * private handler runs; ids that match none of branches 14 to 18 return null and do nothing.
     */
    public static Object dispatchStatic(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 14:
                ((CallbackData)args[0]).notifyPasswordError((OperationError)args[1]);
                return null;
            case 15:
                ((CallbackData)args[0]).notifyDeleteError((OperationError)args[1]);
                return null;
            case 16:
                ((CallbackData)args[0]).selectAuthenticator((AuthenticatorSelectionContext)args[1], (AuthenticatorSelectionHandler)args[2]);
                return null;
            case 17:
                ((CallbackData)args[0]).notifyPinError((OperationError)args[1]);
                return null;
            case 18:
                ((CallbackData)args[0]).notifyFailure((OperationError)args[1]);
                return null;
        }
        return null;
    }

    private void notifyPasswordError(OperationError passwordError) {
        dispatchCase(62547, passwordError);
    }

    private String getUsername()  {
        return (String)dispatchCase(110064);
    }

    private void notifyDeleteError(OperationError deletionError) {
        dispatchCase(72553, deletionError);
    }

    public static void cancelHandler(CallbackData callbackData, OperationError cancel) {
        dispatchStatic(202599, callbackData, cancel);
    }

    public static void enrollerErrorHandler(CallbackData callbackData, OperationError cancelledError) {
        dispatchStatic(225107, callbackData, cancelledError);
    }

    public static void selectionHandler(CallbackData callbackData, AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
        dispatchStatic(242613, callbackData, context, handler);
    }

    /**
     * Each builder method passes its argument to dispatchCase and casts the result; the setter
     * branches return this or the superclass setter's result, which lets calls chain.
     */
    @Override
    public OutOfBandRegistration allowClass2Sensors(boolean allow) {
        return (OutOfBandRegistration)dispatchCase(187726, allow);
    }

    @Override
    public OutOfBandRegistration allowDevicePasscodeAsFallback(boolean enable) {
        return (OutOfBandRegistration)dispatchCase(35168, enable);
    }

    @Override
    public OutOfBandRegistration authenticatorSelector(AuthenticatorSelector selector) {
        return (OutOfBandRegistration)dispatchCase(170276, selector);
    }

    @Override
    public OutOfBandRegistration biometricUserVerifier(BiometricUserVerifier biometricUserVerifier) {
        return (OutOfBandRegistration)dispatchCase(77764, biometricUserVerifier);
    }

    @Override
    public OutOfBandRegistration deviceInformation(DeviceInformation deviceInformation) {
        return (OutOfBandRegistration)dispatchCase(72998, deviceInformation);
    }

    @Override
    public OutOfBandRegistration devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier) {
        return (OutOfBandRegistration)dispatchCase(203059, devicePasscodeUserVerifier);
    }

    @Override
    public void execute() {
        dispatchCase(180634);
    }

    @Override
    public OutOfBandRegistration fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier) {
        return (OutOfBandRegistration)dispatchCase(193176, fingerprintUserVerifier);
    }

    @Override
    public OutOfBandRegistration invalidateOnNewOsBiometrics(boolean invalidateOnNewOsBiometrics) {
        return (OutOfBandRegistration)dispatchCase(236325, invalidateOnNewOsBiometrics);
    }

    @Override
    public OutOfBandRegistration onError(Consumer<OperationError> onError) {
        return (OutOfBandRegistration)dispatchCase(61599, onError);
    }

    @Override
    public OutOfBandRegistration onSuccess(Runnable success) {
        return (OutOfBandRegistration)dispatchCase(144224, success);
    }

    @Override
    public OutOfBandRegistration passwordEnroller(PasswordEnroller passwordEnroller) {
        return (OutOfBandRegistration)dispatchCase(101757, passwordEnroller);
    }

    @Override
    public OutOfBandRegistration pinEnroller(PinEnroller pinEnroller) {
        return (OutOfBandRegistration)dispatchCase(186819, pinEnroller);
    }

    @Override
    public OutOfBandRegistration requestHeaders(RequestHeaders requestHeaders) {
        return (OutOfBandRegistration)dispatchCase(194515, requestHeaders);
    }

    UserVerifierFactory createHttpBuilder() {
        return (UserVerifierFactory)dispatchCase(92542);
    }

    /**
     * The raw id is forwarded, so it is reduced again inside dispatchCase, and an unmatched one
     * reaches super.invoke as the reduced value.
     */
    @Override
    public Object invoke(int methodId, Object... args) {
        return dispatchCase(methodId, args);
    }

    private Object dispatchCase(int methodId, Object... args) {
        // The case id is the requested id reduced modulo a runtime key.
        int caseId = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        // Java's % keeps the sign of the dividend, and every id passed in this class is positive,
        // so these calls always yield a non-negative case id.
        switch(caseId) {
            case 1:
                // Builds the HTTP context from the stored device information, the three flags, the
                // superclass's request headers and the service URI; a null deviceInformation field
                // is passed through unchanged.
                return DeviceContext2.getInstance()
                        .withDeviceInformation(deviceInformation)
                        .setFollowRedirects(invalidateOnNewOsBiometrics)
                        .setAcceptCookies(devicePasscodeFallback)
                        .setLogging(class2SensorsAllowed)
                        .withRequestHeaders(super.headers)
                        .withUri(serviceUri)
                        .build();
            case 2:
                return operationHandle;
            case 3:
                OperationError selectionError = (OperationError)args[0];
                // Chooses how the error is delivered by asking the enrollment what can be
                // selected: PIN first, then password, and only if neither applies is the consumer
                // told directly; the first two go through callbackExecutor.
                if (operationHandle.isPinSelectable()) {
                    callbackExecutor.execute(new ErrorNotifier3(this, selectionError));
                } else if (operationHandle.isPasswordSelectable()) {
                    callbackExecutor.execute(new OperationErrorNotifier(this, selectionError));
                } else {
                    operationHandle.notifyError(super.consumer, selectionError);
                }
                return null;
            case 4:
                // Throws a NullPointerException if no success callback was stored.
                successCallback.run();
                return null;
            case 5:
                // Combines the PIN and password verifiers held by the enrollment with the
                // biometric, device passcode and fingerprint verifiers stored in the superclass.
                return UserVerifierFactory.getFactory()
                        .withPinVerifier(operationHandle.getPinUserVerifier())
                        .withPasswordVerifier(operationHandle.getPasswordUserVerifier())
                        .withBiometricVerifier(super.biometricVerifier)
                        .withDevicePasscodeVerifier(super.devicePasscodeVerifier)
                        .withFingerprintVerifier(super.fingerprintVerifier)
                        .build();
            case 11:
                // Supplies a default for each enroller that was never set, but leaves
                // enrollerSelected false.
                super.validateConsumer();
                if (pinEnroller == null) {
                    pinEnroller = new UnsupportedPinEnroller();
                }
                if (passwordEnroller == null) {
                    passwordEnroller = new PasswordEnrollerImpl();
                }
                return null;
            case 20: {
                // Returns the username that branch 26 stored and fails with a NullPointerException
                // carrying the decoded message if none was stored.
                String currentUsername = username;
                short seed = (short) (StateMixer.getSeedHash() ^ 15484);
                int[] codePoints = new int[16];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                // Decodes the message used when no username has been recorded.
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    int index = transform.toIndex(codePoint);
                    codePoints[length] = transform.toCodePoint((DecodeKey.VALUES[length % DecodeKey.VALUES.length] ^ seed + seed + length) + index);
                    length++;
                }
                Objects.requireNonNull(currentUsername, new String(codePoints, 0, length));
                return currentUsername;
            }
            case 21:
                // Stores the account's username before handing off to the configured selector, so
                // later branches that read the username find it even if selection fails.
                AuthenticatorSelectionContext context = (AuthenticatorSelectionContext)args[0];
                AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler)args[1];
                CallbackData.this.rememberUsername(context.account().username());
                super.selector.selectAuthenticator(context, handler);
                return null;
            case 22:
            case 24:
                // Both ids deliver the error to the superclass's consumer through the enrollment.
                operationHandle.notifyError(super.consumer, (OperationError)args[0]);
                return null;
            case 23:
                OperationError userVerifierError = (OperationError)args[0];
                // Removes the stored authenticator for the username, and the decoded second
                // argument, before passing an ErrorNotifier2 to uiDispatcher.cancelTask;
                // getUsername throws if no username was recorded.
                localData.deleteAuthenticator(getUsername(), LiteralDecoder.decode("", (short) (SeedSource.value() ^ 31560), (short) (SeedSource.value() ^ 15482)));
                uiDispatcher.cancelTask(new ErrorNotifier2(this, userVerifierError));
                return null;
            case 25:
                OperationError authenticationError = (OperationError)args[0];
                // Does the same as branch 23 with its own decoded argument and an ErrorReporter as
                // the notifier.
                localData.deleteAuthenticator(getUsername(), ConstantDecoder.decode("", (short) (SeedProvider.value() ^ 14239), (short) (SeedProvider.value() ^ 10177)));
                uiDispatcher.cancelTask(new ErrorReporter(this, authenticationError));
                return null;
            case 26:
                this.username = (String)args[0];
                return null;
            case 151:
                class2SensorsAllowed = (boolean)args[0];
                return CallbackData.this;
            case 154:
                devicePasscodeFallback = (boolean)args[0];
                return CallbackData.this;
            case 208:
                return super.setSelector((AuthenticatorSelector)args[0]);
            case 233:
                return super.setBiometricVerifier((BiometricUserVerifier)args[0]);
            case 469:
                DeviceInformation information = (DeviceInformation)args[0];
                // Unlike the flag setters, rejects null immediately.
                this.deviceInformation = Objects.requireNonNull(information);
                return CallbackData.this;
            case 478:
                return super.setDevicePasscodeVerifier((DevicePasscodeUserVerifier)args[0]);
            case 562:
                // The flag is set before any validation below, so a run that fails validation
                // still counts, and any later call throws IllegalStateException.
                if (executed.getAndSet(true)) {
                    throw new IllegalStateException(StringDecoderE.decodeString("", (short) (StateMixer.getSeedHash() ^ 2347)));
                }
                // Defaults are applied before the checks, so values filled in by the superclass
                // count toward them.
                super.applyDefaults();

                Objects.requireNonNull(successCallback, ClassNames.decodeString("", (short) (MersenneRandom.nextInt() ^ 49811), (short) (MersenneRandom.nextInt() ^ 53211)));
                // Fails when the caller neither supplied an enroller explicitly nor set a verifier
                // through the superclass.
                if (!enrollerSelected && !super.verifierSet) {
                    throw new NullPointerException(MessageDecoder.buildText("", (short)(SeedGenerator3.getSeed() ^ 11523), (short)(SeedGenerator3.getSeed() ^ 18315)));
                }

                // Device information stored in localData takes precedence; the value given to the
                // builder is only the fallback, and the run fails only when both are absent.
                if (localData.deviceInformation().orElse(deviceInformation) == null) {
                    short seed = (short) (SeedGenerator2.getIntValue() ^ 6738);
                    short step = (short) (SeedGenerator2.getIntValue() ^ 18959);
                    int[] codePoints = new int[96];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    // Decodes the message reported when no device information is available.
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharTransform transform = CharTransform.forCodePoint(codePoint);
                        codePoints[length] = transform.toCodePoint((length * step ^ seed) + transform.toIndex(codePoint));
                        length++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, length));
                }

                validateConsumer();
                // The three flags are checked together here, after every presence check has
                // passed.
                ChallengeBuilder2.requireExclusive(devicePasscodeFallback, invalidateOnNewOsBiometrics, class2SensorsAllowed);
                // The adapter wraps this instance, so authenticator selection during the
                // enrollment comes back through this class.
                SelectorAdapter2 selectorAdapter = new SelectorAdapter2(CallbackData.this);

                // Whatever the enrollers hold at this point is passed to the factory.
                operationHandle = operationFactory.createEnrollment(selectorAdapter, pinEnroller, passwordEnroller, super.consumer);
                completionCallback.run();

                return null;
            case 599:
                return super.setFingerprintVerifier((FingerprintUserVerifier)args[0]);
            case 1231:
                invalidateOnNewOsBiometrics = (boolean)args[0];
                return CallbackData.this;
            case 1575:
                return super.setConsumer((Consumer<OperationError>)args[0]);
            case 1667:
                Runnable onSuccess = (Runnable)args[0];
                // Rejects a null callback at once, so a missing one is caught here and not in
                // branch 4.
                this.successCallback = Objects.requireNonNull(onSuccess);
                return CallbackData.this;
            case 1717:
                PasswordEnroller enroller = (PasswordEnroller)args[0];
                passwordEnroller = Objects.requireNonNull(enroller);
                // Marks an explicit choice, which the run branch accepts in place of a verifier.
                enrollerSelected = true;
                return CallbackData.this;
            case 1745:
                PinEnroller selectedPinEnroller = (PinEnroller)args[0];
                this.pinEnroller = Objects.requireNonNull(selectedPinEnroller);
                enrollerSelected = true;
                return CallbackData.this;
            case 1938:
                // The superclass setter's result is cast to HttpOperation on the way out, and the
                // public method casts it again to OutOfBandRegistration.
                return (HttpOperation)super.setHeaders((RequestHeaders)args[0]);
        }
        // Any id that matches no branch here is handled by the superclass, which receives the
        // reduced case id.
        return super.invoke(caseId, args);
    }
    DeviceContext2 createHeaderBuilder() {
        return (DeviceContext2)dispatchCase(202582);
    }

    void notifyFailed(final OperationError error) {
        dispatchCase(150063, error);
    }

    void cleanUp() {
        dispatchCase(52525);
    }

    /**
     * Returns the stored enrollment object, which is null until the run branch has created it.
     */
    AuthenticatorSelectionFlow getOperationHandle() {
        return (AuthenticatorSelectionFlow)dispatchCase(122551);
    }

    @Override
    protected void validateConsumer()  {
        dispatchCase(135065);
    }
}
