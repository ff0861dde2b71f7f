/*
 * Abstract Gson-mapped configuration with target, source and label accessors, whose values
 * subclasses supply. Two static factories, both served by one static dispatcher, return a builder
 * and a Gson TypeAdapter from ServiceCredentials.GsonTypeAdapter. getValidatedTarget turns the raw
 * target into an Optional and returns empty for a null target.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TargetConfig {
    protected TargetConfig() {
    }

    // Routes static calls by selector to the static member implementations.
    public static Object dispatchConfigStatic(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 7: {
                return new AuthRequestBuilder8();
            }
            case 8: {
                Gson gson = (Gson) args[0];
                return new ServiceCredentials.GsonTypeAdapter(gson);
            }
        }
        return null;
    }

    public static RequestBuilder16 createAdapter() {
        // The builder is returned typed as RequestBuilder16, though the object created is an
        // AuthRequestBuilder8.
        return (RequestBuilder16) TargetConfig.dispatchConfigStatic(177578);
    }

    public static TypeAdapter<TargetConfig> createTypeAdapter(Gson gson) {
        // Each call creates a new adapter bound to the given Gson.
        return (TypeAdapter) TargetConfig.dispatchConfigStatic(42525, gson);
    }

    private Object dispatchConfig(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 4) {
            return null;
        }
        String target = this.getTarget();
        if (target != null) {
            short base = (short) (SeedGenerator3.getSeed() ^ 0x510);
            int[] codes = new int[13];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                // Each character is shifted by base plus its position, so the shift grows by one
                // per character. The buffer holds at most 13 characters.
                codes[index] = codec.decodeChar(base + index + codec.encodeChar(code));
                index++;
            }
            // A target equal to the decoded marker string counts as absent.
            if (!new String(codes, 0, index).equals(target)) {
                return Optional.of(target);
            }
        }
        return Optional.empty();
    }

    @SerializedName(value="target")
    public abstract String getTarget();

    public abstract String getSource();

    public abstract String getLabel();

    public Object handle(int selector, Object... args) {
        return this.dispatchConfig(selector, args);
    }

    public Optional<String> getValidatedTarget() {
        return (Optional) this.dispatchConfig(152565);
    }
}
