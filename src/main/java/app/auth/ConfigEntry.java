/*
 * Serializes and deserializes AaidResponse objects as JSON objects through a Gson TypeAdapter
 * nested in a TrustedFacetValue subclass. Each public method of the adapter forwards to one
 * private dispatch, whose case is chosen by the remainder of its call code. Case 1 reads an object
 * field by field into a builder, case 2 writes four named fields in a fixed order, and a further
 * case assembles a piece of text. Adapters for String, List<String> and List<KeyedRecord> are
 * looked up lazily from the shared Gson instance and cached in volatile fields, where both the
 * reading and the writing paths reuse them.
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

final class ConfigEntry extends TrustedFacetValue {

  /**
   * Passes all four values to TrustedFacetValue unchanged and adds no state of its own.
   */
  ConfigEntry(String appId, List<String> aaids, String facetId, List<KeyedRecord> aaidAndKeyIds) {
    super(appId, aaids, facetId, aaidAndKeyIds);
  }

  /**
   * The adapter is raw, so write accepts any Object; case 2 casts it to AaidResponse, and any
   * other type fails there with a ClassCastException.
   */
  static final class GsonTypeAdapter extends TypeAdapter {
    /**
     * Supplies every nested adapter, so it must be non-null by the first read or write that
     * reaches a lookup.
     */
    private final Gson gson;
    /**
     * Each cache stays null until first use. Two threads racing on a first call may both look the
     * adapter up, and the later store simply overwrites the earlier one.
     */
    private volatile TypeAdapter<String      > stringAdapter          ;
    private volatile TypeAdapter<List<String>>      listOfStringsAdapter;
    private volatile TypeAdapter<List<KeyedRecord>> listOfItemsAdapter ;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    public @Override String toString() {
      return (String) dispatch(154751);
    }

    public @Override void write(final JsonWriter writer, final Object value) throws IOException {
      dispatch(215091, writer, value);
    }

    public @Override Object read(final JsonReader in) throws IOException {
      return dispatch(177575, in);
    }

    public void writeRecord(final JsonWriter writer, final AaidResponse value) throws IOException {
      dispatch(215088, writer, value);
    }

    public AaidResponse readRecord(final JsonReader in) throws IOException {
      return (AaidResponse) dispatch(232594, in);
    }

    public Object invokeDispatch(int code, Object... args) {
      return dispatch(code, args);
    }

    // The call code is reduced by a runtime seed to select the operation.
    private Object dispatch(int code, Object... args) {
      try {
        // A remainder with no case falls to default and returns null, so read then yields null and
        // write emits nothing at all.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
          // Reads one JSON object. A top-level JSON null is consumed and gives a null result
          // instead of an empty record.
          case 1: {
            JsonReader in = (JsonReader) args[0];
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              return null;
            }
            in.beginObject();
            RequestBuilder6 builder = AaidResponse.create();
            while (in.hasNext()) {
              String name = in.nextName();
              // A null value under any key is consumed and skipped, so the builder keeps its own
              // default for that field instead of receiving null.
              if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
              }
              // The hash picks a candidate key cheaply and equals confirms it, because two
              // different names can share a hash. Field 0 is the string list, field 1 the
              // keyed-record list, and -1 means neither.
              int hashCode = name.hashCode();
              int field;
              if (hashCode != 2986299) {
                if (hashCode == 267447630 && name.equals(KeyCipher.decode("",
                    (short) (SeedPool.getSeed() ^ 0x7cbc), (short) (SeedPool.getSeed() ^ 0x6fc1)))) {
                  field = 1;
                } else {
                  field = -1;
                }
              } else if (name.equals(NameCipher.decode("", (short) (SeedTable.getSeed() ^ 0x4715)))) {
                field = 0;
              } else {
                field = -1;
              }
              if (field == 0) {
                TypeAdapter adapter = listOfStringsAdapter;
                if (adapter == null) {
                  adapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                  listOfStringsAdapter = adapter;
                }
                builder.withTags((List) adapter.read(in));
                continue;
              }
              if (field == 1) {
                TypeAdapter adapter = listOfItemsAdapter;
                if (adapter == null) {
                  adapter = gson.getAdapter(TypeToken.getParameterized(List.class, KeyedRecord.class));
                  listOfItemsAdapter = adapter;
                }
                builder.withEntries((List) adapter.read(in));
                continue;
              }
              // A key matching neither list is compared in turn against two more decoded names,
              // whose String values go to withName and withLabel.
              short nameKey = (short) (SeedStore.getSeed() ^ 0xffffd477);
              short nameStep = (short) (SeedStore.getSeed() ^ 0xffffb864);
              int[] nameChars = new int[4];
              // Each code point is shifted down by (index * step) XOR key, with both values taken
              // from a seed. With key 5 and step 2, the code point at index 3 moves down by 6 XOR
              // 5, which is 3.
              CodePointReader nameReader = new CodePointReader("");
              int nameCount = 0;
              while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                nameChars[nameCount] = shifter.fromValue(shifter.toValue(codePoint) - (nameCount * nameStep ^ nameKey));
                nameCount++;
              }
              if (new String(nameChars, 0, nameCount).equals(name)) {
                TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                  adapter = gson.getAdapter(String.class);
                  stringAdapter = adapter;
                }
                builder.withName((String) adapter.read(in));
                continue;
              }
              short labelKey = (short) (SeedSlot.getSeed() ^ 0x3395);
              int[] labelChars = new int[8];
              CodePointReader labelReader = new CodePointReader("");
              int labelCount = 0;
              while (labelReader.hasNext()) {
                int codePoint = labelReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                labelChars[labelCount] = shifter.fromValue(shifter.toValue(codePoint) - (labelKey ^ labelCount));
                labelCount++;
              }
              if (new String(labelChars, 0, labelCount).equals(name)) {
                TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                  adapter = gson.getAdapter(String.class);
                  stringAdapter = adapter;
                }
                builder.withLabel((String) adapter.read(in));
                continue;
              }
              // Keys matching none of the four names are skipped, together with any nested value,
              // so unexpected fields do not stop parsing.
              in.skipValue();
            }
            // Runs only once hasNext reports false, which means the closing brace is next; calling
            // it any earlier would throw.
            in.endObject();
            return builder.build();
          }
          // Writes the label, the string list, the status and the keyed-record list, in that order
          // and always under the same four names.
          case 2: {
            JsonWriter writer = (JsonWriter) args[0];
            AaidResponse value = (AaidResponse) args[1];
            // A null record becomes JSON null rather than an empty object.
            if (value == null) {
              writer.nullValue();
              return null;
            }
            writer.beginObject();
            writer.name(TextCipher.decode("", (short) (SeedTable.getSeed() ^ 0x7a76)));
            // A null property is written as an explicit null. Whether that name and null pair
            // survive depends on the JsonWriter's serializeNulls setting.
            if (value.getAaidLabel() == null) {
              writer.nullValue();
            } else {
              TypeAdapter adapter = stringAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                stringAdapter = adapter;
              }
              adapter.write(writer, value.getAaidLabel());
            }
            short key = (short) (SeedBox.getSeed() ^ 0x4f04);
            short shift = (short) (SeedBox.getSeed() ^ 0x7447);
            int[] chars = new int[4];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharShifter shifter = CharShifter.of(codePoint);
              // The shift here is linear: with key 1 and shift 2, the code point at index 3 moves
              // down by (1 + 3) + 2, which is 6.
              chars[count] = shifter.fromValue(shifter.toValue(codePoint) - (key + count) - shift);
              count++;
            }
            writer.name(new String(chars, 0, count));
            if (value.getAaids() == null) {
              writer.nullValue();
            } else {
              TypeAdapter adapter = listOfStringsAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                listOfStringsAdapter = adapter;
              }
              adapter.write(writer, value.getAaids());
            }
            writer.name(TextMask.decode("", (short) (SeedTable.getSeed() ^ 0x7cf4)));
            if (value.getAaidStatus() == null) {
              writer.nullValue();
            } else {
              TypeAdapter adapter = stringAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                stringAdapter = adapter;
              }
              adapter.write(writer, value.getAaidStatus());
            }
            writer.name(LabelCipher.decode("", (short) (SeedStore.getSeed() ^ 0xffff8f50)));
            if (value.getAaidAndKeyIds() == null) {
              writer.nullValue();
            } else {
              TypeAdapter adapter = listOfItemsAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(TypeToken.getParameterized(List.class, KeyedRecord.class));
                listOfItemsAdapter = adapter;
              }
              adapter.write(writer, value.getAaidAndKeyIds());
            }
            writer.endObject();
            return null;
          }
          // Cases 4 and 5 do no JSON work themselves; they call readRecord and writeRecord, and
          // each of those dispatches again with its own code.
          case 4:
            return readRecord((JsonReader) args[0]);
          case 5:
            writeRecord((JsonWriter) args[0], (AaidResponse) args[1]);
            return null;
          case 2190: {
            // Joins two decoded pieces with a decoded tail. The tail buffer holds one code point,
            // so the tail has at most one.
            StringBuilder builder = new StringBuilder()
                .append(StringCipher.decode("", (short) (SeedStore.getSeed() ^ 0xffffd834)))
                .append(StringMask.decode("", (short) (SeedCache.getSeed() ^ 0xffffa9a4)));
            short key = (short) (SeedBox.getSeed() ^ 0xa29);
            int[] chars = new int[1];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharShifter shifter = CharShifter.of(codePoint);
              chars[count] = shifter.fromValue(shifter.toValue(codePoint) - (key + count));
              count++;
            }
            return builder.append(new String(chars, 0, count)).toString();
          }
          default:
            return null;
        }
      } catch (Throwable thrown) {
        // Any Throwable, including an IOException from the reader or writer, passes through
        // rethrow unchanged, so read and write still surface it as declared.
        throw rethrow(thrown);
      }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast throws the original object. Because the method returns
      // RuntimeException, callers can write throw rethrow(...) and the compiler treats that branch
      // as ending there.
      throw (T) thrown;
    }

  }

}
