package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class NoDeviceLockFailure2 implements OutOfBandPayloadError.NoDeviceLockError {
    protected NoDeviceLockFailure2() {}

    public static Object createInternal (int operationId, Object... args) {
        switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2:
                String message = (String) args[0];
                Exception exception = (Exception) args[1];

                return new AuthClientErrorImpl2(message, Optional.of(exception));
        }
        return null;
    }

    public static NoDeviceLockFailure2 create(String message, Exception exception) {
        return (NoDeviceLockFailure2) createInternal(125052, message, exception);
    }
}
