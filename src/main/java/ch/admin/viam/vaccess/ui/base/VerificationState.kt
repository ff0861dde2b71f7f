/*
 * Names three states: waiting for input, processing, and cooling down.
 */
package ch.admin.viam.vaccess.ui.base

enum class VerificationState {
    WAITING_FOR_INPUT,
    PROCESSING,
    COOL_DOWN
}
