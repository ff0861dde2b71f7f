/*
 * Gson adapter for InitialAuthRequest that writes an object with an optional label string and an
 * entries list. The list is first serialized to JSON text and stored as a string value, and
 * reading parses that string back into KeyEntry objects. Property names are computed at runtime by
 * shifting code points with seed values, separately on the write and read paths. The string and
 * list adapters are looked up on first use and cached.
 */
package ch.nevis.mobile.sdk.data.fidouaf.authentication;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.auth.CharCodec;
import app.auth.CodePointIterator;
import app.auth.ConfigBuilder4;
import app.auth.EntriesKeySeed;
import app.auth.EntriesNameSeed;
import app.auth.InitialAuthRequest;
import app.auth.KeyEntry;
import app.auth.LabelKeySeed;
import app.auth.LabelNameSeed;
import app.auth.StringUnmasker;

import java.io.IOException;
import java.util.List;

public final class InitialAuthRequestTypeAdapter extends TypeAdapter<InitialAuthRequest> {

    private final Gson gson;

    /**
     * Filled lazily by the synchronized getters below; access them only through those getters.
     */
    private TypeAdapter<List<KeyEntry>> listAdapter;
    private TypeAdapter<String> stringAdapter;

    public InitialAuthRequestTypeAdapter(final Gson gson) {
        this.gson = gson;
    }

    private synchronized TypeAdapter<List<KeyEntry>> getListAdapter() {
        if (listAdapter == null) {
            // The cast is needed because getParameterized returns a wildcard-typed token; it
            // builds the runtime type List<KeyEntry>.
            listAdapter = gson.getAdapter((TypeToken<List<KeyEntry>>) TypeToken.getParameterized(List.class, KeyEntry.class));
        }
        return listAdapter;
    }

    private synchronized TypeAdapter<String> getStringAdapter() {
        if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
        }
        return stringAdapter;
    }

    @Override
    public void write(final JsonWriter out, final InitialAuthRequest value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // An absent label writes no property at all, not a JSON null.
        final Optional<String> label = value.getOptionalName();
        if (label.isPresent()) {
            writeNamed(out, StringUnmasker.unmask("", (short) (LabelNameSeed.value() ^ 0x6250),
                    (short) (LabelNameSeed.value() ^ 0x1f6a)), label.get(), getStringAdapter());
        }
        // An empty entries list is omitted, so a reader sees no entries property.
        if (!value.getEntries().isEmpty()) {
            // toJson yields the list as JSON text, which is then written as one string value, not
            // a nested array.
            String listJson = getListAdapter().toJson(value.getEntries());
            final short key = (short) (EntriesNameSeed.value() ^ 0x295);
            final int[] codePoints = new int[11];
            final CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharCodec codec = CharCodec.of(codePoint);
                // Each code point becomes the codec's code plus twice the key plus its position,
                // mapped back through the same codec; the buffer holds at most 11 code points.
                codePoints[length] = codec.fromCode(key + key + length + codec.toCode(codePoint));
                length++;
            }
            writeNamed(out, new String(codePoints, 0, length), listJson, getStringAdapter());
        }
        out.endObject();
    }

    private static <T> void writeNamed(JsonWriter writer, String name, T value, TypeAdapter<T> adapter) throws IOException {
        writer.name(name);
        adapter.write(writer, value);
    }

    @Override
    public InitialAuthRequest read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Label key: each code point is shifted up by the seed plus its index.
        final short labelKeySeed = (short) (LabelKeySeed.value() ^ 0x7911);
        final int[] labelKeyCodePoints = new int[8];
        final CodePointIterator labelKeyIterator = new CodePointIterator("");
        int labelKeyLength = 0;
        while (labelKeyIterator.hasNext()) {
            final int codePoint = labelKeyIterator.next();
            final CharCodec codec = CharCodec.of(codePoint);
            labelKeyCodePoints[labelKeyLength] = codec.fromCode(labelKeySeed + labelKeyLength + codec.toCode(codePoint));
            labelKeyLength++;
        }
        final String labelKey = new String(labelKeyCodePoints, 0, labelKeyLength);

        final short entriesKeySeed = (short) (EntriesKeySeed.value() ^ 0x7bca);
        final int[] entriesKeyCodePoints = new int[11];
        final CodePointIterator entriesKeyIterator = new CodePointIterator("");
        int entriesKeyLength = 0;
        while (entriesKeyIterator.hasNext()) {
            final int codePoint = entriesKeyIterator.next();
            final CharCodec codec = CharCodec.of(codePoint);
            // Entries key: each code point is shifted down by the seed plus its index, the
            // opposite direction from the label key.
            entriesKeyCodePoints[entriesKeyLength] = codec.fromCode(codec.toCode(codePoint) - (entriesKeySeed + entriesKeyLength));
            entriesKeyLength++;
        }
        final String entriesKey = new String(entriesKeyCodePoints, 0, entriesKeyLength);

        String label = null;
        List<KeyEntry> items = null;
        in.beginObject();
        while (in.hasNext()) {
            final String propertyName = in.nextName();
            final JsonToken token = in.peek();

            // Null-valued properties are consumed and ignored, so label or items stay null just as
            // if the property were absent.
            if (JsonToken.NULL.equals(token)) {
                in.nextNull();
                continue;
            }

            if (propertyName.equals(labelKey)) {
                label = getStringAdapter().read(in);
            } else if (propertyName.equals(entriesKey)) {
                // Mirrors write: the value is read as a string, then parsed as JSON by the list
                // adapter.
                final String listJson = getStringAdapter().read(in);
                items = getListAdapter().fromJson(listJson);
            } else {
                // Unknown properties are skipped so extra fields do not break parsing.
                in.skipValue();
            }
        }
        in.endObject();

        // A missing label is passed as null to withLabel; withItems is called only when an entries
        // value was read.
        final ConfigBuilder4 builder = InitialAuthRequest.builder().withLabel(label);
        if (items != null) {
            builder.withItems(items);
        }
        return builder.build();
    }


}
