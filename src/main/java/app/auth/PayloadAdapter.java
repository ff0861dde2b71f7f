package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Abstract value type exposing a label, a value and AuthKey options. Static helpers route through
 * a selector dispatcher that either creates an AuthRequestBuilder3 or builds a GsonTypeAdapter
 * bound to a given Gson.
 */
public abstract class PayloadAdapter {

    public abstract String getLabel();

    public abstract String getValue();

    public abstract AuthKey getOptions();

    protected PayloadAdapter() {
    }

    public static SessionBuilder3 getFactory() {
        return (SessionBuilder3)dispatch(185081);
    }

    public static TypeAdapter<PayloadAdapter> createAdapter(Gson gson) {
        return (TypeAdapter)dispatch(112553, gson);
    }

    // Routes calls by the selector reduced modulo a runtime key.
    public static Object dispatch(int selector, Object... args) {
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 7:
            return new AuthRequestBuilder3();
        case 8:
            // The adapter case expects args[0] to be a Gson; anything else fails the cast.
            Gson gson = (Gson)args[0];
            return new JsonEntry.GsonTypeAdapter(gson);
        default:
            return null;
        }
    }

    /**
     * Subclasses supply their own selector-based handling.
     */
    public abstract Object handle(int selector, Object... args);
}
