package ch.admin.viam.vaccess.ui.mainactivity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.SdkUserInteractionContext.RegistrationCheckResult
import ch.admin.viam.vaccess.ui.settings.OperationErrorImpl
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Out-of-band registration and authentication failures as MainActivity shows them. The view model's SDK error handlers log through userAgent() (hidden
 * strings, fails here) before they hand on these failure posters, so the test starts at the posters.
 */
@RunWith(RobolectricTestRunner::class)
class OutOfBandFailureScreenTest {

    @Test
    fun registrationStoppedByAccountLimitAndPinLockoutGetTheirOwnScreens() {
        AndroidKeyStore.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = main.viewModel
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()
        idle()

        // The delegate cancelled the registration: this device holds its one allowed account.
        viewModel.userInteractionDelegate.userInteractionContext.registrationCheckResult =
            RegistrationCheckResult.NEW_ACCOUNT_NOT_SUPPORTED
        OutOfBandRegistrationPostFailure(OperationErrorImpl(FidoErrorCode.USER_CANCELED), viewModel, null, "idp.service.example")()
        idle()
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        assertEquals(R.id.operationResultFragment, navController.currentDestination!!.id)
        assertEquals(main.getString(R.string.error_screen_stopped_registration_title), text(R.id.title))
        assertEquals(main.getString(R.string.error_registration_denied_multiple_account), text(R.id.description))

        OutOfBandAuthenticationFailure(OperationErrorImpl(FidoErrorCode.USER_LOCKOUT), "F1D0#0001", viewModel)()
        idle()
        assertEquals(main.getString(R.string.error_screen_user_lockout_title), text(R.id.title))
        assertEquals(main.getString(R.string.error_authentication_user_lockout), text(R.id.description))
    }

    @Test
    fun linkFailureWithoutErrorCallbackClosesWithoutRedirect() {
        AndroidKeyStore.install()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("vaccess://x-callback-url/auth?dispatchTokenResponse=e30&x-success=https://access.service.example/ok"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The link is taken in; its operation then stops at the user agent (hidden strings), so its failure is posted here.
        runCatching { main.onMobileAuthenticationClientInitialized() }
        OutOfBandAuthenticationFailure(OperationErrorImpl(FidoErrorCode.USER_LOCKOUT), "F1D0#0001", main.viewModel)()
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.closeButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
