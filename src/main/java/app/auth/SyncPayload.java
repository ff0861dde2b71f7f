/*
 * An abstract base whose static helpers create PayloadHolder objects. fromJson wraps a raw JSON
 * string, and typeAdapter builds PayloadHolder's Gson adapter. Subclasses must supply describe and
 * their own dispatch.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SyncPayload {

    protected SyncPayload() {
    }

    public abstract String describe();

    public static TypeAdapter<SyncPayload> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(117551, gson);
    }

    public static SyncPayload fromJson(String json) {
        return (SyncPayload) dispatchStatic(80035, json);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 3:
            String json = (String) args[0];
            // The string is handed to PayloadHolder as is, with no parsing in this method.
            return new PayloadHolder(json);

        case 4:
            Gson gson = (Gson) args[0];
            return new PayloadHolder.GsonTypeAdapter(gson);

        default:
            return null;
        }
    }

    public abstract Object dispatch(int opcode, Object... args);

}
