/*
 * Reads and writes a device record as a JSON object through Gson. The record has four fields: a
 * name, a set of id/username pairs, a device id and an FCM token. The nested adapter writes these
 * fields in that order and emits JSON null for any null field. When reading, it accepts keys in
 * any order, fills a builder, and ignores null values and unknown keys. No field name is a
 * literal: each is built at run time, either by a static helper call or by a loop that shifts the
 * code points of a source string by a mask and their position. The string and set adapters are
 * fetched from Gson on first use and then cached in volatile fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

/**
 * Adds nothing to DeviceRecord beyond this constructor. It passes the four values straight to the
 * superclass in the order name, pairs, token, id, so note that the token comes before the id here.
 */
final class DeviceIdentityValue extends DeviceRecord {

    DeviceIdentityValue(String name, Set<DeviceInformation.IdUsernamePair> idUsernamePairs, String fcmToken, String id) {
        super(name, idUsernamePairs, fcmToken, id);
    }

    // Type adapter for Gson serialization / deserialization
    static final class GsonTypeAdapter extends TypeAdapter<DeviceInfo> {
        /**
         * Kept so that the per-type adapters can be looked up lazily on first use rather than at
         * construction.
         */
        private final Gson gson;

        /**
         * Both caches are volatile and filled on first need. Two threads racing here may each
         * fetch the adapter from Gson and the last store is kept, so at worst the lookup is
         * repeated.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Set<DeviceInformation.IdUsernamePair>> setAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            // The description starts with the text returned by StringDecoder. The two loops below
            // append the rest.
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode("", (short) (MaskSource.value() ^ 0xd4a)));
            // The cast to short keeps only the low 16 bits of the XOR. That value is sign-extended
            // again when it is added to the int position, so mask + count is computed in int
            // arithmetic.
            short mask = (short) (SaltSource.value() ^ 0xfffff9a8);
            // The array holds at most 24 code points, and the loop fills one slot per code point
            // read.
            int[] codes = new int[24];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is raised by mask plus its position: the first by mask + 0, the
                // second by mask + 1, and so on. The shift goes through the codec chosen for that
                // code point.
                codes[count] = codec.fromValue(mask + count + codec.toValue(codePoint));
                count++;
            }
            builder.append(new String(codes, 0, count));
            short suffixMask = (short) (SeedGenerator2.getIntValue() ^ 0x6da7);
            short suffixOffset = (short) (SeedGenerator2.getIntValue() ^ 0x7272);
            int[] suffixCodes = new int[1];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixCount = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The suffix shifts the other way: each value is lowered by suffixMask plus its
                // position, then again by suffixOffset.
                suffixCodes[suffixCount] = codec.fromValue(codec.toValue(codePoint) - (suffixMask + suffixCount) - suffixOffset);
                suffixCount++;
            }
            return builder.append(new String(suffixCodes, 0, suffixCount)).toString();
        }

        @Override
        public void write(JsonWriter out, DeviceInfo object) throws IOException {
            // A null record is written as a JSON null, not as an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Names are written in a fixed order: name, pairs, id, token. read does not depend on
            // this order.
            out.name(KeyDecoder.decode("", (short) (ShiftSource.value() ^ 0xffffc885)));
            if (object.name() == null) {
                // The name of a null field is still written. Whether the pair actually appears in
                // the output depends on the writer's serializeNulls setting.
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, object.name());
            }
            out.name(FieldDecoder.decode("", (short) (OffsetSource.value() ^ 0x79d8)));
            if (object.idUsernamePairs() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Set<DeviceInformation.IdUsernamePair>> setAdapter = this.setAdapter;
                if (setAdapter == null) {
                    // The set adapter has to be requested through a parameterized TypeToken so
                    // that Gson knows the element type. The cast is unchecked.
                    this.setAdapter = setAdapter = (TypeAdapter<Set<DeviceInformation.IdUsernamePair>>) gson.getAdapter(TypeToken.getParameterized(Set.class, DeviceInformation.IdUsernamePair.class));
                }
                setAdapter.write(out, object.idUsernamePairs());
            }
            short idMask = (short) (KeySource.value() ^ 0x6250);
            int[] idCodes = new int[8];
            CodePointReader idReader = new CodePointReader("");
            int idCount = 0;
            while (idReader.hasNext()) {
                int codePoint = idReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point of this name is lowered by twice idMask plus its position.
                idCodes[idCount] = codec.fromValue(codec.toValue(codePoint) - (idMask + idMask + idCount));
                idCount++;
            }
            out.name(new String(idCodes, 0, idCount));
            if (object.deviceId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, object.deviceId());
            }
            // This name comes from two masks, both derived from the same SaltSource value.
            out.name(FieldDecoder.decodeWithOffsets("", (short) (SaltSource.value() ^ 0xffff90fc),
                    (short) (SaltSource.value() ^ 0xffffd517)));
            if (object.fcmToken() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, object.fcmToken());
            }
            out.endObject();
        }

        @Override
        public DeviceInfo read(JsonReader in) throws IOException {
            DeviceInformationBuilder modelBuilder = null;
            // A JSON null gives a null record, and no builder is created.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            modelBuilder = DeviceInfo.newBuilder();
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                // Null values are consumed and skipped, so the builder field they would have set
                // keeps the builder's default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The id key is checked first, through a helper call. The other three candidate
                // names are rebuilt inside the loop for every key that has not matched yet, so the
                // token key costs three constructions.
                if (key.equals(LabelDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x5f4e),
                        (short) (SeedGenerator2.getIntValue() ^ 0x5547)))) {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    modelBuilder.withId(stringAdapter.read(in));
                    continue;
                }
                short nameMask = (short) (OffsetSource.value() ^ 0x655);
                int[] nameCodes = new int[4];
                CodePointReader nameReader = new CodePointReader("");
                int nameCount = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Here the mask is XORed with the position instead of added to it. For
                    // example, position 3 uses nameMask ^ 3.
                    nameCodes[nameCount] = codec.fromValue(codec.toValue(codePoint) - (nameMask ^ nameCount));
                    nameCount++;
                }
                if (new String(nameCodes, 0, nameCount).equals(key)) {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    modelBuilder.withName(stringAdapter.read(in));
                    continue;
                }
                short pairsMask = (short) (MaskSource.value() ^ 0x3c79);
                int[] pairsCodes = new int[15];
                CodePointReader pairsReader = new CodePointReader("");
                int pairsCount = 0;
                while (pairsReader.hasNext()) {
                    int codePoint = pairsReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    pairsCodes[pairsCount] = codec.fromValue(codec.toValue(codePoint)
                            - (KeyTable.keys[pairsCount % KeyTable.keys.length] ^ pairsMask + pairsCount));
                    pairsCount++;
                }
                if (new String(pairsCodes, 0, pairsCount).equals(key)) {
                    TypeAdapter<Set<DeviceInformation.IdUsernamePair>> setAdapter = this.setAdapter;
                    if (setAdapter == null) {
                        this.setAdapter = setAdapter = (TypeAdapter<Set<DeviceInformation.IdUsernamePair>>) gson.getAdapter(TypeToken.getParameterized(Set.class, DeviceInformation.IdUsernamePair.class));
                    }
                    modelBuilder.withIdUsernamePairs(setAdapter.read(in));
                    continue;
                }
                short tokenMask = (short) (SeedGenerator2.getIntValue() ^ 0x7f4c);
                int[] tokenCodes = new int[8];
                CodePointReader tokenReader = new CodePointReader("");
                int tokenCount = 0;
                while (tokenReader.hasNext()) {
                    int codePoint = tokenReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The token name raises each code point by three times tokenMask plus its
                    // position.
                    tokenCodes[tokenCount] = codec.fromValue(tokenMask + tokenMask + tokenMask + tokenCount + codec.toValue(codePoint));
                    tokenCount++;
                }
                if (new String(tokenCodes, 0, tokenCount).equals(key)) {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    modelBuilder.withFcmToken(stringAdapter.read(in));
                    continue;
                }
                // The value of an unknown key is skipped so that the reader sits at the next name.
                // Without this, the next nextName call would meet an unread value.
                in.skipValue();
            }
            in.endObject();
            // A record is built even if no key matched, and then every field keeps the builder's
            // default.
            return modelBuilder.createDeviceInfo();
        }
    }
}
