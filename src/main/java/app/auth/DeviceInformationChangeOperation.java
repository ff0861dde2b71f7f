/*
 * Collects a device-information change (a device name, an FCM registration token, or the
 * push-disabling token) along with headers, a retry policy and two callbacks, then sends it
 * through DeviceInformationService. Each fluent method passes an id to dispatch, which reduces it
 * modulo a value derived from KeyProvider2.getSeed() to choose a case. Setter cases store one
 * field and return this, so calls can be chained. The sending case needs both callbacks set first.
 * When neither name nor token was given, it reports success through the ExecutorHook without
 * calling the service.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationChange;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class DeviceInformationChangeOperation implements DeviceInformationChange {

    /**
     * Built once at class load by the decoder helper; it is used as the tag for the log line
     * written when there is nothing to change.
     */
    private final static String logTag = MethodNameDecoder.decodeString("",(short)(KeyProviderB.getIntValue()^0x129e),(short)(KeyProviderB.getIntValue()^0x4a71));

    private final DeviceInformationService client;
    private final ExecutorHook scheduler;

    /**
     * Defaults are RetryPolicy.NoRetry and a fresh RequestHeaders.create() set, so sending works
     * even if neither setter is called.
     */
    private RetryPolicy retryPolicy = RetryPolicy.NoRetry.instance();
    private RequestHeaders requestHeaders = RequestHeaders.create();

    /**
     * Null means the field was never set. The sending case treats both being null as an empty
     * request.
     */
    private String name;
    private String fcmRegistrationToken;

    /**
     * Both callbacks must be set before sending, because the sending case throws
     * NullPointerException if either one is missing.
     */
    private Consumer<DeviceInformationChangeError> errorHandler;
    private Runnable successHandler;

    public DeviceInformationChangeOperation(DeviceInformationService client,
                                            ExecutorHook scheduler) {
        this.client = Objects.requireNonNull(client);
        this.scheduler = Objects.requireNonNull(scheduler);
    }

    /**
     * Setter cases return this so the public methods can cast the result to
     * DeviceInformationChange. The sending case and unmatched ids return null.
     */
    private Object dispatch(int id, Object... args) {
        switch(id % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            // Name case. The requireNonNull message is built before the check runs, so the loop
            // executes on every call. Example: null throws NullPointerException, an empty string
            // passes that check but then throws IllegalArgumentException, and a non-empty name is
            // kept.
            case 1460: {
                String value = (String)args[0];
                short key = (short)(KeyProvider2.getSeed()^0x1117);
                short stepKey = (short)(KeyProvider2.getSeed()^0xb13);
                int[] chars = new int[9];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    chars[length] = mapper.fromIndex((KeyTable.VALUES[length % KeyTable.VALUES.length] ^ key + key + length * stepKey) + index);
                    length++;
                }
                this.name = Objects.requireNonNull(value, new String(chars, 0, length));
                if (this.name.isEmpty()) {
                    throw new IllegalArgumentException(MessageDecoder.decodeString("",(short)(KeyProviderC.getSeedInt()^0xffffaf52),(short)(KeyProviderC.getSeedInt()^0xffffa397)));
                }

                return this;
            }
            case 482: {
                // Disabling push notifications sends a fixed token value.
                short key = (short)(KeyProviderB.getIntValue()^0x1215);
                int[] chars = new int[13];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    chars[length] = mapper.fromIndex(key + key + length + mapper.toIndex(codePoint));
                    length++;
                }
                // Setting the token field makes the sending case treat the request as non-empty
                // and pass this value to the service.
                fcmRegistrationToken = new String(chars, 0, length);
                return this;
            }
            // Forwards to withHeaders, which re-enters dispatch with its own id instead of setting
            // the field here.
            case 1938:
                return this.withHeaders((RequestHeaders)args[0]);
            // Token case: applies the same null and empty checks as the name case, each with its
            // own message built at run time.
            case 581: {
                String value = (String)args[0];
                short key = (short)(KeyProviderD.nextValue()^0x3daf);
                int[] chars = new int[25];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    chars[length] = mapper.fromIndex((KeyTable.VALUES[length % KeyTable.VALUES.length] ^ key + key + length) + index);
                    length++;
                }
                this.fcmRegistrationToken = Objects.requireNonNull(value, new String(chars, 0, length));
                if (fcmRegistrationToken.isEmpty()) {
                    short messageKey = (short)(KeyProviderD.nextValue()^0x2522);
                    short offsetKey = (short)(KeyProviderD.nextValue()^0x3925);
                    int[] messageChars = new int[36];
                    CodePointIterator messageIterator = new CodePointIterator("");
                    int messageLength = 0;
                    while (messageIterator.hasNext()) {
                        int codePoint = messageIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        messageChars[messageLength] = mapper.fromIndex(messageKey + messageLength + mapper.toIndex(codePoint) - offsetKey);
                        messageLength++;
                    }
                    throw new IllegalArgumentException(new String(messageChars, 0, messageLength));
                }

                return this;
            }
            // Sending case. Both handler checks run first, so a missing callback fails before any
            // field is inspected or any request is made.
            case 562: {
                short errorKey = (short)(KeyProviderB.getIntValue()^0x57c4);
                int[] errorChars = new int[18];
                CodePointIterator errorIterator = new CodePointIterator("");
                int errorLength = 0;
                while (errorIterator.hasNext()) {
                    int codePoint = errorIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    errorChars[errorLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (errorKey + errorKey + errorKey + errorLength));
                    errorLength++;
                }
                Objects.requireNonNull(this.errorHandler, new String(errorChars, 0, errorLength));

                short successKey = (short)(ConfigValues.randomInt()^0x1e2a);
                int[] successChars = new int[14];
                CodePointIterator successIterator = new CodePointIterator("");
                int successLength = 0;
                while (successIterator.hasNext()) {
                    int codePoint = successIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    successChars[successLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (successKey + successKey + successLength));
                    successLength++;
                }
                Objects.requireNonNull(successHandler, new String(successChars, 0, successLength));

                // This branch is taken only when both fields are null. A token without a name, or
                // a name without a token, still goes to the service with the other argument null.
                if (name == null && fcmRegistrationToken == null) {
                    // Nothing to change: report success right away.
                    Object[] logArgs = new Object[0];
                    short logKey = (short)(ConfigValues.randomInt()^0x39b4);
                    short logOffset = (short)(ConfigValues.randomInt()^0x5737);
                    int[] logChars = new int[75];
                    CodePointIterator logIterator = new CodePointIterator("");
                    int logLength = 0;
                    while (logIterator.hasNext()) {
                        int codePoint = logIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        logChars[logLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (logKey + logLength) + logOffset);
                        logLength++;
                    }
                    AppLogger.log(logTag, new String(logChars, 0, logLength), logArgs);
                    // Hands the success callback to the scheduler instead of running it on the
                    // calling thread.
                    scheduler.execute(successHandler);
                    return null;
                }

                // The argument order puts the token before the name. Either may be null here, but
                // not both.
                client.requestChange(fcmRegistrationToken, name, requestHeaders, retryPolicy, successHandler, this.errorHandler);
                return null;
            }
            // Header case: rejects null and replaces the whole header set.
            case 1:
                this.requestHeaders = Objects.requireNonNull((RequestHeaders)args[0], LabelDecoder.decodeString("",(short)(KeyProviderD.nextValue()^0x16f0)));
                return this;
            // Retry case: rejects null with a message built at run time, then replaces the NoRetry
            // default.
            case 1960: {
                RetryPolicy policy = (RetryPolicy)args[0];
                short key = (short)(ConfigValues.randomInt()^0x6abb);
                short stepKey = (short)(ConfigValues.randomInt()^0x6524);
                int[] chars = new int[16];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (length * stepKey ^ key));
                    length++;
                }
                retryPolicy = Objects.requireNonNull(policy, new String(chars, 0, length));
                return this;
            }
            // Callback cases store the handler after a null check; calling one again replaces the
            // handler stored earlier.
            case 1662:
                successHandler = Objects.requireNonNull((Runnable)args[0], ClassNames.decodeString("",(short)(KeyProvider2.getSeed()^0x5b4a),(short)(KeyProvider2.getSeed()^0xaa9)));
                return this;
            case 1569:
                this.errorHandler = Objects.requireNonNull((Consumer<DeviceInformationChangeError>)args[0], StringDecoder.decodeString("",(short)(SeedProvider.getSeed()^0xffffa25e),(short)(SeedProvider.getSeed()^0xffffccb4)));
                return this;
            default:
                return null;
        }
    }

    /**
     * Gives outside callers direct access to dispatch with any id, returning whatever the chosen
     * case returns.
     */
    public Object dispatchCall(int s, Object... t) {
        return dispatch(s, t);
    }

    @Override
    public DeviceInformationChange name(String name) {
        return (DeviceInformationChange) dispatch(156522, name);
    }

    @Override
    public DeviceInformationChange disablePushNotifications() {
        return (DeviceInformationChange) dispatch(185556);
    }

    @Override
    public DeviceInformationChange fcmRegistrationToken(String fcmRegistrationToken) {
        return (DeviceInformationChange) dispatch(165647, fcmRegistrationToken);
    }

    @Override
    public DeviceInformationChange onError(Consumer<DeviceInformationChangeError> onError) {
        return (DeviceInformationChange) dispatch(209152, onError);
    }

    @Override
    public DeviceInformationChange onSuccess(Runnable onSuccess) {
        return (DeviceInformationChange) dispatch(226752, onSuccess);
    }

    @Override
    public DeviceInformationChange retryPolicy(RetryPolicy retryPolicy) {
        return (DeviceInformationChange) dispatch(124509, retryPolicy);
    }

    @Override
    public DeviceInformationChange requestHeaders(RequestHeaders requestHeaders) {
        return (DeviceInformationChange) dispatch(209521, requestHeaders);
    }

    @Override
    public void execute() {
        dispatch(178133);
    }

    public DeviceInformationChange withHeaders(RequestHeaders requestHeaders) {
        return (DeviceInformationChange) dispatch(212586, requestHeaders);
    }
}
