/*
 * Wraps an authenticator status and turns its numeric status code into a small TLV node tree for
 * getConfig. The static creators either wrap a status in a TokenWrapper2 or first convert a raw
 * status code through OptionalStatusResult, and both go through selector dispatch on a
 * seed-derived modulus.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthStatusResult implements ConfigProvider {
    public abstract AuthenticatorResult2 getStatus();

    protected AuthStatusResult() {
    }

    /**
     * Only remainder 2494 builds a node; every other selector returns null.
     */
    private Object buildResult(int selector, Object... args) {
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (index != 2494) {
            return null;
        }
        int code = getStatus().getStatusCode().code();
        try {
            // The int code is converted by ByteUtils.intToBytes and wrapped as a STATUS_CODE node,
            // which becomes the single child of a CHILDREN node.
            TlvNode statusCode = TlvNode.deserialize(FieldTag.STATUS_CODE, ByteUtils.intToBytes(code));
            List<TlvNode> children = new ArrayList<>();
            children.add(statusCode);
            return TlvNode.ofChildren(FieldTag.CHILDREN, children);
        } catch (AuthClientException2 e) {
            // The build failure is rethrown as IllegalStateException with the original kept as its
            // cause.
            throw new IllegalStateException(e);
        }
    }

    public static Object dispatchStatic(int selector, Object... args) {
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        // Remainder 3 wraps args[0] in a TokenWrapper2, and remainder 4 turns an
        // AuthenticatorStatusCode into a status and re-enters through fromStatus; any other
        // remainder returns null.
        if (index != 3) {
            if (index == 4) {
                return fromStatus(OptionalStatusResult.ofStatus((AuthenticatorStatusCode) args[0]));
            }
            return null;
        }
        return new TokenWrapper2((AuthenticatorResult2) args[0]);
    }

    public static AuthStatusResult fromStatus(AuthenticatorResult2 status) {
        return (AuthStatusResult) dispatchStatic(135057, status);
    }

    public static AuthStatusResult fromCode(AuthenticatorStatusCode code) {
        return (AuthStatusResult) dispatchStatic(75034, code);
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) buildResult(112538, new Object[0]);
    }

    public Object dispatch(int selector, Object... args) {
        return buildResult(selector, args);
    }
}
