/*
 * Gson adapter that serializes a wrapper type as its inner value. Writing unwraps it with get()
 * and delegates to the adapter for V, while reading parses a V and rewraps it with the mapper. The
 * inner adapter is looked up on first use and cached. JSON null maps to a null wrapper in both
 * directions, and an IllegalArgumentException from the mapper becomes a JsonParseException
 * carrying the raw value.
 */
package ch.nevis.mobile.sdk.data;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.auth.ErrorTextSeed;
import app.auth.Mapper;
import app.auth.StringDecoder;
import app.auth.ValueSupplier4;

import java.io.IOException;
import java.util.Objects;

public class SerializedAsValueTypeAdapter<T extends ValueSupplier4<V>, V> extends TypeAdapter<T> {
    private final Gson gson;
    private final Mapper<V, T> valueConverter;
    private final TypeToken<V> typeToken;
    private TypeAdapter<V> valueAdapter;

    public SerializedAsValueTypeAdapter(final Gson gson,
                                        final Mapper<V, T> valueConverter,
                                        final TypeToken<V> typeToken) {
        this.gson = Objects.requireNonNull(gson);
        this.valueConverter = Objects.requireNonNull(valueConverter);
        this.typeToken = Objects.requireNonNull(typeToken);
    }

    /**
     * Synchronized so concurrent first uses share one cached adapter; later calls return the
     * cached instance.
     */
    private synchronized TypeAdapter<V> getValueAdapter() {
        if (valueAdapter == null) {
            valueAdapter = gson.getAdapter(typeToken);
        }
        return valueAdapter;
    }

    @Override
    public void write(final JsonWriter out, final T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        getValueAdapter().write(out, value.get());
    }

    @Override
    public T read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        final V value = getValueAdapter().read(in);
        try {
            return valueConverter.apply(value);
        } catch (IllegalArgumentException e) {
            // Wraps the mapper's rejection so Gson callers see a parse error whose message ends
            // with the offending value, keeping the original exception as cause.
            throw new JsonParseException(StringDecoder.decode("", (short) (ErrorTextSeed.value() ^ 0xffffe4f1)) + value, e);
        }
    }
}
