/*
 * Describes a record of a timestamp, an id and a name, with static factories for a pre-filled
 * builder and a Gson type adapter, both chosen through the seed-reduced static switch; subclasses
 * supply invoke.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.UUID;

public abstract class RequestMetadata {
    protected RequestMetadata() {}
    public abstract long getTimestamp();
    public abstract String getId();
    public abstract String getName();
    public static PayloadBuilder2 builder() {
        return (PayloadBuilder2) dispatchStatic(82540);
    }
    public static TypeAdapter<RequestMetadata> typeAdapter(Gson gson) {
        return (TypeAdapter<RequestMetadata>) dispatchStatic(12513, gson);
    }
    public static Object dispatchStatic(final int op, final Object... vararg) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 7:
                // Seeds the builder with a random UUID string as the name and the current epoch
                // milliseconds as the expiry, so each call gets fresh defaults.
                return new CredentialsBuilder().withName(UUID.randomUUID().toString()).withExpiry(System.currentTimeMillis());
            case 8:
                final Gson gson = (Gson) vararg[0];
                return new OperationRecord.GsonTypeAdapter(gson);
        }
        return null;
    }
    public abstract Object invoke(final int op, final Object... vararg);
}
