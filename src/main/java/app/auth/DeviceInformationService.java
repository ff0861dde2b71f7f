/*
 * Declares the device information operations: fetching a device id, sending or preparing device
 * information, flushing, and requesting or scheduling a change. The first four report failure by
 * throwing WrappedException3 (IOException for flush). The two change methods instead take a
 * success Runnable and an error Consumer.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.net.URI;

/**
 * A service to update the device information of the registered device.
 */
public interface DeviceInformationService {

    String fetchDeviceId() throws WrappedException3;


    void sendDeviceInformation(String uri, String accessToken, URI httpUrl, DeviceInformation deviceInformation) throws WrappedException3;


    void flush() throws IOException;

    /**
     * Receives the session and headers directly, unlike sendDeviceInformation, which takes a URI
     * and an access token.
     */
    AuthResponse2 prepareDeviceInformation(AuthResponse2 authResponse,
                                           DeviceInformation deviceInformation,
                                           String userId,
                                           RequestHeaders requestHeaders,
                                           HttpSession urlConnectionSession) throws WrappedException3;

    void requestChange(String userId, String url, RequestHeaders requestHeaders, RetryPolicy retryPolicy, Runnable successRunnable, Consumer<DeviceInformationChangeError> errorHandler);

    /**
     * Unlike requestChange, takes no user id or RetryPolicy but takes an HttpSession.
     */
    void scheduleChange(String url, RequestHeaders requestHeaders, Runnable successRunnable, Consumer<DeviceInformationChangeError> errorHandler, HttpSession httpSession);
}
