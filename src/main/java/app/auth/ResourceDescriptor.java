/*
 * Abstract Gson-mapped value type whose subclasses supply a palette, a data span, dimensions, a
 * color format and a checksum. A static dispatcher creates the Gson type adapter for a given Gson
 * instance, or a builder preset with an empty item list. The static factories reach that
 * dispatcher with fixed codes, while call forwards to the subclass dispatch.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public abstract class ResourceDescriptor {

    protected ResourceDescriptor() {
    }

    /**
     * Serialized under the JSON key "plte".
     */
    @SerializedName("plte")
    public abstract List<Color2> getPalette();

    public abstract Object dispatch(int code, Object... args);

    /**
     * Forwards the code and arguments unchanged to the subclass dispatch.
     */
    public Object call(int code, Object... args) {
        return dispatch(code, args);
    }

    public static Object dispatchAdapter(int code, Object... args) {
        // Codes whose residue is neither 11 nor 12 yield null.
        int i1 = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (i1) {
            case 12: {
                Gson gson = (Gson) args[0];
                return new ServiceSettings.GsonTypeAdapter(gson);
            }
            case 11: {
                // Each call returns a new builder whose item list starts empty.
                return new ResultBuilder6().setItems(Collections.emptyList());
            }
        }

        return null;
    }

    public abstract long getOffset();

    public abstract long getDataLength();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getColorType();

    public abstract int getBitDepth();

    public abstract int getChecksum();

    public static RequestBuilder4 emptyInstance() {
        return (RequestBuilder4) dispatchAdapter(185085);
    }

    public static TypeAdapter<ResourceDescriptor> typeAdapter(Gson gson) {
        return (TypeAdapter<ResourceDescriptor>) dispatchAdapter(200092, gson);
    }
}
