/*
 * Declares an empty sealed base type; its subclasses must share this package and module.
 */
package ch.admin.viam.vaccess.ui.settings

sealed class SettingsDestination
