/*
 * Abstract value serialized with Gson that has two string-set properties. create() and
 * typeAdapter() both call dispatchStatic, whose branches return either a builder filled with
 * defaults or a Gson TypeAdapter, chosen by the selector's remainder modulo a seed-derived
 * divisor.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public abstract class Envelope implements SigningDispatchInfo {
    protected Envelope() {
        super();
    }

    public static Object dispatchStatic(int selector, Object... args) {
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 5: {
                // The defaults are the current policy, a random UUID name, the current time in
                // milliseconds as the expiry, and empty scope and tag sets.
                return new SessionRequestBuilder3().setPolicy(AuthenticatorVersion.CURRENT).setName(UUID.randomUUID().toString()).setExpiry(System.currentTimeMillis()).setScopes(Collections.emptySet()).setTags(Collections.emptySet());
            }
            case 6: {
                // args[0] must be a Gson instance, and a new adapter is built on every call.
                return new SessionValue.GsonTypeAdapter(((Gson)args[0]));
            }
            default: {
                return null;
            }
        }
    }

    /**
     * The JSON key comes from the annotation, not from the method name.
     */
    @SerializedName(value="keyIds") public abstract Set<String> getKeyIds();

    @SerializedName(value="dispatchTargetIds") public abstract Set<String> getDispatchTargetIds();

    public static RequestBuilder5 create() {
        return (RequestBuilder5) Envelope.dispatchStatic(177576);
    }

    public static TypeAdapter<Envelope> typeAdapter(Gson gson) {
        return (TypeAdapter) Envelope.dispatchStatic(80038, gson);
    }

    public abstract Object invoke(int selector, Object... args);
}
