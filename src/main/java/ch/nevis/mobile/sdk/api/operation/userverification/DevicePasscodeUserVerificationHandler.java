/*
 * Handle given to a device passcode verifier: it either starts listening for OS credentials with
 * the given prompt texts or cancels the operation.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface DevicePasscodeUserVerificationHandler extends CancelableHandler {
    OsAuthenticationListenHandler listenForOsCredentials(DevicePasscodePromptOptions devicePasscodePromptOptions);

    @Override
    void cancel();
}
