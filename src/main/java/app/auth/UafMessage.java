/*
 * Abstract Gson-mapped message exposing a request string, an operation key and a status code
 * through abstract getters that a subclass implements. Static entry points hand out a result
 * builder and a Gson type adapter through dispatchStatic. The Optional accessors op() and
 * uafRequest() go through dispatch, which wraps the getter's possibly null result. Both routers
 * reduce the selector modulo a value derived from SeedGenerator3.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UafMessage {
    protected UafMessage() {
    }

    /**
     * The annotation on the abstract getter names the JSON key used for this value.
     */
    @SerializedName("uafRequest")
    public abstract String getUafRequest();

    @SerializedName("op")
    public abstract AuthKey getOp();

    public abstract UafStatusCode getStatusCode();

    // Routes each static call by its selector code.
    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 9:
                return new UafResultBuilder();
            case 10:
                return new StatusException.GsonTypeAdapter((Gson) objArr[0]);
            default:
                return null;
        }
    }

    public static TypeAdapter<UafMessage> typeAdapter(final Gson gson) {
        return (TypeAdapter) dispatchStatic(120058, gson);
    }

    public static UafResponseBuilder builder() {
        return (UafResponseBuilder) dispatchStatic(227600, new Object[0]);
    }

    // Routes each instance call by its selector code.
    private Object dispatch(int i, Object... objArr) {
        Object value;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                // Optional.ofNullable turns a missing field into an empty Optional instead of
                // passing null on.
                value = getOp();
                return Optional.ofNullable(value);
            case 5:
                value = getUafRequest();
                return Optional.ofNullable(value);
            default:
                return null;
        }
    }

    public Optional<String> uafRequest() {
        return (Optional) dispatch(12510, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    @SerializedName("op")
    public Optional<AuthKey> op() {
        return (Optional) dispatch(80035, new Object[0]);
    }
}
