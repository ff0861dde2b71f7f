/*
 * Declares a config with active and enabled flags plus static factories: dispatchStatic maps
 * seed-reduced id 6 to a new FlagBuilder and 7 to a BooleanFlagsSettings Gson adapter built from
 * the supplied Gson; other remainders give null.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SerializableConfig {
    public abstract Object dispatch(int id, Object... params);

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public static ToggleSettings createDefault() {
        return (ToggleSettings) dispatchStatic(65032);
    }

    public static TypeAdapter<SerializableConfig> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(102548, gson);
    }

    public static Object dispatchStatic(int id, Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 6:
                return new FlagBuilder();
            case 7: {
                Gson gson = (Gson) params[0];
                return new BooleanFlagsSettings.GsonTypeAdapter(gson);
            }
            default:
                return null;
        }
    }
}
