/*
 * Builds and starts an out-of-band operation for a payload, adding request headers tied to
 * correlationId. The SDK then calls onOutOfBandAuthentication for an authentication or
 * onOutOfBandPayloadError on failure, and both receive the same payload and correlation id.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperation
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload

/**
 * Executes the out-of-band operation for the given payload; only an authentication is expected.
 */
fun SettingsActivityViewModel.executeOutOfBandOperation(
    token: String?,
    outOfBandPayload: OutOfBandPayload,
    correlationId: String
) {
    val deviceInformationBuilder = DeviceInformation.builder()
        .name(deviceName()).fcmRegistrationToken(token)

    val outOfBandOperation = operations()
        .outOfBandOperation()
        .payload(outOfBandPayload)
        .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
        .onAuthentication {
            onOutOfBandAuthentication(it, outOfBandPayload, correlationId)
        }.onRegistration {
            // A registration payload throws IllegalStateException through error(), because this
            // flow accepts only authentication operations.
            error("This should be an authentication operation")
        }.onError {
            onOutOfBandPayloadError(it, outOfBandPayload, correlationId)
        }

    // Nothing is sent until execute is called; the results come back only through the handlers set
    // above.
    outOfBandOperation.execute()
}
