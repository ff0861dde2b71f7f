package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Abstract transaction response that is also a ConfigProvider2, with its display list mapped by
 * Gson under the transaction key. Its text getters all return getLabel, and getFacet returns
 * getConfig, which is inherited through ConfigProvider2 rather than declared here. The static
 * getDefault and typeAdapter go through handle, which uses the remainder of the code divided by a
 * value from SeedGenerator3. That remainder selects a builder with an empty item list, a
 * KeyBundle2 Gson adapter, or null.
 */
public abstract class TransactionResponse implements ConfigProvider2 {
    public static Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 7:
                return new AuthConfigBuilder().setItems(Collections.emptyList());
            case 8:
                return new KeyBundle2.GsonTypeAdapter((Gson) args[0]);
            default:
                return null;
        }
    }

    public abstract Object dispatch(int opCode, Object... args);

    /**
     * All five text getters share getLabel as their source, so a subclass's getLabel decides what
     * every one of them returns.
     */
    public String getText() {
        return getLabel();
    }

    public abstract String getLabel();

    public String getName() {
        return getLabel();
    }

    public String getDisplayName() {
        return getLabel();
    }

    public String getChallengeText() {
        return getLabel();
    }

    public String getNonce() {
        return getLabel();
    }

    public AppDescriptor getFacet() {
        return getConfig();
    }

    @SerializedName("transaction")
    public abstract List<TcDisplayInfo> getTransactions();

    public abstract Builder getHeader();

    public abstract Descriptor getSignature();

    protected TransactionResponse() {
    }

    public static Builder getDefault() {
        return (Builder) handle(177578, new Object[0]);
    }

    public static TypeAdapter<TransactionResponse> typeAdapter(Gson gson) {
        return (TypeAdapter) handle(212593, gson);
    }

    /**
     * Abstract builder whose setters return the builder for chaining and whose getResult yields
     * the built response, with invoke as its code-based entry point.
     */
    public abstract static class Builder {
        public abstract Builder setConfig(AppDescriptor config);

        public abstract Builder setName(String name);

        public abstract Builder setItems(List<TcDisplayInfo> items);

        public abstract Builder setContext(Descriptor context);

        public abstract TransactionResponse getResult();

        public abstract Object invoke(int i, Object... args);
    }
}
