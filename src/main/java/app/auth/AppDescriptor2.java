/*
 * Abstract value type pairing an app identifier with a list of scopes, mapped to JSON through
 * Gson. Both static factories pass a fixed call code to dispatchFactory, which reduces it modulo a
 * seed-derived divisor. A remainder of 7 builds a UafRequestWithKeys.GsonTypeAdapter from the Gson
 * instance, a remainder of 6 builds a UafRequestWithKeys from the id and scopes, and any other
 * remainder yields null.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class AppDescriptor2 {

    protected AppDescriptor2() {
    }

    @SerializedName("appID")
    public abstract String getAppId();

    @SerializedName("")
    public abstract List<String> getScopes();

    public abstract Object dispatch(int code, Object... args);

    public static TypeAdapter<AppDescriptor2> typeAdapter(Gson gson) {
        return (TypeAdapter<AppDescriptor2>) dispatchFactory(247606, gson);
    }

    public static AppDescriptor2 create(String appId, List<String> scopes) {
        return (AppDescriptor2) dispatchFactory(117553, appId, scopes);
    }

    public static Object dispatchFactory(int code, Object... args) {
        // The divisor depends on SeedGenerator3.getSeed() at run time, so the case a code reaches
        // follows that seed; an unmatched remainder returns null, which the casting factories pass
        // on unchanged.
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 7: {
                Gson gson = (Gson) args[0];
                return new UafRequestWithKeys.GsonTypeAdapter(gson);
            }
            case 6: {
                String appId = (String) args[0];
                List<String> scopes = (List<String>) args[1];
                return new UafRequestWithKeys(appId, scopes);
            }
            default:
                return null;
        }
    }
}
