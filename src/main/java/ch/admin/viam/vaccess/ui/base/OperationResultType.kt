/*
 * The three outcomes, which choose the result screen's icon and redirect message.
 */
package ch.admin.viam.vaccess.ui.base

enum class OperationResultType { SUCCESS, ERROR, WARNING }
