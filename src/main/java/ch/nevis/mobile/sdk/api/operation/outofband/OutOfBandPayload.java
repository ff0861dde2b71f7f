package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface OutOfBandPayload {

    ContentType contentType();

    String version();

    RedeemData redeemData();

    Optional<String> data();
}
