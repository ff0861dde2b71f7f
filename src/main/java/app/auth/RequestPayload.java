/*
 * An abstract payload with a name and a value, whose static factories dispatch on a seed-reduced
 * code. One factory yields an ErrorMessageBuilder as the default draft; the other yields a
 * Title.GsonTypeAdapter bound to the given Gson.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RequestPayload {

    protected RequestPayload() {
    }

    public static OperationDraft newDefault() {
        return (OperationDraft) dispatchStatic(225096);
    }

    public static TypeAdapter<RequestPayload> typeAdapter(final Gson gson) {
        // This is a raw cast; the adapter comes from Title.GsonTypeAdapter, and null comes back
        // for an unmatched code.
        return (TypeAdapter) dispatchStatic(15013, gson);
    }

    public static Object dispatchStatic(int code, Object... args){
        Object result;
        switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
            case 6:
                OperationDraft defaultImpl = new ErrorMessageBuilder();
                result = defaultImpl;
                break;
            case 7:
                result = new Title.GsonTypeAdapter((Gson)args[0]);
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    public abstract String getName();

    public abstract Object invoke(int code, Object... args);

    public abstract String getValue();

    public String describe() {
        return getName();
    }

    public String describeDetails() {
        return getValue();
    }
}
