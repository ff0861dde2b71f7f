/*
 * Pairs a navigation destination id with an optional username.
 */
package ch.admin.viam.vaccess.ui.settings

data class Destination(val id: Int, val username: String?)
