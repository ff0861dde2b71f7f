/*
 * Implements the Deregistration builder. The setters store the username, AAID, authorization
 * provider, headers and callbacks. Each setter rejects null and returns this for chaining. One
 * step requires the username, error consumer and success callback to be set. It then creates an
 * HttpSession from the authorization provider and starts the request. The request goes through
 * sdkOperations for a JWS provider and through operationLauncher otherwise, with or without the
 * AAID. Later steps check the injected LocalData. They either schedule a device information change
 * for the user or run the success callback directly. Every method routes through invoke or
 * invokeStatic with a call code, and the code's remainder against an EnvironmentChecker value
 * picks the case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Deregistration;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Iterator;
import java.util.Objects;

class DeregistrationOperation implements Deregistration {
    /**
     * Log tag, assigned once in the static initializer.
     */
    private static String TAG;
    /**
     * Optional. While null, the request variants without an AAID are chosen.
     */
    private String aaid;
    /**
     * These callbacks have no default and must be set before the starting step, which rejects null
     * values.
     */
    private Consumer<OperationError> errorConsumer;
    private String username;
    private Runnable successCallback;
    /**
     * Defaults to the empty provider in the constructor; only a JwsAuthorizationProvider switches
     * requests to sdkOperations.
     */
    private AuthorizationProvider authorizationProvider;
    /**
     * Starts as a fresh RequestHeaders, so requests can be made without calling requestHeaders
     * first.
     */
    private RequestHeaders requestHeaders;
    /**
     * The final collaborators below are checked for null once in the constructor.
     */
    private final OperationLauncher operationLauncher;
    private final DeviceInformationService deviceInformationService;
    private final SdkOperations sdkOperations;
    private final LocalData localData;
    private final SessionAuthorizer sessionAuthorizer;

    // Runs the static operation selected by the call code.
    public static Object invokeStatic(int i, Object... objArr) {
        // Same remainder dispatch as the instance method. Unmatched codes return null, which the
        // boolean wrapper would fail to unbox.
        switch (i % (EnvironmentChecker.getState() ^ 0xed2504f1)) {
            // Cases 2, 3, 5 and 6 cast the first argument to the operation and forward the
            // remaining three, in order, to a private instance method.
            case 2:
                ((DeregistrationOperation) objArr[0]).startWithAaidOnly((String) objArr[1], (HttpSession) objArr[2], (Runnable) objArr[3]);
                return null;
            case 3:
                ((DeregistrationOperation) objArr[0]).startWithToken((String) objArr[1], (HttpSession) objArr[2], (Runnable) objArr[3]);
                return null;
            case 4:
                handleDeviceChangeError((Runnable) objArr[0], (DeviceInformationChangeError) objArr[1]);
                return null;
            case 5:
                ((DeregistrationOperation) objArr[0]).deregisterAuthenticator((String) objArr[1], (HttpSession) objArr[2], (Runnable) objArr[3]);
                return null;
            case 6:
                ((DeregistrationOperation) objArr[0]).startWithJws((String) objArr[1], (HttpSession) objArr[2], (Runnable) objArr[3]);
                return null;
            case 12: {
                Runnable runnable2 = (Runnable) objArr[0];
                MobileAuthenticationClientError mobileAuthenticationClientError = (DeviceInformationChangeError) objArr[1];
                // A NotFound error is not logged. Any other error is logged with its cause, or
                // null if it has none, together with its text.
                if (!(mobileAuthenticationClientError instanceof DeviceInformationChangeError.NotFound)) {
                    Logger.logThrowable(TAG, (Throwable) mobileAuthenticationClientError.cause().orElse(null), ProbeHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x2ac2), (short) (StateMixer.getSeedHash() ^ 0x9d4)) + mobileAuthenticationClientError);
                }
                // The callback runs in every branch, so a failed device information change still
                // completes the deregistration flow.
                runnable2.run();
                return null;
            }
            case 17: {
                // True when no authenticator is registered for the user any more and device information exists.
                String username = (String) objArr[0];
                LocalData localData2 = (LocalData) objArr[1];
                // Any authenticator still registered for the user ends the check with false at
                // once. With no such authenticator, the result is just whether device information
                // is stored.
                Iterator<Authenticator> it = localData2.authenticators().iterator();
                while (it.hasNext()) {
                    if (it.next().registration().isRegistered(username)) {
                        return false;
                    }
                }
                return localData2.deviceInformation().isPresent();
            }
            default:
                return null;
        }
    }

    // Runs the instance operation selected by the call code.
    private Object invoke(int i, Object... objArr) {
        switch (i % (EnvironmentChecker.getState() ^ 0xed2504f1)) {
            // Each setter case checks its argument with requireNonNull before storing it, so null
            // throws NullPointerException and leaves the old value in place.
            case 1: {
                RequestHeaders headers = (RequestHeaders) objArr[0];
                Objects.requireNonNull(headers);
                this.requestHeaders = headers;
                return this;
            }
            case 104: {
                String aaid = (String) objArr[0];
                Objects.requireNonNull(aaid);
                this.aaid = aaid;
                return this;
            }
            case 210: {
                AuthorizationProvider provider = (AuthorizationProvider) objArr[0];
                Objects.requireNonNull(provider);
                this.authorizationProvider = provider;
                return this;
            }
            case 562: {
                // Username, error consumer and success callback are each required, with a message
                // built by the loops below. The AAID may stay null.
                String username = this.username;
                short seedHash = (short) (StateMixer.getSeedHash() ^ 0x20df);
                int[] iArr = new int[13];
                CharCursor charCursor = new CharCursor("");
                int i2 = 0;
                while (charCursor.hasNext()) {
                    int next = charCursor.next();
                    CharCodec forCode = CharCodec.forCode(next);
                    iArr[i2] = forCode.decodeChar((seedHash ^ i2) + forCode.encodeChar(next));
                    i2++;
                }
                Objects.requireNonNull(username, new String(iArr, 0, i2));
                Consumer<OperationError> consumer = this.errorConsumer;
                short offset = (short) (SeedGenerator2.getIntValue() ^ 0x1337);
                short step = (short) (SeedGenerator2.getIntValue() ^ 0x36a7);
                int[] iArr2 = new int[18];
                CharCursor charCursor2 = new CharCursor("");
                int i3 = 0;
                while (charCursor2.hasNext()) {
                    int next = charCursor2.next();
                    CharCodec forCode = CharCodec.forCode(next);
                    iArr2[i3] = forCode.decodeChar(forCode.encodeChar(next) - (i3 * step ^ offset));
                    i3++;
                }
                Objects.requireNonNull(consumer, new String(iArr2, 0, i3));
                Runnable runnable = this.successCallback;
                short key = (short) (MersenneRandom.nextInt() ^ 0xffffc3a7);
                int[] iArr3 = new int[14];
                CharCursor charCursor3 = new CharCursor("");
                int i4 = 0;
                while (charCursor3.hasNext()) {
                    int next = charCursor3.next();
                    CharCodec forCode = CharCodec.forCode(next);
                    iArr3[i4] = forCode.decodeChar(forCode.encodeChar(next) - (key ^ i4));
                    i4++;
                }
                Objects.requireNonNull(runnable, new String(iArr3, 0, i4));
                // The session is built from the provider held at this moment. The current fields
                // are then passed as arguments, not re-read later.
                HttpSession session = this.sessionAuthorizer.createAuthorization(this.authorizationProvider);
                startWithRequest(this.username, this.aaid, session, this.errorConsumer, this.successCallback);
                return null;
            }
            case 1568: {
                Consumer consumer = (Consumer) objArr[0];
                Objects.requireNonNull(consumer);
                this.errorConsumer = consumer;
                return this;
            }
            case 1661: {
                Runnable runnable = (Runnable) objArr[0];
                Objects.requireNonNull(runnable);
                this.successCallback = runnable;
                return this;
            }
            case 1938:
                // Calls the public setRequestHeaders, which dispatches again with its own call
                // code.
                return setRequestHeaders((RequestHeaders) objArr[0]);
            case 2254: {
                String username = (String) objArr[0];
                Objects.requireNonNull(username);
                this.username = username;
                return this;
            }
            case 9: {
                String username = (String) objArr[0];
                RequestHeaders headers = (RequestHeaders) objArr[1];
                HttpSession session = (HttpSession) objArr[2];
                Runnable runnable = (Runnable) objArr[3];
                Logger.debug(TAG, Crypt.decodeText("", (short) (MersenneRandom.nextInt() ^ 0xffffe857), (short) (MersenneRandom.nextInt() ^ 0xfffff8d9)) + username);
                // The success callback becomes the change's completion callback. Failures go to a
                // DeviceChangeErrorConsumer wrapping that same callback.
                this.deviceInformationService.scheduleChange(username, headers, runnable, new DeviceChangeErrorConsumer(runnable), session);
                return null;
            }
            case 10: {
                String username = (String) objArr[0];
                String aaid = (String) objArr[1];
                HttpSession session2 = (HttpSession) objArr[2];
                Consumer consumer = (Consumer) objArr[3];
                Runnable runnable = (Runnable) objArr[4];
                // There are four routes. A JWS provider uses sdkOperations, and any other provider
                // uses operationLauncher. A null AAID picks the variant without it. For example, a
                // JWS provider with AAID "x" calls startOperationWithValues with a CallbackTask4.
                // Each route gets the instance's request headers, the given error consumer and the
                // session.
                if (this.authorizationProvider instanceof AuthorizationProvider.JwsAuthorizationProvider) {
                    if (aaid == null) {
                        this.sdkOperations.startOperation(username, this.requestHeaders, new EnrollRunnable(this, username, session2, runnable), consumer, session2);
                    } else {
                        this.sdkOperations.startOperationWithValues(username, aaid, this.requestHeaders, new CallbackTask4(this, username, session2, runnable), consumer, session2);
                    }
                } else if (aaid == null) {
                    this.operationLauncher.startRequest(username, this.requestHeaders, new OperationRunnable2(this, username, session2, runnable), consumer, session2);
                } else {
                    this.operationLauncher.startOperation(username, aaid, this.requestHeaders, new ScheduledAction(this, username, session2, runnable), consumer, session2);
                }
                return null;
            }
            case 11: {
                LocalData localData = (LocalData) objArr[0];
                String username = (String) objArr[1];
                HttpSession session3 = (HttpSession) objArr[2];
                Runnable runnable = (Runnable) objArr[3];
                // A change is scheduled only when nothing is registered for the user and device
                // information exists. Otherwise the callback runs at once.
                if (needsDeviceInformationChange(username, localData)) {
                    startWithHeaders(username, this.requestHeaders, session3, runnable);
                } else {
                    runnable.run();
                }
                return null;
            }
            case 13:
            case 14:
            case 15:
            case 16: {
                // These four cases share one body. It ignores any LocalData argument and always
                // checks the instance's injected localData.
                String username = (String) objArr[0];
                HttpSession session4 = (HttpSession) objArr[1];
                Runnable runnable = (Runnable) objArr[2];
                startWithLocalData(this.localData, username, session4, runnable);
                return null;
            }
            default:
                return null;
        }
    }

    private static boolean needsDeviceInformationChange(String str, LocalData localData) {
        // Unboxes the dispatched Boolean, so a null result from an unmatched code throws
        // NullPointerException.
        return ((Boolean) invokeStatic(50037, str, localData)).booleanValue();
    }

    private static void handleDeviceChangeError(Runnable runnable, DeviceInformationChangeError deviceInformationChangeError) {
        invokeStatic(122561, runnable, deviceInformationChangeError);
    }

    static {
        TAG = TextCodec.decode("", (short) (SeedSource.value() ^ 0x450c), (short) (SeedSource.value() ^ 0x75a4));
    }

    DeregistrationOperation(OperationLauncher operationLauncher, DeviceInformationService deviceInformationService, SdkOperations sdkOperations, LocalData localData, SessionAuthorizer sessionAuthorizer) {
        // The defaults are set before the null checks, but any null collaborator still makes the
        // constructor throw.
        this.authorizationProvider = AuthorizationProvider.EmptyAuthorizationProvider.instance();
        this.requestHeaders = RequestHeaders.create();
        this.operationLauncher = Objects.requireNonNull(operationLauncher);
        this.deviceInformationService = Objects.requireNonNull(deviceInformationService);
        this.sdkOperations = Objects.requireNonNull(sdkOperations);
        this.localData = Objects.requireNonNull(localData);
        this.sessionAuthorizer = Objects.requireNonNull(sessionAuthorizer);
    }

    private void startWithRequest(String str, String str2, HttpSession httpSession, Consumer<OperationError> consumer, Runnable runnable) {
        // Arguments go into objArr positionally. The dispatched case reads them by index, so their
        // order must match the case.
        invoke(222599, str, str2, httpSession, consumer, runnable);
    }

    public static void startWithUsername(DeregistrationOperation deregistrationOperation, String str, HttpSession httpSession, Runnable runnable) {
        // These public static entry points take the operation as their first argument, followed by
        // username, session and callback.
        invokeStatic(245104, deregistrationOperation, str, httpSession, runnable);
    }

    private void startWithHeaders(String str, RequestHeaders requestHeaders, HttpSession httpSession, Runnable runnable) {
        invoke(75039, str, requestHeaders, httpSession, runnable);
    }

    public static void startWithAaid(DeregistrationOperation deregistrationOperation, String str, HttpSession httpSession, Runnable runnable) {
        invokeStatic(235097, deregistrationOperation, str, httpSession, runnable);
    }

    private void deregisterAuthenticator(String str, HttpSession httpSession, Runnable runnable) {
        invoke(90052, str, httpSession, runnable);
    }

    public static void startWithProvider(DeregistrationOperation deregistrationOperation, String str, HttpSession httpSession, Runnable runnable) {
        invokeStatic(80034, deregistrationOperation, str, httpSession, runnable);
    }

    private void startWithLocalData(LocalData localData, String str, HttpSession httpSession, Runnable runnable) {
        invoke(22520, localData, str, httpSession, runnable);
    }

    public static void startDeregistration(DeregistrationOperation deregistrationOperation, String str, HttpSession httpSession, Runnable runnable) {
        invokeStatic(150065, deregistrationOperation, str, httpSession, runnable);
    }

    @Override
    public Deregistration aaid(String aaid) {
        return (Deregistration) invoke(107647, aaid);
    }

    @Override
    public void execute() {
        // Takes no arguments; everything comes from the fields set through the builder methods.
        invoke(88097, new Object[0]);
    }

    @Override
    public Deregistration onSuccess(Runnable runnable) {
        return (Deregistration) invoke(121709, runnable);
    }

    @Override
    public Deregistration authorizationProvider(AuthorizationProvider authorizationProvider) {
        return (Deregistration) invoke(75240, authorizationProvider);
    }

    /**
     * Takes the callback first and the error second, the order the static error case reads them.
     */
    public static void onDeviceInformationChanged(Runnable runnable, DeviceInformationChangeError deviceInformationChangeError) {
        invokeStatic(110048, runnable, deviceInformationChangeError);
    }

    public Deregistration setRequestHeaders(RequestHeaders requestHeaders) {
        return (Deregistration) invoke(112546, requestHeaders);
    }

    private void startWithAaidOnly(String str, HttpSession httpSession, Runnable runnable) {
        invoke(205096, str, httpSession, runnable);
    }

    @Override
    public Deregistration onError(Consumer<OperationError> consumer) {
        return (Deregistration) invoke(39083, consumer);
    }

    private void startWithToken(String str, HttpSession httpSession, Runnable runnable) {
        invoke(67540, str, httpSession, runnable);
    }

    @Override
    public Deregistration requestHeaders(RequestHeaders requestHeaders) {
        return (Deregistration) invoke(197016, requestHeaders);
    }

    @Override
    public Deregistration username(String username) {
        return (Deregistration) invoke(149813, username);
    }

    private void startWithJws(String str, HttpSession httpSession, Runnable runnable) {
        invoke(220103, str, httpSession, runnable);
    }

    /**
     * Exposes instance dispatch to outside callers with any call code.
     */
    public Object call(int i, Object... objArr) {
        return invoke(i, objArr);
    }
}
