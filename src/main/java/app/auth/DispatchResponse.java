/*
 * Abstract Gson model of a dispatch response. It holds a dispatch target, the target's id, a
 * device id and two integer status codes. Each has a nullable getter, whose SerializedName fixes
 * its JSON key, and a find method that returns an Optional. builder and typeAdapter hand out
 * concrete helper classes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DispatchResponse {

    protected DispatchResponse() { }

    @SerializedName("dispatchTarget")
    public abstract DeviceRegistration getDispatchTarget();

    /**
     * Wraps the getter's result, which may be null, so a missing target gives an empty Optional.
     * The other find methods work the same way.
     */
    public Optional<DeviceRegistration> findDispatchTarget() { return Optional.ofNullable(
            getDispatchTarget()); }

    @SerializedName("dispatchTargetId")
    public abstract String getDispatchTargetId();

    public Optional<String> findDispatchTargetId() { return Optional.ofNullable(
            getDispatchTargetId()); }

    @SerializedName("deviceId")
    public abstract String getDeviceId();

    public Optional<String> findDeviceId() { return Optional.ofNullable(getDeviceId()); }

    @SerializedName("asmStatusCode")
    public abstract Integer getAsmStatusCode();

    public Optional<Integer> findAsmStatusCode() { return Optional.ofNullable(
            getAsmStatusCode()); }

    @SerializedName("clientErrorCode")
    public abstract Integer getClientErrorCode();

    public Optional<Integer> findClientErrorCode() { return Optional.ofNullable(
            getClientErrorCode()); }

    /**
     * Returns the same OperationError2 type that builder gives back.
     */
    public abstract OperationError2 toBuilder();

    /**
     * Returns null for every selector and argument list.
     */
    public Object dispatch(int selector, Object... args) {
        return null;
    }

    public static OperationError2 builder() {
        return new MetadataBuilder();
    }

    /**
     * Serialization is handled by the adapter nested in DispatchResponseTypeAdapter.
     */
    public static TypeAdapter<DispatchResponse> typeAdapter(Gson gson) {
        return new DispatchResponseTypeAdapter.GsonTypeAdapter(gson);
    }
}
