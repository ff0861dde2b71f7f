package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthResponse implements ConfigProvider {

    public abstract AuthenticatorResult2 getRequest();

    abstract AuthCredential getProcessor();

    public Object dispatch(int code, Object... args) {
        return null;
    }

    public static RequestOptions builder() {
        return new DelegatingNode();
    }

    public static AuthResponse fromStatus(AuthenticatorStatusCode statusCode) {
        return builder().withContext(OptionalStatusResult.ofStatus(statusCode)).build();
    }

    public static AuthResponse fromRequest(AuthenticatorResult2 result) {
        return builder().withContext(result).build();
    }

    public static AuthResponse fromResponse(AuthResult response) throws AuthClientException {
        if (response.getStatusCode() != AuthenticatorStatusCode.UAF_CMD_STATUS_OK) {
            return fromRequest(response);
        }
        try {
            TlvNode payload = response.getPayload();
            payload.checkType(FieldTag.RESPONSE);
            Optional<TlvNode> credential = payload.findChild(FieldTag.ROOT);
            RequestOptions builder = builder().withContext(response);
            if (credential.isPresent()) {
                builder.withOption(AuthCredential.fromJson(credential.get()));
            }
            return builder.build();
        } catch (AuthClientException2 e) {
            throw new AuthClientException(e.getMessage(), e);
        }
    }

    @Override
    public TlvNode getConfig() {
        try {
            List<TlvNode> children = new ArrayList<>();
            children.add(TlvNode.deserialize(FieldTag.STATUS_CODE, ByteUtils.intToBytes(getRequest().getStatusCode().code())));
            if (getProcessor() != null) {
                children.add(getProcessor().getConfig());
            }
            return TlvNode.ofChildren(FieldTag.RESPONSE, children);
        } catch (AuthClientException2 e) {
            throw new IllegalStateException(e);
        }
    }
}
