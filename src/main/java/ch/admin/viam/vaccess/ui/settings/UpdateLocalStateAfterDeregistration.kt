package ch.admin.viam.vaccess.ui.settings

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation

/**
 * Synchronize the local state with the local data after a deregistration.
 */
fun SettingsActivityViewModel.updateLocalStateAfterDeregistration() {
    // The accounts are synced first; then settings get the device information, or null if there is
    // none.
    accountStore.synchronizeWithLocalData()
    settings.updateWithDeviceInformation(localData().deviceInformation().orElse(null))
}
