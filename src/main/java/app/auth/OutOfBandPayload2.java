package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.operation.outofband.RawOutOfBandPayloadTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OutOfBandPayload2 {

    protected OutOfBandPayload2() {
    }

    public abstract String payloadId();

    public abstract ContentType contentType();

    public abstract OutOfBandData payloadData();

    public abstract String payloadText();

    public Optional<String> optionalText() {
        return (Optional) dispatchPayload(160067);
    }

    public Optional<OutOfBandData> optionalData() {
        return (Optional) dispatchPayload(85036);
    }

    public static ContentBuilder adapter() {
        return (ContentBuilder) createPayload(52530);
    }

    public static TypeAdapter<OutOfBandPayload2> typeAdapter(Gson gson) {
        return (TypeAdapter) createPayload(10014, gson);
    }

    private Object dispatchPayload(int i, Object... objArr) {
        int i2 = SeedGenerator3.getSeed() ^ 0xed2504f1;
        Object typeAdapter;
        Object data;
        switch (i % i2) {
            case 2:
                data = this.payloadData();
                typeAdapter = data;
                break;
            case 3:
                data = this.payloadText();
                typeAdapter = data;
                break;
            default:
                return null;
        }
        return Optional.ofNullable(typeAdapter);
    }

    public static Object createPayload(int i, Object... objArr) {
        Object obj = null;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 9:
                return new OutOfBandRequestBuilder2();
            case 10:
                Gson gson = (Gson) objArr[0];
                obj = new RawOutOfBandPayloadTypeAdapter(gson);
                break;
        }
        return obj;
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchPayload(i, objArr);
    }
}
