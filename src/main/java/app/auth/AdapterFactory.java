/*
 * Abstract factory base whose static creators route through dispatchStatic, which reduces a
 * selector modulo a value derived from SeedGenerator3 and builds either a JsonWrapper around a
 * ConfigValue or a Gson type adapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AdapterFactory {
    public abstract ConfigValue getSession();

    public abstract Object dispatch(int selector, Object... args);

    protected AdapterFactory() {
    }

    public static AdapterFactory create(ConfigValue session) {
        return (AdapterFactory) dispatchStatic(210087, session);
    }

    public static TypeAdapter<AdapterFactory> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(75034, gson);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        // Remainder 3 treats args[0] as a ConfigValue, 4 treats it as a Gson, and any other
        // remainder yields null, which the callers' casts pass through unchanged.
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (index != 3) {
            if (index == 4) {
                return new JsonWrapper.GsonTypeAdapter((Gson) args[0]);
            }
            return null;
        }
        return new JsonWrapper((ConfigValue) args[0]);
    }
}
