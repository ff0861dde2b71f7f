/*
 * Reads a pending out-of-band operation back from JSON through Gson and builds the SDK's own
 * object from it. Every public and private method passes a numeric id into one dispatcher, and the
 * dispatcher's switch picks the work to do. The reading case collects four named fields and
 * requires three of them. It then rebuilds the payload and assembles the operation. Helper
 * adapters for the field types are fetched lazily from the shared Gson instance and cached under
 * this object's lock. The writing case only throws.
 */
package ch.nevis.mobile.sdk.data.fidouaf.device;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.auth.KeySourceE;
import app.auth.OutOfBandPayloadBase;
import app.auth.ConsolePrinter;
import app.auth.CharCodec;
import app.auth.OutOfBandData;
import app.auth.StringDecoderA;
import app.auth.KeyProviderE;
import app.auth.ConstantPool;
import app.auth.LookupStringDecoderB;
import app.auth.RedeemDataFactory;
import app.auth.StringDecoderF;
import app.auth.ConfigValues;
import app.auth.ErrorLabels;
import app.auth.AbstractPendingOperation;
import app.auth.KeyProviderC;
import app.auth.KeyProviderB;
import app.auth.ClassNameDecoder;
import app.auth.KeyProvider2;
import app.auth.Logger;
import app.auth.KeyTable;
import app.auth.CodePointIterator;
import app.auth.OutOfBandPayload2;

import java.io.IOException;
import java.util.Objects;

/**
 * Handles only deserialization: any write request ends in an UnsupportedOperationException.
 */
public final class PendingOutOfBandOperationTypeAdapter extends TypeAdapter {
    /**
     * Log tag passed to every debug message this adapter emits about null or unrecognised fields.
     */
    private static String tag = LookupStringDecoderB.decodeString("", (short) (ConfigValues.randomInt() ^ 0x7127));
    /**
     * Source of the delegate adapters; nothing is fetched from it until a field of that type is
     * first needed.
     */
    private final Gson gson;
    /**
     * Null until first requested; once set, the same adapter is reused for every later read.
     */
    private TypeAdapter<DispatchChannel> dispatchChannelAdapter;
    private TypeAdapter<JsonElement> jsonElementAdapter;
    private TypeAdapter<Long> longAdapter;
    private TypeAdapter<OutOfBandPayload2> operationAdapter;

    public PendingOutOfBandOperationTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * Like the other accessors, it is synchronized and defers to the dispatcher, which fills and
     * returns the matching cached adapter.
     */
    private synchronized TypeAdapter<Long> getLongAdapter() {
        return (TypeAdapter) dispatch(115053);
    }

    private synchronized TypeAdapter<JsonElement> getJsonElementAdapter() {
        return (TypeAdapter) dispatch(102547);
    }

    private synchronized TypeAdapter<DispatchChannel> getDispatchChannelAdapter() {
        return (TypeAdapter) dispatch(107548);
    }

    private synchronized TypeAdapter<OutOfBandPayload2> getOperationAdapter() {
        return (TypeAdapter) dispatch(205090);
    }

    /**
     * Routed through the dispatcher like every other member; the writing path raises an exception
     * instead of producing output.
     */
    public void writeOperation(JsonWriter writer, AbstractPendingOperation operation) {
        dispatch(245100, writer, operation);
    }

    /**
     * Returns the operation assembled by the reading case, or propagates the exception that case
     * raised for a missing field.
     */
    public AbstractPendingOperation readOperation(JsonReader reader) throws IOException {
        return (AbstractPendingOperation) dispatch(140057, reader);
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        dispatch(62535, writer, object);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return dispatch(167576, reader);
    }

