/*
 * Declares the SDK calls the auth layer relies on: syncing a collection of device information
 * mismatches, starting an operation from one or two strings, and preparing request headers. Each
 * takes an HttpSession. The sync and start calls report through Runnable or Consumer callbacks,
 * and prepareRequest can throw AuthClientException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncResult;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Collection;

public interface SdkOperations {

  void syncDeviceInformation(Collection<DeviceInformationMismatch> mismatches, RequestHeaders policy, Consumer<DeviceInformationSyncResult> item, HttpSession type);

  void startOperation(String responseString, RequestHeaders policy, Runnable item, Consumer<OperationError> responseString2, HttpSession type);

  void prepareRequest(RequestHeaders item, HttpSession policy) throws AuthClientException;

  void startOperationWithValues(String responseString, String responseString2, RequestHeaders policy, Runnable item, Consumer<OperationError> responseString3, HttpSession type);
}
