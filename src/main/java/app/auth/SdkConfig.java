/*
 * Abstract Gson-mapped server configuration: URI, secure, trusted and enabled flags, key, app and
 * caller IDs, version, session id, name, retry limit, mode and a policy builder. createDefault and
 * typeAdapter use dispatchStatic. The first returns a ServerConfigBuilder preset to HTTPS with
 * secure on and debug, enabled and verbose off. The second returns ServerConfig2's Gson adapter
 * bound to the given Gson.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.net.URI;

public abstract class SdkConfig {

    protected SdkConfig() {
    }

    public abstract URI getUri();

    public abstract boolean isSecure();

    public abstract boolean isTrusted();

    @SerializedName("createdPre2_0")
    public abstract boolean isCreatedPre2_0();

    public abstract boolean isEnabled();

    @SerializedName("keyID")
    public abstract String getKeyId();

    public abstract AuthConfig2 getMode();

    @SerializedName("appID")
    public abstract String getAppId();

    public abstract String getVersion();

    @SerializedName("callerID")
    public abstract String getCallerId();

    public abstract String getSessionId();

    public abstract String getName();

    public abstract int getMaxRetries();

    public abstract ServerConfigBuilderBase getPolicy();

    public abstract Object dispatch(int callCode, Object... params);

    public static ServerConfigBuilderBase createDefault() {
        return (ServerConfigBuilderBase) dispatchStatic(15022);
    }

    public static TypeAdapter<SdkConfig> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(175087, gson);
    }

    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // createDefault
            case 16:
                // A default-built config starts disabled but secure, so a caller must enable it
                // explicitly.
                return new ServerConfigBuilder()
                        .setScheme(AuthConfig2.HTTPS)
                        .setDebug(false)
                        .setEnabled(false)
                        .setSecure(true)
                        .setVerbose(false);

            // typeAdapter
            case 17:
                Gson gson = (Gson) params[0];
                return new ServerConfig2.GsonTypeAdapter(gson);
        }
        // An unmatched key returns null to both static callers.
        return null;
    }
}
