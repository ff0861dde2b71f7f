package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PIN rules of enrolment and PIN change, in the order the validator applies them. */
class PinValidatorTest {

    private val policy = object : PinPolicy {
        override fun minLength() = 6
        override fun maxLength() = 6
    }
    private val validator = PinValidator()

    private fun state(first: String, second: String = first) =
        validator.getValidationState(policy, first.toCharArray() to second.toCharArray())

    @Test
    fun pinsFollowTheRules() {
        assertEquals(PinValidationState.OK, state("135790"))
        assertEquals(PinValidationState.EMPTY, state(""))
        assertEquals(PinValidationState.PATTERN_MISMATCH, state("13579"))
        assertEquals(PinValidationState.TOO_FEW_DIGITS, state("112211"))
        assertEquals(PinValidationState.TOO_MANY_ASCENDING_CONSECUTIVE_DIGITS, state("123490"))
        assertEquals(PinValidationState.TOO_MANY_DESCENDING_CONSECUTIVE_DIGITS, state("954321"))
        assertEquals(PinValidationState.PIN_MISMATCH, state("135790", "135791"))
        assertEquals(
            PinValidationState.NEW_PIN_EQUALS_OLD_PIN,
            validator.getPinChangeValidationState(policy, "123456".toCharArray(), "123456".toCharArray() to "123456".toCharArray()),
        )
    }
}
