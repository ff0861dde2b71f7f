/*
 * Holds an app descriptor together with a list of keyed records, and gives Gson a hand-written
 * adapter that reads and writes them as a JSON object with two properties. The adapter's public
 * methods all forward to dispatchPrivate with fixed opcodes, and dispatchPrivate selects a case
 * from the opcode's remainder against a divisor computed at runtime. Reading streams tokens into a
 * builder from ResultAdapter.getFactory, matches each property name against names rebuilt from
 * code points at runtime, and skips unknown names. Writing emits both names with their values or
 * with JSON null. The two delegate adapters are fetched from Gson on first use and cached in
 * volatile fields.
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

final class CredentialResponse extends ItemGroup {
  CredentialResponse(AppDescriptor descriptor, List<KeyedRecord> records) {
    super(descriptor, records);
  }

  /**
   * Returns null for every opcode.
   */
  @Override
  public Object execute(int opcode, Object... args) {
    return null;
  }

  static final class GsonTypeAdapter extends TypeAdapter {
    private final Gson gson;
    /**
     * Filled lazily; volatile makes the stored adapter visible to other threads, and a race
     * between threads at most repeats the Gson lookup.
     */
    private volatile TypeAdapter<AppDescriptor> descriptorAdapter;
    private volatile TypeAdapter<List<KeyedRecord>> recordsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return (String)dispatchPrivate(54711);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
      dispatchPrivate(62530, out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
      return dispatchPrivate(247603, in);
    }

    public void writeFields(JsonWriter out, ResultAdapter value) throws IOException {
      dispatchPrivate(175072, out, value);
    }

    public ResultAdapter readFields(JsonReader in) throws IOException {
      return (ResultAdapter)dispatchPrivate(100041, in);
    }

    public Object dispatch(int opcode, Object... args) {
      return dispatchPrivate(opcode, args);
    }

    private Object dispatchPrivate(int opcode, Object... args) {
      try {
      // Same runtime divisor as the other dispatchers, so the case taken is not fixed by the
      // opcode literal alone.
      switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 1:
          {
            JsonReader reader = (JsonReader) args[0];
            // A top-level JSON null is consumed and yields null, which keeps the reader in step
            // for the caller.
            if (reader.peek() == JsonToken.NULL) {
              reader.nextNull();
              return null;
            }
            reader.beginObject();
            AuthRequestBuilder2 builder = ResultAdapter.getFactory();
            while (reader.hasNext()) {
              String name = reader.nextName();
              // Properties whose value is null are consumed and left unset on the builder instead
              // of being passed to a delegate adapter.
              if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                continue;
              }
              // Property names are decoded at runtime
              short descriptorKey = (short) (SeedGenerator5.getValue() ^ 0xffff87e5);
              short descriptorStep = (short) (SeedGenerator5.getValue() ^ 0xffffdf02);
              int[] descriptorChars = new int[6];
              CodePointIterator descriptorReader = new CodePointIterator("");
              int descriptorLength = 0;
              while (descriptorReader.hasNext()) {
                int codePoint = descriptorReader.nextCodePoint();
                CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
                // The offset added to each code point is position times step, XORed with the key;
                // at position 2, for example, it is 2 * step ^ key.
                descriptorChars[descriptorLength] = transformer.encodeValue(
                        (descriptorLength * descriptorStep ^ descriptorKey) + transformer.decodeValue(codePoint));
                descriptorLength++;
              }
              // On a match the value is read with the AppDescriptor adapter and the loop moves on
              // to the next property.
              if (new String(descriptorChars, 0, descriptorLength).equals(name)) {
                TypeAdapter adapter = descriptorAdapter;
                if (adapter == null) {
                  adapter = gson.getAdapter(AppDescriptor.class);
                  descriptorAdapter = adapter;
                }
                builder.withAppDescriptor((AppDescriptor) adapter.read(reader));
                continue;
              }
              // The second expected name uses a simpler offset: the key XORed with the position.
              short recordsKey = (short) (SeedGenerator3.getSeed() ^ 0x174a);
              int[] recordsChars = new int[14];
              CodePointIterator recordsReader = new CodePointIterator("");
              int recordsLength = 0;
              while (recordsReader.hasNext()) {
                int codePoint = recordsReader.nextCodePoint();
                CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
                recordsChars[recordsLength] = transformer.encodeValue(
                        (recordsKey ^ recordsLength) + transformer.decodeValue(codePoint));
                recordsLength++;
              }
              if (new String(recordsChars, 0, recordsLength).equals(name)) {
                TypeAdapter adapter = recordsAdapter;
                if (adapter == null) {
                  // TypeToken.getParameterized keeps KeyedRecord as the element type, so Gson
                  // builds a typed list instead of generic maps.
                  adapter = gson.getAdapter(TypeToken.getParameterized(List.class, KeyedRecord.class));
                  recordsAdapter = adapter;
                }
                builder.withItems((List) adapter.read(reader));
                continue;
              }
              // An unrecognised property is skipped whole, nested objects and arrays included, so
              // extra fields in the input do not break parsing.
              reader.skipValue();
            }
            reader.endObject();
            // The builder assembles the result only after endObject; properties absent from the
            // JSON stay at whatever the builder starts with.
            return builder.getRequest();
          }
        case 2:
          {
            JsonWriter writer = (JsonWriter) args[0];
            ResultAdapter value = (ResultAdapter) args[1];
            // A null value is written as JSON null rather than as an empty object.
            if (value == null) {
              writer.nullValue();
              return null;
            }
            writer.beginObject();
            writer.name(ReflectionChecks.decodeString("", (short) (SeedGenerator4.getValue() ^ 0x46be)));
            // A null descriptor is written as an explicit JSON null under its name; the property
            // is not left out.
            if (value.getConfig() == null) {
              writer.nullValue();
            } else {
              TypeAdapter adapter = descriptorAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(AppDescriptor.class);
                descriptorAdapter = adapter;
              }
              adapter.write(writer, value.getConfig());
            }
            short recordsKey = (short) (ConstantsA.getValue() ^ 0x954);
            int[] recordsChars = new int[14];
            CodePointIterator recordsReader = new CodePointIterator("");
            int recordsLength = 0;
            while (recordsReader.hasNext()) {
              int codePoint = recordsReader.nextCodePoint();
              CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
              recordsChars[recordsLength] = transformer.encodeValue(
                      transformer.decodeValue(codePoint) - (recordsKey + recordsLength));
              recordsLength++;
            }
            writer.name(new String(recordsChars, 0, recordsLength));
            // The records property follows the same rule: a null list becomes JSON null, and a
            // non-null list goes through the cached list adapter.
            if (value.listItems() == null) {
              writer.nullValue();
            } else {
              TypeAdapter adapter = recordsAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(TypeToken.getParameterized(List.class, KeyedRecord.class));
                recordsAdapter = adapter;
              }
              adapter.write(writer, value.listItems());
            }
            writer.endObject();
            return null;
          }
        // These cases re-enter through the public methods, which dispatch again with their own
        // opcodes.
        case 4:
          return readFields((JsonReader) args[0]);
        case 5:
          writeFields((JsonWriter) args[0], (ResultAdapter) args[1]);
          return null;
        // Builds the toString text from three pieces, each rebuilt from code points with its own
        // key and appended in order.
        case 2190:
          {
            StringBuilder desc = new StringBuilder();
            short firstKey = (short) (SeedGenerator3.getSeed() ^ 0x451c);
            short firstStep = (short) (SeedGenerator3.getSeed() ^ 0xb88);
            int[] firstChars = new int[12];
            CodePointIterator firstReader = new CodePointIterator("");
            int firstLength = 0;
            while (firstReader.hasNext()) {
              int codePoint = firstReader.nextCodePoint();
              CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
              firstChars[firstLength] = transformer.encodeValue(
                      transformer.decodeValue(codePoint) - (firstLength * firstStep ^ firstKey));
              firstLength++;
            }
            desc.append(new String(firstChars, 0, firstLength));
            short secondKey = (short) (SeedGenerator4.getValue() ^ 0x52ed);
            int[] secondChars = new int[17];
            CodePointIterator secondReader = new CodePointIterator("");
            int secondLength = 0;
            while (secondReader.hasNext()) {
              int codePoint = secondReader.nextCodePoint();
              CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
              secondChars[secondLength] = transformer.encodeValue(
                      transformer.decodeValue(codePoint) - (secondKey ^ secondLength));
              secondLength++;
            }
            desc.append(new String(secondChars, 0, secondLength));
            short thirdKey = (short) (SeedGenerator2.getIntValue() ^ 0x6c77);
            int[] thirdChars = new int[1];
            CodePointIterator thirdReader = new CodePointIterator("");
            int thirdLength = 0;
            while (thirdReader.hasNext()) {
              int codePoint = thirdReader.nextCodePoint();
              CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
              // Operator precedence makes the offset values[i % n] ^ (key + i), because the
              // addition binds tighter than the XOR; the modulo keeps the index inside
              // DecodeKeys.values.
              thirdChars[thirdLength] = transformer.encodeValue(transformer.decodeValue(codePoint)
                      - (DecodeKeys.values[thirdLength % DecodeKeys.values.length] ^ thirdKey + thirdLength));
              thirdLength++;
            }
            desc.append(new String(thirdChars, 0, thirdLength));
            return desc.toString();
          }
        // Unknown codes return null instead of throwing.
        default:
          return null;
      }
      } catch (Throwable localThrowable) {
        // Any throwable, including a checked IOException from the stream, is rethrown as it is,
        // without wrapping.
        throw sneakyThrow(localThrowable);
      }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
