/*
 * Abstract model with an appId and a facetId, mapped to the JSON keys appID and facetID, plus a
 * label and a status. Its static factories pass fixed codes to dispatchStatic, which returns
 * either a builder or a Gson type adapter depending on the code's remainder.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AuthConfig {

    protected AuthConfig() {
    }

    public static TypeAdapter<AuthConfig> createTypeAdapter(Gson typhoonParams) {
        return (TypeAdapter) dispatchStatic(170077, typhoonParams);
    }

    public static ChainableBuilder getSettings() {
        return (ChainableBuilder) dispatchStatic(222597);
    }

    @SerializedName("appID")
    public abstract String getAppId();

    @SerializedName("facetID")
    public abstract String getFacetId();

    public abstract String getLabel();

    public abstract ChannelBindingData getStatus();

    public abstract Object dispatch(int i, Object... objArr);

    /**
     * Divides the code by a value derived from SeedGenerator3's seed. Remainder 8 yields a new
     * RequestBuilder10, remainder 9 a GsonTypeAdapter over objArr[0], and any other remainder
     * null.
     */
    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 8:
                return new RequestBuilder10();
            case 9:
                return new EnrollmentRecord2.GsonTypeAdapter((Gson) objArr[0]);
            default:
                return null;
        }
    }
}
