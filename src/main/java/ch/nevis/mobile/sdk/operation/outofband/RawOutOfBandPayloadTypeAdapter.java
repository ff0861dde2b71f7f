/*
 * Converts an out-of-band payload to and from a JSON object through Gson. The read, write and
 * getter methods each pass a fixed operation code and their arguments to runAdapterOperation,
 * which reduces the code by a key-dependent modulus and switches on the remainder. The read branch
 * gathers up to four values from the object's members and hands them to a builder. The write
 * branch emits an identifier, a content type and either a data object or a text value. The String,
 * OutOfBandData and ContentType delegates are fetched from the shared Gson on first use and cached
 * in fields under the instance lock.
 */
package ch.nevis.mobile.sdk.operation.outofband;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import app.auth.CharCodec;
import app.auth.CodePointIterator;
import app.auth.ConfigValues;
import app.auth.ConstantPool;
import app.auth.ErrorLabels;
import app.auth.InvokeStrings;
import app.auth.KeyProvider2;
import app.auth.KeyProviderB;
import app.auth.KeyProviderD;
import app.auth.KeySourceE;
import app.auth.KeyTable;
import app.auth.LookupStringDecoderB;
import app.auth.LookupStringDecoderF;
import app.auth.OutOfBandData;
import app.auth.PairStringDecoder;
import app.auth.OutOfBandPayload2;

import java.io.IOException;

/**
 * TypeAdapter of OutOfBandPayload.
 */
public final class RawOutOfBandPayloadTypeAdapter extends TypeAdapter {

    /**
     * Source of the three delegate adapters, which are requested on first use rather than in the
     * constructor.
     */
    private final Gson gson;

    /**
     * Cached delegate for string values: null until first requested, then set once under the
     * instance lock and reused.
     */
    private TypeAdapter<String> stringAdapter;

    /**
     * Cached delegate for object-shaped payload data, filled lazily like the string delegate.
     */
    private TypeAdapter<OutOfBandData> payloadAdapter;

    /**
     * Cached delegate for the content type, filled lazily like the other two.
     */
    private TypeAdapter<ContentType> contentTypeAdapter;

