/*
 * Produces not-found errors for device information changes: create hands the message and wrapped
 * exception to dispatch, which picks a case from the selector's remainder by a runtime divisor and
 * builds an ErrorResult holding the exception in an Optional.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceNotFoundError implements DeviceInformationChangeError.NotFound {
    
    protected DeviceNotFoundError() {
    }

    static DeviceNotFoundError create(final String message, final WrappedException3 wrappedException) {
        return (DeviceNotFoundError) dispatch(5004, message, wrappedException);
    }

    public static Object dispatch(int selector, Object... args) {
        switch (selector % (KeySource.value() ^ 0xed2504f1)) {
            case 2:
                String message = (String) args[0];
                WrappedException3 wrappedException = (WrappedException3) args[1];
                return new ErrorResult(message, Optional.of(wrappedException));
        }
        // A selector whose remainder matches no case yields null.
        return null;
    }
}
