/*
 * Abstract out-of-band decryption error. Its static create builds a ClientError4 from a message
 * and the causing exception wrapped in the SDK's Optional. create forwards through the
 * seed-reduced dispatch, and remainders other than 3 return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DecryptionFailure2 implements OutOfBandPayloadError.DecryptionError {

    protected DecryptionFailure2() {
    }

    public static DecryptionFailure2 create(String message, Exception cause) {
        return (DecryptionFailure2) dispatch(15009, message, cause);
    }

    public static Object dispatch(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                Exception cause = (Exception) args[1];
                return new ClientError4((String) args[0], Optional.of(cause));
            }
            default: {
                return null;
            }
        }
    }

}
