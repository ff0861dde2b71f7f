/*
 * An exception carrying a FIDO error code, an optional cause and an AuthenticatorResult2 payload,
 * with value equality over those three. getPayload, equals and hashCode pass a code to handle,
 * which reduces it modulo a derived value and picks the matching case. Codes with no case go to
 * the superclass's invoke, and invoke here routes back into handle, so overrides and inherited
 * handlers share one path.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

import java.util.Objects;

public class OperationException extends FidoException {
    /**
     * transient keeps the payload out of Java serialization, so it is null after an exception is
     * deserialized.
     */
    private final transient AuthenticatorResult2 payload;

    public OperationException(
            final FidoErrorCode errorCode,
            final AuthenticatorResult2 payload) {

        super(errorCode);
        this.payload = payload;
    }

    public OperationException(
            final FidoErrorCode errorCode,
            final AuthenticatorResult2 payload,
            final Throwable cause) {

        super(errorCode, cause);
        this.payload = payload;
    }

    public AuthenticatorResult2 getPayload() {
        return (AuthenticatorResult2) this.handle(27513/* getPayload */);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) this.handle(195625/* equals */, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) this.handle(1168/* hashCode */);
    }

    private Object handle(int method, Object... args) {
        method = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (method) {
            case 2: {
                // getPayload
                return this.payload;
            }
            case 547: {
                // equals
                Object o = args[0];

                // Identity returns true at once. Otherwise the other object must be an
                // OperationException whose error code, payload and cause all match under null-safe
                // Objects.equals.
                boolean result = o == this;
                if (!result) {
                    if (o instanceof OperationException) {
                        OperationException that = (OperationException) o;
                        result = Objects.equals(this.getErrorCode(), that.getErrorCode())
                                && Objects.equals(this.payload, that.payload)
                                && Objects.equals(this.getCause(), that.getCause());
                    }
                }
                return result;
            }
            case 1168: {
                // hashCode
                return Objects.hash(getErrorCode(), this.payload, this.getCause());
            }
        }
        // Codes with no case here are handed to FidoException's invoke.
        return super.invoke(method, args);
    }

    @Override
    public Object invoke(int method, Object... args) {
        return this.handle(method, args);
    }
}
