/*
 * Singleton settings navigation destination that identifies the device information screen.
 */
package ch.admin.viam.vaccess.ui.settings

data object DeviceInformationScreen : SettingsDestination()
