/*
 * Base type for descriptors that expose an info builder, a list of CredentialSet items and a list
 * of AuthenticatorMetadata steps. Its static dispatch supplies both an empty starting builder and
 * the Gson TypeAdapter, which is a PendingOperationList.GsonTypeAdapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class Descriptor {
    protected Descriptor() {
    }

    public static RequestBuilder8 emptyDescriptor() {
        return (RequestBuilder8) dispatch(155067);
    }

    public static TypeAdapter<Descriptor> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatch(27517, gson);
    }

    public abstract RequestBuilder8 getInfo();

    public abstract Object invoke(int i, Object... args);

    public abstract List<CredentialSet> getItems();

    public abstract List<AuthenticatorMetadata> getSteps();

    /**
     * Case 5 returns a fresh ProfileBuilder2 whose claims list starts empty; case 6 needs a Gson
     * in args[0]; any other remainder returns null, which the public casts pass through as null.
     */
    public static Object dispatch(int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 5:
                return new ProfileBuilder2().withClaims(Collections.emptyList());
            case 6:
                return new PendingOperationList.GsonTypeAdapter((Gson) args[0]);

            default:
                return null;
        }
    }
}
