/*
 * Decodes an out-of-band payload supplied either as JSON text or as a Base64 string and reports
 * the outcome to caller-supplied consumers. Builder-style calls store one input and the two
 * consumers, and a start step checks them before handing a DeviceChangeRunnable to the executor.
 * The decode step turns Base64 into UTF-8 JSON if needed, reads it into an OutOfBandPayload2, and
 * extracts OutOfBandData either directly or, for non-JSON content, by validating the session and
 * decrypting. Every result, success or failure, is passed as a task object to the dispatcher, and
 * the matching case then calls the success or error consumer. All methods route through two switch
 * dispatchers, and which case a method reaches depends on a runtime modulus.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadDecode;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Implements the SDK's OutOfBandPayloadDecode contract, so its fluent setters return this instance
 * and execute() starts the work.
 */
public class DeviceChangeOwner implements OutOfBandPayloadDecode {
    /**
     * Base64 form of the input; exactly one of this and jsonPayload must be set when decoding
     * starts.
     */
    private String base64Payload;
    /**
     * JSON form of the input; the decode step also fills it from base64Payload, so after a decode
     * both fields can be non-null.
     */
    private String jsonPayload;

    /**
     * Reads the JSON text into an OutOfBandPayload2.
     */
    private final ConfigReader payloadStore;
    /**
     * Decrypts the text of non-JSON payloads into OutOfBandData.
     */
    private final JweJwsCodec jsonMapper;
    private final Base64Codec base64Decoder;
    /**
     * Its session check runs before any decryption, so a failed check stops that branch.
     */
    private final CryptoValidator cryptoValidator;
    /**
     * Runs the decoding work away from the caller of execute().
     */
    private final Executor executor;
    /**
     * Receives every result task through cancelTask, so consumers are called from whatever context
     * that object uses.
     */
    private final ExecutorHook dispatcher;
    /**
     * Tag for the log calls in the decode step; set once by the static initializer below.
     */
    private static String logTag = "";

    /**
     * Both consumers must be set before the start step, which rejects a null one.
     */
    private Consumer<OutOfBandPayload> successConsumer;
    private Consumer<OutOfBandPayloadError> errorConsumer;

    static {
        // The tag is computed from the empty input and two keys derived from LogTagKey, once per
        // class load.
        logTag = ClassProbe.decodeString("", (short) (LogTagKey.value() ^ 0x47ef), (short) (LogTagKey.value() ^ 0x1b7d));
    }

    /**
     * Builds text from the exception by way of the static dispatcher; the message branch there
     * appends the exception's toString() to a computed prefix.
     */
    private static String exceptionText(Exception error) {
        return ((String) dispatchStatic(212595, error));
    }

