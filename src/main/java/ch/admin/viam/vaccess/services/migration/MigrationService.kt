/*
 * Runs every migrator through three migration phases in a fixed order: pre-1.9, then pre-2.8, then
 * pre-2.9. The injected constructor uses only the settings migrator.
 */
package ch.admin.viam.vaccess.services.migration

import androidx.annotation.VisibleForTesting
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MigrationService {

    private val migrators: Set<Migrator>

    @Inject
    constructor(settingsMigrator: SettingsMigrator) {
        migrators = setOf(settingsMigrator)
    }

    @VisibleForTesting
    constructor(migrators: Set<Migrator>) {
        this.migrators = migrators
    }

    fun executeMigration(
        authenticators: Set<Authenticator>,
        deviceInformation: DeviceInformation?
    ) {
        // Each phase finishes for all migrators before the next phase starts, so later phases see
        // what earlier ones wrote.
        migrators.forEach { it.migrateIfNeededFromPre19(authenticators, deviceInformation) }
        migrators.forEach { it.migrateIfNeededFromPre28() }
        migrators.forEach { it.migrateIfNeededFromPre29() }
    }
}
