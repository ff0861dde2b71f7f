/*
 * Describes out-of-band data as an abstract value with a status, a payload and a redeem URI, which
 * Gson maps from the JSON keys "data" and "redeem_url". getOptionalData() wraps a payload that may
 * be null, create() starts a ServiceEndpointBuilder, and typeAdapter() supplies an
 * NmaDataTypeAdapter for Gson.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.operation.outofband.NmaDataTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.net.URI;

public abstract class OutOfBandData {

    protected OutOfBandData() {
    }

    public abstract String getStatus();

    @SerializedName("data")
    public abstract String getData();

    @SerializedName("redeem_url")
    public abstract URI getRedeemUrl();

    public Optional<String> getOptionalData() {
        return Optional.ofNullable(getData());
    }

    public static EndpointBuilder create() {
        return new ServiceEndpointBuilder();
    }

    public static TypeAdapter<OutOfBandData> typeAdapter(Gson gson) {
        return new NmaDataTypeAdapter(gson);
    }
}
