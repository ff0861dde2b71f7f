/*
 * Defines ValuePair2, a pair of two short values built on ShortPair, and a Gson TypeAdapter that
 * writes and reads such pairs as a JSON object with two named fields. Field names are produced at
 * runtime by decoder helpers rather than stored as literals. The adapter shares one lazily fetched
 * Short adapter between write and read, and reading tolerates missing, null and unknown fields.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ValuePair2 extends ShortPair {
  public ValuePair2(short firstValue, short secondValue) {
    super(firstValue, secondValue);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ShortPair2> {
    private final Gson gson;

    /**
     * Filled on first use from gson.getAdapter(Short.class) and then reused. volatile makes a
     * stored adapter visible to other threads, though two threads may each fetch one before either
     * stores it.
     */
    private volatile TypeAdapter<Short> shortAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public void write(JsonWriter jsonWriter, ShortPair2 object) throws IOException {
      // A null pair is written as JSON null rather than an empty object, which matches read
      // returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The first field name is decoded from its encoded code points
      short nameBase = (short) (NameSeed.value() ^ 0x2495);
      short nameStep = (short) (NameSeed.value() ^ 0x391f);
      int[] nameCodePoints = new int[5];
      CodePointIterator nameIterator = new CodePointIterator("");
      int nameLength = 0;
      // Each code point is shifted back by the position times nameStep, XORed with nameBase. The
      // buffer holds at most 5 code points.
      while (nameIterator.hasNext()) {
        int codePoint = nameIterator.nextCodePoint();
        CodePointMapper mapper = CodePointMapper.of(codePoint);
        nameCodePoints[nameLength] = mapper.fromValue(mapper.toValue(codePoint) - (nameLength * nameStep ^ nameBase));
        nameLength++;
      }
      jsonWriter.name(new String(nameCodePoints, 0, nameLength));
      TypeAdapter<Short> shortTypeAdapter = shortAdapter;
      if (shortTypeAdapter == null) {
        shortTypeAdapter = gson.getAdapter(Short.class);
        shortAdapter = shortTypeAdapter;
      }
      shortTypeAdapter.write(jsonWriter, object.firstValue());
      jsonWriter.name(TokenDecoder.decode("", (short)(FieldSeed.value() ^ 0x8ce)));
      shortTypeAdapter = shortAdapter;
      if (shortTypeAdapter == null) {
        shortTypeAdapter = gson.getAdapter(Short.class);
        shortAdapter = shortTypeAdapter;
      }
      shortTypeAdapter.write(jsonWriter, object.secondValue());
      jsonWriter.endObject();
    }

    public ShortPair2 read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both values default to 0, so a field that is absent or explicitly null leaves 0 in place.
      // An object holding only the second name, with value 7, reads as (0, 7).
      short orDefault_firstValue = 0;
      short orDefault_secondValue = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if (PhraseDecoder.decode("", (short)(KeySeed.value() ^ 0x6681), (short)(KeySeed.value() ^ 0x4639)).equals(_name)) {
          TypeAdapter<Short> shortTypeAdapter = shortAdapter;
          if (shortTypeAdapter == null) {
            shortTypeAdapter = gson.getAdapter(Short.class);
            shortAdapter = shortTypeAdapter;
          }
          orDefault_firstValue = shortTypeAdapter.read(jsonReader);
          continue;
        }
        if (WordDecoder.decode("", (short)(RootSeed.value() ^ 0x821), (short)(RootSeed.value() ^ 0x5bc6)).equals(_name)) {
          TypeAdapter<Short> shortTypeAdapter = shortAdapter;
          if (shortTypeAdapter == null) {
            shortTypeAdapter = gson.getAdapter(Short.class);
            shortAdapter = shortTypeAdapter;
          }
          orDefault_secondValue = shortTypeAdapter.read(jsonReader);
          continue;
        }
        // The value under any name that matches neither field is skipped, so extra properties do
        // not break reading.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new ValuePair2(orDefault_firstValue, orDefault_secondValue);
    }

    @Override
    public String toString() {
      return TextDecoder.decode("", (short)(NameSeed.value() ^ 0xda2), (short)(NameSeed.value() ^ 0x4c92))
          + LiteralDecoder.decode("", (short)(SuffixSeed.value() ^ 0xffff87f6), (short)(SuffixSeed.value() ^ 0xffffc342))
          + SymbolDecoder.decode("\r", (short)(KeySeed.value() ^ 0x4459));
    }
  }
}
