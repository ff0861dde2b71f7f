package ch.admin.viam.vaccess.util

import android.content.Intent
import android.net.Uri
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A link from another app or a website: its payload and the x-callback URIs it may return to. */
@RunWith(RobolectricTestRunner::class)
class InterAppLinkServiceTest {

    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("vaccess://x-callback-url/auth?$query"))

    @Test
    fun deepLinkPayloadAndCallbacks() {
        AndroidKeyStore.install()
        val service = Robolectric.buildActivity(MainActivity::class.java).create().get().interAppLinkService

        assertTrue(service.isDeepLinkIntentWithOutOfBandPayload(link("dispatchTokenResponse=e30")))
        assertEquals("e30", service.extractOutOfBandPayloadAsBase64(link("dispatchTokenResponse=e30")))
        assertFalse(service.isDeepLinkIntentWithOutOfBandPayload(link("other=e30")))

        val back = service.determineXCallBackUriStateFromIntent(
            link("dispatchTokenResponse=e30&x-success=https://access.service.example/ok"),
        ) as XCallbackUriAction.ShouldNavigate
        assertEquals(Uri.parse("https://access.service.example/ok"), back.successUri)
        assertEquals(
            XCallbackUriAction.NotInWhiteList,
            service.determineXCallBackUriStateFromIntent(link("dispatchTokenResponse=e30&x-error=https://other.example/e")),
        )
        assertEquals(
            XCallbackUriAction.ActionParameterInvalid,
            service.determineXCallBackUriStateFromIntent(link("dispatchTokenResponse=e30&x-cancel=no-scheme")),
        )
        assertEquals(XCallbackUriAction.None, service.determineXCallBackUriStateFromIntent(link("dispatchTokenResponse=e30")))
    }
}
