/*
 * Abstract Gson-mapped value type that exposes extensions, metadata and a label. Its static
 * builder and adapter factories both go through handle, which decides what to build from the
 * remainder of a fixed id over a value derived from KeyProvider2's seed.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public abstract class SerializableInfo {

    public static Object handle(int id, Object... args) {
        if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) == 6){
            return new OperationBuilder()
                    .setPolicy(AuthContext.DEFAULT_POLICY)
                    .setSteps(Collections.emptyList());
        } else if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) == 7){
            Gson gson = (Gson) args[0];
            return new ListedPayload.GsonTypeAdapter(gson);
        }
        // Any remainder other than the two handled ones returns null, so the casting callers
        // builder and adapter then return null as well.
        return null;
    }

    protected SerializableInfo() {
    }

    public static ChallengeBuilder3 builder() {
        return (ChallengeBuilder3) handle(190082);
    }

    public static TypeAdapter<SerializableInfo> adapter(Gson gson) {
        return (TypeAdapter<SerializableInfo>) handle(110051, gson);
    }

    @SerializedName("exts")
    public abstract List<HeaderEntry> getExtensions();

    public abstract AuthContext getMeta();

    public abstract String getLabel();

    public String getName() {
        return getLabel();
    }

    public abstract Object dispatch(int id, Object... args);
}
