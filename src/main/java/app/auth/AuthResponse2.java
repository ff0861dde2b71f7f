/*
 * Abstract Gson-serialized response that carries a UAF response string and a context string, plus
 * static factories for a default resolver and a type adapter. Each factory and getOptionalContext
 * passes a fixed ordinal to dispatchInternal or dispatchStatic. Those methods pick a case from the
 * ordinal modulo a value derived from Permutation.nextInt(), and an ordinal that matches no case
 * yields null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AuthResponse2 {

    protected AuthResponse2() {
    }

    public static AbstractResolver createDefault() {
        return (AbstractResolver) dispatchStatic(125057);
    }

    public static TypeAdapter<AuthResponse2> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(152569, gson);
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            // Optional.ofNullable turns a null context into an empty Optional, so callers of
            // getOptionalContext never need a null check.
            case 1:
                return Optional.ofNullable(getContext());
        }
        return null;
    }

    public static Object dispatchStatic(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            // Case 7 builds a new SessionRequestBuilder2 on every call. Case 8 builds a
            // DeviceInfoRecord.GsonTypeAdapter and requires args[0] to be a Gson.
            case 7:
                return new SessionRequestBuilder2();
            case 8:
                return new DeviceInfoRecord.GsonTypeAdapter((Gson) args[0]);
        }
        return null;
    }

    @SerializedName("uafResponse")
    public abstract String getUafResponse();

    public Optional<String> getOptionalContext() {
        return (Optional) dispatchInternal(120049);
    }

    public abstract AbstractResolver getDetails();

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    @SerializedName("context")
    public abstract String getContext();
}
