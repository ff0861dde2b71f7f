/*
 * An abstract base for AuthCloudApiError.DecryptionError values; the of factory builds the
 * DefaultDecryptionFailure implementation from a message and its exception.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DecryptionFailure implements AuthCloudApiError.DecryptionError {
    protected DecryptionFailure() {
    }

    static DecryptionFailure of(String message, Exception e) {
        return new DefaultDecryptionFailure(message, Optional.of(e));
    }
}
