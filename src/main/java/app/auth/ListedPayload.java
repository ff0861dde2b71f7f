/*
 * Carries an AuthContext, a name and a list of DataResponse items, and serializes SerializableInfo
 * values with Gson. The nested adapter writes the three members as one JSON object in a fixed
 * order and reads them back into a builder, matching each incoming key against a name built at run
 * time. Member adapters are fetched from the Gson instance on first use and cached in volatile
 * fields, so later calls skip the lookup. read, write and the numeric invoke/dispatch route all
 * end in readInfo or writeInfo.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * All three values go straight to the AbstractIdentityDescriptor constructor.
 */
final class ListedPayload extends AbstractIdentityDescriptor {

  ListedPayload(AuthContext item, String name, List<DataResponse> policy) {
    super(item, name, policy);
  }

  /**
   * Declared as a raw TypeAdapter, so read and write take Object; write casts to SerializableInfo
   * and any other type fails with ClassCastException.
   */
  static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Cached on first use; volatile makes the assigned reference visible to other threads, and
         * if two threads race both call getAdapter and the later assignment wins.
         */
        private volatile TypeAdapter<AuthContext> itemAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;
        private volatile TypeAdapter<List<DataResponse>> listAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null object becomes JSON null; otherwise the context, the name and the list are
         * written in that order, each under its own key.
         */
        public void writeInfo(JsonWriter out, SerializableInfo object) throws IOException {
            if(object == null){
                out.nullValue();
                return;
            }
            out.beginObject();
            // Decodes an obfuscated field name.
            short offset = (short) (ConstantsA.getValue() ^ 0x45c0);
            short step = (short) (ConstantsA.getValue() ^ 0x5677);
            // The array limits the built key to 15 code points.
            int[] codePoints = new int[15];
            CodePointReader chars = new CodePointReader("");
            int index = 0;
            while (chars.hasNext()) {
              int codePoint = chars.next();
              CharCodec codec = CharCodec.of(codePoint);
              codePoints[index] = codec.fromValue(codec.toValue(codePoint)
                  - (CipherTable.KEYS[index % CipherTable.KEYS.length] ^ index * step + offset));
              index++;
            }
            // The key must be written before its value, or JsonWriter rejects the value as out of
            // place inside an object.
            out.name(new String(codePoints, 0, index));
              // A null member is written as an explicit JSON null, so the key still appears in the
              // output.
              if (object.getMeta() == null) {
                out.nullValue();
              } else {
                TypeAdapter internal = this.itemAdapter;
                if (internal == null) {
                  internal = gson.getAdapter(AuthContext.class);
                  this.itemAdapter = internal;
                }
                internal.write(out, object.getMeta());
              }
            out.name(TextDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0x701f),
                (short) (SeedProvider.getSeed() ^ 0x3a3b)));
              if (object.getName() == null) {
                out.nullValue();
              } else {
                TypeAdapter internal = this.stringAdapter;
                if (internal == null) {
                  internal = gson.getAdapter(String.class);
                  this.stringAdapter = internal;
                }
                internal.write(out, object.getName());
              }
            // Decodes an obfuscated field name.
            short offset2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc92f);
            short step2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc7ff);
            int[] codePoints2 = new int[4];
            CodePointReader chars2 = new CodePointReader("");
            int index2 = 0;
            while (chars2.hasNext()) {
              int codePoint = chars2.next();
              CharCodec codec = CharCodec.of(codePoint);
              codePoints2[index2] = codec.fromValue((index2 * step2 ^ offset2) + codec.toValue(codePoint));
              index2++;
            }
            out.name(new String(codePoints2, 0, index2));
              if (object.getExtensions() == null) {
                out.nullValue();
              } else {
                TypeAdapter internal = this.listAdapter;
                if (internal == null) {
                  // getParameterized builds the generic type List<DataResponse>, so Gson converts
                  // each element as a DataResponse instead of a generic map.
                  internal = gson.getAdapter(TypeToken.getParameterized(List.class, DataResponse.class));
                  this.listAdapter = internal;
                }
                internal.write(out, object.getExtensions());
              }
            out.endObject();
          }

        /**
         * Returns null for a JSON null; otherwise reads one object key by key, setting builder
         * fields for recognised keys only.
         */
        public SerializableInfo readInfo(JsonReader in) throws IOException {
            if(in.peek() == JsonToken.NULL){
                in.nextNull();
                return null;
            }
            in.beginObject();
            String nextName;
            ChallengeBuilder3 builder = SerializableInfo.builder();
            while (in.hasNext()) {
              nextName = in.nextName();
              // A null value is consumed and skipped, so the matching builder field keeps whatever
              // it held before.
              if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
              }
              // The hash test is a quick filter before building the comparison string; the equals
              // check below still decides, since different strings can share a hash.
              if (nextName.hashCode() == 3127922) {
                // Decodes an obfuscated field name.
                short offset = (short) (RandomSource.nextInt2() ^ 0x383c);
                int[] codePoints = new int[4];
                CodePointReader chars = new CodePointReader("");
                int index = 0;
                while (chars.hasNext()) {
                  int codePoint = chars.next();
                  CharCodec codec = CharCodec.of(codePoint);
                  codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (offset + offset + offset + index));
                  index++;
                }
                if (nextName.equals(new String(codePoints, 0, index))) {
                  TypeAdapter internal = this.listAdapter;
                  if (internal == null) {
                    internal = gson.getAdapter(TypeToken.getParameterized(List.class, DataResponse.class));
                    this.listAdapter = internal;
                  }
                  // The list field goes through setSteps on the builder.
                  builder.setSteps((List) internal.read(in));
                  continue;
                }
              }
              // Decodes an obfuscated field name.
              short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffffe7f2);
              int[] codePoints = new int[15];
              CodePointReader chars = new CodePointReader("");
              int index = 0;
              while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (offset + offset + index));
                index++;
              }
              if (new String(codePoints, 0, index).equals(nextName)) {
                TypeAdapter itemAdapter = this.itemAdapter;
                if (itemAdapter == null) {
                  itemAdapter = gson.getAdapter(AuthContext.class);
                  this.itemAdapter = itemAdapter;
                }
                // The context value is stored through setPolicy.
                builder.setPolicy((AuthContext) itemAdapter.read(in));
                continue;
              }
              // Decodes an obfuscated field name.
              short offset2 = (short) (RandomSource.nextInt2() ^ 0x1d30);
              short step2 = (short) (RandomSource.nextInt2() ^ 0x1903);
              int[] codePoints2 = new int[9];
              CodePointReader chars2 = new CodePointReader("");
              int index2 = 0;
              while (chars2.hasNext()) {
                int codePoint = chars2.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints2[index2] = codec.fromValue(codec.toValue(codePoint) - (offset2 + index2) + step2);
                index2++;
              }
              if (new String(codePoints2, 0, index2).equals(nextName)) {
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                  stringAdapter = gson.getAdapter(String.class);
                  this.stringAdapter = stringAdapter;
                }
                builder.setName((String) stringAdapter.read(in));
                continue;
              }
              // Unrecognised keys are skipped, including nested objects and arrays, so extra
              // fields do not stop the read.
              in.skipValue();
            }
            in.endObject();
            // endObject must follow the loop to consume the closing brace before the builder
            // result is returned.
            return builder.build();
          }

        @Override
        public String toString() {
          // Concatenates three pieces built at run time.
          return new StringBuilder(ServiceProbe.decodeString("", (short) (ConstantsA.getValue() ^ 0x3392)))
              .append(RuntimeUtils.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x75b6),
                  (short) (SeedGenerator2.getIntValue() ^ 0x270d)))
              .append(ClassProbe.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff040),
                  (short) (SeedGenerator.getSeedInt() ^ 0xffffcbed)))
              .toString();
        }

        // Routes an encoded member id to the matching method.
        private Object dispatch(int num, Object... args) {
            try {
              // Remainders 1 and 4 read, 2 and 5 write, 2190 returns toString; any other remainder
              // returns null.
              switch (num % (DispatchKey.value() ^ 0xed2504f1)) {
                case 1:
                case 4:
                  return readInfo((JsonReader) args[0]);
                case 2:
                case 5:
                  writeInfo((JsonWriter) args[0], (SerializableInfo) args[1]);
                  return null;
                case 2190:
                  return toString();
              }
              return null;
            } catch (Throwable thrown) {
              // Rethrows the original throwable unchanged, so an IOException from the reader or
              // writer reaches the caller unwrapped.
              throw rethrow(thrown);
            }
          }

        @Override
        public Object read(JsonReader in) throws IOException {
            return readInfo(in);
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeInfo(out, (SerializableInfo) value);
        }

        public Object invoke(int num, Object... args) {
            return dispatch(num, args);
        }

        /**
         * The unchecked cast to T is erased, so the original throwable is thrown as is; the
         * RuntimeException return type lets callers write throw rethrow(...) to end the branch.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
