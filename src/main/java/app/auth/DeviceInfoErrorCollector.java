package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

/**
 * Adds each reported device information sync error to the given set.
 */
public final class DeviceInfoErrorCollector implements Consumer<DeviceInformationSyncError> {
    public final Set<DeviceInformationSyncError> errors;

    public DeviceInfoErrorCollector(final Set<DeviceInformationSyncError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(final DeviceInformationSyncError error) {
        errors.add(error);
    }

    /** Invokes the member selected by the given code. */
    public Object dispatch(int i, Object... os) {
        if (i % (PrimarySeed.value() ^ 0xed2504f1) != 111) {
            return null;
        }
        accept((DeviceInformationSyncError) os[0]);
        return null;
    }
}
