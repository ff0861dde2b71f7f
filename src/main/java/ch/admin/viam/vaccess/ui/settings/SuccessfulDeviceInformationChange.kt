/*
 * Implements DeviceInformationChangeError with no description text and an empty Optional cause, so
 * it reports no underlying exception.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import ch.nevis.mobile.sdk.api.util.Optional

class SuccessfulDeviceInformationChange : DeviceInformationChangeError {
    override fun description(): String = ""
    override fun cause(): Optional<Exception> = Optional.empty()
}
