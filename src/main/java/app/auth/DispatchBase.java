/*
 * Abstract base whose static factories build objects through dispatchFactory. dispatchFactory
 * picks a case from op modulo a divisor derived from SeedGenerator3.getSeed() XOR a constant.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DispatchBase implements ConfigProvider2 {

    protected DispatchBase() {
    }

    public static OperationBuilder11 getDefaults() {
        return (OperationBuilder11) dispatchFactory(77538);
    }

    public static TypeAdapter<DispatchBase> createAdapter(Gson gson) {
        return (TypeAdapter<DispatchBase>) dispatchFactory(240104, gson);
    }

    public abstract String getName();

    public abstract Descriptor getSettings();

    public abstract String getDescription();

    public AppDescriptor getFacet() {
        return getConfig();
    }

    public static Object dispatchFactory(int op, Object... args) {
        // Remainder 7 yields a new ContextBuilder and 8 a PageRecord.GsonTypeAdapter built from
        // args[0]; every other remainder, negatives included, returns null.
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 0, 1, 2, 3, 4, 5, 6: return null;
            case 7: return new ContextBuilder();
            case 8: return new PageRecord.GsonTypeAdapter((Gson) args[0]);
        }
        return null;
    }

    public abstract Object dispatch(int token, Object... args);
}
