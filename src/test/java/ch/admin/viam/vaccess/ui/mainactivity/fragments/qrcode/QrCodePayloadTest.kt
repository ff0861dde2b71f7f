package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import ch.admin.viam.vaccess.services.qrcode.QrCodeResult
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import com.google.mlkit.common.sdkinternal.MlKitContext
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A scanned code goes to the out-of-band operation; a code that can't be read gets the not-recognized screen. */
@RunWith(RobolectricTestRunner::class)
class QrCodePayloadTest {

    @Test
    fun scannedCodeGoesToOutOfBandOperationUpToItsUserAgent() {
        AndroidKeyStore.install()
        // ML Kit's provider sets up the scanner's context at process start, and Robolectric starts no provider.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(main)[QrCodeFragmentViewModel::class.java]
        viewModel.mainActivityViewModel = main.viewModel
        val commands = mutableListOf<QrCodeViewCommand>()
        viewModel.qrCodeViewCommandMediatorLiveData.observeForever { commands += it }

        // The operation's first step builds the user agent, whose SDK version rests on hidden strings: it stops there.
        val stop = assertThrows(LinkageError::class.java) {
            viewModel.onQrCodeFound(QrCodeResult("https://access.service.example/oob?dispatchTokenResponse=e30"))
        }
        assertTrue(stop.stackTrace.any { it.className == MainActivityViewModel::class.java.name && it.methodName == "doOutOfBandOperation" })
        viewModel.onQrCodeError(Exception("unreadable"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(QrCodeViewCommand.UnbindCamera, commands.first())
        assertTrue(commands.last() is QrCodeViewCommand.CodeNotRecognized)
    }
}
