/*
 * Abstract base for a Gson-serializable value whose subclasses supply name, config, item list and
 * handle. The static methods route through create to build either a default builder with an empty
 * extension list or a Gson type adapter for Chapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class ConfigAdapter implements ResultProvider2 {

    protected ConfigAdapter() {
    }

    public static ProfileBuilder getFactory() {
        return (ProfileBuilder) create(167572);
    }

    public static TypeAdapter<ConfigAdapter> typeAdapter(final Gson gson) {
        return (TypeAdapter) create(77537, gson);
    }

    /**
     * Picks a case by the opcode's remainder against a seed-derived divisor. An unmatched
     * remainder returns null, which the casting callers pass on as null.
     */
    public static Object create(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 5:
                return new TransactionBuilder().withExtensions(Collections.emptyList());
            case 6: {
                Gson gson = (Gson) args[0];
                return new Chapter.GsonTypeAdapter(gson);
            }
            default:
                return null;
        }
    }

    public abstract String getName();

    public abstract ProfileBuilder getConfig();

    public abstract List<SerializableInfo> listItems();

    public abstract AppDescriptor getHandle();

    public abstract Object execute(int opcode, Object... args);
}
