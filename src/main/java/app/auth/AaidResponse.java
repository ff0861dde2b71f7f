/*
 * Abstract value type for a Gson-mapped response holding the "aaid" and "aaid_and_keyid" lists
 * plus a label and a status. The static factories route through dispatch, which reduces a selector
 * modulo a value derived from SeedGenerator3.getSeed() and returns either a builder with empty
 * lists or a Gson type adapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public abstract class AaidResponse {

    public abstract Object dispatch2(int selector, Object... args);

    protected AaidResponse() {
    }

    public static RequestBuilder6 create() {
        // The result of dispatch is cast here, so a selector that matches no case gives back null.
        return (RequestBuilder6)dispatch(187583);
    }

    public static TypeAdapter<AaidResponse> typeAdapter(Gson gson) {
        return (TypeAdapter<AaidResponse>)dispatch(170077, gson);
    }

    // The remainder of the selector picks either an empty builder or the Gson adapter.
    public static Object dispatch(int selector, Object ... params) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 8:

                return new ConfigBuilder6().withTags(Collections.emptyList()).withEntries(Collections.emptyList());
            case 9:

                // params[0] must be the Gson instance; a missing argument or one of another type
                // throws at this cast.
                Gson gson = (Gson)params[0];
                return new ConfigEntry.GsonTypeAdapter(gson);
        }
        // Any remainder other than 8 or 9 ends here.
        return null;
    }

    @SerializedName("aaid")
    public abstract List<String> getAaids();

    @SerializedName("aaid_and_keyid")
    public abstract List<KeyedRecord> getAaidAndKeyIds();

    public abstract String getAaidLabel();

    public abstract String getAaidStatus();

}
