/*
 * Defines an AuthRequest subtype whose constructor forwards a descriptor, a label and an extended
 * config list to AuthRequest, and a Gson TypeAdapter for AuthRequest. The adapter writes those
 * three values as a JSON object under field names computed at call time. It reads such an object
 * back through a builder from BaseOperationResult.getDefault. The nested AppDescriptor, String and
 * List adapters come from the shared Gson on first use and are cached in volatile fields that
 * reading and writing both reuse.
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

final class RedeemResult extends AuthRequest {

  RedeemResult(AppDescriptor facetId, String succeedLabel, List<ExtendedConfig> extendedConfig) {
    super(facetId, succeedLabel, extendedConfig);
  }

  static final class GsonTypeAdapter extends TypeAdapter<AuthRequest> {
    private final Gson gson;
    /**
     * Volatile so an adapter cached by one thread is visible to others. Two threads may still both
     * fetch it, and the later write simply replaces the field.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<AppDescriptor> bean_adapter;
    private volatile TypeAdapter<List<ExtendedConfig>> list_extendedConfig_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /** Invokes the member selected by the given code. */
    public Object dispatch(int code, Object... args) {
      try {
        // Two codes lead to each direction: 1 or 4 reads and 2 or 5 writes. 2190 returns toString,
        // and any other reduced code returns null.
        switch (code % (PrimarySeed.value() ^ 0xed2504f1)) {
          case 1:
          case 4:
            return readRequest((JsonReader) args[0]);
          case 2:
          case 5:
            writeRequest((JsonWriter) args[0], (AuthRequest) args[1]);
            return null;
          case 2190:
            return toString();
          default:
            return null;
        }
      } catch (Throwable thrown) {
        // Rethrows the caught Throwable unwrapped, including a checked IOException from reading or
        // writing, even though dispatch declares no checked exceptions.
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public void write(JsonWriter jsonWriter, AuthRequest b) throws IOException {
      writeRequest(jsonWriter, b);
    }

    @SuppressWarnings("unchecked")
    public void writeRequest(JsonWriter jsonWriter, AuthRequest b) throws IOException {
      // A null request becomes JSON null, not an empty object, which mirrors readRequest turning
      // JSON null back into null.
      if (b == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      short seed = (short) (FieldSeed.value() ^ 0xffffd9bb);
      int[] codePoints = new int[6];
      CodePointCursor cursor = new CodePointCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
        // This first name shifts each code point back by seed XOR position, not by seed plus
        // position.
        codePoints[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed ^ length));
        length++;
      }
      // Each name is written before its null check, so every non-null request produces an object
      // with all three members, any of which may hold null.
      jsonWriter.name(new String(codePoints, 0, length));
      if (b.getHandle() == null) {
        jsonWriter.nullValue();
      }
       else {
        TypeAdapter<AppDescriptor> bean_adapter = this.bean_adapter;
        // The volatile field is copied to a local first, so it is read once and written at most
        // once per call.
        if (bean_adapter == null) {
          bean_adapter = gson.getAdapter(AppDescriptor.class);
          this.bean_adapter = bean_adapter;
        }
        bean_adapter.write(jsonWriter, b.getHandle());
      }
      seed = (short) (LabelSeed.value() ^ 0x49d1);
      codePoints = new int[8];
      cursor = new CodePointCursor("");
      length = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
        codePoints[length] = codec.fromIndex(codec.toIndex(codePoint)
            - (KeyTable.KEY[length % KeyTable.KEY.length] ^ seed + length));
        length++;
      }
      jsonWriter.name(new String(codePoints, 0, length));
      if (b.getLabel() == null) {
        jsonWriter.nullValue();
      }
       else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, b.getLabel());
      }
      seed = (short) (PrimarySeed.value() ^ 0x12f1);
      codePoints = new int[10];
      cursor = new CodePointCursor("");
      length = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
        codePoints[length] = codec.fromIndex(seed + seed + seed + length + codec.toIndex(codePoint));
        length++;
      }
      jsonWriter.name(new String(codePoints, 0, length));
      if (b.getItems() == null) {
        jsonWriter.nullValue();
      }
       else {
        TypeAdapter<List<ExtendedConfig>> list_extendedConfig_adapter = this.list_extendedConfig_adapter;
        if (list_extendedConfig_adapter == null) {
          // getParameterized keeps ExtendedConfig as the element type, so Gson serializes the
          // elements with their own adapter; the unchecked cast depends on this token.
          list_extendedConfig_adapter = (TypeAdapter<List<ExtendedConfig>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, ExtendedConfig.class));
          this.list_extendedConfig_adapter = list_extendedConfig_adapter;
        }
        list_extendedConfig_adapter.write(jsonWriter, b.getItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public AuthRequest read(JsonReader jsonReader) throws IOException {
      return readRequest(jsonReader);
    }

    @SuppressWarnings("unchecked")
    public AuthRequest readRequest(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      JsonReader object = jsonReader;
      object.beginObject();
      OperationBuilder6 builder0 = BaseOperationResult.getDefault();
      while (object.hasNext()) {
        String name = object.nextName();
        // A JSON null for any member is consumed and ignored, so the builder keeps its existing
        // value for that field.
        if (object.peek() == JsonToken.NULL) {
          object.nextNull();
          continue;
        }
        // Names are tried in order: the AppDescriptor key, then the String key, then the list key.
        // Each candidate key is rebuilt on every pass of the loop.
        if (FieldNameDecoder.decode("", (short) (TokenSeed.value() ^ 0x3061),
            (short) (TokenSeed.value() ^ 0x7413)).equals(name)) {
          TypeAdapter<AppDescriptor> bean_adapter = this.bean_adapter;
          if (bean_adapter == null) {
            bean_adapter = gson.getAdapter(AppDescriptor.class);
            this.bean_adapter = bean_adapter;
          }
          builder0.withPolicy(bean_adapter.read(object));
          continue;
        }
        short seed = (short) (NameSeed.value() ^ 0x69a8);
        short step = (short) (NameSeed.value() ^ 0x3db2);
        int[] codePoints = new int[8];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          codePoints[length] = codec.fromIndex(codec.toIndex(codePoint)
              - (KeyTable.KEY[length % KeyTable.KEY.length] ^ length * step + seed));
          length++;
        }
        if (new String(codePoints, 0, length).equals(name)) {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            string_adapter = gson.getAdapter(String.class);
            this.string_adapter = string_adapter;
          }
          builder0.withName(string_adapter.read(object));
          continue;
        }
        seed = (short) (TokenSeed.value() ^ 0x5dad);
        step = (short) (TokenSeed.value() ^ 0x33aa);
        codePoints = new int[10];
        cursor = new CodePointCursor("");
        length = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          codePoints[length] = codec.fromIndex(seed + length + codec.toIndex(codePoint) + step);
          length++;
        }
        if (new String(codePoints, 0, length).equals(name)) {
          TypeAdapter<List<ExtendedConfig>> list_extendedConfig_adapter = this.list_extendedConfig_adapter;
          if (list_extendedConfig_adapter == null) {
            list_extendedConfig_adapter = (TypeAdapter<List<ExtendedConfig>>) gson.getAdapter(
                TypeToken.getParameterized(List.class, ExtendedConfig.class));
            this.list_extendedConfig_adapter = list_extendedConfig_adapter;
          }
          builder0.withItems(list_extendedConfig_adapter.read(object));
          continue;
        }
        // A member that matches none of the three names is skipped along with its whole value, so
        // extra fields do not break parsing.
        object.skipValue();
      }
      object.endObject();
      return (AuthRequest) builder0.getConfig();
    }

    @Override
    public String toString() {
      // The result joins three pieces in order: a decoded prefix, a name built by the loop below,
      // and a decoded suffix.
      StringBuilder text = new StringBuilder()
          .append(LabelDecoder.decode("", (short) (NameSeed.value() ^ 0x5782),
              (short) (NameSeed.value() ^ 0x4b6b)));
      short seed = (short) (PrimarySeed.value() ^ 0x31f9);
      int[] codePoints = new int[20];
      CodePointCursor cursor = new CodePointCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
        codePoints[length] = codec.fromIndex((seed ^ length) + codec.toIndex(codePoint));
        length++;
      }
      return text.append(new String(codePoints, 0, length))
          .append(TitleDecoder.decode("", (short) (PrimarySeed.value() ^ 0x27a1),
              (short) (PrimarySeed.value() ^ 0x2444))).toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
