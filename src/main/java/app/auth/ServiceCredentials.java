/*
 * Gson serialization for a record of three endpoint strings. write emits an object whose three
 * property names come from helper decoders or a CharMapper loop at run time, writing source, label
 * and target in that order with explicit nulls. read accepts properties in any order, feeds three
 * recognized names to withQuery, withScheme and withHost on a RequestBuilder16, and skips the
 * rest. All string members share one lazily cached String adapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ServiceCredentials extends ServiceEndpoint {

    /**
     * Bound to one Gson, which it asks for the String adapter used for every member.
     */
    static final class GsonTypeAdapter extends TypeAdapter<TargetConfig> {
        private final Gson gson;
        /**
         * Fetched on first need and then stored; concurrent first calls may fetch it twice, and
         * the later store replaces the earlier one.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null record gives a JSON null. Each member is written under its name even when its
         * value is null, as an explicit JSON null.
         */
        @Override
        public void write(JsonWriter jsonWriter, TargetConfig serviceCredentials) throws IOException {
            if (serviceCredentials == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name(ProbeHelper.decode("", (short) (SecondarySeed.value() ^ 0x108b),
                    (short) (SecondarySeed.value() ^ 0x5329)));
            if (serviceCredentials.getSource() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, serviceCredentials.getSource());
            }
            jsonWriter.name(TextDecryptor.decodeString("", (short) (PrimarySeed.value() ^ 0x4cf6)));
            if (serviceCredentials.getLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, serviceCredentials.getLabel());
            }
            // decode the third property name
            short targetShift = (short) (KeySeed.value() ^ 0xffffd6bc);
            short targetStep = (short) (KeySeed.value() ^ 0xffffc88d);
            int[] targetCodes = new int[6];
            CodePointReader targetReader = new CodePointReader("");
            int targetLength = 0;
            while (targetReader.hasNext()) {
                int c = targetReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                // The amount subtracted is (position * step) XOR shift, because * binds before ^;
                // position 0 therefore uses the shift alone.
                targetCodes[targetLength] = mapper.fromIndex(mapper.toIndex(c) - (targetLength * targetStep ^ targetShift));
                targetLength++;
            }
            jsonWriter.name(new String(targetCodes, 0, targetLength));
            if (serviceCredentials.getTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, serviceCredentials.getTarget());
            }
            jsonWriter.endObject();
        }

        /**
         * A JSON null gives a null record. Each property after that is either null and discarded,
         * one of three recognized names, or skipped, and build runs once the object closes.
         */
        @Override // com.google.gson.TypeAdapter
        public TargetConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            RequestBuilder16 builder = TargetConfig.createAdapter();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else if (((nextName.hashCode() == -880905839 && nextName.equals(ServiceProbeUtil.decrypt("",
                        (short) (XorSeed.value() ^ 0x5eb7), (short) (XorSeed.value() ^ 0x2e91)))) ? (char) 0 : 65535) != 0) {
                    // Inside this branch the name is compared with two more rebuilt names in turn,
                    // first for scheme and then for host.
                    if (ServiceProbe.decode("", (short) (KeySeed.value() ^ 0xffff8d04)).equals(nextName)) {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        builder.withScheme(typeAdapter.read(jsonReader));
                    } else if (SdkBootstrapDecryptor.decrypt("", (short) (TagSeed.value() ^ 0x73d9),
                            (short) (TagSeed.value() ^ 0x2dc4)).equals(nextName)) {
                        TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter2;
                        }
                        builder.withHost(typeAdapter2.read(jsonReader));
                    } else {
                        // Any other name is skipped whole, so unknown fields do not stop reading.
                        jsonReader.skipValue();
                    }
                } else {
                    TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                    if (typeAdapter3 == null) {
                        typeAdapter3 = this.gson.getAdapter(String.class);
                        this.stringAdapter = typeAdapter3;
                    }
                    builder.withQuery(typeAdapter3.read(jsonReader));
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        /**
         * Joins a prefix rebuilt with CharMapper to two pieces returned by helper decoders.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            short prefixShift = (short) (TagSeed.value() ^ 0x227c);
            short prefixStep = (short) (TagSeed.value() ^ 0x123);
            int[] prefixCodes = new int[12];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int c = prefixReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                int index = mapper.toIndex(c);
                // The amount added is the table entry XOR (2 * shift + position * step), because +
                // and * bind before ^; with a four-entry table, position 5 uses entry 1.
                prefixCodes[prefixLength] = mapper.fromIndex((KeyTable.values[prefixLength % KeyTable.values.length]
                        ^ prefixShift + prefixShift + prefixLength * prefixStep) + index);
                prefixLength++;
            }
            return builder.append(new String(prefixCodes, 0, prefixLength))
                    .append(EnvironmentChecker.decode("",
                    (short) (TagSeed.value() ^ 0xa42), (short) (TagSeed.value() ^ 0x4251)))
                    .append(KeyDecryptor.decodeString("", (short) (SecondarySeed.value() ^ 0x2731),
                    (short) (SecondarySeed.value() ^ 0x3b33))).toString();
        }
    }

    /**
     * Passes the three strings unchanged to the ServiceEndpoint constructor in source, label,
     * target order.
     */
    ServiceCredentials(String source, String label, String target) {
        super(source, label, target);
    }
}
