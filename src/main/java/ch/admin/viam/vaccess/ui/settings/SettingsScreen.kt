package ch.admin.viam.vaccess.ui.settings

/** Object used to navigate to the [SettingsFragment]. */
data object SettingsScreen : SettingsDestination()
