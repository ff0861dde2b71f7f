package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Abstract Gson-mapped descriptor whose getters carry the JSON keys appID, op, exts and upv, with
 * static factories that go through a shared handle switch. The switch picks a case from the
 * remainder of the given code divided by a value derived at run time from SeedGenerator3.
 * Depending on that remainder, it returns a builder with an empty challenge list, a Gson type
 * adapter built from the passed Gson, or null.
 */
public abstract class AppDescriptor {
    public static Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 9:
                return new AuthRequestBuilder4().setChallenges(Collections.emptyList());
            case 10:
                return new RegistrationPayload.GsonTypeAdapter((Gson) args[0]);
            default:
                return null;
        }
    }

    @SerializedName("appID")
    public abstract String getAppId();

    public abstract Object dispatch(int opCode, Object... args);

    public abstract String getName();

    @SerializedName("op")
    public abstract String getOperation();

    @SerializedName("exts")
    public abstract List<HeaderEntry> getExtensions();

    /**
     * The raw cast converts no elements; each entry is only type-checked when it is read as a
     * DataResponse.
     */
    public List<DataResponse> getEntries() {
        return (List) getExtensions();
    }

    @SerializedName("upv")
    public abstract ShortPair2 getVersion();

    protected AppDescriptor() {
    }

    public static RequestBuilder11 getDefault() {
        // Yields null when the code's remainder matches neither case of handle.
        return (RequestBuilder11) handle(42526, new Object[0]);
    }

    public static TypeAdapter<AppDescriptor> typeAdapter(Gson gson) {
        return (TypeAdapter) handle(197589, gson);
    }
}
