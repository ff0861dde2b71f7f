package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiRegistration;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;
import java.util.concurrent.Executor;

public class CallbackDispatcher implements AuthCloudApiRegistration {
    private final Operations operations;
    private final OutOfBandPayloadProcessor payloadProcessor;
    private final LocalData localData;
    private final Executor executor;
    private final ExecutorHook threadRunner;
    private RequestHeaders requestHeaders = RequestHeaders.create();
    private Runnable onSuccess;
    private Consumer<AuthCloudApiError> onError;
    private AuthenticatorSelector authenticatorSelector;
    private PasswordEnroller passwordEnroller;
    private PinEnroller pinEnroller;
    private boolean allowClass2Sensors;
    private boolean allowDevicePasscodeAsFallback;
    private boolean invalidateOnNewOsBiometrics;
    private BiometricUserVerifier biometricUserVerifier;
    private DevicePasscodeUserVerifier devicePasscodeUserVerifier;
    private FingerprintUserVerifier fingerprintUserVerifier;
    private String enrollResponse;
    private String appLinkUri;
    private DeviceInformation deviceInformation;
    private AuthCloudApiError error;

    public CallbackDispatcher(Operations operations, OutOfBandPayloadProcessor payloadProcessor, LocalData localData, Executor executor,
            ExecutorHook threadRunner) {
        this.operations = Objects.requireNonNull(operations);
        this.payloadProcessor = Objects.requireNonNull(payloadProcessor);
        this.localData = Objects.requireNonNull(localData);
        this.executor = Objects.requireNonNull(executor);
        this.threadRunner = Objects.requireNonNull(threadRunner);
    }

    @Override
    public AuthCloudApiRegistration requestHeaders(RequestHeaders requestHeaders) {
        this.requestHeaders = Objects.requireNonNull(requestHeaders);
        return this;
    }

    @Override
    public AuthCloudApiRegistration onSuccess(Runnable onSuccess) {
        this.onSuccess = Objects.requireNonNull(onSuccess);
        return this;
    }

    @Override
    public AuthCloudApiRegistration onError(Consumer<AuthCloudApiError> onError) {
        this.onError = Objects.requireNonNull(onError);
        return this;
    }

    @Override
    public AuthCloudApiRegistration authenticatorSelector(AuthenticatorSelector authenticatorSelector) {
        this.authenticatorSelector = Objects.requireNonNull(authenticatorSelector);
        return this;
    }

    @Override
    public AuthCloudApiRegistration passwordEnroller(PasswordEnroller passwordEnroller) {
        this.passwordEnroller = Objects.requireNonNull(passwordEnroller);
        return this;
    }

    @Override
    public AuthCloudApiRegistration pinEnroller(PinEnroller pinEnroller) {
        this.pinEnroller = Objects.requireNonNull(pinEnroller);
        return this;
    }

    @Override
    public AuthCloudApiRegistration allowClass2Sensors(boolean allowClass2Sensors) {
        this.allowClass2Sensors = allowClass2Sensors;
        return this;
    }

    @Override
    public AuthCloudApiRegistration allowDevicePasscodeAsFallback(boolean allowDevicePasscodeAsFallback) {
        this.allowDevicePasscodeAsFallback = allowDevicePasscodeAsFallback;
        return this;
    }

    @Override
    public AuthCloudApiRegistration invalidateOnNewOsBiometrics(boolean invalidateOnNewOsBiometrics) {
        this.invalidateOnNewOsBiometrics = invalidateOnNewOsBiometrics;
        return this;
    }

    @Override
    public AuthCloudApiRegistration biometricUserVerifier(BiometricUserVerifier biometricUserVerifier) {
        this.biometricUserVerifier = Objects.requireNonNull(biometricUserVerifier);
        return this;
    }

