/*
 * Abstract holder of a list of GsonModel items whose two static factories both go through
 * createFactory with a fixed key. createFactory takes the key modulo a seed-derived divisor:
 * selector 4 builds an ItemListBuilder with an empty step list, selector 5 builds a Gson type
 * adapter, and any other selector returns null.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class AdapterFactory2 {
    protected AdapterFactory2() {
    }

    public abstract List<GsonModel> getItems();

    public static AuthorizationBuilder getFactory() {
        return (AuthorizationBuilder) createFactory(45022);
    }

    public static TypeAdapter<AdapterFactory2> typeAdapter(Gson gson) {
        return (TypeAdapter<AdapterFactory2>) createFactory(147564, gson);
    }

    public static Object createFactory(int key, Object... args) {
        int selector = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector == 4) {
            return new ItemListBuilder().withSteps(Collections.<GsonModel>emptyList());
        }

        if (selector == 5) {
            // args[0] must be the Gson instance, which typeAdapter supplies.
            Gson gson = (Gson) args[0];
            return new TokenListAdapterHolder.GsonTypeAdapter(gson);
        }
        return null;
    }

    public abstract Object dispatch(int opcode, Object... args);
}
