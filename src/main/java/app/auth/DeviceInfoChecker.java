/*
 * Callback-style check that takes request headers and hands a DeviceInformationCheckResult to the
 * given consumer instead of returning it.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

@FunctionalInterface
public interface DeviceInfoChecker {
    public void check(RequestHeaders requestHeaders, Consumer<DeviceInformationCheckResult> resultConsumer);
}
