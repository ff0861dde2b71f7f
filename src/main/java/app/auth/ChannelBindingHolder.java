/*
 * Wraps a SerializableConfig in a ValueWrapper and provides a Gson TypeAdapter that writes and
 * reads it as a JSON object with one property. write emits that property with the settings
 * serialized by Gson's own SerializableConfig adapter. read walks the object, passes the matching
 * property to the same adapter and skips the rest. Both paths share one lazily cached delegate
 * adapter, and a JSON null maps to null in both directions.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unchecked")
public final class ChannelBindingHolder extends ValueWrapper {

  public ChannelBindingHolder(SerializableConfig settings) {
    super(settings);
  }

  static final class GsonTypeAdapter extends TypeAdapter<MessageBase> {
    private final Gson gson;
    // Lazily created
    private volatile TypeAdapter<SerializableConfig> delegateAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, MessageBase value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        out.beginObject();
        // the property name is decoded at runtime
        short key = (short) (ConstantPool.nextInt2() ^ 0x13fb);
        // The property name is built per character from a ConstantPool-derived key and the index,
        // then passed to out.name before the value.
        int[] chars = new int[22];
        CodePointReader nameReader = new CodePointReader("");
        int count = 0;
        while (nameReader.hasMore()) {
          int codePoint = nameReader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + count));
          count++;
        }
        out.name(new String(chars, 0, count));
        // Null settings are still written under the name as an explicit JSON null, so the object
        // always carries that one property.
        if (value.getSettings() == null) {
          out.nullValue();
        } else {
          // Reads the field once into a local so that the null check and the later use see the
          // same reference.
          TypeAdapter delegate = delegateAdapter;
          if (delegate == null) {
            delegate = gson.getAdapter(SerializableConfig.class);
            delegateAdapter = delegate;
          }
          delegate.write(out, value.getSettings());
        }
        out.endObject();
      }
    }

    @Override
    public MessageBase read(final JsonReader reader) throws IOException {
      MessageBase value = null;
      // A top-level JSON null is consumed and yields null instead of a holder.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return value;
      }
      reader.beginObject();
      SerializableConfig settings = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null property values are consumed and skipped, so a null settings property leaves
        // settings null without calling the delegate.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Only the property whose name equals this StringDecoderB result is read as settings; if
        // that property appears twice, the later value wins.
        if (StringDecoderB.decode("", (short) (KeyProviderB.getIntValue() ^ 0xd94)).equals(_name)) {
          TypeAdapter delegate = delegateAdapter;
          if (delegate == null) {
            delegate = gson.getAdapter(SerializableConfig.class);
            delegateAdapter = delegate;
          }
          settings = (SerializableConfig) delegate.read(reader);
          continue;
        }
        // Unknown properties are skipped with skipValue, so extra JSON fields do not make the read
        // fail.
        reader.skipValue();
      }
      reader.endObject();
      // A missing settings property still produces a holder, with null settings.
      value = new ChannelBindingHolder(settings);
      return value;
    }

    @Override public String toString() {
      // Concatenates three pieces built at runtime: two from inline loops keyed by
      // KeyProviderD.getConstant() and a third from LookupStringDecoderB.
      StringBuilder builder = new StringBuilder();
      short key = (short) (KeyProviderD.getConstant() ^ 0x10e5);
      short offset = (short) (KeyProviderD.getConstant() ^ 0x5002);
      int[] chars = new int[12];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasMore()) {
        int codePoint = reader.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) - offset);
        count++;
      }
      builder.append(new String(chars, 0, count));
      short key1 = (short) (KeyProviderD.getConstant() ^ 0x6217);
      int[] chars1 = new int[19];
      CodePointReader reader1 = new CodePointReader("");
      int count1 = 0;
      while (reader1.hasMore()) {
        int codePoint = reader1.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        chars1[count1] = codec.decodeChar(key1 + key1 + count1 + codec.encodeChar(codePoint));
        count1++;
      }
      builder.append(new String(chars1, 0, count1));
      builder.append(LookupStringDecoderB.decodeString("", (short) (ConfigValues.randomInt() ^ 0x725e)));
      return builder.toString();
    }
  }
}
