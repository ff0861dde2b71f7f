package app.auth;

final class ImmutableDispatchResponse extends ServerErrorResponse {

    ImmutableDispatchResponse(Integer asmStatusCode, Integer clientErrorCode, DeviceRegistration dispatchTarget, String dispatchTargetId,
            String deviceId) {
        super(asmStatusCode, clientErrorCode, dispatchTarget, dispatchTargetId, deviceId);
    }
}
