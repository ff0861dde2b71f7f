/*
 * Wraps any exception as a FIDO failure that always carries the UNKNOWN error code. Equality and
 * hashing both go through the private handleCall. It reduces the given id by a seed-derived
 * modulus, answers from its switch, and hands any unmatched id to the superclass invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

import java.util.Objects;

public class FidoFailureException extends FidoException {
    public FidoFailureException(Exception cause) {
        super(FidoErrorCode.UNKNOWN, cause);
    }

    private Object handleCall(int methodId, Object... args) {
        int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (w) {
            case 1168: 
                // The hash covers both the error code and the cause, while equality compares only
                // the type and the cause.
                return Objects.hash(getErrorCode(), getCause());
            
            case 547:
                   Object other = args[0];
                // Equal when this is the same instance, or another FidoFailureException whose
                // cause matches by Objects.equals, so two null causes also match; any other type,
                // or null, is unequal.
                return (other == this) ? true : ((other instanceof FidoFailureException) ? Objects
                    .equals(this.getCause(), ((FidoFailureException)other).getCause()) : false);
        }
        return super.invoke(w, args);
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) handleCall(60571, obj);
    }

    @Override
    public int hashCode() {
        return (int) handleCall(133721);
    }

    @Override
    public Object invoke(int methodId, Object... args) {
        return handleCall(methodId, args);
    }
}
