package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.operation.Operation;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface OutOfBandPayloadDecode extends Operation {

    OutOfBandPayloadDecode json(String json);

    OutOfBandPayloadDecode base64UrlEncoded(String base64UrlEncoded);

    OutOfBandPayloadDecode onSuccess(Consumer<OutOfBandPayload> onSuccess);

    OutOfBandPayloadDecode onError(Consumer<OutOfBandPayloadError> onError);
}
