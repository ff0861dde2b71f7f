package ch.admin.viam.vaccess.ui.settings

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.services.account.AccountUtil
import ch.admin.viam.vaccess.util.webview.DefaultWebViewClient
import com.google.android.material.textfield.TextInputLayout
import keystore.AndroidKeyStore
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The jobs started from SettingsActivity. The SDK client can't be initialized on this host (its init rests on
 * hidden strings), and the AccountStore reads the SDK's local data, so screens that list accounts stop there.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private lateinit var activity: SettingsActivity

    @Before
    fun startSettings() {
        AndroidKeyStore.install()
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idle() }

    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Asserts the screen stopped where the AccountStore asks the uninitialized SDK client for its local data. */
    private fun assertStopsAtSdkAccounts(step: () -> Unit = ::idle) {
        val stop = assertThrows(IllegalStateException::class.java) { step() }
        assertEquals("MobileAuthenticationClient is not initialized", stop.message)
        assertTrue(stop.stackTrace.any { it.className == AccountStore::class.java.name })
    }

    private fun title() = activity.requireViewById<TextView>(R.id.toolbarTextView).text.toString()

    /** Settings hub: the empty screen covers it while the SDK starts; its list stops at its first section, the accounts. */
    @Test
    fun hubWaitsForSdkAndItsListStopsAtTheAccounts() {
        assertEquals(R.id.emptyFragment, activity.navController.currentDestination!!.id)
        assertEquals(R.id.settingsFragment, activity.navController.previousBackStackEntry!!.destination.id)

        activity.navController.popBackStack()
        assertEquals(activity.getString(R.string.settings_screen_title), title())
        assertStopsAtSdkAccounts()
    }

    /** Account screen: it stops at the SDK accounts; the description rule it applies takes a unique name only. */
    @Test
    fun accountScreenStopsAtSdkAccountsAndDescriptionMustBeUnique() {
        activity.navController.navigate(R.id.accountFragment, AccountFragmentArgs.Builder("alice").build().toBundle())
        assertStopsAtSdkAccounts()

        fun account(username: String, description: String) = Account(
            username, URI("https://idp.service.example/fido"), description,
            registeredAuthenticators = setOf("F1D0#0001"), enrolledAuthenticators = setOf("F1D0#0001"), pinLength = 6,
        )
        val accounts = setOf(account("alice", "Work"), account("bob", "Home"))
        assertNull(AccountUtil.errorForNewDescription("Phone", "alice", accounts))
        assertEquals(
            R.string.account_naming_screen_error_description_already_exists,
            AccountUtil.errorForNewDescription("Home", "alice", accounts),
        )
        assertEquals(
            R.string.account_naming_screen_error_no_description_provided,
            AccountUtil.errorForNewDescription(" ", "alice", accounts),
        )
    }

    /** Rename device: a blank name is refused in the field; a new one shows loading and stops at the SDK. */
    @Test
    fun renameDeviceRefusesBlankAndStopsAtSdk() {
        activity.settings.deviceName = "Phone"
        activity.navController.navigate(R.id.deviceInformationFragment)
        idle()
        val view = current().requireView()
        val name = view.requireViewById<EditText>(R.id.nameEditText)
        assertEquals("Phone", name.text.toString())

        name.setText(" ")
        view.requireViewById<View>(R.id.confirmButton).performClick()
        assertEquals(
            activity.getString(R.string.device_naming_screen_error_no_device_name_provided),
            view.requireViewById<TextInputLayout>(R.id.nameText).error,
        )

        name.setText("Tablet")
        assertStopsAtSdkAccounts { view.requireViewById<View>(R.id.confirmButton).performClick() }
        assertTrue(view.requireViewById<View>(R.id.loadingContainer).isShown)
        assertEquals("Phone", activity.settings.deviceName)
    }

    /** Privacy policy: the WebView loads the https page, JS on and file access off; its client blocks http:. */
    @Test
    fun privacyPolicyLoadsHttpsAndBlocksHttp() {
        val url = "https://www.admin.ch/gov/de/start/rechtliches.html"
        activity.navController.navigate(R.id.privacyPolicyFragment, WebViewFragmentArgs.Builder(url).build().toBundle())
        idle()
        val webView = current().requireView().requireViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertFalse(webView.settings.allowFileAccess)
        val client = webView.webViewClient as DefaultWebViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.admin.ch/"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://idp.viam.admin.ch/help"))
    }

    /** Advanced settings via the graph (its footer is behind accounts and SDK version): stops at SDK accounts. */
    @Test
    fun advancedSettingsStopsAtSdkAccounts() {
        activity.navController.navigate(R.id.advancedSettingsFragment)
        assertEquals(activity.getString(R.string.advanced_settings_screen_title), title())
        assertStopsAtSdkAccounts()
    }
}