    /**
     * Set once during class initialization by the static block that follows.
     */
    private static final String lookupDecoded;
    private static final String pairDecoded;
    private static final String tableDecoded;
    static {

        lookupDecoded = LookupStringDecoderB.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffff9b55));
        pairDecoded = InvokeStrings.decode("", (short) (KeySourceE.nextInt() ^ 0xce6ea76e ^ ConstantPool.nextValue()), (short) (ConstantPool.nextValue() ^ 0x2f4f));
        // The seed feeds the per-position step, so both base and step depend on values read from
        // key providers when the class loads.
        int seed = KeyProviderB.getIntValue() ^ 0x31f15fb7;
        short base = (short) (KeyProvider2.getSeed() ^ 0x388f);
        short step = (short) (seed ^ KeyProvider2.getSeed());
        int[] codePoints = new int[21];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Because + binds tighter than ^, each table entry is XORed with base + base + length
            // * step, and the code point's value is then added. The table index wraps with modulo,
            // so input longer than the table reuses entries. The array holds 21 entries, which
            // bounds how many code points can be stored.
            codePoints[length] = codec.fromValue((KeyTable.values[length % KeyTable.values.length] ^ base + base + length * step) + value);
            length++;
        }
        // Only the first length slots are used, so unfilled array entries never reach the string.
        tableDecoded = new String(codePoints, 0, length);
    }

    /**
     * Nothing is built here; the delegates come from this Gson only when first needed.
     */
    public RawOutOfBandPayloadTypeAdapter(final Gson gson) {
        this.gson = gson;
    }

    /**
     * Each getter forwards a fixed code, and the branch it reaches depends on the key-derived
     * modulus in runAdapterOperation.
     */
    private synchronized TypeAdapter<String> getStringAdapter() {
        return (TypeAdapter) this.runAdapterOperation(222596, new Object[0]);
    }

    private synchronized TypeAdapter<OutOfBandData> getPayloadAdapter() {
        return (TypeAdapter) this.runAdapterOperation(27517, new Object[0]);
    }

    private synchronized TypeAdapter<ContentType> getContentTypeAdapter() {
        return (TypeAdapter) this.runAdapterOperation(62530, new Object[0]);
    }

    /**
     * Writes one name/value pair by passing writer, name, value and adapter in the order that the
     * case 8 branch of writeNamedValue casts back.
     */
    private static <T> void writeField(final JsonWriter writer, final String name, final T value, final TypeAdapter<T> adapter) throws IOException {
        writeNamedValue(150068, new Object[] { writer, name, value, adapter });
    }

    // Writes a name and its value with the given adapter; the operation code is reduced by a runtime key.
    public static Object writeNamedValue(int operation, Object... args) {
        try {
            // The divisor is recomputed from KeyProvider2.getSeed() on every call, so the branch
            // taken is fixed only once that seed is fixed. A remainder that matches no case
            // returns null and writes nothing.
            switch (operation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 8:
                    JsonWriter writer = (JsonWriter) args[0];
                    String name = (String) args[1];
                    Object value = args[2];
                    TypeAdapter adapter = (TypeAdapter) args[3];
                    // The name must go out before the value, since JsonWriter pairs each value
                    // inside an object with the most recent name.
                    writer.name(name);
                    adapter.write(writer, value);
                    break;
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows the original exception, checked or not, without wrapping it, so callers see
            // the writer's own IOException.
            throw rethrow(thrown);
        }
    }

    // Dispatches on the operation code reduced by a runtime key.
    private Object runAdapterOperation(int operation, Object... args) {
        try {
            Object result = null;
            switch (operation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    JsonReader reader = (JsonReader) args[0];
                    JsonToken token = reader.peek();
                    // A JSON null is consumed at the end of this branch and yields a null result;
                    // any other token is read as an object.
                    if (token != JsonToken.NULL) {
                        ContentType contentType = null;
                        String payloadId = null;
                        OutOfBandData payloadData = null;
                        String payloadText = null;
                        reader.beginObject();

                        while (reader.hasNext()) {
                            String fieldName = reader.nextName();
                            JsonToken valueToken = reader.peek();
                            // A null member is consumed and leaves its local unset, so an explicit
                            // null and an absent member look the same to the builder.
                            if (JsonToken.NULL.equals(valueToken)) {
                                reader.nextNull();
                            } else {
                                int fieldIndex = -1;
                                // The hash switch narrows the candidates, and the equals check
                                // that follows rejects other names with the same hash. A name
                                // matching none of the three leaves fieldIndex at -1, and its
                                // value is skipped.
                                switch (fieldName.hashCode()) {
                                    case -742899897: {
                                        short base = (short) (KeyProviderD.getKey() ^ 0x7223);
                                        short step = (short) (KeyProviderD.getKey() ^ 0x2fad);
                                        int[] codePoints = new int[8];
                                        CodePointIterator iterator = new CodePointIterator("");
                                        int length = 0;
                                        while (iterator.hasNext()) {
                                            int codePoint = iterator.nextCodePoint();
                                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                                            // Each position's code point is shifted by (length *
                                            // step) XOR base, so the expected name is assembled
                                            // each time this member is read.
                                            codePoints[length] = codec.fromValue((length * step ^ base) + codec.toValue(codePoint));
                                            length++;
                                        }
                                        if (fieldName.equals(new String(codePoints, 0, length))) {
                                            fieldIndex = 2;
                                        }
                                        break;
                                    }
                                    case -459444936: {
                                        short base = (short) (ConstantPool.nextValue() ^ 0x78ce);
                                        short step = (short) (ConstantPool.nextValue() ^ 0x23b9);
                                        int[] codePoints = new int[21];
                                        CodePointIterator iterator = new CodePointIterator("");
                                        int length = 0;
                                        while (iterator.hasNext()) {
                                            int codePoint = iterator.nextCodePoint();
                                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                                            // In this case the shift added to each code point's
                                            // value is base + position + step.
                                            codePoints[length] = codec.fromValue(base + length + codec.toValue(codePoint) + step);
                                            length++;
                                        }
                                        if (fieldName.equals(new String(codePoints, 0, length))) {
                                            fieldIndex = 0;
                                        }
                                        break;
                                    }
                                    case 864603104:
                                        if (fieldName.equals(PairStringDecoder.decode("",
                                                (short) (ConstantPool.nextValue() ^ 0x32cb), (short) (ConstantPool.nextValue() ^ 0x15dd)))) {
                                            fieldIndex = 1;
                                        }
                                        break;
                                }

                                switch (fieldIndex) {
                                    case 0:
                                        contentType = this.getContentTypeAdapter().read(reader);
                                        break;
                                    case 1:
                                        payloadId = this.getStringAdapter().read(reader);
                                        break;
                                    case 2:
                                        // This member may carry either an object or a string. The
                                        // token peeked before the value picks the delegate, so one
                                        // member fills payloadData or payloadText but not both.
                                        if (JsonToken.BEGIN_OBJECT.equals(valueToken)) {
                                            payloadData = this.getPayloadAdapter().read(reader);
                                        } else {
                                            payloadText = this.getStringAdapter().read(reader);
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                        }

                        // Closing the object after the loop leaves the reader past the closing
                        // brace for the caller.
                        reader.endObject();

                        try {
                            // The builder receives all four values, any of which may be null. A
                            // NullPointerException or IllegalArgumentException it raises is
                            // reported as MalformedJsonException, so bad input always surfaces as
                            // an IOException.
                            return OutOfBandPayload2.adapter().setContentType(contentType).setEncodedString(payloadId).setInput(payloadData).setRawString(payloadText).getContent();
                        } catch (NullPointerException | IllegalArgumentException e) {
                            throw new MalformedJsonException(e);
                        }
                    }

                    // Consumes the JSON null so the reader advances past it; the result stays
                    // null.
                    reader.nextNull();
                    break;
                }
                case 2: {
                    JsonWriter writer = (JsonWriter) args[0];
                    OutOfBandPayload2 payload = (OutOfBandPayload2) args[1];
                    // A null payload is written as JSON null rather than as an empty object.
                    if (payload == null) {
                        writer.nullValue();
                    } else {
                        writer.beginObject();
                        String payloadId = payload.payloadId();
                        TypeAdapter<String> payloadIdAdapter = this.getStringAdapter();
                        writeField(writer, LookupStringDecoderF.decodeString("", (short) (ConstantPool.nextValue() ^ 0x13d9)), payloadId, payloadIdAdapter);
                        ContentType contentType = payload.contentType();
                        TypeAdapter<ContentType> typeAdapter = this.getContentTypeAdapter();
                        short base = (short) (ConstantPool.nextValue() ^ 0x68e2);
                        short step = (short) (ConstantPool.nextValue() ^ 0x2822);
                        int[] codePoints = new int[21];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // When writing, (position * step) XOR base is subtracted from each
                            // code point's value to assemble the member name.
                            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (length * step ^ base));
                            length++;
                        }
                        writeField(writer, new String(codePoints, 0, length), contentType, typeAdapter);
                        // The payload must hold either data or text: when data is absent, the text
                        // is taken with Optional.get, which throws NoSuchElementException if it is
                        // empty too.
                        boolean hasData = payload.optionalData().isPresent();
                        String fieldName = ErrorLabels.decodeString("", (short) (ConfigValues.getValue() ^ 0x1c2));
                        Object fieldValue;
                        TypeAdapter valueAdapter;
                        if (hasData) {
                            fieldValue = payload.optionalData().get();
                            valueAdapter = this.getPayloadAdapter();
                        } else {
                            fieldValue = payload.optionalText().get();
                            valueAdapter = this.getStringAdapter();
                        }

                        // Both alternatives are written under the single member name fetched
                        // before the branch.
                        writeField(writer, fieldName, fieldValue, valueAdapter);
                        writer.endObject();
                    }
                    break;
                }
                case 5:
                    // Lookup and caching happen under the instance lock, so concurrent callers
                    // share one cached adapter and Gson is asked at most once per instance for
                    // each type.
                    synchronized (this) {
                        if (this.contentTypeAdapter == null) {
                            this.contentTypeAdapter = this.gson.getAdapter(ContentType.class);
                        }

                        result = this.contentTypeAdapter;
                    }
                    break;
                case 6:
                    synchronized (this) {
                        if (this.payloadAdapter == null) {
                            this.payloadAdapter = this.gson.getAdapter(OutOfBandData.class);
                        }

                        result = this.payloadAdapter;
                    }
                    break;
                case 7:
                    synchronized (this) {
                        if (this.stringAdapter == null) {
                            this.stringAdapter = this.gson.getAdapter(String.class);
                        }

                        result = this.stringAdapter;
                    }
                    break;
                case 9:
                    // These branches call back into public methods, which dispatch again with
                    // their own codes.
                    result = this.readPayload((JsonReader) args[0]);
                    break;
                case 10:
                    this.writePayload((JsonWriter) args[0], (OutOfBandPayload2) args[1]);
                    break;
                default:
                    return null;
            }

            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Gson entry point: forwards the reader with a fixed operation code and returns whatever
        // the selected branch produces.
        return this.runAdapterOperation(65035, new Object[]{ reader });
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Forwards the writer and the untyped value; the write branch casts the value to
        // OutOfBandPayload2.
        this.runAdapterOperation(67537, new Object[]{ writer, value });
    }

    public OutOfBandPayload2 readPayload(JsonReader reader) throws IOException {
        // Typed variant of read that casts the dispatcher's result to OutOfBandPayload2.
        return (OutOfBandPayload2) this.runAdapterOperation(225091, new Object[]{ reader });
    }

    public Object invoke(int operation, Object... args) {
        // Exposes the dispatcher to callers that hold an operation code; remainders matching no
        // case return null.
        return this.runAdapterOperation(operation, args);
    }

    public void writePayload(JsonWriter writer, OutOfBandPayload2 payload) throws IOException {
        // Typed variant of write, dispatched under its own fixed code.
        this.runAdapterOperation(180074, new Object[]{ writer, payload });
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so any Throwable, including a checked
        // one, propagates unchanged. The RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
