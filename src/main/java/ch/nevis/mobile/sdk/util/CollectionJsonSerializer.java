/*
 * Turns a collection into a JSON array by serializing each element through the supplied context,
 * returning null instead of an empty array. Both serialize and serializeCollection hand their
 * arguments to dispatch together with a selector code.
 */
package ch.nevis.mobile.sdk.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.auth.SeedGenerator3;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

/**
 * Serializes a non-empty collection as a JSON array; an empty collection yields null.
 */
public class CollectionJsonSerializer implements JsonSerializer {

    /**
     * Accepts any Object, but the serializing branch casts it to Collection. A non-collection
     * value therefore throws ClassCastException, and a null one throws NullPointerException at
     * isEmpty.
     */
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return (JsonElement) dispatch(47014, src, typeOfSrc, context);
    }

    public JsonElement serializeCollection(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        return (JsonElement) dispatch(72530, src, typeOfSrc, context);
    }

    public Object dispatch(int code, Object... args) {
        // The case is chosen by the code's remainder against a seed-derived divisor; any other
        // remainder returns null.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                Collection<?> collection = (Collection) args[0];
                Type type = (Type) args[1];
                JsonSerializationContext jsonSerializationContext = (JsonSerializationContext) args[2];
                if (!collection.isEmpty()) {
                    JsonArray result = new JsonArray();
                    Iterator<?> it = collection.iterator();
                    while (it.hasNext()) {
                        Object element = it.next();
                        // Each element goes through the context, so it is written with whatever
                        // adapter Gson has for that element.
                        result.add(jsonSerializationContext.serialize(element));
                    }
                    return result;
                }
                return null;
            case 1996:
                return serializeCollection((Collection) args[0], (Type) args[1], (JsonSerializationContext) args[2]);
            default:
                return null;
        }
    }
}