    @Override
    public AuthCloudApiRegistration devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier) {
        this.devicePasscodeUserVerifier = Objects.requireNonNull(devicePasscodeUserVerifier);
        return this;
    }

    @Override
    public AuthCloudApiRegistration fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier) {
        this.fingerprintUserVerifier = Objects.requireNonNull(fingerprintUserVerifier);
        return this;
    }

    @Override
    public AuthCloudApiRegistration enrollResponse(String enrollResponse) {
        this.enrollResponse = Objects.requireNonNull(enrollResponse);
        return this;
    }

    @Override
    public AuthCloudApiRegistration appLinkUri(String appLinkUri) {
        this.appLinkUri = Objects.requireNonNull(appLinkUri);
        return this;
    }

    @Override
    public AuthCloudApiRegistration deviceInformation(DeviceInformation deviceInformation) {
        this.deviceInformation = Objects.requireNonNull(deviceInformation);
        return this;
    }

    @Override
    public void execute() {
        Objects.requireNonNull(onSuccess);
        Objects.requireNonNull(onError);
        Objects.requireNonNull(authenticatorSelector);
        if ((enrollResponse == null) == (appLinkUri == null)) {
            throw new IllegalStateException();
        }
        executor.execute(this::decodePayload);
    }

    private void decodePayload() {
        if (enrollResponse != null) {
            payloadProcessor.handleJsonPayload(enrollResponse, new OutOfBandPayloadConsumer3(this), new AuthErrorHandler(this));
        } else {
            payloadProcessor.handleCachedPayload(appLinkUri, new OutOfBandPayloadConsumer3(this), new AuthErrorHandler(this));
        }
    }

    private void register(OutOfBandRegistration registration) {
        registration.authenticatorSelector(authenticatorSelector)
                .allowClass2Sensors(allowClass2Sensors)
                .allowDevicePasscodeAsFallback(allowDevicePasscodeAsFallback)
                .invalidateOnNewOsBiometrics(invalidateOnNewOsBiometrics)
                .onSuccess(() -> threadRunner.post(new ServiceCloseTask(this)))
                .onError(new OperationErrorConsumer(this));
        if (passwordEnroller != null) {
            registration.passwordEnroller(passwordEnroller);
        }
        if (pinEnroller != null) {
            registration.pinEnroller(pinEnroller);
        }
        if (biometricUserVerifier != null) {
            registration.biometricUserVerifier(biometricUserVerifier);
        }
        if (devicePasscodeUserVerifier != null) {
            registration.devicePasscodeUserVerifier(devicePasscodeUserVerifier);
        }
        if (fingerprintUserVerifier != null) {
            registration.fingerprintUserVerifier(fingerprintUserVerifier);
        }
        if (deviceInformation != null) {
            registration.deviceInformation(deviceInformation);
        }
        registration.requestHeaders(requestHeaders).execute();
    }

    static void handlePayload(CallbackDispatcher owner, OutOfBandPayload payload) {
        owner.operations.outOfBandOperation()
                .payload(payload)
                .onRegistration(owner::register)
                .onAuthentication(new OutOfBandHandler(owner))
                .onError(new OutOfBandErrorConsumer(owner))
                .requestHeaders(owner.requestHeaders)
                .execute();
    }

    static void handleAuthentication(CallbackDispatcher owner, OutOfBandAuthentication authentication) {
        handleError(owner, MalformedResponseError.create(null, null));
    }

    static void handleError(CallbackDispatcher owner, OutOfBandOperationError error) {
        handleError(owner, AuthCloudApiErrorMapper.fromOutOfBandOperationError(error));
    }

    static void onError(CallbackDispatcher owner, OperationError error) {
        handleError(owner, AuthCloudApiErrorMapper.fromOperationError(error));
    }

    static void handleError(CallbackDispatcher owner, AuthCloudApiError error) {
        owner.error = error;
        owner.threadRunner.post(new ConsumerRunnable15(owner, owner.onError));
    }

    static void notifyConsumer(CallbackDispatcher owner, Consumer callback) {
        callback.accept(owner.error);
    }

    static void handleRegistration(CallbackDispatcher owner, OutOfBandRegistration registration) {
        owner.register(registration);
    }

    static void close(CallbackDispatcher owner) {
        owner.onSuccess.run();
    }
}
