/*
 * Abstract base for device-protection initialization errors; create wraps a description and a
 * possibly null cause, as an Optional, in a WrappedClientError.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceProtectionFailure implements InitializationError.DeviceProtectionError {

    protected DeviceProtectionFailure() {}

    static DeviceProtectionFailure create(final String description, final Exception cause) {
        return new WrappedClientError(description, Optional.ofNullable(cause));
    }
}
