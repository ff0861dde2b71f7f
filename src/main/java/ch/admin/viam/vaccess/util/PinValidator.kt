/*
 * Checks a PIN and its confirmation against a PinPolicy and local strength rules, and reports the
 * first failing rule as a PinValidationState. getErrorMessage then maps that state to a localized
 * message. The derived limits depend only on PIN length, so getErrorMessage must receive the same
 * PIN that was validated for its numbers to match.
 */
package ch.admin.viam.vaccess.util

import android.content.res.Resources
import ch.admin.viam.vaccess.R
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy
import javax.inject.Inject

class PinValidator @Inject constructor(
) {
    fun getValidationState(
        pinPolicy: PinPolicy,
        pins: Pair<CharArray, CharArray>
    ): PinValidationState {
        val pin1 = pins.first
        // Rules run in order, and only the first PIN is checked for strength. The confirmation is
        // compared last, so a weak PIN reports its weakness before any mismatch.
        when {
            pin1.isEmpty() -> {
                return PinValidationState.EMPTY
            }
            // Policy bounds of 6 and 6 give "^[0-9]{6,6}$", which allows digits only.
            !Regex(pinPolicyToRegex(pinPolicy)).matches(String(pin1)) -> {
                return PinValidationState.PATTERN_MISMATCH
            }
            pin1.distinct().size < requiredNumberOfDifferentDigits(
                pin1
            ) -> {
                return PinValidationState.TOO_FEW_DIGITS
            }
            hasTooManyConsecutiveDigits(pin1) -> {
                return PinValidationState.TOO_MANY_ASCENDING_CONSECUTIVE_DIGITS
            }
            // Reversing turns a descending run into an ascending one, so "4321" is checked as
            // "1234".
            hasTooManyConsecutiveDigits(pin1.reversedArray()) -> {
                return PinValidationState.TOO_MANY_DESCENDING_CONSECUTIVE_DIGITS
            }
            pinMismatch(pins) -> {
                return PinValidationState.PIN_MISMATCH
            }
        }
        return PinValidationState.OK
    }

    /**
     * The old PIN is compared before any other rule, so reuse is reported even for an otherwise
     * invalid PIN.
     */
    fun getPinChangeValidationState(
        pinPolicy: PinPolicy,
        oldPin: CharArray,
        newPins: Pair<CharArray, CharArray>
    ): PinValidationState =
        if (oldPin.contentEquals(newPins.first)) {
            PinValidationState.NEW_PIN_EQUALS_OLD_PIN
        } else {
            getValidationState(pinPolicy, newPins)
        }

    /**
     * Below 6 digits one repeat is allowed: a 4-digit PIN needs 3 distinct digits, and a 1-digit
     * PIN needs 1. From 6 digits two repeats are allowed, capped at 6: 6 digits need 4, and 10
     * digits need 6.
     */
    fun requiredNumberOfDifferentDigits(pin: CharArray): Int {
        return if (pin.size < 6) (pin.size - 1).coerceAtLeast(1) else (pin.size - 2).coerceAtMost(6)
    }

    fun maximumNumberOfConsecutiveDigits(pin: CharArray): Int {
        // Longest allowed ascending or descending run: 2 digits below length 6, otherwise 3.
        return if (pin.size < 6) 2 else 3
    }

    fun getErrorMessage(
        pinValidationState: PinValidationState,
        resources: Resources,
        pin: CharArray
    ): String =
        when (pinValidationState) {
            PinValidationState.PIN_MISMATCH -> {
                resources.getString(R.string.pin_enrollment_screen_error_unequal_pins)
            }
            PinValidationState.TOO_FEW_DIGITS -> {
                resources.getString(
                    R.string.pin_enrollment_screen_error_not_enough_different_digits,
                    requiredNumberOfDifferentDigits(pin)
                )
            }
            PinValidationState.TOO_MANY_ASCENDING_CONSECUTIVE_DIGITS -> resources.getString(
                R.string.pin_enrollment_screen_error_too_many_ascending_consecutive_numbers,
                maximumNumberOfConsecutiveDigits(pin)
            )
            PinValidationState.TOO_MANY_DESCENDING_CONSECUTIVE_DIGITS -> {
                resources.getString(
                    R.string.pin_enrollment_screen_error_too_many_descending_consecutive_numbers,
                    maximumNumberOfConsecutiveDigits(pin)
                )
            }
            PinValidationState.NEW_PIN_EQUALS_OLD_PIN -> {
                resources.getString(R.string.pin_change_screen_pin_old_and_new_pin_are_equal)
            }
            else -> {
                // EMPTY, PATTERN_MISMATCH and OK all end here with the generic format message.
                resources.getString(R.string.pin_enrollment_screen_error_pin_format)
            }
        }

    private fun pinMismatch(pins: Pair<CharArray, CharArray>): Boolean {
        return !pins.first.contentEquals(pins.second)
    }

    private fun pinPolicyToRegex(pinPolicy: PinPolicy): String {
        return String.format(
            PIN_REGEX,
            NUMERIC_INPUT_TYPE,
            pinPolicy.minLength(),
            pinPolicy.maxLength()
        )
    }

    /**
     * Counts runs where each character is one above the previous and resets the count on a break.
     * It returns as soon as a run exceeds the limit: for a 4-digit PIN, "1234" reaches 3 at "3"
     * and fails, while "1245" passes.
     */
    private fun hasTooManyConsecutiveDigits(pin1: CharArray): Boolean {
        var previousChar: Char? = null
        var ascCount = 1
        for (i in pin1) {
            if (previousChar != null) {
                if (previousChar + 1 == i) {
                    ascCount++
                    if (ascCount > maximumNumberOfConsecutiveDigits(pin1)) {
                        return true
                    }
                } else {
                    ascCount = 1
                }
            }
            previousChar = i
        }
        return false
    }

    private companion object {
        private const val NUMERIC_INPUT_TYPE = "0-9"
        /**
         * Positional placeholders: the character class, then the minimum and maximum length.
         */
        private const val PIN_REGEX = "^[%1\$s]{%2\$s,%3\$s}$"
    }
}
