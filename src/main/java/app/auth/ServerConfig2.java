/*
 * Serializes a server configuration to JSON and reads it back through Gson, using a nested type
 * adapter whose six public methods all pass a fixed integer code to one private dispatch method.
 * The outer class forwards its thirteen constructor arguments to BaseVerificationRequest. Inside
 * dispatch, the code is reduced modulo a value derived from Decrypter.getSeed(), and the remainder
 * chooses whether to read an object, write one, or build a string. JSON property names are not
 * literals: each is computed at call time, either by a helper class or by an inline loop that
 * applies per-position key arithmetic. Both directions share lazily filled cache fields for the
 * Gson adapters of String, Boolean, URI, AuthConfig2 and Integer.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;

/**
 * Declares no fields of its own, so all state and accessors come from BaseVerificationRequest.
 */
final class ServerConfig2 extends BaseVerificationRequest {
    /**
     * Arguments are passed through in the same order, so any change to the superclass parameter
     * list has to be mirrored here.
     */
    ServerConfig2(String name, URI host, int port, String path, String token, String mode, String clientId, AuthConfig2 authConfig, boolean secure, String version, boolean enabled, boolean preAuth20, boolean trusted) {
        super(name, host, port, path, token, mode, clientId, authConfig, secure, version, enabled, preAuth20, trusted);
    }

