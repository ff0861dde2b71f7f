/*
 * Abstract model holding a display version, a display config and PNG characteristics. Instances
 * come from the builder returned by builder, and are read and written through the adapter returned
 * by typeAdapter.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TcDisplayInfo {

    protected TcDisplayInfo() { }

    public abstract String getTcDisplayVersion();

    public abstract Timeout getDisplayConfig();

    /**
     * Only this property names its JSON key explicitly. Its find method turns a null result into
     * an empty Optional.
     */
    @SerializedName("tcDisplayPNGCharacteristics")
    public abstract ResourceDescriptor getTcDisplayPNGCharacteristics();

    public Optional<ResourceDescriptor> findTcDisplayPNGCharacteristics() { return Optional.ofNullable(getTcDisplayPNGCharacteristics()); }

    public static ConfigurableBuilder builder() {
        return new SessionRequestBuilder();
    }

    public static TypeAdapter<TcDisplayInfo> typeAdapter(Gson gson) {
        return new UafRequestTypeAdapter.GsonTypeAdapter(gson);
    }
}
