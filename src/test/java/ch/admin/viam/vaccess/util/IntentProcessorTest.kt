package ch.admin.viam.vaccess.util

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tapped push notification hands its string extras on, only when they carry the SDK's payload. */
@RunWith(RobolectricTestRunner::class)
class IntentProcessorTest {

    @Test
    fun pushExtrasAreForwardedOnlyWithPayload() {
        val forwarded = mutableListOf<Map<String, String>>()
        val push = Intent(Intent.ACTION_MAIN).putExtra("nma_data", "{}").putExtra("profile", "p").putExtra("count", 5)
        IntentProcessor().processIntentExtras(push) { forwarded += it }
        IntentProcessor().processIntentExtras(Intent(Intent.ACTION_MAIN).putExtra("title", "t")) { forwarded += it }

        assertEquals(listOf(mapOf("nma_data" to "{}")), forwarded)
        var malformed = false
        IntentProcessor().sanitizeIntent(Intent()) { malformed = true }
        assertTrue(malformed)
    }
}
