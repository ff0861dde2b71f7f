/*
 * Abstract result type with message, title, subtitle, code and details accessors, plus static
 * factories routed through a selector. One factory can build a ConfigBuilder11, and the other an
 * AuthMode.GsonTypeAdapter bound to the given Gson. Unmatched remainders give null.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class StatusResult {
    protected StatusResult() {}

    public abstract String getMessage();

    public abstract VerifierBuilder getDetails();

    public abstract int getCode();

    public abstract Object invoke(int i, Object... args);

    public abstract String getTitle();

    public abstract String getSubtitle();

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 9:
                return new ConfigBuilder11();
            case 10:
                // The Gson is taken from args[0] and cast, so callers must pass it first; a value
                // of another type throws ClassCastException.
                return new AuthMode.GsonTypeAdapter((Gson) args[0]);
            default:
                return null;
        }
    }

    public static VerifierBuilder createFactory() {
        return (VerifierBuilder) dispatchStatic(20017);
    }

    public static TypeAdapter<StatusResult> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(190086, gson);
    }
}