    /**
     * Exposes the dispatcher directly, so a caller can reach any case by id.
     */
    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    // Every member of this class is routed through here by a numeric id.
    private Object dispatch(int id, Object... args) {
        try {
            Object result = null;
            // The id is reduced modulo a value computed at run time, and that remainder selects
            // the case, so the result depends on that value as well as on the id. A remainder that
            // matches no label falls to the default and returns null.
            switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    JsonReader reader = (JsonReader) args[0];
                    // The operation must be a JSON object; its members are read one name at a time
                    // until hasNext reports the end.
                    reader.beginObject();
                    Long createdAt = null;
                    DispatchChannel dispatchChannel = null;
                    JsonElement additionalInfoElement = null;
                    OutOfBandPayload2 payload = null;
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        // Peeking first lets a JSON null be detected before anything is consumed,
                        // so a null leaves its slot unset instead of being handed to a delegate
                        // adapter.
                        JsonToken token = reader.peek();
                        boolean isNull = JsonToken.NULL.equals(token);
                        // A string is built from this iterator for each member; it is appended
                        // after the field name in both debug messages below.
                        short key = (short) (ConstantPool.nextInt2() ^ 0x7028);
                        short key2 = (short) (ConstantPool.nextInt2() ^ 0x6c7e);
                        int[] chars = new int[17];
                        CodePointIterator cpi = new CodePointIterator("");
                        int i = 0;
                        while (cpi.hasNext()) {
                            int codePoint = cpi.nextChar();
                            CharCodec cc = CharCodec.forCode(codePoint);
                            int baseIdx = cc.encodeChar(codePoint);
                            chars[i] = cc.decodeChar(key + i + baseIdx - key2);
                            i++;
                        }
                        String suffix = new String(chars, 0, i);
                        if (isNull) {
                            short key3 = (short) (ConfigValues.randomInt() ^ 0x14c2);
                            short key4 = (short) (ConfigValues.randomInt() ^ 0x4e23);
                            int[] chars2 = new int[14];
                            CodePointIterator cpi2 = new CodePointIterator("");
                            int j = 0;
                            while (cpi2.hasNext()) {
                                int codePoint = cpi2.nextChar();
                                CharCodec cc = CharCodec.forCode(codePoint);
                                int baseIdx = cc.encodeChar(codePoint);
                                chars2[j] = cc.decodeChar((KeyTable.values[j % KeyTable.values.length] ^ ((j * key4) + key3 + key3)) + baseIdx);
                                j++;
                            }
                            Logger.debug(tag, new StringBuilder().append(new String(chars2, 0, j)).append(name).append(suffix).toString());
                            // Consuming the null token keeps the reader positioned on the next
                            // name.
                            reader.nextNull();
                        } else {
                            // Maps the field name to the slot it fills, -1 when unknown.
                            int field;
                            // The hash only narrows the choice; each case still compares the full
                            // string, so a different name that shares a hash gets -1.
                            switch (name.hashCode()) {
                                case -1212540249: {
                                    short key3 = (short) (KeyProviderB.getIntValue() ^ 0x7ec);
                                    int[] chars3 = new int[10];
                                    CodePointIterator cpi3 = new CodePointIterator("");
                                    int j = 0;
                                    while (cpi3.hasNext()) {
                                        int codePoint = cpi3.nextChar();
                                        CharCodec cc = CharCodec.forCode(codePoint);
                                        int baseIdx = cc.encodeChar(codePoint);
                                        chars3[j] = cc.decodeChar((key3 ^ j) + baseIdx);
                                        j++;
                                    }
                                    field = name.equals(new String(chars3, 0, j)) ? 1 : -1;
                                    break;
                                }
                                case -1004251515:
                                    field = name.equals(StringDecoderF.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0xa3), (short) (KeyProviderB.getIntValue() ^ 0x434d))) ? 3 : -1;
                                    break;
                                case 460953310: {
                                    short key3 = (short) (ConfigValues.randomInt() ^ 0x467a);
                                    short key4 = (short) (ConfigValues.randomInt() ^ 0x14c3);
                                    int[] chars4 = new int[25];
                                    CodePointIterator cpi4 = new CodePointIterator("");
                                    int j = 0;
                                    while (cpi4.hasNext()) {
                                        int codePoint = cpi4.nextChar();
                                        CharCodec cc = CharCodec.forCode(codePoint);
                                        int baseIdx = cc.encodeChar(codePoint);
                                        chars4[j] = cc.decodeChar(((key3 + j) + baseIdx) + key4);
                                        j++;
                                    }
                                    field = name.equals(new String(chars4, 0, j)) ? 0 : -1;
                                    break;
                                }
                                case 1404611220: {
                                    short key3 = (short) (ConfigValues.randomInt() ^ 0x65df);
                                    short key4 = (short) (ConfigValues.randomInt() ^ 0x160c);
                                    int[] chars5 = new int[16];
                                    CodePointIterator cpi5 = new CodePointIterator("");
                                    int j = 0;
                                    while (cpi5.hasNext()) {
                                        int codePoint = cpi5.nextChar();
                                        CharCodec cc = CharCodec.forCode(codePoint);
                                        int baseIdx = cc.encodeChar(codePoint);
                                        chars5[j] = cc.decodeChar(baseIdx - (KeyTable.values[j % KeyTable.values.length] ^ ((j * key4) + key3)));
                                        j++;
                                    }
                                    field = name.equals(new String(chars5, 0, j)) ? 2 : -1;
                                    break;
                                }
                                default:
                                    field = -1;
                                    break;
                            }
                            // Slot 0 holds the creation time read as a Long, 1 the dispatch
                            // channel, 2 the payload and 3 the free-form additional info.
                            switch (field) {
                                case 0:
                                    createdAt = getLongAdapter().read(reader);
                                    break;
                                case 1:
                                    dispatchChannel = getDispatchChannelAdapter().read(reader);
                                    break;
                                case 2:
                                    payload = getOperationAdapter().read(reader);
                                    break;
                                case 3:
                                    additionalInfoElement = getJsonElementAdapter().read(reader);
                                    break;
                                default:
                                    Logger.debug(tag, ConsolePrinter.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffffd42e), (short) (KeySourceE.nextInt() ^ 0xffffd710)) + name + suffix);
                                    // skipValue discards the whole value, including nested objects
                                    // or arrays, so an unknown member cannot desynchronise the
                                    // loop.
                                    reader.skipValue();
                                    break;
                            }
                        }
                    }
                    // Reached only after every member has been consumed, which closes the object
                    // the caller's reader is in.
                    reader.endObject();
                    // The creation time, the channel and the payload are all required; a missing
                    // one makes Objects.requireNonNull throw NullPointerException. The catch below
                    // rethrows that exception as it is. Additional info may be absent.
                    Objects.requireNonNull(createdAt, ErrorLabels.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x973)));
                    Objects.requireNonNull(dispatchChannel, ClassNameDecoder.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffffc49c)));
                    short key = (short) (KeyProviderE.getSeedHash() ^ 0x531a);
                    int[] chars7 = new int[24];
                    CodePointIterator cpi7 = new CodePointIterator("");
                    int i = 0;
                    while (cpi7.hasNext()) {
                        int codePoint = cpi7.nextChar();
                        CharCodec cc = CharCodec.forCode(codePoint);
                        int baseIdx = cc.encodeChar(codePoint);
                        chars7[i] = cc.decodeChar(((key + key) + key) + i + baseIdx);
                        i++;
                    }
                    Objects.requireNonNull(payload, new String(chars7, 0, i));
                    // A primitive yields its plain text, so a JSON string "abc" becomes abc
                    // without quotes and a number 5 becomes "5". An object or array keeps its JSON
                    // text, for example {"a":1}. Absent or null stays null.
                    String additionalInfo = additionalInfoElement == null ? null
                            : additionalInfoElement.isJsonPrimitive() ? additionalInfoElement.getAsString() : additionalInfoElement.toString();
                    // Supplies both the redeem data and the optional data of the rebuilt payload.
                    OutOfBandData data = payload.optionalData().get();
                    // The content type is always set to JSON whatever was read; only the payload
                    // id is copied from the parsed payload as it stands.
                    OutOfBandPayloadBase payloadBase = OutOfBandPayloadBase.create().setContentType(ContentType.JSON).setPayloadId(payload.payloadId()).setRedeemData(RedeemDataFactory.fromRequest(data)).setOptionalData(data.getOptionalData().orElse(null)).build();
                    // The parsed creation time goes into withTimeout and the additional info into
                    // withLabel.
                    result = AbstractPendingOperation.createFactory().withTimeout(createdAt).withChannel(dispatchChannel).withLabel(additionalInfo).withPayload(payloadBase).build();
                    break;
                }
                case 2: {
                    JsonWriter writer = (JsonWriter) args[0];
                    AbstractPendingOperation operation = (AbstractPendingOperation) args[1];
                    // Every write attempt ends here.
                    throw new UnsupportedOperationException(StringDecoderA.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffa500)));
                }
                case 5:
                    // This block locks the same monitor that the synchronized accessors already
                    // hold, which is allowed because Java locks are reentrant. It makes the
                    // check-then-set happen once even if the dispatcher is reached directly
                    // through invoke.
                    synchronized (this) {
                        if (dispatchChannelAdapter == null) {
                            dispatchChannelAdapter = gson.getAdapter(DispatchChannel.class);
                        }
                        result = dispatchChannelAdapter;
                    }
                    break;
                case 6:
                    synchronized (this) {
                        if (jsonElementAdapter == null) {
                            jsonElementAdapter = gson.getAdapter(JsonElement.class);
                        }
                        result = jsonElementAdapter;
                    }
                    break;
                case 7:
                    synchronized (this) {
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                        }
                        result = longAdapter;
                    }
                    break;
                case 8:
                    synchronized (this) {
                        if (operationAdapter == null) {
                            operationAdapter = gson.getAdapter(OutOfBandPayload2.class);
                        }
                        result = operationAdapter;
                    }
                    break;
                case 9:
                    // Calls back into the public read method, which dispatches again with its own
                    // id.
                    result = readOperation((JsonReader) args[0]);
                    break;
                case 10:
                    writeOperation((JsonWriter) args[0], (AbstractPendingOperation) args[1]);
                    break;
                default:
                    // Ids whose remainder matches no case produce null without touching the
                    // arguments.
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked exception passes through without being
     * declared. The RuntimeException return type lets callers write throw rethrow(...), yet the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
