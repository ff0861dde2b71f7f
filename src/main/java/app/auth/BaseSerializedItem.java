/*
 * Abstract Gson-serialized item whose subclasses supply a name and a target, mapped to the JSON
 * keys "name" and "target". The Optional getters go through dispatch, which wraps each value with
 * Optional.ofNullable, so a null name or target becomes an empty Optional instead of null. Static
 * helpers go through dispatchStatic to build a type adapter from the given Gson and a pre-filled
 * AuthRequestBuilder9.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public abstract class BaseSerializedItem implements SigningDispatchInfo {
    protected BaseSerializedItem() {
    }

    public static TypeAdapter<BaseSerializedItem> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(97547, gson);
    }

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("target")
    public abstract String getTarget();

    public static UriBuilder2 getFactory() {
        return (UriBuilder2) dispatchStatic(142564);
    }

    public Optional<String> getOptionalName() {
        return (Optional) dispatch(115049);
    }

    public Optional<String> getOptionalTarget() {
        return (Optional) dispatch(150064);
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key: 3 wraps the name, 4 wraps the target.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 4:
                return Optional.ofNullable(this.getTarget());
            case 3:
                return Optional.ofNullable(this.getName());

        }
        
        // Any selector that reduces to neither slot yields null, which the getters pass on as a
        // null Optional.
        return null;
    }

    public static Object dispatchStatic(int disp, Object... args) {
        // The selector is reduced by the runtime key: 7 builds a new item, 8 creates the type adapter.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 8:
                Gson gson = (Gson) args[0];
                return new SessionInfoValue.GsonTypeAdapter(gson);
            case 7:
                // Each call yields a fresh builder with its own random UUID string and the epoch
                // milliseconds taken at the moment of the call.
                return new AuthRequestBuilder9().scheme(AuthenticatorVersion.DEFAULT).query(UUID.randomUUID().toString()).setPort(System.currentTimeMillis());

        }
        
        return null;
    }

}