    // Operation codes are reduced by a runtime modulus before dispatching.
    private Object dispatch(int code, Object... args) {
        try {
            // The remainder selects the case, so a caller's code only reaches a label if it
            // reduces to that label's value.
            switch (code % (DispatchKey.value() ^ 0xed2504f1)) {
                case 15:
                    {
                        OutOfBandPayload2 payload = (OutOfBandPayload2) args[0];
                        OutOfBandData data = (OutOfBandData) args[1];
                        // Builds the public payload from the parsed payload and data before
                        // handing it to the success consumer.
                        successConsumer.accept(createPayload(payload, data));
                        return null;
                    }
                case 16:
                    {
                        String message = (String) args[0];
                        InitializationFailure error = (InitializationFailure) args[1];
                        // Errors of type InitializationFailure are wrapped as a
                        // NoDeviceLockFailure2, unlike the PayloadError used for other failures.
                        errorConsumer.accept(NoDeviceLockFailure2.create(message, error));
                        return null;
                    }
                case 12:
                    {
                        String message = (String) args[0];
                        Exception error = (Exception) args[1];
                        // This case and the matching one further down wrap the message and cause
                        // the same way, as a PayloadError.
                        errorConsumer.accept(PayloadError.of(message, error));
                        return null;
                    }
                case 18:
                    {
                        OutOfBandPayload2 payload = (OutOfBandPayload2) args[0];
                        // Payloads of JSON content type already carry their data; other content
                        // types hold encrypted text that must be decrypted.
                        if (ContentType.JSON.equals(payload.contentType())) {
                            return payload.optionalData().get();
                        } else {
                            // Runs before decryption; if it throws, the exception escapes this
                            // method unchanged through rethrow and decryption is skipped.
                            cryptoValidator.validateSession();
                            String encryptedData = payload.optionalText().get();
                            // Decrypts the payload text directly into an OutOfBandData.
                            return jsonMapper.decryptPayload(encryptedData, OutOfBandData.class);
                        }
                    }
                case 14:
                    {
                        String message = (String) args[0];
                        // Used when there is no underlying exception, such as when the reader
                        // returned null.
                        errorConsumer.accept(PayloadError.of(message, null));
                        return null;
                    }
                case 219:
                    {
                        String value = (String) args[0];
                        // Each of the four setter cases rejects null with a NullPointerException
                        // before storing, and returns this so calls can be chained.
                        Objects.requireNonNull(value);
                        base64Payload = value;
                        return this;
                    }
                case 1365:
                    {
                        String value = (String) args[0];
                        Objects.requireNonNull(value);
                        jsonPayload = value;
                        return this;
                    }
                case 1574:
                    {
                        Consumer<OutOfBandPayloadError> value = (Consumer<OutOfBandPayloadError>) args[0];
                        Objects.requireNonNull(value);
                        errorConsumer = value;
                        return this;
                    }
                case 1666:
                    {
                        Consumer<OutOfBandPayload> value = (Consumer<OutOfBandPayload>) args[0];
                        Objects.requireNonNull(value);
                        successConsumer = value;
                        return this;
                    }
                case 562:
                    {
                        // Checks run on the calling thread, so a misconfigured instance fails
                        // synchronously rather than through the error consumer.
                        if (jsonPayload == null && base64Payload == null) {
                            throw new NullPointerException(ReflectionUtils.transformText("", (short) (PayloadMessageKey.value() ^ 0xffffa9a9)));
                        } else if (jsonPayload != null && base64Payload != null) {
                            // Supplying both JSON and Base64 input is refused because the decode
                            // step would not know which to use.
                            throw new IllegalArgumentException(StringTools.decodeString("", (short) (ConflictMessageKey.value() ^ 0x4c1a), (short) (ConflictMessageKey.value() ^ 0x3828)));
                        } else {
                            // Builds the message for the missing-error-consumer check: each code
                            // point from the reader is shifted by twice the key plus its index and
                            // stored; the array holds up to 18 code points and count bounds the
                            // string.
                            short key = (short) (ErrorMessageKey.value() ^ 0xffff9e5e);
                            int[] codes = new int[18];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int next = reader.next();
                                CharMapper mapper = CharMapper.of(next);
                                codes[count] = mapper.toChar(key + key + count + mapper.toInt(next));
                                count++;
                            }
                            // The error consumer is checked before the success consumer, so when
                            // both are missing the error-consumer message is the one thrown.
                            Objects.requireNonNull(errorConsumer, new String(codes, 0, count));
                            Objects.requireNonNull(successConsumer, LookupStrings.decodeWithKey("", (short) (DispatchKey.value() ^ 0x4d3e)));
                            // Decoding itself happens on the executor, so the start step returns
                            // before any consumer is called.
                            executor.execute(new DeviceChangeRunnable(this));
                            return null;
                        }
                    }
                case 13:
                    {
                        String message = (String) args[0];
                        Exception error = (Exception) args[1];
                        errorConsumer.accept(PayloadError.of(message, error));
                        return null;
                    }
                case 17:
                    {
                        String message = (String) args[0];
                        Exception error = (Exception) args[1];
                        errorConsumer.accept(DecryptionFailure2.create(message, error));
                        return null;
                    }
                case 11:
                    {
                        // With Base64 input, the decoded text is written back into jsonPayload so
                        // the rest of the step works on one field.
                        if (jsonPayload == null) {
                            try {
                                // A decode failure produces a message containing the original
                                // Base64 text and the exception text, and is reported without
                                // logging.
                                byte[] decodedBytes = base64Decoder.decode(base64Payload);
                                jsonPayload = new String(decodedBytes, StandardCharsets.UTF_8);
                            } catch (Exception error) {
                                short first = (short) (ErrorMessageKey.value() ^ 0xffffd8ba);
                                short second = (short) (ErrorMessageKey.value() ^ 0xffffec3e);
                                int[] codes = new int[30];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int next = reader.next();
                                    CharMapper mapper = CharMapper.of(next);
                                    codes[count] = mapper.toChar(first + count + mapper.toInt(next) + second);
                                    count++;
                                }
                                String errorMessage = new String(codes, 0, count) + base64Payload
                                        + MessageDecoder.decode("", (short) (DecodeMessageKey.value() ^ 0x74eb), (short) (DecodeMessageKey.value() ^ 0x3cca))
                                        + exceptionText(error);
                                // Returning right after handing off the task means no parse is
                                // attempted on undecodable input.
                                dispatcher.cancelTask(new ErrorNotifier4(this, errorMessage, error));
                                return null;
                            }
                        }

                        OutOfBandPayload2 payload;
                        try {
                            // A reader failure is logged with its throwable and reported with the
                            // JSON text embedded in the message.
                            payload = payloadStore.readOne(jsonPayload, OutOfBandPayload2.class);
                        } catch (Exception error) {
                            short key = (short) (PayloadMessageKey.value() ^ 0xffffea10);
                            int[] codes = new int[36];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int next = reader.next();
                                CharMapper mapper = CharMapper.of(next);
                                codes[count] = mapper.toChar(key + key + key + count + mapper.toInt(next));
                                count++;
                            }
                            String errorMessage = new String(codes, 0, count) + jsonPayload
                                    + ParseTextDecoder.decode("", (short) (ParseMessageKey.value() ^ 0x3b9c))
                                    + exceptionText(error);
                            Logger.logThrowable(logTag, error, errorMessage);
                            dispatcher.cancelTask(new ErrorReportTask(this, errorMessage, error));
                            return null;
                        }
                        // A null result from the reader is treated as an error of its own, logged
                        // as a message only because there is no exception.
                        if (payload == null) {
                            short key = (short) (NullPayloadMessageKey.value() ^ 0x6317);
                            int[] codes = new int[25];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int next = reader.next();
                                CharMapper mapper = CharMapper.of(next);
                                codes[count] = mapper.toChar((key ^ count) + mapper.toInt(next));
                                count++;
                            }
                            String prefix = new String(codes, 0, count);
                            short base = (short) (PayloadMessageKey.value() ^ 0xffff8d42);
                            short step = (short) (PayloadMessageKey.value() ^ 0xffffc307);
                            int[] suffixCodes = new int[8];
                            CodePointReader suffixReader = new CodePointReader("");
                            int suffixCount = 0;
                            while (suffixReader.hasNext()) {
                                int next = suffixReader.next();
                                CharMapper mapper = CharMapper.of(next);
                                // Each suffix code point is reduced by its index times step, XORed
                                // with base; the array holds up to 8 code points.
                                suffixCodes[suffixCount] = mapper.toChar(mapper.toInt(next) - (suffixCount * step ^ base));
                                suffixCount++;
                            }
                            // The message places the JSON text between the computed prefix and
                            // suffix.
                            String errorMessage = prefix + jsonPayload + new String(suffixCodes, 0, suffixCount);
                            Logger.logMessage(logTag, errorMessage);
                            dispatcher.cancelTask(new NamedTask(this, errorMessage));
                            return null;
                        }

