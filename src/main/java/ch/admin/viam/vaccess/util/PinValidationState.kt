/*
 * Results of PIN validation; OK is returned only when every check passes.
 */
package ch.admin.viam.vaccess.util

enum class PinValidationState {
    EMPTY, PIN_MISMATCH, PATTERN_MISMATCH, TOO_FEW_DIGITS, TOO_MANY_ASCENDING_CONSECUTIVE_DIGITS, TOO_MANY_DESCENDING_CONSECUTIVE_DIGITS, NEW_PIN_EQUALS_OLD_PIN, OK
}
