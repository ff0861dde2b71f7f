/*
 * Pairs an enum-typed command kind with a payload of any type.
 */
package ch.admin.viam.vaccess.base.commands

interface ViewCommand<T : Enum<T>, U> {
  val commandType: T
  val commandData: U
}