                        try {
                            // Extraction may throw checked exceptions that rethrow lets through
                            // undeclared, which is why they can be caught here.
                            OutOfBandData data = parsePayload(payload);
                            dispatcher.cancelTask(new RunnableTask3(this, payload, data));
                        } catch (InitializationFailure error) {
                            // InitializationFailure is routed to its own task, which leads to the
                            // NoDeviceLockFailure2 case rather than a plain PayloadError.
                            String errorMessage = FailureTextDecoder.decode("", (short) (DecodeMessageKey.value() ^ 0x7114)) + jsonPayload + exceptionText(error);
                            Logger.logThrowable(logTag, error, errorMessage);
                            dispatcher.cancelTask(new CallbackTask(this, errorMessage, error));
                        } catch (Exception error) {
                            // Any other extraction failure, including decryption or session
                            // errors, is logged and reported with the JSON text and exception
                            // text.
                            String errorMessage = ErrorTextDecoder.decode("", (short) (ErrorMessageKey.value() ^ 0xffffaca0)) + jsonPayload + exceptionText(error);
                            Logger.logThrowable(logTag, error, errorMessage);
                            dispatcher.cancelTask(new FailureTask(this, errorMessage, error));
                        }
                        return null;
                    }
                default:
                    // A code that reduces to no label does nothing and yields null, so a setter
                    // reaching here would return null instead of this.
                    return null;
            }
        } catch (Throwable thrown) {
            // Any throwable from a case, checked or not, leaves this method as thrown, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Combines the parsed payload and its data into the OutOfBandPayload given to the success
     * consumer.
     */
    static OutOfBandPayload createPayload(OutOfBandPayload2 payload, OutOfBandData data) {
        return ((OutOfBandPayload) dispatchStatic(35033, payload, data));
    }

    /**
     * Every collaborator is checked before assignment, so an instance never holds a null one; the
     * first null argument throws.
     */
    public DeviceChangeOwner(ConfigReader payloadStore, JweJwsCodec jsonMapper, Base64Codec base64Decoder, CryptoValidator cryptoValidator, Executor executor, ExecutorHook dispatcher) {
        Objects.requireNonNull(payloadStore);
        this.payloadStore = payloadStore;
        Objects.requireNonNull(jsonMapper);
        this.jsonMapper = jsonMapper;
        Objects.requireNonNull(base64Decoder);
        this.base64Decoder = base64Decoder;
        Objects.requireNonNull(cryptoValidator);
        this.cryptoValidator = cryptoValidator;
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(dispatcher);
        this.dispatcher = dispatcher;
    }

    public static Object dispatchStatic(int code, Object... args) {
        // Uses the same runtime modulus as the instance dispatcher, so the same reduction rule
        // applies to these codes.
        switch (code % (DispatchKey.value() ^ 0xed2504f1)) {
            case 3:
                {
                    // Each instance case takes the target object from args[0] and passes the
                    // remaining arguments to a private method, letting code outside the class
                    // reach it.
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    instance.decodePayload();
                    return null;
                }
            case 7:
                {
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    String message = (String) args[1];
                    Exception error = (Exception) args[2];
                    instance.logFailure(message, error);
                    return null;
                }
            case 2:
                {
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    String message = (String) args[1];
                    Exception error = (Exception) args[2];
                    instance.failWithException(message, error);
                    return null;
                }
            case 4:
                {
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    String message = (String) args[1];
                    Exception error = (Exception) args[2];
                    instance.deliverError(message, error);
                    return null;
                }
            case 5:
                {
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    String message = (String) args[1];
                    InitializationFailure error = (InitializationFailure) args[2];
                    instance.notifyFailure(message, error);
                    return null;
                }
            case 1:
                {
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    OutOfBandPayload2 payload = (OutOfBandPayload2) args[1];
                    OutOfBandData data = (OutOfBandData) args[2];
                    instance.notifySuccess(payload, data);
                    return null;
                }
            case 6:
                {
                    DeviceChangeOwner instance = (DeviceChangeOwner) args[0];
                    String message = (String) args[1];
                    instance.reportError(message);
                    return null;
                }
            case 10:
                {
                    Exception error = (Exception) args[0];
                    // Prefix for exception text: each code point is reduced by a table entry,
                    // picked by index modulo the table length, XORed with the index times factor
                    // plus offset; up to 11 code points.
                    short offset = (short) (ErrorMessageKey.value() ^ 0xfffff6fc);
                    short factor = (short) (ErrorMessageKey.value() ^ 0xffffad36);
                    int[] codes = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int next = reader.next();
                        CharMapper mapper = CharMapper.of(next);
                        codes[count] = mapper.toChar(mapper.toInt(next) - (DecodeTable.key[count % DecodeTable.key.length] ^ count * factor + offset));
                        count++;
                    }
                    // String concatenation uses the exception's toString(), so a null exception
                    // appends the text null.
                    return new String(codes, 0, count) + error;
                }
            case 19:
                {
                    OutOfBandPayload2 payload = (OutOfBandPayload2) args[0];
                    OutOfBandData data = (OutOfBandData) args[1];
                    // Content type and payload id come from the parsed payload, redeem data is
                    // derived from the data, and optional data is copied or left null when absent.
                    return OutOfBandPayloadBase.create()
                            .setContentType(payload.contentType())
                            .setPayloadId(payload.payloadId())
                            .setRedeemData(RedeemDataFactory.fromRequest(data))
                            .setOptionalData(data.getOptionalData().orElse(null))
                            .build();
                }
            default:
                return null;
        }
    }

    /**
     * Every private wrapper here sends its arguments to the instance dispatcher under its own code
     * and discards the result.
     */
    private void deliverError(String message, Exception error) {
        dispatch(120060, message, error);
    }

    private void reportError(String message) {
        dispatch(215100, message);
    }

    /**
     * Stores the Base64 input; passing null throws, and combining it with json() makes the start
     * step throw.
     */
    @Override
    public OutOfBandPayloadDecode base64UrlEncoded(String base64UrlEncoded) {
        return ((OutOfBandPayloadDecode) dispatch(232812, base64UrlEncoded));
    }

    private void notifySuccess(OutOfBandPayload2 payload, OutOfBandData data) {
        dispatch(2516, payload, data);
    }

    private void failWithException(String message, Exception error) {
        dispatch(210101, message, error);
    }

    private void logFailure(String message, Exception error) {
        dispatch(92550, message, error);
    }

    @Override
    public OutOfBandPayloadDecode onError(Consumer<OutOfBandPayloadError> errorConsumer) {
        return ((OutOfBandPayloadDecode) dispatch(79105, errorConsumer));
    }

    @Override
    public OutOfBandPayloadDecode onSuccess(Consumer<OutOfBandPayload> successConsumer) {
        return ((OutOfBandPayloadDecode) dispatch(109209, successConsumer));
    }

    @Override
    public void execute() {
        // Takes no arguments, so the matching case works from the fields set by the builder calls.
        dispatch(63087);
    }

    @Override
    public OutOfBandPayloadDecode json(String json) {
        return ((OutOfBandPayloadDecode) dispatch(158928, json));
    }

    /**
     * The declared checked exceptions are those extraction can raise, such as during session
     * validation or decryption.
     */
    private OutOfBandData parsePayload(OutOfBandPayload2 payload) throws InitializationFailure, KeyProviderException, EnrollmentException {
        return ((OutOfBandData) dispatch(130070, payload));
    }

    private void notifyFailure(String message, InitializationFailure error) {
        dispatch(2517, message, error);
    }

    private void decodePayload() {
        dispatch(155073);
    }

    /**
     * These public static methods give task objects a way back into the owner's private handlers;
     * each passes the owner first.
     */
    public static void deliverErrorStatic(DeviceChangeOwner owner, String string, Exception exception) {
        dispatchStatic(92541, owner, string, exception);
    }

    public static void reportErrorMessage(DeviceChangeOwner owner, String string) {
        dispatchStatic(25016, owner, string);
    }

    public static void failWithExceptionStatic(DeviceChangeOwner owner, String string, Exception exception) {
        dispatchStatic(70030, owner, string, exception);
    }

    public static void notifySuccessStatic(DeviceChangeOwner owner, OutOfBandPayload2 outOfBandPayload2, OutOfBandData outOfBandData) {
        dispatchStatic(212586, owner, outOfBandPayload2, outOfBandData);
    }

    public static void notifyFailureStatic(DeviceChangeOwner owner, String string, InitializationFailure initializationFailure) {
        dispatchStatic(125055, owner, string, initializationFailure);
    }

    public static void logFailureStatic(DeviceChangeOwner owner, String string, Exception exception) {
        dispatchStatic(127558, owner, string, exception);
    }

    /**
     * Entry point for the decode step on a given owner.
     */
    public static void startDecode(DeviceChangeOwner owner) {
        dispatchStatic(67530, owner);
    }

    /**
     * Exposes every instance case to outside callers, including the setters and the start step,
     * under the same code reduction.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns.
        throw (T) thrown;
    }
}
