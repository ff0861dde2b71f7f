package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class JsonValue {
    protected JsonValue() {
    }

    public abstract String toJson();

    public static JsonValue of(String username) {
        return (JsonValue) JsonValue.dispatchStatic(222594, username);
    }

    public static TypeAdapter<JsonValue> typeAdapter(Gson gson) {
        return (TypeAdapter<JsonValue>) JsonValue.dispatchStatic(65032, gson);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        int r = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (r) {
            case 5: {
                String username = (String) args[0];
                return new TokenValue(username);
            }
            case 6: {
                Gson gson = (Gson) args[0];
                return new TokenValue.GsonTypeAdapter(gson);
            }
            default:
                return null;
        }
    }

    public abstract Object invoke(int code, Object... args);
}
