/*
 * Converts out-of-band data between a JSON object and OutOfBandData with Gson, using three member
 * adapters that are looked up once and cached. On read, one runtime-built member name supplies the
 * status string and a second supplies a URI. Every other non-null member is gathered into a
 * JsonObject, and that object's text becomes the optional part. On write, status and URI go out
 * under runtime-built names, then the optional text is parsed back and its members are written
 * into the same object.
 */
package ch.nevis.mobile.sdk.operation.outofband;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.auth.CharCodec;
import app.auth.CodePointIterator;
import app.auth.KeyTable;
import app.auth.OutOfBandData;
import app.auth.RedeemUrlReadKey;
import app.auth.RedeemUrlWriteKey;
import app.auth.StatusReadKey;
import app.auth.StatusWriteKey;
import app.auth.StringDecoder;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

/**
 * Type adapter for the {@link OutOfBandData}.
 */
public final class NmaDataTypeAdapter extends TypeAdapter<OutOfBandData> {

    /**
     * Source of the member adapters; each is fetched from it on first use and kept in the field
     * below.
     */
    private final Gson gson;
    private TypeAdapter<String> stringAdapter;
    private TypeAdapter<URI> uriAdapter;
    private TypeAdapter<JsonElement> jsonElementAdapter;

    public NmaDataTypeAdapter(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public OutOfBandData read(final JsonReader in) throws IOException {
        return readNmaData(in);
    }

    @Override
    public void write(final JsonWriter out, final OutOfBandData value) throws IOException {
        writeNmaData(out, value);
    }

    /**
     * Reads the {@link OutOfBandData} from {@link JsonReader}.
     *
     * @param in the {@link JsonReader}
     * @return the out of band data
     * @throws IOException
     */
    public OutOfBandData readNmaData(JsonReader in) throws IOException {
        // A JSON null in place of the object gives a null result; the token is consumed so the
        // reader stays in step.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        in.beginObject();
        String status = null;
        URI redeemUrl = null;
        final JsonObject optionalData = new JsonObject();

        // Members are handled one at a time. Null-valued members are consumed and dropped, so
        // status or the URI stays null and nothing is added to the optional data.
        while (in.hasNext()) {
            final String name = in.nextName();
            final JsonToken peek = in.peek();
            if (JsonToken.NULL.equals(peek)) {
                in.nextNull();
                continue;
            }
            // The member name is compared with a name decoded at runtime; a match is read as a
            // plain string into status.
            if (name.equals(StringDecoder.decode("", (short) (StatusReadKey.get() ^ 0xfffff25c),
                    (short) (StatusReadKey.get() ^ 0xffff9b2e)))) {
                status = getStringAdapter().read(in);
                continue;
            }
            // decode the name of the redeem URL property
            final short redeemUrlBase = (short) (RedeemUrlReadKey.get() ^ 0x2071);
            final short redeemUrlStep = (short) (RedeemUrlReadKey.get() ^ 0x451c);
            final int[] redeemUrlName = new int[10];
            final CodePointIterator redeemUrlIterator = new CodePointIterator("");
            int redeemUrlLength = 0;
            // Each code point is moved back within its CharCodec index range by a KeyTable entry
            // XORed with (position × step + base), filling a ten-slot buffer.
            while (redeemUrlIterator.hasNext()) {
                final int codePoint = redeemUrlIterator.next();
                final CharCodec codec = CharCodec.of(codePoint);
                redeemUrlName[redeemUrlLength] = codec.fromIndex(codec.toIndex(codePoint)
                        - (KeyTable.values[redeemUrlLength % KeyTable.values.length] ^ redeemUrlLength * redeemUrlStep + redeemUrlBase));
                redeemUrlLength++;
            }
            // A member matching neither name is kept whole as a JsonElement, including any nested
            // structure.
            if (name.equals(new String(redeemUrlName, 0, redeemUrlLength))) {
                redeemUrl = getUriAdapter().read(in);
            } else {
                optionalData.add(name, getJsonElementAdapter().read(in));
            }
        }
        in.endObject();
        // When no unknown members were seen, the optional part is null rather than the text of an
        // empty object.
        return OutOfBandData.create()
                .withPath(status)
                .withUri(redeemUrl)
                .withHost(optionalData.isEmpty() ? null : optionalData.toString())
                .build();
    }

    /**
     * Writes the {@link OutOfBandData} to the {@link JsonWriter}.
     *
     * @param out the {@link JsonWriter}
     * @param outOfBandData the out of band data
     * @throws IOException
     */
    public void writeNmaData(JsonWriter out, OutOfBandData outOfBandData) throws IOException {
        if (outOfBandData == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        // decode the name of the status property
        final short statusBase = (short) (StatusWriteKey.get() ^ 0xffffe081);
        final short statusStep = (short) (StatusWriteKey.get() ^ 0xffffeef5);
        final int[] statusName = new int[5];
        final CodePointIterator statusIterator = new CodePointIterator("");
        int statusLength = 0;
        // Each code point's index is raised by (position × step) XORed with base; the buffer holds
        // up to five code points.
        while (statusIterator.hasNext()) {
            final int codePoint = statusIterator.next();
            final CharCodec codec = CharCodec.of(codePoint);
            statusName[statusLength] = codec.fromIndex((statusLength * statusStep ^ statusBase) + codec.toIndex(codePoint));
            statusLength++;
        }
        // Status and URI are written even when they are null, and the adapter decides how the null
        // value is written.
        writeNamedValue(out, new String(statusName, 0, statusLength), outOfBandData.getStatus(), getStringAdapter());
        // decode the name of the redeem URL property
        final short redeemUrlBase = (short) (RedeemUrlWriteKey.get() ^ 0xcbe);
        final int[] redeemUrlName = new int[10];
        final CodePointIterator redeemUrlIterator = new CodePointIterator("");
        int redeemUrlLength = 0;
        while (redeemUrlIterator.hasNext()) {
            final int codePoint = redeemUrlIterator.next();
            final CharCodec codec = CharCodec.of(codePoint);
            // Here the offset is just base XORed with position.
            redeemUrlName[redeemUrlLength] = codec.fromIndex((redeemUrlBase ^ redeemUrlLength) + codec.toIndex(codePoint));
            redeemUrlLength++;
        }
        writeNamedValue(out, new String(redeemUrlName, 0, redeemUrlLength), outOfBandData.getRedeemUrl(), getUriAdapter());
        // The optional text must parse as a JSON object. Its members are written alongside status
        // and URI, which returns them to the outer object where the read side found them.
        if (outOfBandData.getOptionalData().isPresent()) {
            final String data = outOfBandData.getOptionalData().get();
            final TypeAdapter<JsonElement> jsonElementAdapter = getJsonElementAdapter();
            final JsonObject obj = jsonElementAdapter.fromJson(data).getAsJsonObject();
            for (final Map.Entry<String, JsonElement> e : obj.entrySet()) {
                writeNamedValue(out, e.getKey(), e.getValue(), jsonElementAdapter);
            }
        }
        out.endObject();
    }

    /**
     * Synchronized, so concurrent callers fetch the adapter once and share the cached instance;
     * the two getters below work the same way.
     */
    private synchronized TypeAdapter<String> getStringAdapter() {
        if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
        }
        return stringAdapter;
    }

    private synchronized TypeAdapter<URI> getUriAdapter() {
        if (uriAdapter == null) {
            uriAdapter = gson.getAdapter(URI.class);
        }
        return uriAdapter;
    }

    private synchronized TypeAdapter<JsonElement> getJsonElementAdapter() {
        if (jsonElementAdapter == null) {
            jsonElementAdapter = gson.getAdapter(JsonElement.class);
        }
        return jsonElementAdapter;
    }

    /**
     * The type parameter ties each value to an adapter for its own type.
     */
    private static <T extends Object> void writeNamedValue(
            final JsonWriter out,
            final String name,
            final T value,
            final TypeAdapter<T> adapter) throws IOException {
        out.name(name);
        adapter.write(out, value);
    }
}
