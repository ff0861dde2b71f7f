package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

/**
 * Adds to internal errors collection.
 */
public final class ErrorCollector implements Consumer {

    /** Set of collected errors. */
    public final Set errors;

    /**
     * Constructs new DeviceInformationSyncError consumer.
     *
     * @param errors Set of collected errors.
     */
    public ErrorCollector(Set errors) {
        this.errors = errors;
    }

    @Override
    public final void accept(Object error) {
        this.errors.add((DeviceInformationSyncError) error);
    }

}
