/*
 * Defines PageRecord, which only forwards its four values to OperationDescriptor, and a Gson
 * adapter that turns DispatchBase values into JSON objects and back. Every public adapter method
 * passes a fixed id and its arguments to one private selector. The selector reduces the id modulo
 * a seed-derived divisor and runs the matching case: reading, writing, delegating to readValue or
 * writeValue, or building a label string. Property names are computed at runtime from CharMapper
 * transforms and decoder classes rather than held as literals. Nested Descriptor, AppDescriptor
 * and String values go through adapters fetched lazily from the Gson instance and cached in
 * volatile fields.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state or behaviour of its own; the constructor hands config, name, description and
 * settings to OperationDescriptor unchanged.
 */
final class PageRecord extends OperationDescriptor {
   PageRecord(AppDescriptor config, String name, String description, Descriptor settings) {
      super(config, name, description, settings);
   }

   /**
    * Raw TypeAdapter, so read returns Object and write accepts Object; the selector casts the
    * written value to DispatchBase, so any other type fails with a ClassCastException that is
    * rethrown as is.
    */
   static final class GsonTypeAdapter extends TypeAdapter {
      /**
       * Each delegate starts null and is filled from gson.getAdapter on first need; later uses
       * reuse the stored field instead of asking Gson again.
       */
      private volatile TypeAdapter<Descriptor> itemAdapter;
      private volatile TypeAdapter<AppDescriptor> dataAdapter;
      private volatile TypeAdapter<String> stringAdapter;
      /**
       * Source of every delegate adapter; it is set once in the constructor and never replaced.
       */
      private final Gson gson;

      public GsonTypeAdapter(Gson gson) {
         this.gson = gson;
      }

      // Every operation is routed through one selector, reduced by a key computed at runtime.
      private Object dispatch(int id, Object... args) {
         try {
            // The remainder picks the case, so which case an id reaches depends on
            // SeedGenerator3.getSeed(); an id whose remainder matches no case falls to default and
            // yields null.
            switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
               JsonReader reader = (JsonReader) args[0];
               // A top-level JSON null is consumed and mapped to a null result before any object
               // is expected.
               if (reader.peek() == JsonToken.NULL) {
                  reader.nextNull();
                  return null;
               }

               reader.beginObject();
               // Parsing starts from default values, so a property that is absent, null or
               // unrecognised leaves its default in place.
               OperationBuilder11 builder = DispatchBase.getDefaults();

               while (reader.hasNext()) {
                  String name = reader.nextName();
                  // A null property value is consumed and ignored rather than passed to a setter.
                  if (reader.peek() == JsonToken.NULL) {
                     reader.nextNull();
                     continue;
                  }

                  name.hashCode();
                  // Property names are decoded at runtime.
                  short key = (short) (FieldSeed.getSeed() ^ 0x2d08);
                  int[] codePoints = new int[6];
                  CodePointCursor cursor = new CodePointCursor("");
                  int length = 0;
                  while (cursor.hasMore()) {
                     int codePoint = cursor.nextCodePoint();
                     CharMapper mapper = CharMapper.of(codePoint);
                     // Each code point is mapped to its CharMapper value, lowered by three times
                     // key plus its index, then mapped back; at index 2 the subtracted amount is
                     // 3*key+2.
                     codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + length));
                     length++;
                  }

                  // Names are tested in a fixed order, and the first match consumes the value and
                  // moves to the next property; a property repeated in the input calls its setter
                  // again with the later value.
                  if (new String(codePoints, 0, length).equals(name)) {
                     TypeAdapter adapter = this.dataAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(AppDescriptor.class);
                        this.dataAdapter = adapter;
                     }

                     // The AppDescriptor delegate reads the whole nested value, leaving the reader
                     // at the next name.
                     builder.setCallback((AppDescriptor) adapter.read(reader));
                     continue;
                  }

                  // The other three names come from different decoders with their own seed-derived
                  // keys; a match reads the value with the String or Descriptor delegate into
                  // origin, facet id or policy.
                  if (KeyDecoder.decode("", (short) (TextSeed.getSeed() ^ 0xfffffe3a)).equals(name)) {
                     TypeAdapter adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     builder.setOrigin((String) adapter.read(reader));
                     continue;
                  }

