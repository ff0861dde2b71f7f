/*
 * Sends one device-information update per item of a redeem operation, one at a time. start() sends
 * to the entry at attemptIndex with a PinRequestCallback bound to this request. sendAttempt() then
 * advances the index and sends the next entry, or after the last one saves the updated operation
 * and runs onSuccess. processResponse() maps HTTP errors to SDK exceptions; a 500 or a network
 * failure is handed to the RetryOperation as a task. Before any error is delivered, entries
 * already done are sent fresh updates. The static helpers give other classes access to private
 * state and methods.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Headers;

class RetryingRequest {
    /**
     * Service instance passed to DeviceInformationService2's static helpers for serialization,
     * sending and storage.
     */
    final DeviceInformationService2 client;
    /**
     * Source of a fresh payload per send: each send builds a new entry from its factory with a
     * random UUID name and the current time. Its optional target and name also become the final
     * user update.
     */
    private final NamedEntry payloadFactory;
    private final RequestHeaders headers;
    private final Runnable onSuccess;
    private final Consumer<DeviceInformationChangeError> errorConsumer;
    /**
     * The operation being updated: its items seed pendingAttempts, its target and label feed
     * cancelPending, and it is the base of the session saved at the end.
     */
    private final RedeemRequest operation;
    /**
     * Copied from the operation's items at construction, so later changes to that list do not
     * alter the order or count of attempts.
     */
    private final List<AbstractUsernamePair> pendingAttempts;
    /**
     * Index of the attempt in flight, starting at 0; deliverResult treats the entries before it as
     * done.
     */
    private final AtomicInteger attemptIndex;
    /**
     * Null until start() stores it; getCallback() reads it back.
     */
    private RetryOperation callback;

    RetryingRequest(final DeviceInformationService2 client, final NamedEntry payloadFactory, final RequestHeaders headers, final Runnable onSuccess, final Consumer errorConsumer, final RedeemRequest operation) {
        this.client = client;
        this.payloadFactory = payloadFactory;
        this.headers = headers;
        this.onSuccess = onSuccess;
        this.errorConsumer = errorConsumer;
        this.operation = operation;
        this.pendingAttempts = new ArrayList<>(operation.getItems());
        this.attemptIndex = new AtomicInteger(0);
    }

    /**
     * Stores the callback and sends the first attempt; a new default session is created for this
     * run.
     */
    private void start(final RetryOperation callback) {
        dispatchInstance(160079, callback);
    }

    private DownloadCallback createOperationState(RedeemRequest operation, HttpSession listener) {
        return (DownloadCallback) dispatchInstance(195092, operation, listener);
    }

    private String encodePayload(NamedEntry entry) {
        return (String) dispatchInstance(185087, entry);
    }

    private void sendAttempt(HttpSession listener, RedeemRequest operation, DownloadCallback downloadCallback) {
        dispatchInstance(5022, listener, operation, downloadCallback);
    }

    private void failWith(HttpSession listener, Consumer consumer, String message) {
        dispatchInstance(12521, listener, consumer, message);
    }

    private void deliverFailure(HttpSession listener, Consumer consumer, String message, IOException e) {
        dispatchInstance(137572, listener, consumer, message, e);
    }

    private void handleNetworkFailure(HttpSession listener, IOException e, Consumer<DeviceInformationChangeError> errorConsumer, RetryOperation callback) {
        dispatchInstance(82552, listener, e, errorConsumer, callback);
    }

    private void processResponse(HttpSession listener, int code, String body, Headers responseHeaders, Consumer<DeviceInformationChangeError> errorConsumer, RetryOperation callback) {
        dispatchInstance(130070, listener, code, body, responseHeaders, errorConsumer, callback);
    }

    private void deliverResult(HttpSession listener, Consumer<DeviceInformationChangeError> errorConsumer, WrappedException3 error) {
        dispatchInstance(177593, listener, errorConsumer, error);
    }

    private void cancelPending(HttpSession listener, List<AbstractUsernamePair> completed) {
        dispatchInstance(127572, listener, completed);
    }

    /**
     * Returns the field itself, not a copy, so changes made through it affect later attempts.
     */
    static List getPendingAttempts(RetryingRequest request) {
        return (List) dispatchStatic(175075, request);
    }

    public static void callFailWith(RetryingRequest request, HttpSession listener, Consumer consumer, String message) {
        dispatchStatic(70029, request, listener, consumer, message);
    }

    static AtomicInteger getAttemptIndex(RetryingRequest request) {
        return (AtomicInteger) dispatchStatic(135057, request);
    }

    static void callStart(RetryingRequest request, RetryOperation callback) {
        dispatchStatic(10011, request, callback);
    }

    static void callProcessResponse(RetryingRequest request, HttpSession listener, int code, String body, Headers responseHeaders, Consumer consumer, RetryOperation callback) {
        dispatchStatic(75038, request, listener, code, body, responseHeaders, consumer, callback);
    }

    static RetryOperation getCallback(RetryingRequest request) {
        return (RetryOperation) dispatchStatic(202587, request);
    }

    static Consumer getErrorConsumer(RetryingRequest request) {
        return (Consumer) dispatchStatic(212589, request);
    }

    static void callSendAttempt(RetryingRequest request, HttpSession listener, RedeemRequest operation, DownloadCallback downloadCallback) {
        dispatchStatic(155072, request, listener, operation, downloadCallback);
    }

    public static void callDeliverFailure(RetryingRequest request, HttpSession listener, Consumer consumer, String message, IOException e) {
        dispatchStatic(17509, request, listener, consumer, message, e);
    }

    static void callHandleNetworkFailure(RetryingRequest request, HttpSession listener, IOException e, Consumer consumer, RetryOperation callback) {
        dispatchStatic(137564, request, listener, e, consumer, callback);
    }

    // The operation id is reduced modulo a runtime key to select the branch.
    private Object dispatchInstance(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            // Serializes one payload entry, turning the checked WrappedException3 into an
            // unchecked IllegalStateException that keeps the original as its cause.
            case 13: {
                NamedEntry payloadFactory = (NamedEntry) args[0];
                try {
                    return DeviceInformationService2.serializeDeviceFor(this.client, payloadFactory);
                } catch (WrappedException3 e) {
                    throw new IllegalStateException(StringDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0x79b7)), e);
                }
            }
            // Builds the response handler for the first send, bound to this request, the session
            // and the operation.
            case 14: {
                RedeemRequest operation = (RedeemRequest) args[0];
                HttpSession listener = (HttpSession) args[1];
                return new PinRequestCallback(this, listener, operation);
            }
            // Opens the sequence: pruneDevices runs before the first payload is built, and the
            // target is the entry at attemptIndex, 0 for a new request. A WrappedException3 from
            // pruning, serialization or sending goes to errorConsumer instead of propagating.
            case 15: {
                RetryOperation callback = (RetryOperation) args[0];
                this.callback = callback;
                // The session created here is passed to the send as the listener, so later steps
                // receive it as their listener argument.
                HttpSession listener = DeviceInformationService2.getLocalStore(this.client).createDefaultSession();
                DownloadCallback download = this.createOperationState(this.operation, listener);
                try {
                    DeviceInformationService2.pruneDevices(this.client);
                    NamedEntry entry = this.payloadFactory.getFactory().withName(UUID.randomUUID().toString()).withTimeout(System.currentTimeMillis()).newFactory();
                    String serialized = DeviceInformationService2.serializeDeviceFor(this.client, entry);
                    DeviceInformationService2.sendDeviceUpdate(this.client, this.pendingAttempts.get(this.attemptIndex.get()), serialized, this.headers, download, listener);
                } catch (WrappedException3 e) {
                    DeviceInformationService2.signalErrorTo(this.client, this.errorConsumer, e);
                }
                return null;
            }
            // Wraps the message as a ClientException with no cause and routes it through
            // deliverResult, so entries already done are handled as well.
            case 16: {
                HttpSession listener = (HttpSession) args[0];
                Consumer consumer = (Consumer) args[1];
                String message = (String) args[2];
                deliverResult(listener, consumer, new ClientException(message, null));
                return null;
            }
            // Same as failWith, but the IOException is kept as the ClientException's cause.
            case 17: {
                HttpSession listener = (HttpSession) args[0];
                Consumer consumer = (Consumer) args[1];
                String message = (String) args[2];
                IOException cause = (IOException) args[3];
                deliverResult(listener, consumer, new ClientException(message, cause));
                return null;
            }
            // Maps an error response to an outcome: 422 gives ChainedException2 and 404 an
            // SdkException carrying body and code. 500 gives a NotifyTask handed to the retry
            // callback, with nothing delivered here. An unauthorized response gives
            // ServerErrorException with prefixPathFor(body) as its message, and any other code
            // gives ClientException.
            case 18: {
                HttpSession listener = (HttpSession) args[0];
                int code = (Integer) args[1];
                String body = (String) args[2];
                Headers responseHeaders = (Headers) args[3];
                Consumer consumer = (Consumer) args[4];
                RetryOperation callback = (RetryOperation) args[5];
                WrappedException3 wrapped;
                // 422 is handled before the separator is built, so its message carries neither
                // body nor code.
                if (code == 422) {
                    String sessionTag = DeviceInformationService2.getSessionTag();
                    short key = (short) (SeedSource.getSeed() ^ 0xffff8edb);
                    int[] chars = new int[27];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        chars[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
                        length++;
                    }
                    String message = new String(chars, 0, length);
                    Logger.info(sessionTag, message, new Object[0]);
                    wrapped = new ChainedException2(message, null);
                } else {
                    short key = (short) (OffsetSource.getSeed() ^ 0x1d74);
                    int[] chars = new int[6];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
                        length++;
                    }
                    String separator = new String(chars, 0, length);
                    // 404 returns early, so it never reaches the unauthorized check below.
                    if (code == 404) {
                        String message = TextDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0x590)) + body + separator + code;
                        Logger.info(DeviceInformationService2.getSessionTag(), message);
                        deliverResult(listener, consumer, new SdkException(message, null));
                        return null;
                    }
                    boolean unauthorized = OutOfBandRequester.isUnauthorized(code, responseHeaders);
                    String message = unauthorized ? DeviceInformationService2.prefixPathFor(body) : DualKeyDecoder.decode("", (short) (KeySource.getSeed() ^ 0x5a1e), (short) (KeySource.getSeed() ^ 0x296c)) + body + separator + code;
                    Logger.info(DeviceInformationService2.getSessionTag(), message);
                    // 500 is tested before the unauthorized flag, so a 500 that also counts as
                    // unauthorized is still deferred to the callback rather than delivered.
                    if (code == 500) {
                        callback.executeWith(new NotifyTask(this, listener, consumer, message));
                        return null;
                    } else if (unauthorized) {
                        // The message is logged a second time on this path.
                        Logger.info(DeviceInformationService2.getSessionTag(), message);
                        wrapped = new ServerErrorException(message);
                    } else {
                        wrapped = new ClientException(message, null);
                    }
                }
                deliverResult(listener, consumer, wrapped);
                return null;
            }
            // A transport failure is logged with its exception and handed to the callback as a
            // task carrying the message and the exception, instead of being delivered here.
            case 19: {
                HttpSession listener = (HttpSession) args[0];
                IOException e = (IOException) args[1];
                Consumer consumer = (Consumer) args[2];
                RetryOperation callback = (RetryOperation) args[3];
                String msg = EnvironmentChecker.decode("", (short) (KeyProvider2.getSeed() ^ 0x5c4c)) + e;
                String sessionTag = DeviceInformationService2.getSessionTag();
                Logger.traceWithCause(sessionTag, e, new Object[]{msg});
                callback.executeWith(new CallbackTask3(this, listener, consumer, msg, e));
                return null;
            }
            // Advances to the next attempt. incrementAndGet runs before the size check, so with 3
            // entries the index moves from 0 to 1 and from 1 to 2 with a send each, while moving
            // to 3 fails the check and finishes the sequence.
            case 20: {
                HttpSession listener = (HttpSession) args[0];
                RedeemRequest operation = (RedeemRequest) args[1];
                DownloadCallback callback = (DownloadCallback) args[2];
                if (this.pendingAttempts.size() > this.attemptIndex.incrementAndGet()) {
                    // Each later send gets a new payload with a fresh UUID name and timestamp,
                    // built as in start(). Unlike start(), devices are not pruned, and a
                    // serialization failure surfaces as the IllegalStateException from
                    // encodePayload instead of reaching errorConsumer.
                    String serialized = this.encodePayload(this.payloadFactory.getFactory().withName(UUID.randomUUID().toString()).withTimeout(System.currentTimeMillis()).newFactory());
                    DeviceInformationService2.sendDeviceUpdate(this.client, this.pendingAttempts.get(this.attemptIndex.get()), serialized, this.headers, callback, listener);
                } else {
                    // After the last entry, the operation is rebuilt with the factory's optional
                    // target and name, null where absent, and saved. onSuccess runs only if the
                    // save does not throw KeyProviderException.
                    RedeemRequest updated = DeviceInformationService2.applyUserUpdateFor(operation, (String) this.payloadFactory.optionalTarget().orElse(null), (String) this.payloadFactory.optionalName().orElse(null));
                    try {
                        DeviceInformationService2.getSessionStore(this.client).saveSession(updated);
                        DeviceInformationService2.runDeferred(this.client, this.onSuccess);
                    } catch (KeyProviderException e) {
                        DeviceInformationService2.signalIoError(this.client, this.errorConsumer, e);
                    }
                }
                return null;
            }
            // Sends another update to each listed entry, each with its own ResponseCallback. The
            // payload is built from the operation's target and label instead of payloadFactory. If
            // serialization throws, entries later in the list are not sent.
            case 21: {
                HttpSession listener = (HttpSession) args[0];
                List<AbstractUsernamePair> pending = (List<AbstractUsernamePair>) args[1];
                for (AbstractUsernamePair attempt : pending) {
                    ResponseCallback callback = new ResponseCallback(this, attempt);
                    String serialized = this.encodePayload(NamedEntry.defaultFactory().createChild((String) this.operation.getOptionalTarget().orElse(null)).createLeaf(this.operation.getLabel()).withTimeout(System.currentTimeMillis()).withName(UUID.randomUUID().toString()).newFactory());
                    DeviceInformationService2.sendDeviceUpdate(this.client, attempt, serialized, this.headers, callback, listener);
                }
                return null;
            }
            // Before the error reaches the consumer, entries before attemptIndex are passed to
            // cancelPending. Example: index 2 selects entries 0 and 1, while index 0 gives an
            // empty list and goes straight to the consumer.
            case 22: {
                HttpSession listener = (HttpSession) args[0];
                Consumer consumer = (Consumer) args[1];
                WrappedException3 error = (WrappedException3) args[2];
                List<AbstractUsernamePair> completed = this.pendingAttempts.subList(0, this.attemptIndex.get());
                if (!completed.isEmpty()) {
                    this.cancelPending(listener, completed);
                }
                DeviceInformationService2.signalErrorTo(this.client, consumer, error);
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Gives other classes access to private members: cases 3 to 6 return a field of the given
     * request, and the other handled cases call the matching private method on it.
     */
    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            case 1: {
                ((RetryingRequest) args[0]).failWith((HttpSession) args[1], (Consumer) args[2], (String) args[3]);
                return null;
            }
            case 2: {
                ((RetryingRequest) args[0]).deliverFailure((HttpSession) args[1], (Consumer) args[2], (String) args[3], (IOException) args[4]);
                return null;
            }
            case 3:
                return ((RetryingRequest) args[0]).attemptIndex;
            case 4:
                return ((RetryingRequest) args[0]).errorConsumer;
            case 5:
                return ((RetryingRequest) args[0]).pendingAttempts;
            case 6:
                return ((RetryingRequest) args[0]).callback;
            case 7: {
                ((RetryingRequest) args[0]).start((RetryOperation) args[1]);
                return null;
            }
            case 8: {
                ((RetryingRequest) args[0]).processResponse((HttpSession) args[1], (Integer) args[2], (String) args[3], (Headers) args[4], (Consumer) args[5], (RetryOperation) args[6]);
                return null;
            }
            case 9: {
                ((RetryingRequest) args[0]).handleNetworkFailure((HttpSession) args[1], (IOException) args[2], (Consumer) args[3], (RetryOperation) args[4]);
                return null;
            }
            case 10: {
                ((RetryingRequest) args[0]).sendAttempt((HttpSession) args[1], (RedeemRequest) args[2], (DownloadCallback) args[3]);
                return null;
            }
            default:
                return null;
        }
    }

    public Object invoke(int id, Object... args) {
        return dispatchInstance(id, args);
    }
}
