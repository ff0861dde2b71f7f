/*
 * Chapter is a ListInfo built from a descriptor, a name and a list of items, and its nested Gson
 * adapter writes ConfigAdapter values as a JSON object of three properties and reads such an
 * object back through a ProfileBuilder. Every public entry point of the adapter passes a fixed
 * numeric code to one private dispatch method, and the case chosen there does the reading, the
 * writing or the building of a text. Writing emits the handle, the name and the item list in that
 * order. The three nested adapters are taken from the shared Gson instance on first use and kept
 * in volatile fields.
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

final class Chapter extends ListInfo {
  Chapter(AppDescriptor descriptor, String name, List<SerializableInfo> items) {
    super(descriptor, name, items);
  }

  /**
   * Raw TypeAdapter, so read returns Object and write accepts any Object; write casts its value to
   * ConfigAdapter and fails with ClassCastException for anything else.
   */
  static final class GsonTypeAdapter extends TypeAdapter {

    /**
     * These cached adapters start null and are filled by whichever read or write needs them first;
     * volatile makes a stored adapter visible to other threads sharing this instance.
     */
    private volatile TypeAdapter<AppDescriptor> itemAdapter;
    private volatile TypeAdapter<List<SerializableInfo>> listAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Source of the three nested adapters, looked up at most once per field unless threads race on
     * the first use.
     */
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    // The operation code is reduced by a runtime key before it selects the operation
    private Object dispatch(int opcode, Object... args) {
      // Any Throwable from a case goes through rethrow unchanged, including IOException from the
      // stream and ArithmeticException if the runtime divisor comes out as zero.
      try {
        // Java's % keeps the dividend's sign, so the positive codes used here leave a remainder
        // below the divisor's magnitude; for example a code of 12 with a divisor of 5 leaves 2.
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
          case 1: {
            JsonReader jsonReader = (JsonReader) args[0];
            // A JSON null in place of the whole object yields null rather than a built value.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              return null;
            }
            jsonReader.beginObject();
            // Each property name is compared with three decoded names in turn, and the first equal
            // one decides which builder method receives the value.
            ProfileBuilder builder = ConfigAdapter.getFactory();
            while (jsonReader.hasNext()) {
              String name = jsonReader.nextName();
              // A null property value is consumed and skipped, so the builder is not called for
              // that property.
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
              }
              if (DecodingHelper.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xffff8eec)).equals(name)) {
                // Reading the field once into a local keeps the null check and the use on the same
                // reference; two threads arriving first may both fetch the adapter, and the later
                // store wins.
                TypeAdapter<AppDescriptor> itemAdapter = this.itemAdapter;
                if (itemAdapter == null) {
                  itemAdapter = gson.getAdapter(AppDescriptor.class);
                  this.itemAdapter = itemAdapter;
                }
                // The value is parsed with the AppDescriptor adapter and handed to withPolicy.
                builder.withPolicy(itemAdapter.read(jsonReader));
                continue;
              }
              if (ReflectionUtils.transformText("", (short)(SeedGenerator3.getSeed() ^ 0x5edd)).equals(name)) {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                  stringAdapter = gson.getAdapter(String.class);
                  this.stringAdapter = stringAdapter;
                }
                builder.withName(stringAdapter.read(jsonReader));
                continue;
              }
              // The third name is rebuilt inline: each code point is turned into an index by its
              // CharCodec, moved down by the key plus its position and by the offset, then turned
              // back into a character, so position 2 moves down by key + 2 + offset.
              short fieldKey = (short)(SeedGenerator3.getSeed() ^ 0x6d43);
              short fieldOffset = (short)(SeedGenerator3.getSeed() ^ 0x62ca);
              int[] fieldChars = new int[10];
              CodePointReader fieldInput = new CodePointReader("");
              int fieldLength = 0;
              while (fieldInput.hasNext()) {
                int codePoint = fieldInput.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                fieldChars[fieldLength] = codec.fromIndex(codec.toIndex(codePoint) - (fieldKey + fieldLength) - fieldOffset);
                fieldLength++;
              }
              if (new String(fieldChars, 0, fieldLength).equals(name)) {
                TypeAdapter<List<SerializableInfo>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                  listAdapter = gson.getAdapter((TypeToken<List<SerializableInfo>>)TypeToken.getParameterized(List.class, SerializableInfo.class));
                  this.listAdapter = listAdapter;
                }
                // The list is parsed as List of SerializableInfo through a parameterized TypeToken
                // and handed to withExtensions.
                builder.withExtensions(listAdapter.read(jsonReader));
                continue;
              }
              // Unrecognized properties are skipped whole, nested objects and arrays included.
              jsonReader.skipValue();
            }
            jsonReader.endObject();
            // build runs only after the closing brace has been consumed, so the reader is left
            // just past this object.
            return builder.build();
          }
          case 2: {
            JsonWriter jsonWriter = (JsonWriter) args[0];
            // The cast happens before the null check, so a null object passes it and is written as
            // JSON null.
            ConfigAdapter object = (ConfigAdapter) args[1];
            if (object == null) {
              jsonWriter.nullValue();
              return null;
            }

            jsonWriter.beginObject();
            // The first property name is rebuilt by moving each index down by the key plus the
            // position and up by the offset.
            short nameKey = (short)(SeedGenerator.getSeedInt() ^ 0xffffe8e4);
            short nameOffset = (short)(SeedGenerator.getSeedInt() ^ 0xffffc737);
            int[] nameChars = new int[6];
            CodePointReader nameInput = new CodePointReader("");
            int nameLength = 0;
            while (nameInput.hasNext()) {
              int codePoint = nameInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              nameChars[nameLength] = codec.fromIndex(codec.toIndex(codePoint) - (nameKey + nameLength) + nameOffset);
              nameLength++;
            }
            // Each property name is written even when its value is null, followed by an explicit
            // null value.
            jsonWriter.name(new String(nameChars, 0, nameLength));
            if (object.getHandle() == null) {
              jsonWriter.nullValue();
            } else {
            TypeAdapter<AppDescriptor> itemAdapter = this.itemAdapter;
              if (itemAdapter == null) {
                itemAdapter = gson.getAdapter(AppDescriptor.class);
                this.itemAdapter = itemAdapter;
              }
              itemAdapter.write(jsonWriter, object.getHandle());
            }
            jsonWriter.name(ServiceProbe.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x3817)));
            if (object.getName() == null) {
              jsonWriter.nullValue();
            } else {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              stringAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name(RuntimeUtils.decode("", (short)(SeedSource.getSeed() ^ 0x2868), (short)(SeedSource.getSeed() ^ 0x3b4f)));
            if (object.listItems() == null) {
              jsonWriter.nullValue();
            } else {
            TypeAdapter<List<SerializableInfo>> listAdapter = this.listAdapter;
              if (listAdapter == null) {
                listAdapter = gson.getAdapter((TypeToken<List<SerializableInfo>>)TypeToken.getParameterized(List.class, SerializableInfo.class));
                this.listAdapter = listAdapter;
              }
              listAdapter.write(jsonWriter, object.listItems());
            }
            jsonWriter.endObject();
            return null;
          }
          // Cases 4 and 5 hand off to the public readConfig and writeConfig, which reenter this
          // method with their own codes.
          case 4:
            return readConfig((JsonReader) args[0]);
          case 5:
            writeConfig((JsonWriter) args[0], (ConfigAdapter) args[1]);
            return null;
          // Builds a text from three decoded segments sized for 12, 22 and 1 code points: the
          // prefix shifts each index up by twice its key plus the position, the middle down by
          // three times its key plus the position, the suffix down by twice its key plus the
          // position.
          case 2190: {
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short)(SeedGenerator.getSeedInt() ^ 0xffffd9d4);
            int[] prefixChars = new int[12];
            CodePointReader prefixInput = new CodePointReader("");
            int prefixLength = 0;
            while (prefixInput.hasNext()) {
              int codePoint = prefixInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              prefixChars[prefixLength] = codec.fromIndex(prefixKey + prefixKey + prefixLength + codec.toIndex(codePoint));
              prefixLength++;
            }
            builder.append(new String(prefixChars, 0, prefixLength));
            short middleKey = (short)(SeedGenerator2.getIntValue() ^ 0x7af5);
            int[] middleChars = new int[22];
            CodePointReader middleInput = new CodePointReader("");
            int middleLength = 0;
            while (middleInput.hasNext()) {
              int codePoint = middleInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              middleChars[middleLength] = codec.fromIndex(codec.toIndex(codePoint) - (middleKey + middleKey + middleKey + middleLength));
              middleLength++;
            }
            builder.append(new String(middleChars, 0, middleLength));
            short suffixKey = (short)(EntropySource.randomInt() ^ 0x5bb8);
            int[] suffixChars = new int[1];
            CodePointReader suffixInput = new CodePointReader("");
            int suffixLength = 0;
            while (suffixInput.hasNext()) {
              int codePoint = suffixInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              suffixChars[suffixLength] = codec.fromIndex(codec.toIndex(codePoint) - (suffixKey + suffixKey + suffixLength));
              suffixLength++;
            }
            return builder.append(new String(suffixChars, 0, suffixLength)).toString();
          }
          // Remainders with no case give null, so a typed caller would receive null rather than an
          // exception.
          default:
            return null;
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Each override passes only its arguments and a fixed code; what runs is decided by that
     * code's remainder in dispatch.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
      return dispatch(172573, jsonReader);
    }

    @Override
    public String toString() {
      return (String) dispatch(192266);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      dispatch(162570, jsonWriter, object);
    }

    /**
     * Lets callers run dispatch with any code and arguments; a wrong argument type surfaces as
     * ClassCastException thrown as is.
     */
    public Object invoke(int opcode, Object... args) {
      return dispatch(opcode, args);
    }

    public ConfigAdapter readConfig(JsonReader jsonReader) throws IOException {
      return (ConfigAdapter) dispatch(40017, jsonReader);
    }

    public void writeConfig(JsonWriter jsonWriter, ConfigAdapter object) throws IOException {
      dispatch(175072, jsonWriter, object);
    }

    /**
     * T is inferred as RuntimeException at the call sites and the cast is erased, so any
     * Throwable, checked ones included, leaves unwrapped; the return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

}
