/*
 * Abstract base whose subclasses expose a list of KeyedRecord items. Its static methods route
 * through create to obtain either a ResultBuilder2 preset with an empty item list or a Gson type
 * adapter for CredentialResponse.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class ResultAdapter implements ConfigProvider2 {

    protected ResultAdapter() {
    }

    public static AuthRequestBuilder2 getFactory() {
        return (AuthRequestBuilder2) create(137559);
    }

    public static TypeAdapter<ResultAdapter> typeAdapter(final Gson gson) {
        return (TypeAdapter) create(130057, gson);
    }

    /**
     * Only two remainders of the opcode against the seed-derived divisor produce objects; any
     * other yields null, which the callers return after casting.
     */
    public static Object create(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 4:
                return new ResultBuilder2().withItems(Collections.emptyList());
            case 5: {
                Gson gson = (Gson) args[0];
                return new CredentialResponse.GsonTypeAdapter(gson);
            }
            default:
                return null;
        }
    }

    public abstract List<KeyedRecord> listItems();

    public abstract Object execute(int opcode, Object... args);
}
