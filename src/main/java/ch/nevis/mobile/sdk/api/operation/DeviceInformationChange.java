package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Operation that updates the device name or the push settings of this device on the server. Each
 * setter returns a DeviceInformationChange so calls chain, and requestHeaders comes from
 * HttpOperation. Errors arrive as DeviceInformationChangeError rather than OperationError, so
 * error handlers written for other operations do not fit this one.
 */
public interface DeviceInformationChange extends HttpOperation<DeviceInformationChange> {

    /**
     * Sets a new name of the connected device.
     *
     * @param deviceName The name of the connected device in plain text.
     * @return the {@link DeviceInformationChange}
     */
    DeviceInformationChange name(String deviceName);

    /**
     * Sets a FCM registration token of the connected device.
     *
     * @param fcmRegistrationToken The FCM registration token in plain text.
     * @return the {@link DeviceInformationChange}
     */
    DeviceInformationChange fcmRegistrationToken(String fcmRegistrationToken);

    /**
     * Disable your push notifications.
     *
     * @return the {@link DeviceInformationChange}
     */
    DeviceInformationChange disablePushNotifications();

    /**
     * Sets the {@link RetryPolicy} for handling potential network related errors
     * in this operation.
     *
     * @param retryPolicy the {@link RetryPolicy} to be used for this operation.
     * @return the updated {@link DeviceInformationChange}
     */
    DeviceInformationChange retryPolicy(RetryPolicy retryPolicy);

    /**
     * Sets a {@link Runnable} which will be called when the change device information
     * operation was successful.
     *
     * @param onSuccess a {@link Runnable} which will be called when the change device information operation
     *                  was successful
     * @return the {@link DeviceInformationChange}
     */
    DeviceInformationChange onSuccess(Runnable onSuccess);

    /**
     * Sets a {@link Consumer} which will be called when the change device information operation
     * failed.
     * <p>
     * The {@link Consumer} receives as argument the {@link DeviceInformationChangeError} which
     * notifies the caller about what error occurred.
     *
     * @param onError a {@link Consumer} which will be called when the change device information operation encountered an error
     * @return the {@link DeviceInformationChange}
     */
    DeviceInformationChange onError(Consumer<DeviceInformationChangeError> onError);
}
