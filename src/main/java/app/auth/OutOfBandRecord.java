/*
 * Defines a pending out-of-band record that holds a creation time, a dispatch channel, a payload
 * and additional information, together with a Gson TypeAdapter that reads and writes such records
 * as JSON objects. Reading walks the object's fields and compares each name against field names
 * computed at runtime. Matching values go into a builder from
 * AbstractPendingOperation.createFactory, and unknown fields are skipped. Writing emits the four
 * fields in a fixed order and writes JSON null for a missing channel, payload or information. The
 * four delegate adapters are fetched from Gson on first use and cached in volatile fields that
 * read and write share.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards its four values to OutOfBandEvent; the adapter below reads and writes
 * AbstractPendingOperation rather than this class.
 */
final class OutOfBandRecord extends OutOfBandEvent {

    OutOfBandRecord(long creationTimeInEpochMillis, DispatchChannel dispatchChannel, OutOfBandPayload payload,
            String additionalInformation) {
        super(creationTimeInEpochMillis, dispatchChannel, payload, additionalInformation);
    }

    static final class GsonTypeAdapter extends TypeAdapter<AbstractPendingOperation> {
        private final Gson gson;
        /**
         * Volatile, so an adapter cached by one thread is visible to the others. If two threads
         * both find the field null on first use, each asks Gson for the adapter, and the race
         * costs only a repeated lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<DispatchChannel> channelAdapter;
        private volatile TypeAdapter<OutOfBandPayload> payloadAdapter;

        GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public AbstractPendingOperation read(final JsonReader jsonReader) throws IOException {
            final JsonToken peek = jsonReader.peek();
            // A JSON null for the whole record yields null instead of a record.
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            final OutOfBandRequest request = AbstractPendingOperation.createFactory();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A field whose value is null is consumed and ignored, so the builder keeps
                // whatever it had for that field instead of receiving null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each branch compares nextName with a name computed at runtime. The first match
                // consumes the value, and continue skips the remaining comparisons. Names in later
                // branches are recomputed for every field that failed the earlier ones.
                if (ProbeHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff847b),
                        (short) (MersenneRandom.nextInt() ^ 0xffffe40e)).equals(nextName)) {
                    TypeAdapter<Long> adapter = longAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(Long.class);
                        longAdapter = adapter;
                    }
                    // The value read with the Long adapter goes to withTimeout.
                    request.withTimeout(adapter.read(jsonReader));
                    continue;
                }
                if (HostsFileParser.decodeString("", (short) (ConstantsA.getMask() ^ 0x57a8)).equals(nextName)) {
                    TypeAdapter<DispatchChannel> channelTypeAdapter = channelAdapter;
                    if (channelTypeAdapter == null) {
                        channelTypeAdapter = gson.getAdapter(DispatchChannel.class);
                        channelAdapter = channelTypeAdapter;
                    }
                    request.withChannel(channelTypeAdapter.read(jsonReader));
                    continue;
                }
                // decode the payload field name
                short payloadKey = (short) (KeyProvider2.getSeed() ^ 0x7dd5);
                short payloadStep = (short) (KeyProvider2.getSeed() ^ 0xaff);
                int[] payloadName = new int[7];
                CharCursor payloadCursor = new CharCursor("");
                int payloadLength = 0;
                while (payloadCursor.hasNext()) {
                    int codePoint = payloadCursor.next();
                    CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                    payloadName[payloadLength] = mapper.toCodePoint(
                            mapper.toIndex(codePoint) - (payloadLength * payloadStep ^ payloadKey));
                    payloadLength++;
                }
                if (new String(payloadName, 0, payloadLength).equals(nextName)) {
                    TypeAdapter<OutOfBandPayload> outOfBandPayloadTypeAdapter = payloadAdapter;
                    if (outOfBandPayloadTypeAdapter == null) {
                        outOfBandPayloadTypeAdapter = gson.getAdapter(OutOfBandPayload.class);
                        payloadAdapter = outOfBandPayloadTypeAdapter;
                    }
                    request.withPayload(outOfBandPayloadTypeAdapter.read(jsonReader));
                    continue;
                }
                // decode the additional information field name
                short infoKey = (short) (FieldSeed.get() ^ 0x77c);
                int[] infoName = new int[29];
                CharCursor infoCursor = new CharCursor("");
                int infoLength = 0;
                while (infoCursor.hasNext()) {
                    int codePoint = infoCursor.next();
                    CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                    infoName[infoLength] = mapper.toCodePoint(mapper.toIndex(codePoint) - (infoKey ^ infoLength));
                    infoLength++;
                }
                if (new String(infoName, 0, infoLength).equals(nextName)) {
                    TypeAdapter<String> strAdapter = this.stringAdapter;
                    if (strAdapter == null) {
                        strAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = strAdapter;
                    }
                    // The value read with the String adapter goes to withName.
                    request.withName(strAdapter.read(jsonReader));
                    continue;
                }
                // Unrecognised fields are skipped, so extra keys in the JSON do not make the read
                // fail.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // Builds the record only after endObject, so a truncated object throws from the reader
            // before any record exists.
            return request.build();
        }

        @Override
        public String toString() {
            // The description is assembled from three pieces, each computed at runtime.
            StringBuilder builder = new StringBuilder()
                    .append(PrefixCipher.decode("", (short) (PrefixSeed.get() ^ 0x884)))
                    .append(SuffixCipher.decode("", (short) (SuffixSeed.get() ^ 0xfffffa66)));
            short key = (short) (EntropySource.randomInt() ^ 0x1847);
            int[] codePoints = new int[1];
            CharCursor cursor = new CharCursor(" ");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                codePoints[length] = mapper.toCodePoint(mapper.toIndex(codePoint) - (key + length));
                length++;
            }
            return builder.append(new String(codePoints, 0, length)).toString();
        }

        @Override
        public void write(final JsonWriter jsonWriter, final AbstractPendingOperation pairingStateRecord) throws IOException {
            // A null record is written as JSON null, which read turns back into null.
            if (pairingStateRecord == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // decode the creation time field name
            short nameKey = (short) (KeyProvider2.getSeed() ^ 0xa58);
            int[] nameCodePoints = new int[25];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int codePoint = nameCursor.next();
                CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                nameCodePoints[nameLength] = mapper.toCodePoint(nameKey + nameLength + mapper.toIndex(codePoint));
                nameLength++;
            }
            jsonWriter.name(new String(nameCodePoints, 0, nameLength));
            TypeAdapter<Long> adapter = longAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Long.class);
                longAdapter = adapter;
            }
            // The creation time is written directly, with no null branch, unlike the three fields
            // that follow.
            adapter.write(jsonWriter, pairingStateRecord.creationTimeInEpochMillis());
            jsonWriter.name(StringTools.decodeString("", (short) (EntropySource.randomInt() ^ 0x316a), (short) (EntropySource.randomInt() ^ 0x578d)));
            // The name is still written before a null value, so an absent field appears as an
            // explicit JSON null, which read then ignores.
            if (pairingStateRecord.dispatchChannel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<DispatchChannel> channelTypeAdapter = channelAdapter;
                if (channelTypeAdapter == null) {
                    channelTypeAdapter = gson.getAdapter(DispatchChannel.class);
                    channelAdapter = channelTypeAdapter;
                }
                channelTypeAdapter.write(jsonWriter, pairingStateRecord.dispatchChannel());
            }
            jsonWriter.name(CipherHelper2.decodeText("", (short) (ConstantsA.getMask() ^ 0x1910)));
            if (pairingStateRecord.payload() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<OutOfBandPayload> payloadTypeAdapter = payloadAdapter;
                if (payloadTypeAdapter == null) {
                    payloadTypeAdapter = gson.getAdapter(OutOfBandPayload.class);
                    payloadAdapter = payloadTypeAdapter;
                }
                payloadTypeAdapter.write(jsonWriter, pairingStateRecord.payload());
            }
            // The additional-information field comes last, so the written order is time, channel,
            // payload, information.
            jsonWriter.name(LookupStrings.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x2f3d)));
            if (pairingStateRecord.findAdditionalInformation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> additionalInfoTypeAdapter = stringAdapter;
                if (additionalInfoTypeAdapter == null) {
                    additionalInfoTypeAdapter = gson.getAdapter(String.class);
                    stringAdapter = additionalInfoTypeAdapter;
                }
                additionalInfoTypeAdapter.write(jsonWriter, pairingStateRecord.findAdditionalInformation());
            }
            jsonWriter.endObject();
        }
    }
}
