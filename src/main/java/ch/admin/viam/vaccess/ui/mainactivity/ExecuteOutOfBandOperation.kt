/*
 * Starts an out-of-band operation for the given payload, with request headers tied to the
 * correlation id. Its outcome goes to one of three view-model handlers: authentication,
 * registration or error. The correlation id reaches every handler, while redemptionUrl goes only
 * to registration and isQrCode only to the error path.
 */
package ch.admin.viam.vaccess.ui.mainactivity

import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload
import java.net.URI

internal fun MainActivityViewModel.executeOutOfBandOperation(
    token: String,
    outOfBandPayload: OutOfBandPayload,
    correlationId: String,
    redemptionUrl: URI,
    isQrCode: Boolean
) {
    // The builder is filled before execute() but built only inside the registration callback, so
    // device information is produced just when a registration follows.
    val deviceInformationBuilder = DeviceInformation.builder().name(deviceName())
    deviceInformationBuilder.fcmRegistrationToken(token)

    operations()
        .outOfBandOperation()
        .payload(outOfBandPayload)
        .addRequestHeadersIfNeeded(
            httpHeaderUtils = httpHeaderUtils,
            correlationId = correlationId
        )
        .onAuthentication {
            onOutOfBandAuthentication(
                authentication = it,
                payload = outOfBandPayload,
                correlationId = correlationId
            )
        }
        .onRegistration {
            onOutOfBandRegistration(
                registration = it,
                deviceInfo = deviceInformationBuilder.build(),
                correlationId = correlationId,
                redemptionUrl = redemptionUrl
            )
        }
        .onError { error: OutOfBandOperationError ->
            onOutOfBandPayloadError(
                throwable = error,
                outOfBandPayload = outOfBandPayload,
                isQrCode = isQrCode,
                correlationId = correlationId
            )
        }
        .execute()
}
