/*
 * Converts Token values to and from JSON objects through Gson, using four fields: a long, an int,
 * a boolean and a string. The outer class only passes its four constructor values to BaseValue.
 * The nested adapter does the JSON work, and its read and write share lazily filled delegate
 * adapters. Each field name is built at runtime by decoder helpers or by per-character loops, so
 * no name appears as a literal. read matches incoming names against the same four decoded names in
 * the order they are written.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class CacheEntry2 extends BaseValue {
  CacheEntry2(long timestamp, int code, boolean enabled, String description) {
    super(timestamp, code, enabled, description);
  }

  /**
   * Serves one Gson instance and asks that instance for the delegate adapters that read and write
   * the four primitive-like values.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Token> {
    private final Gson gson;
    /**
     * Each cache starts null and is filled the first time read or write needs it. The fields are
     * volatile so other threads see the stored adapter; if two threads race, the only cost is a
     * repeated getAdapter lookup.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Token read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Token instead of an object, mirroring how write handles a null
      // Token.
      JsonToken jsonToken = jsonReader.peek();
      if (JsonToken.NULL == jsonToken) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder collects values as names match. A field that is absent or skipped leaves the
      // builder's default in place.
      RequestBuilder15 jsonObject = Token.create();
      while (jsonReader.hasNext()) {
        String nextName = jsonReader.nextName();
        // A null-valued field is consumed and dropped, so it reads the same as a missing one.
        if (JsonToken.NULL == jsonReader.peek()) {
          jsonReader.nextNull();
          continue;
        }
        // The expected name is decoded again for every field in the loop. The comparison runs
        // against nextName, so a field whose name is not exactly equal falls through to the next
        // check.
        if (MethodNameDecoder.decodeString("",(short)(KeyProviderD.getIntValue()^0x16b),(short)(KeyProviderD.getIntValue()^0x3b52)).equals(nextName)) {
          TypeAdapter<Long> typeAdapter = this.longAdapter;
          if (typeAdapter == null) {
            this.longAdapter = typeAdapter = (TypeAdapter<Long>) this.gson.getAdapter(Long.class);
          }
          Long orderId = typeAdapter.read(jsonReader);
          jsonObject.setTimeout(orderId);
          continue;
        }
        if (EnvironmentChecker.decodeText("",(short)(ConfigValues.randomInt()^0x4802)).equals(nextName)) {
          TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
          if (typeAdapter2 == null) {
            this.integerAdapter = typeAdapter2 = (TypeAdapter<Integer>) this.gson.getAdapter(Integer.class);
          }
          Integer orderState = typeAdapter2.read(jsonReader);
          jsonObject.setCount(orderState);
          continue;
        }
        // Decodes the third field name character by character
        short shift = (short) (SeedProvider.getIntValue() ^ 0x4329);
        // The buffer holds at most 21 code points. Because this block sits inside the loop, it
        // runs again for every field that did not match the first two names.
        int[] chars = new int[21];
        GlyphReader glyphReader = new GlyphReader("");
        int length = 0;
        while (glyphReader.hasMore()) {
          int current = glyphReader.next();
          GlyphCodec codec = GlyphCodec.forChar(current);
          // Each code point is lowered by three times shift plus its own index, so its position
          // matters. At index 0 the subtraction is 3*shift; at index 2 it is 3*shift+2.
          chars[length] = codec.encode(codec.decode(current) - (shift + shift + shift + length));
          length++;
        }
        if (new String(chars, 0, length).equals(nextName)) {
          TypeAdapter<Boolean> typeAdapter4 = this.booleanAdapter;
          if (typeAdapter4 == null) {
            this.booleanAdapter = typeAdapter4 = (TypeAdapter<Boolean>) this.gson.getAdapter(Boolean.class);
          }
          Boolean tradable = typeAdapter4.read(jsonReader);
          jsonObject.setFlag(tradable);
          continue;
        }
        if (LookupStrings.decodeWithShift("",(short)((KeyProviderB.getIntValue()^0x820))).equals(nextName)) {
          TypeAdapter<String> typeAdapter5 = this.stringAdapter;
          if (typeAdapter5 == null) {
            this.stringAdapter = typeAdapter5 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
          }
          String asset = typeAdapter5.read(jsonReader);
          jsonObject.setName(asset);
          continue;
        }
        // Any name that matches none of the four is skipped, so extra fields in the input do not
        // cause a failure.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      // build runs only after endObject, so the reader is positioned past this object when the
      // Token is returned.
      return jsonObject.build();

    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Token order) throws IOException {
      if (order == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes the four names in the same order that read checks for them.
      jsonWriter.beginObject();
      short base = (short) (KeyProviderD.getIntValue() ^ 0x5b29);
      short step = (short) (KeyProviderD.getIntValue() ^ 0x7e41);
      int[] chars = new int[17];
      GlyphReader glyphReader = new GlyphReader("");
      int length = 0;
      while (glyphReader.hasMore()) {
        int current = glyphReader.next();
        GlyphCodec codec = GlyphCodec.forChar(current);
        int value = codec.decode(current);
        // Here + binds tighter than ^, so the key entry is XORed with (2*base + length*step)
        // before the decoded value is added. At index 3 that is key[3] ^ (2*base + 3*step).
        chars[length] = codec.encode((CipherKey.values[length % CipherKey.values.length] ^ base + base + length * step) + value);
        length++;
      }
      jsonWriter.name(new String(chars, 0, length));
      TypeAdapter<Long> typeAdapter = this.longAdapter;
      if (typeAdapter == null) {
        this.longAdapter = typeAdapter = (TypeAdapter<Long>) this.gson.getAdapter(Long.class);
      }
      typeAdapter.write(jsonWriter, order.getExpiresAtMillis());
      short offset = (short) (OffsetProvider.getIntValue() ^ 0x1004);
      short factor = (short) (OffsetProvider.getIntValue() ^ 0x6b63);
      int[] chars1 = new int[24];
      GlyphReader glyphReader1 = new GlyphReader("");
      int length1 = 0;
      while (glyphReader1.hasMore()) {
        int current = glyphReader1.next();
        GlyphCodec codec = GlyphCodec.forChar(current);
        chars1[length1] = codec.encode(codec.decode(current)
            - (CipherKey.values[length1 % CipherKey.values.length] ^ length1 * factor + offset));
        length1++;
      }
      jsonWriter.name(new String(chars1, 0, length1));
      TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
      if (typeAdapter2 == null) {
        this.integerAdapter = typeAdapter2 = (TypeAdapter<Integer>) this.gson.getAdapter(Integer.class);
      }
      typeAdapter2.write(jsonWriter, order.getLifetime());
      jsonWriter.name(NameDecoder.decode("",
          (short) (MaskProvider.getIntValue() ^ 0xffff9f8d), (short) (MaskProvider.getIntValue() ^ 0xffff92b7)));
      TypeAdapter<Boolean> typeAdapter4 = this.booleanAdapter;
      if (typeAdapter4 == null) {
        this.booleanAdapter = typeAdapter4 = (TypeAdapter<Boolean>) this.gson.getAdapter(Boolean.class);
      }
      typeAdapter4.write(jsonWriter, order.isRenewable());
      short mask = (short) (MaskProvider.getIntValue() ^ 0xffffa098);
      short multiplier = (short) (MaskProvider.getIntValue() ^ 0xffffdc6b);
      int[] chars2 = new int[8];
      GlyphReader glyphReader2 = new GlyphReader("");
      int length2 = 0;
      while (glyphReader2.hasMore()) {
        int current = glyphReader2.next();
        GlyphCodec codec = GlyphCodec.forChar(current);
        // Here * binds first, giving (length2*multiplier) ^ mask, which is then added to the
        // decoded value.
        chars2[length2] = codec.encode((length2 * multiplier ^ mask) + codec.decode(current));
        length2++;
      }
      jsonWriter.name(new String(chars2, 0, length2));
      // A null type still produces its key with an explicit null. read skips that null, so the
      // builder keeps its default.
      if (order.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> typeAdapter5 = this.stringAdapter;
        if (typeAdapter5 == null) {
          this.stringAdapter = typeAdapter5 = (TypeAdapter<String>) this.gson.getAdapter(String.class);
        }
        typeAdapter5.write(jsonWriter, order.getType());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // The result is fixed text assembled from three decoded pieces and includes no Token data.
      StringBuilder builder = new StringBuilder()
          .append(LookupStrings.decodeWithTwoShifts("",
              (short) (KeyProviderB.getIntValue() ^ 0x16f5), (short) (KeyProviderB.getIntValue() ^ 0x828)));
      short base = (short) (MaskProvider.getIntValue() ^ 0xffffbf47);
      int[] chars = new int[34];
      GlyphReader glyphReader = new GlyphReader("");
      int length = 0;
      while (glyphReader.hasMore()) {
        int current = glyphReader.next();
        GlyphCodec codec = GlyphCodec.forChar(current);
        int value = codec.decode(current);
        // This uses the same precedence as in write: key ^ (2*base + length), then the decoded
        // value is added.
        chars[length] = codec.encode((CipherKey.values[length % CipherKey.values.length] ^ base + base + length) + value);
        length++;
      }
      return builder.append(new String(chars, 0, length))
          .append(TextDecoder.decode("", (short) (SaltProvider.getIntValue() ^ 0xffff81ef),
              (short) (SaltProvider.getIntValue() ^ 0xffff9bc7))).toString();
    }
  }
}
