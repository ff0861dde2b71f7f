/*
 * Abstract Gson-mapped record with a label, a type, a list of resource descriptors and a list of
 * extensions; getName returns the label. Two static entry points use dispatchStatic. createDefault
 * returns a RequestBuilder13 preset with AuthContext.DEFAULT and two empty lists. typeAdapter
 * returns ProfileRecord's Gson adapter bound to the given Gson.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public abstract class ExtendedConfig {

    protected ExtendedConfig() {
    }

    @SerializedName("tcDisplayPNGCharacteristics")
    public abstract List<ResourceDescriptor> getTcDisplayPNGCharacteristics();

    public abstract String getLabel();

    public String getName() {
        return getLabel();
    }

    public abstract AuthContext getType();

    @SerializedName("exts")
    public abstract List<DataResponse> getExts();

    public abstract Object dispatch(int callCode, Object... params);

    public static ModuleBuilder createDefault() {
        return (ModuleBuilder) dispatchStatic(112552);
    }

    public static TypeAdapter<ExtendedConfig> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(92545, gson);
    }

    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // createDefault
            case 7:
                // Both list defaults are empty lists, not null, so a default-built value has no
                // missing list.
                return (new RequestBuilder13())
                        .withBody(AuthContext.DEFAULT)
                        .withArguments(Collections.emptyList())
                        .withParameters(Collections.emptyList());

            // typeAdapter
            case 8:
                Gson gson = (Gson) params[0];
                return new ProfileRecord.GsonTypeAdapter(gson);
        }
        // An unmatched key returns null to either static caller.
        return null;
    }
}