    /**
     * A raw TypeAdapter, so read returns Object and write accepts any Object. The write paths cast
     * the argument to SdkConfig, so any other type fails with ClassCastException, which is
     * rethrown unchanged.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Each cached adapter starts null, is fetched from gson the first time a branch needs it,
         * and is then reused. Because the field is volatile, a stored adapter is visible to other
         * threads; two threads hitting first use at once both fetch, and both store.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<URI> uriAdapter;
        /**
         * Holds the adapter for AuthConfig2. It serves the mode property on write and the scheme
         * setter on read.
         */
        private volatile TypeAdapter<AuthConfig2> modeAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Every delegate adapter is obtained through gson.getAdapter, so any adapters registered
         * on that Gson instance for these types are the ones used.
         */
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Every entry point goes through here; the selector derived from the code picks the operation.
        private Object dispatch(int code, Object... args) {
            try {
                // The divisor is the seed XOR a constant, recomputed on each call, and the
                // remainder (not the code itself) picks the branch. Java's % takes the sign of the
                // dividend, so the positive codes used by the entry points give a non-negative
                // selector even when the divisor is negative; for example, 15 % -7 is 1, which
                // would take the read branch. A zero divisor throws ArithmeticException, which the
                // catch below rethrows.
                int selector = code % (Decrypter.getSeed() ^ 0xed2504f1);
                // Branch map: 1 reads an object inline, 2 writes one inline, 4 delegates to
                // readSettings, 5 delegates to writeSettings, and 2190 builds a string. Any other
                // selector returns null and does no I/O.
                if (selector != 1) {
                    if (selector != 2) {
                        if (selector == 4) {
                            // readSettings calls dispatch again with its own code, so this branch
                            // finishes only if that code maps to a selector other than 4. The same
                            // holds for writeSettings and selector 5 below.
                            return readSettings((JsonReader) args[0]);
                        }
                        if (selector != 5) {
                            if (selector != 2190) {
                                return null;
                            }
                            // Concatenates three strings returned by helper classes. Each key is a
                            // provider value XOR a constant, cast to short so that only the low 16
                            // bits remain. For the constants with ffff in the high half, those
                            // upper bits are lost in the cast, so only their low 16 bits affect
                            // the key.
                            return TextDecoder.decodeText("", (short) (KeyProviderB.getIntValue() ^ 0x3d1),
                                    (short) (KeyProviderB.getIntValue() ^ 0x362e))
                                    + LabelDecoder.decode("",
                                    (short) (KeyProviderB.getIntValue() ^ 0x51c5)) + NameDecoder.decode("",
                                    (short) (KeyProviderC.getSeedInt() ^ 0xffff9000), (short) (KeyProviderC.getSeedInt() ^ 0xffff8d07));
                        }
                        // Writing has no result, so after this call control reaches the final
                        // return null.
                        writeSettings((JsonWriter) args[0], (SdkConfig) args[1]);
                    } else {
                        // Inline write: emits one JSON object whose properties come in a fixed
                        // order, and each name is computed just before its value. A null config is
                        // written as JSON null instead of an object.
                        JsonWriter writer = (JsonWriter) args[0];
                        SdkConfig config = (SdkConfig) args[1];
                        if (config == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            // Two 16-bit keys taken from KeyProviderD feed the name loop below.
                            // nextKey is called once for each key, and each result is XORed with a
                            // different constant.
                            short key = (short) (KeyProviderD.nextKey() ^ 0x727a);
                            short key1 = (short) (KeyProviderD.nextKey() ^ 0x76cb);
                            // The buffer holds at most 8 code points; if the iterator yields more,
                            // the store throws ArrayIndexOutOfBoundsException. The same
                            // fixed-capacity rule applies to every buffer like it below.
                            int[] codePoints = new int[8];
                            // CodePointIterator walks its input by code point, so the loop runs
                            // once for each code point it yields and length ends up equal to that
                            // count.
                            CodePointIterator iterator = new CodePointIterator("");
                            int length = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                int encoded = codec.encodeChar(codePoint);
                                // The codec chosen for the code point turns it into a number, a
                                // position-dependent offset is added, and decodeChar maps the sum
                                // back to a code point. In Java, + and * bind tighter than ^, so
                                // the offset is keys[i] ^ (key + key + i * key1), with
                                // KeyTable.keys reused cyclically through i modulo its length.
                                codePoints[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length * key1) + encoded);
                                length++;
                            }
                            // new String(int[], offset, count) treats the values as Unicode code
                            // points and throws IllegalArgumentException if any value is out of
                            // range.
                            writer.name(new String(codePoints, 0, length));
                            // For reference properties, the name is written first and then JSON
                            // null. Whether the key appears in the output depends on the writer's
                            // serializeNulls setting, because JsonWriter drops a pending name
                            // followed by nullValue when that setting is off.
                            if (config.getSessionId() == null) {
                                writer.nullValue();
                            } else {
                                // Fetch-once pattern: copy the cached field into a local, fill it
                                // from gson if it is null, then write through the local.
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getSessionId());
                            }
                            // The name comes from FieldNames with two keys derived from
                            // KeyProvider2, and only the low 16 bits of each XOR survive the cast.
                            writer.name(FieldNames.decode("",
                                    (short) (KeyProvider2.getSeed() ^ 0xffff9ac9), (short) (KeyProvider2.getSeed() ^ 0xffff8e3a)));
                            if (config.getUri() == null) {
                                writer.nullValue();
                            } else {
                                // The URI value goes through the cached URI adapter, which is the
                                // same one used for setUri on the read side.
                                TypeAdapter typeAdapter = this.uriAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(URI.class);
                                    this.uriAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getUri());
                            }
                            short key2 = (short) (ShiftKeys.getShift() ^ 0x3435);
                            short key3 = (short) (ShiftKeys.getShift() ^ 0x5374);
                            int[] codePoints1 = new int[18];
                            CodePointIterator iterator1 = new CodePointIterator("");
                            int length1 = 0;
                            while (iterator1.hasNext()) {
                                int codePoint = iterator1.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // The offset is key2 + i + key3, with no table lookup, so each
                                // position shifts its character by one more than the position
                                // before it.
                                codePoints1[length1] = codec.decodeChar(key2 + length1 + codec.encodeChar(codePoint) + key3);
                                length1++;
                            }
                            writer.name(new String(codePoints1, 0, length1));
                            // Unlike the reference properties, this value has no null check first;
                            // Gson's built-in Integer adapter writes a null as JSON null by
                            // itself.
                            TypeAdapter integerTypeAdapter = integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = integerTypeAdapter;
                            }
                            integerTypeAdapter.write(writer, config.getMaxRetries());
                            short key4 = (short) (KeyProviderE.getSeedHash() ^ 0xdda);
                            short key5 = (short) (KeyProviderE.getSeedHash() ^ 0x2b1f);
                            int[] codePoints2 = new int[8];
                            CodePointIterator iterator2 = new CodePointIterator("");
                            int length2 = 0;
                            while (iterator2.hasNext()) {
                                int codePoint = iterator2.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // Because * binds tighter than ^, this reads as ((i * key5) ^
                                // key4); for i = 0 the offset is just key4.
                                codePoints2[length2] = codec.decodeChar((length2 * key5 ^ key4) + codec.encodeChar(codePoint));
                                length2++;
                            }
                            writer.name(new String(codePoints2, 0, length2));
                            // callerId follows the same rule as the other strings: the name is
                            // always emitted, then either null or the value through the shared
                            // String adapter.
                            if (config.getCallerId() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getCallerId());
                            }
                            short key6 = (short) (KeyProvider2.getSeed() ^ 0xffffa96d);
                            int[] codePoints3 = new int[5];
                            CodePointIterator iterator3 = new CodePointIterator("");
                            int length3 = 0;
                            while (iterator3.hasNext()) {
                                int codePoint = iterator3.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // The offset is key6 ^ i, which differs from key6 only in its low
                                // bits as i grows; for example, i = 3 flips the two lowest bits.
                                codePoints3[length3] = codec.decodeChar((key6 ^ length3) + codec.encodeChar(codePoint));
                                length3++;
                            }
                            writer.name(new String(codePoints3, 0, length3));
                            // appId is written through the same cached String adapter as
                            // sessionId, callerId, name, keyId and version.
                            if (config.getAppId() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getAppId());
                            }
                            short key7 = (short) (ShiftKeys.getShift() ^ 0x36b0);
                            short key8 = (short) (ShiftKeys.getShift() ^ 0x247d);
                            int[] codePoints4 = new int[9];
                            CodePointIterator iterator4 = new CodePointIterator("");
                            int length4 = 0;
                            while (iterator4.hasNext()) {
                                int codePoint = iterator4.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // This subtracts the offset ((i * key8) ^ key7) instead of adding
                                // it, so the codec number is moved downward.
                                codePoints4[length4] = codec.decodeChar(codec.encodeChar(codePoint) - (length4 * key8 ^ key7));
                                length4++;
                            }
                            writer.name(new String(codePoints4, 0, length4));
                            if (config.getName() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getName());
                            }
                            // The name for the key id comes from StringKeys using a single key.
                            writer.name(StringKeys.decode("", (short) (Decrypter.getSeed() ^ 0x1037)));
                            if (config.getKeyId() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getKeyId());
                            }
                            // The name comes from KeyNames, and the value goes through the cached
                            // AuthConfig2 adapter.
                            writer.name(KeyNames.decode("",
                                    (short) (KeyProviderB.getIntValue() ^ 0x7351)));
                            if (config.getMode() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter typeAdapter = modeAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(AuthConfig2.class);
                                    modeAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getMode());
                            }
                            short key9 = (short) (KeyProviderC.getSeedInt() ^ 0xffffeccc);
                            int[] codePoints5 = new int[13];
                            CodePointIterator iterator5 = new CodePointIterator("");
                            int length5 = 0;
                            while (iterator5.hasNext()) {
                                int codePoint = iterator5.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // The offset is 3 * key9 + i. The arithmetic is done in int after
                                // the shorts are promoted, so the sum can go beyond the short
                                // range before decodeChar receives it.
                                codePoints5[length5] = codec.decodeChar(key9 + key9 + key9 + length5 + codec.encodeChar(codePoint));
                                length5++;
                            }
                            writer.name(new String(codePoints5, 0, length5));
                            TypeAdapter booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            // All four boolean properties are written through the one cached
                            // booleanAdapter, with no null check on the getter result.
                            booleanTypeAdapter.write(writer, config.isCreatedPre2_0());
                            // PropertyNames is also used on the read side, where a different key
                            // is passed.
                            writer.name(PropertyNames.decode("", (short) (KeyProviderE.getSeedHash() ^ 0x555d)));
                            if (config.getVersion() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(writer, config.getVersion());
                            }
                            short key10 = (short) (KeyProviderB.getIntValue() ^ 0x7449);
                            int[] codePoints6 = new int[18];
                            CodePointIterator iterator6 = new CodePointIterator("");
                            int length6 = 0;
                            while (iterator6.hasNext()) {
                                int codePoint = iterator6.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // The offset is key10 + i, so consecutive positions differ by
                                // exactly one.
                                codePoints6[length6] = codec.decodeChar(key10 + length6 + codec.encodeChar(codePoint));
                                length6++;
                            }
                            writer.name(new String(codePoints6, 0, length6));
                            TypeAdapter booleanTypeAdapter1 = this.booleanAdapter;
                            if (booleanTypeAdapter1 == null) {
                                booleanTypeAdapter1 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter1;
                            }
                            booleanTypeAdapter1.write(writer, config.isEnabled());
                            short key11 = (short) (ShiftKeys.getShift() ^ 0x383c);
                            short key12 = (short) (ShiftKeys.getShift() ^ 0x6bf3);
                            int[] codePoints7 = new int[29];
                            CodePointIterator iterator7 = new CodePointIterator("");
                            int length7 = 0;
                            while (iterator7.hasNext()) {
                                int codePoint = iterator7.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // key11 + i is subtracted and then key12, so the total amount
                                // taken away is key11 + key12 + i.
                                codePoints7[length7] = codec.decodeChar(codec.encodeChar(codePoint) - (key11 + length7) - key12);
                                length7++;
                            }
                            writer.name(new String(codePoints7, 0, length7));
                            TypeAdapter booleanTypeAdapter2 = this.booleanAdapter;
                            if (booleanTypeAdapter2 == null) {
                                booleanTypeAdapter2 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter2;
                            }
                            booleanTypeAdapter2.write(writer, config.isSecure());
                            short key13 = (short) (KeyProviderB.getIntValue() ^ 0x2a6c);
                            int[] codePoints8 = new int[40];
                            CodePointIterator iterator8 = new CodePointIterator("");
                            int length8 = 0;
                            while (iterator8.hasNext()) {
                                int codePoint = iterator8.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                // The offset is 2 * key13 + i. At 40 entries, this buffer is the
                                // largest in the write path.
                                codePoints8[length8] = codec.decodeChar(key13 + key13 + length8 + codec.encodeChar(codePoint));
                                length8++;
                            }
                            writer.name(new String(codePoints8, 0, length8));
                            TypeAdapter booleanTypeAdapter3 = this.booleanAdapter;
                            if (booleanTypeAdapter3 == null) {
                                booleanTypeAdapter3 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter3;
                            }
                            booleanTypeAdapter3.write(writer, config.isTrusted());
                            // Closes the object opened at beginObject. Each property step in
                            // between pairs one name with one value, which keeps the writer in a
                            // valid state for endObject.
                            writer.endObject();
                        }
                    }
                } else {
                    // Inline read: a top-level JSON null is consumed and null is returned.
                    // Otherwise the object is read into a builder seeded by
                    // SdkConfig.createDefault, so any property missing from the input keeps its
                    // default.
                    JsonReader reader = (JsonReader) args[0];
                    if (reader.peek() != JsonToken.NULL) {
                        reader.beginObject();
                        ServerConfigBuilderBase builder = SdkConfig.createDefault();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // A property whose value is JSON null is consumed and skipped, so the
                            // builder keeps its default value instead of being set to null.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // Index 0 ends at setToken, 1 at setQuery, 2 at setName and 3 at
                            // setDebug, through the nested ifs after the switch; -1 goes on to the
                            // comparison chain.
                            int fieldIndex;
                            // Switching on hashCode first narrows the names to four candidates
                            // cheaply. Each case then confirms with equals, so a different name
                            // that only shares the hash gets -1 and continues to the comparison
                            // chain below.
                            switch (name.hashCode()) {
                                case -172115482:
                                    if (name.equals(TokenDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0xffffacbe),
                                            (short) (KeyProvider2.getSeed() ^ 0xfffff37c)))) {
                                        fieldIndex = 0;
                                        break;
                                    }
                                    fieldIndex = -1;
                                    break;
                                case 93028092:
                                    {
                                        short key = (short) (OffsetKeys.getOffset() ^ 0x254c);
                                        int[] codePoints = new int[5];
                                        CodePointIterator iterator = new CodePointIterator("");
                                        int length = 0;
                                        while (iterator.hasNext()) {
                                            int codePoint = iterator.nextChar();
                                            CharCodec codec = CharCodec.forCode(codePoint);
                                            // The same kind of per-position mapping as on the
                                            // write side, here adding key ^ i; the computed string
                                            // is then compared with the incoming name.
                                            codePoints[length] = codec.decodeChar((key ^ length) + codec.encodeChar(codePoint));
                                            length++;
                                        }
                                        if (name.equals(new String(codePoints, 0, length))) {
                                            fieldIndex = 1;
                                            break;
                                        }
                                        fieldIndex = -1;
                                        break;
                                    }
                                case 101944250:
                                    if (name.equals(WordDecoder.decode("", (short) (Decrypter.getSeed() ^ 0x4bc4),
                                            (short) (Decrypter.getSeed() ^ 0xdb1)))) {
                                        fieldIndex = 2;
                                        break;
                                    }
                                    fieldIndex = -1;
                                    break;
                                case 1536592616:
                                    {
                                        short key = (short) (Decrypter.getSeed() ^ 0x6418);
                                        short key1 = (short) (Decrypter.getSeed() ^ 0x5be0);
                                        int[] codePoints = new int[13];
                                        CodePointIterator iterator = new CodePointIterator("");
                                        int length = 0;
                                        while (iterator.hasNext()) {
                                            int codePoint = iterator.nextChar();
                                            CharCodec codec = CharCodec.forCode(codePoint);
                                            // The offset is key + i + key1, two keys from
                                            // successive Decrypter.getSeed calls plus the
                                            // position.
                                            codePoints[length] = codec.decodeChar(key + length + codec.encodeChar(codePoint) + key1);
                                            length++;
                                        }
                                        if (name.equals(new String(codePoints, 0, length))) {
                                            fieldIndex = 3;
                                            break;
                                        }
                                        fieldIndex = -1;
                                        break;
                                    }
                                default:
                                    fieldIndex = -1;
                                    break;
                            }
                            // Only names with index -1 reach the innermost block. There they are
                            // compared with nine more computed names in turn, and the first match
                            // calls its setter.
                            if (fieldIndex != 0) {
                                if (fieldIndex != 1) {
                                    if (fieldIndex != 2) {
                                        if (fieldIndex != 3) {
                                            short key = (short) (KeyProviderD.nextKey() ^ 0x2886);
                                            int[] codePoints = new int[8];
                                            CodePointIterator iterator = new CodePointIterator("");
                                            int length = 0;
                                            while (iterator.hasNext()) {
                                                int codePoint = iterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                // Subtracts key ^ i; a match reads a String and
                                                // passes it to setHost.
                                                codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ length));
                                                length++;
                                            }
                                            // The computed string is the receiver of equals, and
                                            // the incoming name is the argument.
                                            if (new String(codePoints, 0, length).equals(name)) {
                                                TypeAdapter typeAdapter = this.stringAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(String.class);
                                                    this.stringAdapter = typeAdapter;
                                                }
                                                builder.setHost((String) typeAdapter.read(reader));
                                                continue;
                                            }
                                            short key1 = (short) (KeyProvider2.getSeed() ^ 0xffff8685);
                                            int[] codePoints1 = new int[13];
                                            CodePointIterator iterator1 = new CodePointIterator("");
                                            int length1 = 0;
                                            while (iterator1.hasNext()) {
                                                int codePoint = iterator1.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                codePoints1[length1] = codec.decodeChar(codec.encodeChar(codePoint)
                                                        - (KeyTable.keys[length1 % KeyTable.keys.length] ^ key1 + length1));
                                                length1++;
                                            }
                                            if (new String(codePoints1, 0, length1).equals(name)) {
                                                TypeAdapter typeAdapter = this.uriAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(URI.class);
                                                    this.uriAdapter = typeAdapter;
                                                }
                                                // A match reads the value with the URI adapter and
                                                // passes it to setUri.
                                                builder.setUri((URI) typeAdapter.read(reader));
                                                continue;
                                            }
                                            short key2 = (short) (Decrypter.getSeed() ^ 0x3f74);
                                            int[] codePoints2 = new int[18];
                                            CodePointIterator iterator2 = new CodePointIterator("");
                                            int length2 = 0;
                                            while (iterator2.hasNext()) {
                                                int codePoint = iterator2.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                // The offset is 3 * key2 + i, added to the codec
                                                // number.
                                                codePoints2[length2] = codec.decodeChar(key2 + key2 + key2 + length2 + codec.encodeChar(codePoint));
                                                length2++;
                                            }
                                            if (new String(codePoints2, 0, length2).equals(name)) {
                                                TypeAdapter typeAdapter = integerAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(Integer.class);
                                                    integerAdapter = typeAdapter;
                                                }
                                                // A JSON null was already skipped above, so this
                                                // adapter sees a real token here. A non-numeric
                                                // token makes Gson's Integer adapter throw
                                                // JsonSyntaxException, which leaves through rethrow.
                                                builder.setPort((Integer) typeAdapter.read(reader));
                                                continue;
                                            }
                                            // This name comes from a helper class. Every name in
                                            // this chain is recomputed on each comparison, so a
                                            // name that matches nothing costs all nine
                                            // computations.
                                            if (PropertyNames.decode("", (short) (KeyProviderD.nextKey() ^ 0x619b)).equals(name)) {
                                                TypeAdapter typeAdapter = this.stringAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(String.class);
                                                    this.stringAdapter = typeAdapter;
                                                }
                                                builder.setFragment((String) typeAdapter.read(reader));
                                                continue;
                                            }
                                            if (EntryNames.decode("",
                                                    (short) (Decrypter.getSeed() ^ 0x5ae2)).equals(name)) {
                                                TypeAdapter typeAdapter = modeAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(AuthConfig2.class);
                                                    modeAdapter = typeAdapter;
                                                }
                                                // The scheme value is read with the AuthConfig2
                                                // adapter, the same one the write side uses for the
                                                // mode property.
                                                builder.setScheme((AuthConfig2) typeAdapter.read(reader));
                                                continue;
                                            }
                                            if (ValueDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0xffffe546),
                                                    (short) (KeyProvider2.getSeed() ^ 0xffffd7c2)).equals(name)) {
                                                TypeAdapter typeAdapter = this.stringAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(String.class);
                                                    this.stringAdapter = typeAdapter;
                                                }
                                                // A match reads a String and passes it to setPath.
                                                builder.setPath((String) typeAdapter.read(reader));
                                                continue;
                                            }
                                            short key3 = (short) (ShiftKeys.getShift() ^ 0x300b);
                                            int[] codePoints3 = new int[18];
                                            CodePointIterator iterator3 = new CodePointIterator("");
                                            int length3 = 0;
                                            while (iterator3.hasNext()) {
                                                int codePoint = iterator3.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                // The offset is 2 * key3 + i; a match reads a
                                                // Boolean into setEnabled.
                                                codePoints3[length3] = codec.decodeChar(key3 + key3 + length3 + codec.encodeChar(codePoint));
                                                length3++;
                                            }
                                            if (new String(codePoints3, 0, length3).equals(name)) {
                                                TypeAdapter typeAdapter = this.booleanAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(Boolean.class);
                                                    this.booleanAdapter = typeAdapter;
                                                }
                                                builder.setEnabled((Boolean) typeAdapter.read(reader));
                                                continue;
                                            }
                                            short key4 = (short) (KeyProviderE.getSeedHash() ^ 0x1cd5);
                                            int[] codePoints4 = new int[29];
                                            CodePointIterator iterator4 = new CodePointIterator("");
                                            int length4 = 0;
                                            while (iterator4.hasNext()) {
                                                int codePoint = iterator4.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                // Subtracts 3 * key4 + i from the codec number; a
                                                // match reads a Boolean into setSecure.
                                                codePoints4[length4] = codec.decodeChar(codec.encodeChar(codePoint) - (key4 + key4 + key4 + length4));
                                                length4++;
                                            }
                                            if (new String(codePoints4, 0, length4).equals(name)) {
                                                TypeAdapter typeAdapter = this.booleanAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(Boolean.class);
                                                    this.booleanAdapter = typeAdapter;
                                                }
                                                builder.setSecure((Boolean) typeAdapter.read(reader));
                                                continue;
                                            }
                                            if (TextDecoder.decode("",
                                                    (short) (KeyProviderD.nextKey() ^ 0x313b)).equals(name)) {
                                                TypeAdapter typeAdapter = this.booleanAdapter;
                                                if (typeAdapter == null) {
                                                    typeAdapter = gson.getAdapter(Boolean.class);
                                                    this.booleanAdapter = typeAdapter;
                                                }
                                                // This is the last named property in the chain; any
                                                // name that has not matched by now is skipped.
                                                builder.setVerbose((Boolean) typeAdapter.read(reader));
                                                continue;
                                            }
                                            // An unknown property is skipped as a whole, including
                                            // any nested object or array, so extra keys in the
                                            // input do not make the read fail.
                                            reader.skipValue();
                                            continue;
                                        }
                                        // Reached only when the switch gave index 3.
                                        TypeAdapter typeAdapter = this.booleanAdapter;
                                        if (typeAdapter == null) {
                                            typeAdapter = gson.getAdapter(Boolean.class);
                                            this.booleanAdapter = typeAdapter;
                                        }
                                        builder.setDebug((Boolean) typeAdapter.read(reader));
                                        continue;
                                    }
                                    // Reached only when the switch gave index 2.
                                    TypeAdapter typeAdapter = this.stringAdapter;
                                    if (typeAdapter == null) {
                                        typeAdapter = gson.getAdapter(String.class);
                                        this.stringAdapter = typeAdapter;
                                    }
                                    builder.setName((String) typeAdapter.read(reader));
                                    continue;
                                }
                                // Reached only when the switch gave index 1.
                                TypeAdapter typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                builder.setQuery((String) typeAdapter.read(reader));
                                continue;
                            }
                            // Reached only when the switch gave index 0.
                            TypeAdapter typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter;
                            }
                            builder.setToken((String) typeAdapter.read(reader));
                        }
                        // endObject requires every property to have been consumed. The loop
                        // ensures this by reading, nulling or skipping each value.
                        reader.endObject();
                        // The value built from the builder is what read hands back to Gson.
                        return builder.toData();
                    }
                    // Consumes the top-level null so that the reader moves past it before null is
                    // returned.
                    reader.nextNull();
                }
                return null;
            } catch (Throwable throwable) {
                // Any throwable, checked or not, leaves unchanged through rethrow. An IOException
                // from the reader or writer therefore reaches callers of read and write as itself,
                // not wrapped.
                throw rethrow(throwable);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // The constant becomes a selector inside dispatch, so which branch it reaches depends
            // on the seed.
            return dispatch(155066, reader);
        }

        @Override
        public String toString() {
            // Casts the result to String. If the selector is not 2190, dispatch returns null and
            // toString returns null.
            return (String) dispatch(234783);
        }

        @Override
        public void write(JsonWriter writer, Object o) throws IOException {
            // Any result from dispatch is discarded.
            dispatch(180077, writer, o);
        }

        public void writeSettings(JsonWriter writer, SdkConfig config) throws IOException {
            // Passes the writer and config through unchanged. When dispatch computes selector 5,
            // that branch calls back into this method.
            dispatch(237597, writer, config);
        }

        /**
         * Exposes dispatch directly, so any code and argument array can be passed. The arguments
         * have to match the types the selected branch casts to, or a ClassCastException is
         * rethrown.
         */
        public Object call(int code, Object... args) {
            return dispatch(code, args);
        }

        public SdkConfig readSettings(JsonReader reader) throws IOException {
            // Casts the result of dispatch to SdkConfig; null is returned when the selector's
            // branch produces no value.
            return (SdkConfig) dispatch(147560, reader);
        }

        /**
         * The cast to T is erased at runtime, so the original throwable is thrown as it is. T is
         * inferred as RuntimeException at the call site, so no checked exception has to be
         * declared, and the return type only lets callers write throw rethrow(...) so the compiler
         * treats that branch as ending.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
