package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Abstract result type exposing an amount builder, a list of ExtendedConfig items and a label,
 * with static getDefault and typeAdapter routed through handle. Handle picks a case from the
 * remainder of the code divided by a value derived from SeedGenerator3. It returns a TokenBuilder
 * started with an empty item list, a RedeemResult Gson adapter built from the given Gson, or null.
 */
public abstract class BaseOperationResult implements ResultProvider2 {
    public static Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 7:
                return new TokenBuilder().withItems(Collections.emptyList());
            case 8:
                return new RedeemResult.GsonTypeAdapter((Gson) args[0]);
            default:
                return null;
        }
    }

    public abstract Object dispatch(int opCode, Object... args);

    public abstract OperationBuilder6 getAmount();

    public abstract List<ExtendedConfig> getItems();

    public abstract String getLabel();

    protected BaseOperationResult() {
    }

    public static OperationBuilder6 getDefault() {
        return (OperationBuilder6) handle(120055, new Object[0]);
    }

    public static TypeAdapter<BaseOperationResult> typeAdapter(Gson gson) {
        return (TypeAdapter) handle(15014, gson);
    }
}
