package ch.admin.viam.vaccess.util

import android.text.Spanned
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlTextUtilsTest {

    @Test
    fun transactionDataKeepsOnlyWhitelistedTags() {
        val html = "<html><b class=\"x\">Pay</b> <script>1</script>0 CHF</html>".toByteArray()
        val text = HtmlTextUtils().formatTransactionConfirmationData(html) as Spanned

        assertEquals("Pay 10 CHF", text.toString())
        assertEquals(1, text.getSpans(0, text.length, StyleSpan::class.java).size)
        assertEquals("plain <b>", HtmlTextUtils().formatTransactionConfirmationData("plain <b>".toByteArray()))
    }
}
