/*
 * Abstract base for models that expose a name and an identifier, with static factories that return
 * an empty CredentialPairBuilder and a Gson type adapter built on SessionToken.GsonTypeAdapter.
 * Both factories go through dispatchStatic, which picks the branch from the id's remainder and
 * returns null when no branch matches.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class JsonModel {

    /**
     * Prevents the default constructor from being public.
     */
    protected JsonModel() {
    }

    public static RequestBuilderBase emptyInstance() {
        return (RequestBuilderBase) dispatchStatic(235100);
    }

    public static TypeAdapter<JsonModel> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(140063, gson);
    }

    // Selects the operation from the remainder of the given id.
    public static Object dispatchStatic(int id, Object... args) {
        int branch = id % (DispatchSeed.value() ^ 0xed2504f1);
        Object result;
        if (branch != 6) {
            if (branch != 7) {
                return null;
            }
            Gson gson = (Gson) args[0];
            // Each call wraps the given Gson in a new adapter.
            result = new SessionToken.GsonTypeAdapter(gson);
        } else {
            result = new CredentialPairBuilder();
        }
        return result;
    }

    public abstract String name();

    public abstract Object dispatch(int id, Object... args);

    public abstract String identifier();
}