                  if (KeyDecoder.decodePair("",
                        (short) (FieldSeed.getSeed() ^ 0x5bcf), (short) (FieldSeed.getSeed() ^ 0x1956)).equals(name)) {
                     TypeAdapter adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     builder.setFacetId((String) adapter.read(reader));
                     continue;
                  }

                  if (FieldNameDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x10c5)).equals(name)) {
                     TypeAdapter adapter = this.itemAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Descriptor.class);
                        this.itemAdapter = adapter;
                     }

                     builder.setPolicy((Descriptor) adapter.read(reader));
                     continue;
                  }

                  // A name matching none of the four is dropped together with its whole value,
                  // nested or not.
                  reader.skipValue();
               }

               reader.endObject();
               // The closing brace is consumed before building, so the reader is left just after
               // this object.
               return builder.build();
            }
            case 2: {
               JsonWriter writer = (JsonWriter) args[0];
               DispatchBase value = (DispatchBase) args[1];
               // A null value is written as JSON null and no object is opened.
               if (value == null) {
                  writer.nullValue();
                  return null;
               }

               writer.beginObject();
               // The first name is built like the read side but adds offset, index and shift; at
               // index 3 the added amount is configOffset+3+configShift.
               short configOffset = (short) (ConfigSeed.getSeed() ^ 0x3cee);
               short configShift = (short) (ConfigSeed.getSeed() ^ 0x4f52);
               int[] configName = new int[6];
               CodePointCursor configCursor = new CodePointCursor("");
               int configLength = 0;
               while (configCursor.hasMore()) {
                  int codePoint = configCursor.nextCodePoint();
                  CharMapper mapper = CharMapper.of(codePoint);
                  configName[configLength] = mapper.fromValue(configOffset + configLength + mapper.toValue(codePoint) + configShift);
                  configLength++;
               }

               writer.name(new String(configName, 0, configLength));
               // Unlike reading, null fields are emitted as explicit JSON nulls, so every written
               // object carries all four properties in the order config, name, description,
               // settings.
               if (value.getConfig() == null) {
                  writer.nullValue();
               } else {
                  TypeAdapter adapter = this.dataAdapter;
                  if (adapter == null) {
                     adapter = this.gson.getAdapter(AppDescriptor.class);
                     this.dataAdapter = adapter;
                  }

                  adapter.write(writer, value.getConfig());
               }

               writer.name(LabelDecoder.decode("", (short) (NameSeed.getSeed() ^ 0x110b),
                     (short) (NameSeed.getSeed() ^ 0x4129)));
               if (value.getName() == null) {
                  writer.nullValue();
               } else {
                  TypeAdapter adapter = this.stringAdapter;
                  if (adapter == null) {
                     adapter = this.gson.getAdapter(String.class);
                     this.stringAdapter = adapter;
                  }

                  adapter.write(writer, value.getName());
               }

               short descriptionKey = (short) (DescriptionSeed.getSeed() ^ 0x20c5);
               int[] descriptionName = new int[8];
               CodePointCursor descriptionCursor = new CodePointCursor("");
               int descriptionLength = 0;
               while (descriptionCursor.hasMore()) {
                  int codePoint = descriptionCursor.nextCodePoint();
                  CharMapper mapper = CharMapper.of(codePoint);
                  // The added amount is the key XORed with the index, so index 0 adds
                  // descriptionKey and index 1 adds descriptionKey^1.
                  descriptionName[descriptionLength] = mapper.fromValue((descriptionKey ^ descriptionLength) + mapper.toValue(codePoint));
                  descriptionLength++;
               }

               writer.name(new String(descriptionName, 0, descriptionLength));
               if (value.getDescription() == null) {
                  writer.nullValue();
               } else {
                  TypeAdapter adapter = this.stringAdapter;
                  if (adapter == null) {
                     adapter = this.gson.getAdapter(String.class);
                     this.stringAdapter = adapter;
                  }

                  adapter.write(writer, value.getDescription());
               }

               short settingsMask = (short) (SettingsSeed.getSeed() ^ 0xffffa0d2);
               short settingsStep = (short) (SettingsSeed.getSeed() ^ 0xfffffbed);
               int[] settingsName = new int[6];
               CodePointCursor settingsCursor = new CodePointCursor("");
               int settingsLength = 0;
               while (settingsCursor.hasMore()) {
                  int codePoint = settingsCursor.nextCodePoint();
                  CharMapper mapper = CharMapper.of(codePoint);
                  // Multiplication binds tighter than ^, so index 2 subtracts
                  // (2*settingsStep)^settingsMask.
                  settingsName[settingsLength] = mapper.fromValue(mapper.toValue(codePoint) - (settingsLength * settingsStep ^ settingsMask));
                  settingsLength++;
               }

               writer.name(new String(settingsName, 0, settingsLength));
               if (value.getSettings() == null) {
                  writer.nullValue();
               } else {
                  TypeAdapter adapter = this.itemAdapter;
                  if (adapter == null) {
                     adapter = this.gson.getAdapter(Descriptor.class);
                     this.itemAdapter = adapter;
                  }

                  adapter.write(writer, value.getSettings());
               }

               writer.endObject();
               return null;
            }
            // readValue and writeValue re-enter dispatch with their own ids, and the case those
            // ids reach again depends on the seed.
            case 4:
               return this.readValue((JsonReader) args[0]);
            case 5:
               this.writeValue((JsonWriter) args[0], (DispatchBase) args[1]);
               return null;
            // Concatenates three runtime-built pieces: one from a CharMapper loop that adds offset
            // and index and subtracts shift, then one from LiteralDecoder and one from
            // TextDecoder.
            case 2190: {
               StringBuilder builder = new StringBuilder();
               short offset = (short) (SeedGenerator3.getSeed() ^ 0x6ff5);
               short shift = (short) (SeedGenerator3.getSeed() ^ 0x3e2f);
               int[] codePoints = new int[12];
               CodePointCursor cursor = new CodePointCursor("");
               int length = 0;
               while (cursor.hasMore()) {
                  int codePoint = cursor.nextCodePoint();
                  CharMapper mapper = CharMapper.of(codePoint);
                  codePoints[length] = mapper.fromValue(offset + length + mapper.toValue(codePoint) - shift);
                  length++;
               }

               return builder.append(new String(codePoints, 0, length))
                     .append(LiteralDecoder.decode("",
                           (short) (LiteralSeed.getSeed() ^ 0x4b01), (short) (LiteralSeed.getSeed() ^ 0x2686)))
                     .append(TextDecoder.decode("", (short) (TextSeed.getSeed() ^ 0xffffbcfe),
                           (short) (TextSeed.getSeed() ^ 0xffffec0c))).toString();
            }
            default:
               return null;
            }
         } catch (Throwable thrown) {
            // Any failure, including IOException from the reader or writer and ClassCastException
            // from argument casts, leaves the selector as the same object, so callers see the
            // original exception type.
            throw rethrow(thrown);
         }
      }

      @Override
      public Object read(JsonReader reader) throws IOException {
         // read, write, toString, writeValue and readValue each send one fixed id; the casts in
         // toString and readValue mean the case reached must return that type or null.
         return this.dispatch(22513, reader);
      }

      @Override
      public String toString() {
         return (String) this.dispatch(69717);
      }

      @Override
      public void write(JsonWriter writer, Object value) throws IOException {
         this.dispatch(165071, writer, value);
      }

      /**
       * Exposes the selector directly, so a caller can run any case; wrong argument types surface
       * as ClassCastException, and too few arguments as ArrayIndexOutOfBoundsException.
       */
      public Object invoke(int id, Object... args) {
         return this.dispatch(id, args);
      }

      public void writeValue(JsonWriter writer, DispatchBase value) throws IOException {
         this.dispatch(155064, writer, value);
      }

      public DispatchBase readValue(JsonReader reader) throws IOException {
         return (DispatchBase) this.dispatch(97540, reader);
      }

      // Rethrows any throwable unchanged without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // T is inferred as RuntimeException at the call site, so no throws clause is required;
         // the cast is erased, the original throwable propagates, and the caller's throw only
         // tells the compiler the path ends.
         throw (T) thrown;
      }
   }
}
