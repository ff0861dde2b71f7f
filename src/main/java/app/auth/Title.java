/*
 * Title is a NamedValue2 whose name and value come from describe and describeDetails, and its
 * nested Gson adapter writes a RequestPayload as a two-property JSON object and reads one back
 * through an OperationDraft from RequestPayload.newDefault(). Every adapter entry point passes a
 * fixed code to one private dispatch method, where the reduced code picks reading, writing or
 * building a text. One String adapter, fetched from the shared Gson on first use, serves both
 * properties.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class Title extends NamedValue2 {
  Title(String second, String third) {
    super(second, third);
  }

  /**
   * Raw TypeAdapter, so write accepts any Object and casts it to RequestPayload, failing with
   * ClassCastException for other types.
   */
  static final class GsonTypeAdapter extends TypeAdapter {

    /**
     * Shared by both properties and filled on first use; volatile lets other threads sharing this
     * instance see a stored adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    // The operation code is reduced by a runtime key before it selects the operation
    private Object dispatch(int opcode, Object... args) {
      // Exceptions from any case, IOException from the stream included, leave through rethrow
      // unchanged.
      try {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
          case 1: {
            JsonReader jsonReader = (JsonReader) args[0];
            // A JSON null in place of the whole object yields null, not a built payload.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              return null;
            }
            jsonReader.beginObject();
            OperationDraft builder = RequestPayload.newDefault();
            while (jsonReader.hasNext()) {
              String name = jsonReader.nextName();
              // A null property value is consumed and skipped, so the draft is not called for it.
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
              }
              // The first name is rebuilt each time a property is read: every index moves down by
              // the key plus the position and up by the offset, so position 3 shifts by offset -
              // key - 3.
              short fieldKey = (short)(ConstantsA.constant() ^ 0x55c7);
              short fieldOffset = (short)(ConstantsA.constant() ^ 0x579);
              int[] fieldChars = new int[5];
              CodePointReader fieldInput = new CodePointReader("");
              int fieldLength = 0;
              while (fieldInput.hasNext()) {
                int codePoint = fieldInput.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                fieldChars[fieldLength] = codec.fromIndex(codec.toIndex(codePoint) - (fieldKey + fieldLength) + fieldOffset);
                fieldLength++;
              }
              if (new String(fieldChars, 0, fieldLength).equals(name)) {
                // One read of the field into a local keeps the null check and the use on the same
                // reference; racing first calls may both fetch it, and the later store wins.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                  stringAdapter = gson.getAdapter(String.class);
                  this.stringAdapter = stringAdapter;
                }
                builder.withDescription(stringAdapter.read(jsonReader));
                continue;
              }
              // The second name is compared only when the first did not match, and its value goes
              // to withTitle.
              if (ServiceProbe.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xfffff2b0)).equals(name)) {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                  stringAdapter = gson.getAdapter(String.class);
                  this.stringAdapter = stringAdapter;
                }
                builder.withTitle(stringAdapter.read(jsonReader));
                continue;
              }
              // Any other property, nested values included, is skipped whole.
              jsonReader.skipValue();
            }
            jsonReader.endObject();
            // build runs after the closing brace is consumed, leaving the reader just past this
            // object.
            return builder.build();
          }
          case 2: {
            JsonWriter jsonWriter = (JsonWriter) args[0];
            // The cast precedes the null check, so a null object is written as JSON null.
            RequestPayload object = (RequestPayload) args[1];
            if (object == null) {
              jsonWriter.nullValue();
              return null;
            }

            jsonWriter.beginObject();
            // The first written property carries describeDetails, with an explicit null when that
            // is null.
            jsonWriter.name(BuildTextHelper.buildText("", (short)(SeedGenerator2.getIntValue() ^ 0x3b5b), (short)(SeedGenerator2.getIntValue() ^ 0x13ef)));
            if (object.describeDetails() == null) {
              jsonWriter.nullValue();
            } else {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              stringAdapter.write(jsonWriter, object.describeDetails());
            }
            // The second name adds (position * step) ^ key to each index, since * binds before ^.
            short nameKey = (short)(SeedGenerator.getSeedInt() ^ 0xfffffcfc);
            short nameStep = (short)(SeedGenerator.getSeedInt() ^ 0xffffefa2);
            int[] nameChars = new int[4];
            CodePointReader nameInput = new CodePointReader("");
            int nameLength = 0;
            while (nameInput.hasNext()) {
              int codePoint = nameInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              nameChars[nameLength] = codec.fromIndex((nameLength * nameStep ^ nameKey) + codec.toIndex(codePoint));
              nameLength++;
            }
            jsonWriter.name(new String(nameChars, 0, nameLength));
            // The second property carries describe, again with an explicit null for a null value.
            if (object.describe() == null) {
              jsonWriter.nullValue();
            } else {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              stringAdapter.write(jsonWriter, object.describe());
            }
            jsonWriter.endObject();
            return null;
          }
          // Cases 4 and 5 hand off to readPayload and writePayload, which reenter this method with
          // their own codes.
          case 4:
            return readPayload((JsonReader) args[0]);
          case 5:
            writePayload((JsonWriter) args[0], (RequestPayload) args[1]);
            return null;
          // Builds a text from three decoded segments sized for 12, 35 and 1 code points, each
          // with its own keys.
          case 2190: {
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short)(SeedGenerator3.getSeed() ^ 0x2a69);
            short prefixOffset = (short)(SeedGenerator3.getSeed() ^ 0x48c);
            int[] prefixChars = new int[12];
            CodePointReader prefixInput = new CodePointReader("");
            int prefixLength = 0;
            while (prefixInput.hasNext()) {
              int codePoint = prefixInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              prefixChars[prefixLength] = codec.fromIndex(prefixKey + prefixLength + codec.toIndex(codePoint) - prefixOffset);
              prefixLength++;
            }
            builder.append(new String(prefixChars, 0, prefixLength));
            short middleKey = (short)(EntropySource.randomInt() ^ 0x6f60);
            short middleStep = (short)(EntropySource.randomInt() ^ 0x27a2);
            int[] middleChars = new int[35];
            CodePointReader middleInput = new CodePointReader("");
            int middleLength = 0;
            while (middleInput.hasNext()) {
              int codePoint = middleInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              int index = codec.toIndex(codePoint);
              // + and * bind before ^, so each index gains mask ^ (2 * key + position * step); the
              // position modulo the table length walks the masks cyclically.
              middleChars[middleLength] = codec.fromIndex((MaskTable.masks[middleLength % MaskTable.masks.length] ^ middleKey + middleKey + middleLength * middleStep)
                  + index);
              middleLength++;
            }
            builder.append(new String(middleChars, 0, middleLength));
            short suffixKey = (short)(SeedGenerator.getSeedInt() ^ 0xffffb334);
            short suffixStep = (short)(SeedGenerator.getSeedInt() ^ 0xffffea5f);
            int[] suffixChars = new int[1];
            CodePointReader suffixInput = new CodePointReader("");
            int suffixLength = 0;
            while (suffixInput.hasNext()) {
              int codePoint = suffixInput.nextCodePoint();
              CharCodec codec = CharCodec.forChar(codePoint);
              // The suffix subtracts mask ^ (position * step + key) from each index.
              suffixChars[suffixLength] = codec.fromIndex(codec.toIndex(codePoint)
                  - (MaskTable.masks[suffixLength % MaskTable.masks.length] ^ suffixLength * suffixStep + suffixKey));
              suffixLength++;
            }
            return builder.append(new String(suffixChars, 0, suffixLength)).toString();
          }
          // Remainders with no case give null.
          default:
            return null;
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Each override passes only its arguments and a fixed code; the remainder of that code in
     * dispatch picks the case that runs.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
      return dispatch(40020, jsonReader);
    }

    @Override
    public String toString() {
      return (String) dispatch(29701);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
      dispatch(20013, jsonWriter, object);
    }

    public RequestPayload readPayload(JsonReader jsonReader) throws IOException {
      return (RequestPayload) dispatch(202582, jsonReader);
    }

    /**
     * Lets callers run dispatch with any code and arguments; a wrong argument type surfaces as
     * ClassCastException thrown as is.
     */
    public Object invoke(int opcode, Object... args) {
      return dispatch(opcode, args);
    }

    public void writePayload(JsonWriter jsonWriter, RequestPayload object) throws IOException {
      dispatch(55024, jsonWriter, object);
    }

    /**
     * T is inferred as RuntimeException and the cast is erased, so checked exceptions leave
     * unwrapped; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * The name is the describe text, the property the adapter writes second.
   */
  @Override
  public String getName() {
    return describe();
  }

  /**
   * The value is the describeDetails text, the property the adapter writes first.
   */
  @Override
  public String getValue() {
    return describeDetails();
  }
}
