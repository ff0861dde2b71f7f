package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Abstract base for JSON models. Its static helpers supply a default builder and a Gson
 * TypeAdapter through dispatchModel, which picks a NamedValueBuilder or a
 * UserProfileHolder.GsonTypeAdapter by opcode remainder. Subclasses supply describe and their own
 * dispatch.
 */
public abstract class JsonModel2 {

    protected JsonModel2() {
    }

    public static ResultBuilder defaultInstance() {
        return (ResultBuilder) dispatchModel(97543);
    }

    public static TypeAdapter<JsonModel2> typeAdapter(final Gson gson) {
        return (TypeAdapter<JsonModel2>) dispatchModel(95043, gson);
    }

    public static Object dispatchModel(final int opCode, Object... args) {
        switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 4:
                return new NamedValueBuilder();
            case 5:
                // args[0] must be the Gson instance that typeAdapter passes in; the adapter is
                // built around it.
                final Gson gson = (Gson) args[0];
                return new UserProfileHolder.GsonTypeAdapter(gson);
            default:
                return null;
        }
    }

    public abstract String describe();

    public abstract Object dispatch(final int opCode, Object... args);
}
