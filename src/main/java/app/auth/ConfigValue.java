/*
 * Abstract value built from a JSON string, whose static factories pass fixed ids to one private
 * switch keyed on the id's remainder. The branches build either a JsonWrapperType from the string
 * or a JsonWrapperType.GsonTypeAdapter around a Gson instance, and every other remainder yields
 * null. Subclasses supply dispatch and describe.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ConfigValue {

    private static Object invoke(int methodId, Object... args) {
        switch (methodId % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 5: {
                Gson gson = (Gson) args[0];
                return new JsonWrapperType.GsonTypeAdapter(gson);
            }
            case 4: {
                String json = (String) args[0];
                return new JsonWrapperType(json);
            }
            default: {
                return null;
            }
        }
    }

    protected ConfigValue() {
    }

    public static ConfigValue fromString(String json) {
        return (ConfigValue) invoke(7 + 52518, json);
    }

    public static TypeAdapter<ConfigValue> typeAdapter(Gson gson) {
        return (TypeAdapter<ConfigValue>) invoke(51 + 115000, gson);
    }

    public static Object staticDispatch(int methodId, Object... args) {
        return invoke(methodId, args);
    }

    public abstract Object dispatch(int methodId, Object... args);

    public abstract String describe();
}
