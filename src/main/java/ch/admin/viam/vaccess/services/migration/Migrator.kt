/*
 * The contract for one migration source, with three steps that the caller runs in order: pre-1.9,
 * then pre-2.8, then pre-2.9.
 */
package ch.admin.viam.vaccess.services.migration

import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation

interface Migrator {

    fun migrateIfNeededFromPre19(
        authenticators: Set<Authenticator>,
        deviceInformation: DeviceInformation?
    )

    fun migrateIfNeededFromPre28()

    fun migrateIfNeededFromPre29()
}
