/*
 * Acts as the entry point that hands out a new operation object on each call: registration,
 * authentication, deregistration, out-of-band handling, PIN and password change, and
 * device-information change, check and sync. All collaborators arrive through the injected
 * constructor, are null-checked once, and are then shared by every operation built afterwards. No
 * method keeps the object it returns. The constructor builds two helpers itself, which are shared
 * in the same way: an EnrollmentOperationFactory over the enrollment callbacks, and an
 * OutOfBandPayloadProcessor that receives a supplier wrapping this instance.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Authentication;
import ch.nevis.mobile.sdk.api.operation.Deregistration;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationChange;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheck;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSync;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.api.operation.Registration;
import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiRegistration;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperation;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadDecode;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperations;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChange;
import ch.nevis.mobile.sdk.api.operation.pin.PinChange;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class OperationsImpl implements Operations {
    private final DeviceInformationService operationFactory;
    private final SdkOperations registrationFactory;
    private final PendingOperationsFetcher channelFactory;
    private final OperationLauncher outOfBandFactory;
    /**
     * Reaches password change and PIN change directly, and reaches registration through
     * cacheHelper.
     */
    private final EnrollmentCallbacks deviceInfoStore;
    private final ConfigReader dispatchService;
    private final UrlResolver localDataSource;
    /**
     * Used only by outOfBandPayloadDecode.
     */
    private final JweJwsCodec cloudApiFactory;
    private final OutOfBandHandler2 payloadDecoder;
    private final OutOfBandPayloadProcessor outOfBandOperations;
    /**
     * Passed to the registration, Auth Cloud API registration, payload-decode and
     * device-information-change operations.
     */
    private final ExecutorHook threadRunner;
    private final LocalData localData;
    private final OperationStarter sessionStore;
    private final Executor executor;
    /**
     * Built in the constructor from deviceInfoStore rather than injected, and given to every
     * Registration that registration() creates.
     */
    private final EnrollmentOperationFactory cacheHelper;
    private final DeviceInfoChecker authFactory;
    /**
     * Despite its name this holds the Base64Codec, which goes to the payload-decode operation and
     * to the shared OutOfBandPayloadProcessor.
     */
    private final Base64Codec executorService;
    private final Configuration configuration;
    /**
     * Shared by authentication, deregistration and device-information sync.
     */
    private final SessionAuthorizer sessionAuthorizer;
    private final CryptoValidator pendingStore;
    private final UriCallbackListener localStore;

    @Inject
    public OperationsImpl(
            final OperationStarter sessionStore,
            final UriCallbackListener localStore,
            final OperationLauncher outOfBandFactory,
            final EnrollmentCallbacks deviceInfoStore,
            final OutOfBandHandler2 payloadDecoder,
            final DeviceInformationService operationFactory,
            final SdkOperations registrationFactory,
            final PendingOperationsFetcher channelFactory,
            final DeviceInfoChecker authFactory,
            final ConfigReader dispatchService,
            final LocalData localData,
            final SessionAuthorizer sessionAuthorizer,
            final JweJwsCodec cloudApiFactory,
            final CryptoValidator pendingStore,
            final Base64Codec executorService,
            final Executor executor,
            final ExecutorHook threadRunner,
            final Configuration configuration,
            final UrlResolver localDataSource) {

        // requireNonNull makes a missing dependency fail here with a NullPointerException when the
        // object is injected, not later inside an operation.
        this.sessionStore = Objects.requireNonNull(sessionStore);
        this.localStore = Objects.requireNonNull(localStore);
        this.outOfBandFactory = Objects.requireNonNull(outOfBandFactory);
        this.deviceInfoStore = Objects.requireNonNull(deviceInfoStore);
        this.payloadDecoder = Objects.requireNonNull(payloadDecoder);
        this.operationFactory = Objects.requireNonNull(operationFactory);
        this.registrationFactory = Objects.requireNonNull(registrationFactory);
        this.channelFactory = Objects.requireNonNull(channelFactory);
        this.authFactory = Objects.requireNonNull(authFactory);
        this.dispatchService = Objects.requireNonNull(dispatchService);
        this.localData = Objects.requireNonNull(localData);
        this.sessionAuthorizer = Objects.requireNonNull(sessionAuthorizer);
        this.cloudApiFactory = Objects.requireNonNull(cloudApiFactory);
        this.pendingStore = Objects.requireNonNull(pendingStore);
        this.executorService = Objects.requireNonNull(executorService);
        this.executor = Objects.requireNonNull(executor);
        this.threadRunner = Objects.requireNonNull(threadRunner);
        this.configuration = Objects.requireNonNull(configuration);
        this.localDataSource = Objects.requireNonNull(localDataSource);

        cacheHelper = new EnrollmentOperationFactory(deviceInfoStore);
        // Passes this while construction is still running. Because every field above is already
        // assigned, the only field still unset on the instance at this point is
        // outOfBandOperations itself.
        outOfBandOperations = new OutOfBandPayloadProcessor(executorService, dispatchService, new PayloadDecodeSupplier(this));
    }

    @Override
    public OutOfBandOperation outOfBandOperation() {
        // Each call returns a fresh handler, so callers cannot rely on getting the same instance
        // twice.
        return new OutOfBandOperationHandler(payloadDecoder);
    }

    @Override
    public PendingOutOfBandOperations pendingOutOfBandOperations() {
        return new PendingOutOfBandOperationsImpl(channelFactory);
    }

    @Override
    public Registration registration() {
        return new RegistrationOperation(sessionStore, cacheHelper, localData, localDataSource, threadRunner, executor);
    }

    @Override
    public AuthCloudApiRegistration authCloudApiRegistration() {
        // Passes this instance together with the single outOfBandOperations processor built in the
        // constructor.
        return new CallbackDispatcher(this, outOfBandOperations, localData, executor, threadRunner);
    }

    @Override
    public OutOfBandPayloadDecode outOfBandPayloadDecode() {
        // The Base64Codec field (executorService) and the CryptoValidator field (pendingStore) are
        // passed here, alongside the config reader and the JWE/JWS codec.
        return new DeviceChangeOwner(dispatchService, cloudApiFactory, executorService, pendingStore, executor, threadRunner);
    }

    @Override
    public Authentication authentication() {
        return new AuthenticationOperation(localStore, sessionAuthorizer, configuration);
    }

    @Override
    public Deregistration deregistration() {
        // Deregistration receives both DeviceInformationService and SdkOperations, as well as
        // local data and the session authorizer.
        return new DeregistrationOperation(outOfBandFactory, operationFactory, registrationFactory, localData, sessionAuthorizer);
    }

    @Override
    public PasswordChange passwordChange() {
        return new PasswordChangeBuilder(deviceInfoStore);
    }

    @Override
    public PinChange pinChange() {
        return new PinChangeOperation2(deviceInfoStore);
    }

    @Override
    public DeviceInformationChange deviceInformationChange() {
        return new DeviceInformationChangeOperation(operationFactory, threadRunner);
    }

    @Override
    public DeviceInformationCheck deviceInformationCheck() {
        return new DeviceCheckOperation(authFactory);
    }

    @Override
    public DeviceInformationSync deviceInformationSync() {
        return new DeviceInformationSyncImpl(registrationFactory, sessionAuthorizer);
    }
}
