package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.Set;

/**
 * An abstract settings value with two static factories reached through invoke. One returns a
 * ConfigBuilder10 preset with empty flag and scope sets; the other returns a Gson TypeAdapter
 * backed by AuthenticatorRecordImpl.GsonTypeAdapter. Subclasses supply the name, the key and
 * scheme sets, and their own dispatch.
 */
public abstract class ServiceSettings2 {

    public static ServiceConfigBuilder defaultSettings() {
        return (ServiceConfigBuilder) invoke(242603);
    }

    public static TypeAdapter<ServiceSettings2> typeAdapter(Gson gson) {
        return (TypeAdapter<ServiceSettings2>) invoke(50027, gson);
    }

    public static Object invoke(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6: {
                // Collections.emptySet() is immutable, so adding to the very sets passed here
                // would throw.
                return new ConfigBuilder10()
                        .setFlags(Collections.emptySet())
                        .setScopes(Collections.emptySet());
            }
            case 7: {
                Gson gson = (Gson) objects[0];
                return new AuthenticatorRecordImpl.GsonTypeAdapter(gson);
            }
        }
        return null;
    }

    protected ServiceSettings2() {
    }

    public abstract String getName();

    public abstract Set<TargetConfig> getSupportedKeys();

    public abstract Set<RequestPayload> getSchemes();

    public abstract Object dispatch(int i, Object... objects);

}
