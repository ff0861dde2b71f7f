/*
 * Defines an abstract request with a target, label, options and item set. A slot-switched static
 * method gives access to a new builder and to a Gson type adapter. The optional-target accessor
 * wraps the abstract target getter, so callers get an Optional instead of a possibly null string.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public abstract class RedeemRequest {

    protected RedeemRequest() {
        //no op
    }

    // Selects the member by the slot modulo the seed-derived key.
    public static Object routeStatic(int slot, Object... args) {
        // Each call creates a new builder or adapter, and nothing is cached between calls.
        switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 7:
                return new ConfigBuilder2();
            case 8: {
                Gson gson = (Gson) args[0];
                return new SessionSettings.GsonTypeAdapter(gson);
            }
            default:
                return null;
        }
    }

    private Object route(int slot, Object... args) {
        // Only remainder 4 builds the Optional; every other slot returns null.
        if (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 4) {
            return null;
        }
        // ofNullable turns a null target into an empty Optional instead of throwing.
        return Optional.ofNullable(getTarget());
    }

    @SerializedName("target")
    public abstract String getTarget();

    /** Returns the optional {@link #getTarget target}. */
    public Optional<String> getOptionalTarget() {
        return (Optional) route(72533);
    }

    public abstract String getLabel();

    public abstract RequestBuilder14 getOptions();

    public abstract Set<AbstractUsernamePair> getItems();

    public static RequestBuilder14 getFactory() {
        return (RequestBuilder14) routeStatic(85041);
    }

    public static TypeAdapter<RedeemRequest> createTypeAdapter(final Gson gson) {
        // The adapter is a SessionSettings.GsonTypeAdapter built from the given Gson, returned
        // through a raw cast.
        return (TypeAdapter) routeStatic(140064, gson);
    }

    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }
}
