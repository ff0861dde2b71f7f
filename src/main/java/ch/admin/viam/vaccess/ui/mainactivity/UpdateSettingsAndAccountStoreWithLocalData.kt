package ch.admin.viam.vaccess.ui.mainactivity

/**
 * Updates the settings with the device information of the local data
 * and synchronizes the account store with the local data.
 */
internal fun MainActivityViewModel.updateSettingsAndAccountStoreWithLocalData() {
    // Missing device information is passed on as null rather than as an empty Optional.
    settings.updateWithDeviceInformation(localData().deviceInformation().orElse(null))
    accountStore.synchronizeWithLocalData()
}
