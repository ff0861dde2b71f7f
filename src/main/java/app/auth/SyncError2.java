/*
 * Abstract DeviceInformationSyncError whose two static factories route through createError with
 * fixed opcodes. Selector 2 builds an AuthClientError with the description and an empty cause.
 * Selector 3 adds the exception wrapped by Optional.of. Other selectors give null, which the casts
 * pass on.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class SyncError2 implements DeviceInformationSyncError {
    protected SyncError2() {
    }

    static SyncError2 errorWith(String description, Exception exception) {
        return (SyncError2) createError(120051, description, exception);
    }

    static SyncError2 error(String description) {
        return (SyncError2) createError(130054, description);
    }

    public static Object createError(int opcode, Object... args) {
        int selector = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector == 2) {
            String description = (String) args[0];
            return new AuthClientError(description, Optional.empty());
        }
        if (selector == 3) {
            String description = (String) args[0];
            // args must hold the description first and then the exception, in the order errorWith
            // passes them.
            Exception exception = (Exception) args[1];
            return new AuthClientError(description, Optional.of(exception));
        }
        return null;
    }
}
