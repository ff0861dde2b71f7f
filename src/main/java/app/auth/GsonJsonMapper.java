package app.auth;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Deserializes JSONs into given types
 */
public final class GsonJsonMapper implements ConfigReader {

    private final Gson gson;
    private final Gson prettyGson;

    public GsonJsonMapper(final Gson gson) {
        this.gson = Objects.requireNonNull(gson);
        this.prettyGson = gson.newBuilder().setPrettyPrinting().create();
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2409:
                return this.gson.toJson(args[0]);
            case 2491: {
                String json = (String) args[0];
                Objects.requireNonNull(json);
                try {
                    final JsonElement jsonElement = JsonParser.parseString(json);
                    return this.prettyGson.toJson(jsonElement);
                } catch (final JsonParseException e) {
                    throw new IllegalArgumentException(ProbeHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x5992), (short) (SeedGenerator3.getSeed() ^ 0x7EDD)) + json, e);
                }
            }
            default:
                return null;
        }
    }

    /**
     * Deserializes the JSON to a list of typed objects.
     *
     * @param json the JSON
     * @param type the type of the list elements
     * @return the list of typed objects
     */
    @Override
    public <T> List<T> readList(final String json, final Class<T> type) throws IOException {
        final TypeToken typeToken = TypeToken.getParameterized(List.class, type);
        try {
            return (List<T>) this.gson.getAdapter(typeToken).fromJson(json);
        } catch (final RuntimeException e) {
            throw new IOException(e);
        }
    }

    /**
     * Serializes an object to a JSON.
     *
     * @param object the object to serialize
     * @return the JSON
     */
    @Override
    public String format(final Object object) {
        return (String) dispatch(184982, object);
    }

    /**
     * Deserializes the JSON to a set of typed objects.
     *
     * @param json the JSON
     * @param type the type of the set elements
     * @return the set of typed objects
     */
    @Override
    public <T> Set<T> readSet(final String json, final Class<T> type) throws IOException {
        final TypeToken typeToken = TypeToken.getParameterized(Set.class, type);
        try {
            return (Set<T>) this.gson.getAdapter(typeToken).fromJson(json);
        } catch (final RuntimeException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserializes the JSON to the given type.
     *
     * @param json the JSON
     * @param type the type to deserialize into
     * @return the typed object
     */
    @Override
    public <T> T readOne(final String json, final Class<T> type) throws IOException {
        try {
            return this.gson.getAdapter(type).fromJson(json);
        } catch (final RuntimeException e) {
            throw new IOException(e);
        }
    }

    /**
     * Normalizes the JSON format by pretty printing it
     *
     * @param json the JSON
     * @return the normalized JSON
     */
    @Override
    public String normalize(final String json) {
        return (String) dispatch(82523, json);
    }

    public Object execute(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
