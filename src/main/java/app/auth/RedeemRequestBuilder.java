package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;

/**
 * Abstract builder for an out-of-band payload that takes a session id, a token, a content type and
 * redeem data before build. setPayloadId and setOptionalData are aliases that forward to
 * setSessionId and setToken. setData goes through dispatch, whose only case passes its first
 * argument to setSessionId.
 */
public abstract class RedeemRequestBuilder {
    public abstract RedeemRequestBuilder setSessionId(String sessionId);

    public abstract OutOfBandPayloadBase build();

    public abstract RedeemRequestBuilder setContentType(ContentType contentType);

    abstract RedeemRequestBuilder setToken(String token);

    public RedeemRequestBuilder setPayloadId(String id) {
        return setSessionId(id);
    }

    public RedeemRequestBuilder setOptionalData(String data) {
        return setToken(data);
    }

    public abstract RedeemRequestBuilder setRedeemData(RedeemData redeemData);


    public RedeemRequestBuilder setData(String data) {
        return (RedeemRequestBuilder) dispatch(147562, data);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    public Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        switch (i % (seed ^ 0xed2504f1)) {
            // Any other remainder returns null rather than the builder.
            case 3:
                return setSessionId((String) args[0]);
            default:
                return null;
        }
    }
}
