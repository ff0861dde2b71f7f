package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Abstract model exposing a list of item strings and ShortPair2 metadata, with static factories
 * routed through a selector dispatcher.
 */
public abstract class GsonModel {


    protected GsonModel() {
    }


    public abstract List<String> getItems();

    public abstract ShortPair2 getMetadata();

    public abstract Object invoke(int i, Object... objArr);

    public static AuthRequestBuilder7 createDefault() {
        return (AuthRequestBuilder7) dispatch(52525, new Object[0]);
    }

    public static TypeAdapter<GsonModel> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatch(95043, gson);
    }

    public static Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        switch (i % (seed ^ 0xed2504f1)) {
            case 4:
                // Starts a ChallengeBuilder that already has an empty attribute list applied.
                return new ChallengeBuilder().withAttributes(Collections.emptyList());
            case 5:
                // The adapter is built around the caller's Gson, which must be passed as args[0].
                return new ServerConfigTypeAdapterFactory.GsonTypeAdapter((Gson) args[0]);
            default:
                return null;
        }
    }
}
