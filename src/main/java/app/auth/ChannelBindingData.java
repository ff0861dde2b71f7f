/*
 * Gson-mapped data type for channel binding values: a key identifier, a server endpoint, a TLS
 * server certificate and a TLS unique value. Each value is read through an abstract getter whose
 * JSON key comes from @SerializedName. The Optional getters wrap those values so that a missing
 * field becomes an empty Optional. The static helpers supply a factory object and a Gson
 * TypeAdapter through dispatchStatic, which also chooses its case by the remainder of a state code
 * modulo a seed-derived divisor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ChannelBindingData {
    protected ChannelBindingData() {
    }

    @SerializedName("cid_pubkey")
    public abstract String getCidPubkey();

    @SerializedName("serverEndPoint")
    public abstract String getServerEndPoint();

    @SerializedName("tlsServerCertificate")
    public abstract String getTlsServerCertificate();

    @SerializedName("tlsUnique")
    public abstract String getTlsUnique();

    public Optional<String> getCidPubkeyOptional() {
        return (Optional<String>) this.dispatchOptional(0x25DB7);
    }

    public Optional<String> getServerEndPointOptional() {
        return (Optional<String>) this.dispatchOptional(0x17344);
    }

    public Optional<String> getTlsServerCertificateOptional() {
        return (Optional<String>) this.dispatchOptional(0x2985B);
    }

    public Optional<String> getTlsUniqueOptional() {
        return (Optional<String>) this.dispatchOptional(0xCD31);
    }

    public static UriResolver adapterFactory()
    {
        return (UriResolver) ChannelBindingData.dispatchStatic(0x31760);
    }

    public static TypeAdapter<ChannelBindingData> typeAdapter(Gson gson)
    {
        return (TypeAdapter<ChannelBindingData>) ChannelBindingData.dispatchStatic(0x1FC10, gson);
    }

    /**
     * Optional.ofNullable turns a null getter result into an empty Optional. An unmatched
     * remainder returns null, which the public getters hand back as a null reference rather than
     * an empty Optional.
     */
    private Object dispatchOptional(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1:
                return Optional.ofNullable(getCidPubkey());
            case 6:
                return Optional.ofNullable(getServerEndPoint());
            case 7:
                return Optional.ofNullable(getTlsServerCertificate());
            case 8:
                return Optional.ofNullable(getTlsUnique());
        }
        return null;
    }

    public Object dispatch(int state, Object... data) {
        return dispatchOptional(state, data);
    }

    /**
     * Case 11 returns a new DeviceInfoParams. Case 12 expects a Gson in args[0] and wraps it in a
     * new ServerConfig.GsonTypeAdapter. Both cases create a fresh object on every call.
     */
    public static Object dispatchStatic(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 11:
                return new DeviceInfoParams();
            case 12:
                Gson gson = (Gson) args[0];
                return new ServerConfig.GsonTypeAdapter(gson);
        }
        return null;
    }

}
