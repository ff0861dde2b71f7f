package ch.admin.viam.vaccess

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.startup.StartupActivity
import ch.admin.viam.vaccess.ui.startup.StartupErrorDialogFragment
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app the way the launcher does and prints what the user sees on each screen it reaches
 * (the README's start command runs just this test).
 */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun installDevice() = AndroidKeyStore.install()

    @Test
    fun launcherReachesHomeOrTheStartupErrorScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartupActivity::class.java.name, launch.component!!.className)

        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        assertNotNull(startup.mobileAuthenticationClientFactory)
        show("Startup", startup)

        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 60_000
        while (next == null && errorDialog(startup) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(startup).nextStartedActivity
        }
        val error = errorDialog(startup)
        if (error != null) {
            show("Startup error", error.requireView())
            return
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show("Home", main)
        assertTrue(main.findViewById<View>(R.id.home_scan_qr)!!.isShown)
    }

    @Test
    fun startupErrorScreenRestoredInANewProcessCloses() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // After the process was ended, the system rebuilds the dialog from its arguments alone, without the close action.
        val restored = StartupErrorDialogFragment().apply {
            arguments = StartupErrorDialogFragment.newInstance("Error", "Not available") {}.arguments
        }
        restored.show(startup.supportFragmentManager, "restored")
        shadowOf(Looper.getMainLooper()).idle()
        restored.requireView().requireViewById<View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(restored.isAdded)
    }

    private fun errorDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is StartupErrorDialogFragment } as DialogFragment?

    private fun show(screen: String, activity: Activity) = show(screen, activity.window.decorView)

    private fun show(screen: String, root: View) {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) lines += "${view.javaClass.simpleName}: ${view.text}"
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        println("== $screen ==\n" + lines.joinToString("\n"))
    }
}
