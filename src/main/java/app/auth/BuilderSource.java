/*
 * Abstract model bound to JSON through Gson, with a status, a payload, a version and a raw
 * uafRequest string that subclasses supply. Each public operation passes a fixed integer selector
 * that is reduced modulo a value derived from KeyProvider2.getSeed(), and the remainder picks the
 * branch. fetchItems hands the raw request string to a ConfigReader, which parses it into
 * ResultAdapter items. The static side returns a builder or a Gson TypeAdapter in the same way.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.List;

public abstract class BuilderSource {

    public abstract String getStatus();

    public abstract BuilderBase getPayload();

    public abstract Integer getVersion();

    /**
     * SerializedName ties this getter to the JSON key uafRequest.
     */
    @SerializedName("uafRequest")
    public abstract String getUafRequest();

    /**
     * Returns whatever route yields, which is null when the reduced selector misses case 1.
     */
    public List<ResultAdapter> fetchItems(ConfigReader reader) throws IOException {
        return (List<ResultAdapter>)route(240097, new Object[]{reader});
    }

    public static BuilderBase createFactory() {
        return (BuilderBase)BuilderSource.dispatchStatic(57531);
    }

    /**
     * Case 8 returns a new OperationBuilder7. Case 9 expects a Gson in args[0] and wraps it in a
     * SessionRecordAdapter type adapter. Any other remainder returns null, and the callers' casts
     * pass that null on.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 8: {
                return new OperationBuilder7();
            }
            case 9: {
                Gson gson = (Gson) args[0];
                return new SessionRecordAdapter.GsonTypeAdapter(gson);
            }
            default: {
                return null;
            }
        }
    }

    public static TypeAdapter<BuilderSource> adapter(Gson gson) {
        return (TypeAdapter)BuilderSource.dispatchStatic(60033, new Object[]{gson});
    }

    /**
     * Rethrows any Throwable unchecked: T is inferred as RuntimeException at the call site, so an
     * IOException from readList leaves route without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T)ex;
    }

    public Object dispatch(int selector, Object... args) {
        return route(selector, args);
    }

    private Object route(int selector, Object... args) {
        Object obj = null;
        ConfigReader reader = null;
        try {
            switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    reader = (ConfigReader) args[0];
                    // Parses the uafRequest text into a list of ResultAdapter elements using the
                    // supplied reader.
                    obj = reader.readList(this.getUafRequest(), ResultAdapter.class);
                    return obj;
                }
                default: {
                    break;
                }
            }
            return obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    protected BuilderSource() {
    }
}
