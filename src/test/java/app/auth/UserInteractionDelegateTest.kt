package app.auth

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.DefaultUserInteractionDelegate
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.fidosdk.SdkUserInteractionContext.RegistrationCheckResult
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import keystore.AndroidKeyStore
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's user-interaction delegate (MainActivity's) answering the SDK's out-of-band registration and authentication steps. */
@RunWith(RobolectricTestRunner::class)
class UserInteractionDelegateTest {

    @Before
    fun installDevice() = AndroidKeyStore.install()

    /** Registration's authenticator selection reaches the delegate, which checks the offered authenticators through RegistrationAuthenticatorFilter. */
    @Test
    fun registrationSelectionChecksOfferedAuthenticators() {
        val main = start()
        val delegate = delegate(main)
        delegate.userInteractionContext.apply {
            // As MainActivityViewModel.onOutOfBandRegistration prepares it before the SDK calls back.
            reset("correlation")
            redemptionUrl = REDEEM
            operation = FidoUafOperation.REGISTRATION
        }
        val flow = EnrollmentOperationFactory(SelectionTest.PinAuthenticatorStandIn())
            .createEnrollment(delegate, delegate, delegate) { fail("$it") }

        fun select(vararg offered: String) {
            val records = SelectionTest.records(*offered.map { SelectionTest.status(it) }.toTypedArray())
            val keys = records.map { it.policy.compositeKey }.toSet()
            val context = AccountSelection.createWithoutBytes(
                AccountBase.getAccountInstance().setAlias("alice").setServer(ServerEndpoint.fromUri(SERVER)).build(),
                SelectionTest.REGISTRY.toAuthenticators(records),
                AccountSelection.buildLookup(keys, keys),
            )
            // The delegate's next step logs the user agent, whose SDK version rests on hidden strings: it stops there.
            val stop = assertThrows(LinkageError::class.java) { SelectionTask(flow, context, AuthenticatorSelector3()).run() }
            assertTrue(stop.stackTrace.any { it.className == CustomUserAgentHeaderProvider::class.java.name })
        }

        // Settings don't allow the password authenticator, so nothing is left to register with.
        select(Authenticator.PASSWORD_AUTHENTICATOR_AAID)
        assertEquals(RegistrationCheckResult.NO_AUTHENTICATORS_AVAILABLE, delegate.userInteractionContext.registrationCheckResult)
        select(Authenticator.PIN_AUTHENTICATOR_AAID, Authenticator.PASSWORD_AUTHENTICATOR_AAID)
        assertEquals(RegistrationCheckResult.OK, delegate.userInteractionContext.registrationCheckResult)
        assertEquals("alice", delegate.userInteractionContext.lastUsername)
        assertTrue(main.viewModel.isOperationInProgress())
        assertEquals(R.id.homeFragment, destination(main))
    }

    /** Authentication's account selection (with transaction data, as FidoAuthenticationOperation builds it) reaches the delegate. */
    @Test
    fun authenticationAccountSelectionReachesDelegate() {
        val main = start()
        val delegate = delegate(main)
        delegate.userInteractionContext.apply {
            // As MainActivityViewModel.onOutOfBandAuthentication prepares it before the SDK calls back.
            reset("correlation")
            redemptionUrl = REDEEM
            operation = FidoUafOperation.AUTHENTICATION
        }
        val alice = AccountStore2.getDefault().setUsername("alice-key").setDisplayName("Alice").setEnabled(true)
            .setAccount(AccountBase.getAccountInstance().setAlias("alice").setServer(ServerEndpoint.fromUri(SERVER)).build())
            .build()
        val records = SelectionTest.records(SelectionTest.status(Authenticator.PIN_AUTHENTICATOR_AAID, alice))
        val context = AccountSelection3.createWithBytes(
            SelectionTest.REGISTRY.toAuthenticators(records),
            "<html>Pay <b>CHF 10</b></html>".toByteArray(),
            @Suppress("UNCHECKED_CAST") (SetFilter(setOf(alice), records) as Mapper<KeyValue, Boolean>),
        )
        val handler = AccountSelectionHandlerImpl()

        // The delegate's first step logs the user agent, whose SDK version rests on hidden strings: it stops there.
        val stop = assertThrows(LinkageError::class.java) { AccountSelectionTask(delegate, context, handler).run() }
        assertTrue(stop.stackTrace.any { it.className == DefaultUserInteractionDelegate::class.java.name && it.methodName == "selectAccount" })
        assertFalse(handler.username.isPresent || handler.isCancelled)
    }

    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Where MainActivity goes once the SDK is initialized (its init can't finish on this host).
        shadowOf(Looper.getMainLooper()).idle()
        navController(main).navigate(R.id.homeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The account store as the start's sync with the SDK's local data (no accounts) leaves it; that sync needs the SDK client.
        main.accountStore.cleanup()
        return main
    }

    /** The delegate Hilt gave MainActivity's view model, with the activity's navigation set on it. */
    private fun delegate(main: MainActivity) = MainActivityViewModel::class.java.getDeclaredField("userInteractionDelegate")
        .apply { isAccessible = true }.get(main.viewModel) as DefaultUserInteractionDelegate

    private fun navController(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private fun destination(main: MainActivity) = navController(main).currentDestination!!.id

    private companion object {
        val SERVER: URI = URI.create("https://idp.service.example/fido")
        val REDEEM: URI = URI.create("https://idp.service.example/nevisfido/token/redeem/authentication")
    }
}
