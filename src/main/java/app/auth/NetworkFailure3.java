/*
 * Abstract out-of-band network error whose create factory passes the message and exception to
 * dispatchStatic. Case 2 builds a ClientErrorImpl and wraps the exception with Optional.of, not
 * ofNullable.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

/** Network error of an out-of-band operation. */
public abstract class NetworkFailure3 implements OutOfBandOperationError.NetworkError {
    public static NetworkFailure3 create(String message, OutOfBandException e) {
        return (NetworkFailure3) dispatchStatic(112547, message, e);
    }

    protected NetworkFailure3() {
    }

    public static Object dispatchStatic(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 2:
                return new ClientErrorImpl((String) args[0], Optional.of((OutOfBandException) args[1]));
        }
        return null;
    }
}
