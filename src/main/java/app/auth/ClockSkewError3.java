package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;

public abstract class ClockSkewError3 implements DeviceInformationSyncError.ClockSkewTooBig {
}
