/*
 * Holds a credential made of options, a label and a value through AbstractCredential, and its
 * nested Gson TypeAdapter turns PayloadAdapter objects into JSON and back. Each public adapter
 * method passes a fixed operation code to handle, whose remainder modulo a seed-derived divisor
 * picks the branch. Reading walks one JSON object, feeds the properties it recognises into a
 * SessionBuilder3 and builds the result. Writing emits three named properties in a fixed order.
 * The String and AuthKey delegate adapters are fetched from the Gson instance on first use and
 * cached in fields that both directions share.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class JsonEntry extends AbstractCredential {
  JsonEntry(AuthKey opts, String label, String value) {
    super(opts, label, value);
  }

  /**
   * Delegate adapters are looked up on the Gson passed to the constructor, so nested types follow
   * that Gson's registered adapters.
   */
  static final class GsonTypeAdapter extends TypeAdapter<PayloadAdapter> {
    private final Gson gson;

    /**
     * Filled lazily by whichever branch needs it first. Volatile makes a value set on one thread
     * visible to others, and a race only causes a repeated lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    private volatile TypeAdapter<AuthKey> recordAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PayloadAdapter object) throws IOException {
      handle(142562, new Object[]{jsonWriter, object});
    }

    @Override
    public PayloadAdapter read(JsonReader jsonReader) throws IOException {
      return (PayloadAdapter) handle(195082, new Object[]{jsonReader});
    }

    public void writeValue(JsonWriter jw,PayloadAdapter val) throws IOException {
      handle(195080, new Object[]{jw,val});
    }

    public PayloadAdapter readValue(JsonReader jr) throws IOException {
      return (PayloadAdapter) handle(240097, new Object[]{jr});
    }

    @Override
    public String toString() {
      return (String) handle(74719, new Object[]{});
    }

    public Object dispatch(int p, Object... args) {
      return handle(p, args);
    }

    // Routes an operation code to the matching operation; field names are decoded at runtime.
    private Object handle(int p, Object[] args) {
      // Every throwable, including IOException from the reader or writer, goes through rethrow and
      // escapes unchanged rather than wrapped.
      try {
        // A remainder with no case returns null, which means a null result for reads and nothing
        // written for writes.
        switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
          case 5: {
            JsonWriter jw = (JsonWriter) args[0];
            PayloadAdapter val = (PayloadAdapter) args[1];
            writeValue(jw,val);
            return null;
          }
          case 1: {
            JsonReader jr = (JsonReader) args[0];
            // A JSON null is consumed and produces a null PayloadAdapter instead of an object.
            if (jr.peek() == JsonToken.NULL) {
              jr.nextNull();
              return null;
            }
            jr.beginObject();
            // Properties go into a builder, so their order in the JSON does not matter and an
            // absent property is simply never set.
            SessionBuilder3 builder = PayloadAdapter.getFactory();
            while (jr.hasNext()) {
              String attributeName = jr.nextName();
              // A property whose value is null is consumed and skipped, leaving that builder field
              // unset.
              if (jr.peek() == JsonToken.NULL) {
                jr.nextNull();
                continue;
              }
              // The options property name comes from TextUnmasker; on a match the value is parsed
              // as an AuthKey through the cached adapter.
              if (TextUnmasker.unmask("", (short) (SeedGenerator3.getSeed() ^ 0x4505)).equals(attributeName)) {
                if (this.recordAdapter == null) {
                  this.recordAdapter = this.gson.getAdapter(AuthKey.class);
                }
                builder.setOptions(this.recordAdapter.read(jr));
                continue;
              }
              // Builds the second property name one code point at a time. Each character's codec
              // index is lowered by twice the key plus its position, so position 2 is lowered by
              // 2*key+2, and is then mapped back through the same codec.
              short nameKey = (short) (SeedGenerator3.getSeed() ^ 0x5a25);
              int[] nameCodes = new int[7];
              CodePointIterator nameChars = new CodePointIterator("");
              int nameLength = 0;
              while (nameChars.hasNext()) {
                int codePoint = nameChars.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                nameCodes[nameLength] = codec.fromIndex(codec.toIndex(codePoint) - (nameKey + nameKey + nameLength));
                nameLength++;
              }
              if (new String(nameCodes, 0, nameLength).equals(attributeName)) {
                if (this.stringAdapter == null) {
                  this.stringAdapter = this.gson.getAdapter(String.class);
                }
                // A matching property is read as a string and stored as the builder's name.
                builder.setName(this.stringAdapter.read(jr));
                continue;
              }
              // The third name uses two keys from ShiftSeed; a matching value is read as a string
              // and becomes the aaid.
              if (TextUnmasker.unmaskPaired("", (short) (ShiftSeed.getSeed() ^ 0x3d0e),
                  (short) (ShiftSeed.getSeed() ^ 0x6711)).equals(attributeName)) {
                if (this.stringAdapter == null) {
                  this.stringAdapter = this.gson.getAdapter(String.class);
                }
                builder.setAaid(this.stringAdapter.read(jr));
                continue;
              }
              // An unrecognised property is skipped whole, nested objects and arrays included, so
              // extra fields do not break parsing.
              jr.skipValue();
            }
            jr.endObject();
            // The object is closed before build, leaving the reader positioned after it.
            return builder.build();
          }
          case 2: {
            JsonWriter jw = (JsonWriter) args[0];
            PayloadAdapter val = (PayloadAdapter) args[1];
            // A null payload is written as JSON null with no object around it.
            if (val == null) {
              jw.nullValue();
              return null;
            }
            jw.beginObject();
            // The options name shifts each codec index by KEY[position mod KEY length] XOR
            // (position*step + key), since ^ binds looser than * and +.
            short optionsKey = (short) (OffsetSeed.getSeed() ^ 0x4397);
            short optionsStep = (short) (OffsetSeed.getSeed() ^ 0x1d07);
            int[] optionsCodes = new int[2];
            CodePointIterator optionsChars = new CodePointIterator("");
            int optionsLength = 0;
            while (optionsChars.hasNext()) {
              int codePoint = optionsChars.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              optionsCodes[optionsLength] = codec.fromIndex(codec.toIndex(codePoint)
                  - (KeyTable.KEY[optionsLength % KeyTable.KEY.length] ^ optionsLength * optionsStep + optionsKey));
              optionsLength++;
            }
            jw.name(new String(optionsCodes, 0, optionsLength));
            // Null options are written as an explicit null rather than being left out, so the
            // property name still appears in the output.
            if (val.getOptions() == null) {
              jw.nullValue();
            } else {
              if (this.recordAdapter == null) {
                this.recordAdapter = this.gson.getAdapter(AuthKey.class);
              }
              this.recordAdapter.write(jw, val.getOptions());
            }
            short labelKey = (short) (ShiftSeed.getSeed() ^ 0x340d);
            short labelOffset = (short) (ShiftSeed.getSeed() ^ 0x1c9a);
            int[] labelCodes = new int[7];
            CodePointIterator labelChars = new CodePointIterator("");
            int labelLength = 0;
            while (labelChars.hasNext()) {
              int codePoint = labelChars.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              // The label name adds key, position and offset to each codec index. For position 3
              // that is key+3+offset.
              labelCodes[labelLength] = codec.fromIndex(labelKey + labelLength + codec.toIndex(codePoint) + labelOffset);
              labelLength++;
            }
            jw.name(new String(labelCodes, 0, labelLength));
            if (val.getLabel() == null) {
              jw.nullValue();
            } else {
              if (this.stringAdapter == null) {
                this.stringAdapter = this.gson.getAdapter(String.class);
              }
              this.stringAdapter.write(jw, val.getLabel());
            }
            short valueKey = (short) (MaskSeed.getSeed() ^ 0x241a);
            short valueStep = (short) (MaskSeed.getSeed() ^ 0x5ab8);
            int[] valueCodes = new int[15];
            CodePointIterator valueChars = new CodePointIterator("");
            int valueLength = 0;
            while (valueChars.hasNext()) {
              int codePoint = valueChars.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              // The value name adds (position*step) XOR key to each codec index, because * binds
              // tighter than ^.
              valueCodes[valueLength] = codec.fromIndex((valueLength * valueStep ^ valueKey) + codec.toIndex(codePoint));
              valueLength++;
            }
            jw.name(new String(valueCodes, 0, valueLength));
            if (val.getValue() == null) {
              jw.nullValue();
            } else {
              if (this.stringAdapter == null) {
                this.stringAdapter = this.gson.getAdapter(String.class);
              }
              this.stringAdapter.write(jw, val.getValue());
            }
            // The properties come out in the order options, label, value, whatever order the
            // reader expects.
            jw.endObject();
            return null;
          }
          case 4: {
            JsonReader jr = (JsonReader) args[0];
            return readValue(jr);
          }
          case 2190: {
            // toString joins three pieces: a head built from code points, a TextDecoder result
            // from two SaltSeed keys, and a tail built the same way as the head.
            StringBuilder sb = new StringBuilder();
            short headKey = (short) (SeedGenerator3.getSeed() ^ 0x1ec9);
            int[] headCodes = new int[12];
            CodePointIterator headChars = new CodePointIterator("");
            int headLength = 0;
            while (headChars.hasNext()) {
              int codePoint = headChars.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              int index = codec.toIndex(codePoint);
              // The head shifts each index by KEY[position mod KEY length] XOR (2*headKey +
              // position).
              headCodes[headLength] = codec.fromIndex((KeyTable.KEY[headLength % KeyTable.KEY.length] ^ headKey + headKey + headLength) + index);
              headLength++;
            }
            sb.append(new String(headCodes, 0, headLength))
                .append(TextDecoder.decode("", (short) (SaltSeed.getSeed() ^ 0xffff87f4),
                    (short) (SaltSeed.getSeed() ^ 0xffffd509)));
            short tailKey = (short) (ShiftSeed.getSeed() ^ 0x3fc);
            short tailStep = (short) (ShiftSeed.getSeed() ^ 0x788f);
            int[] tailCodes = new int[1];
            CodePointIterator tailChars = new CodePointIterator("");
            int tailLength = 0;
            while (tailChars.hasNext()) {
              int codePoint = tailChars.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              int index = codec.toIndex(codePoint);
              // The tail uses KEY XOR (2*tailKey + position*tailStep) as its shift.
              tailCodes[tailLength] = codec.fromIndex((KeyTable.KEY[tailLength % KeyTable.KEY.length] ^ tailKey + tailKey + tailLength * tailStep)
                  + index);
              tailLength++;
            }
            return sb.append(new String(tailCodes, 0, tailLength)).toString();
          }
        }
        return null;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw rethrow(...), and the method
      // never returns normally.
      throw (T) thrown;
    }
  }
}
