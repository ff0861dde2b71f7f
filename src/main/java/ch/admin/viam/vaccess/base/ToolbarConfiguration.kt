/*
 * Enumerates the three toolbar choices: none, standard, or with home-as-up.
 */
package ch.admin.viam.vaccess.base

enum class ToolbarConfiguration {
  NO_TOOLBAR,
  STANDARD_TOOLBAR,
  TOOLBAR_WITH_HOME_AS_UP,
}
