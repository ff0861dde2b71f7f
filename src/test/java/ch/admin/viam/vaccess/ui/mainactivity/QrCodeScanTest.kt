package ch.admin.viam.vaccess.ui.mainactivity

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import keystore.AndroidKeyStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's Scan button: the camera permission screen, then the QR screen with the scanner. */
@RunWith(RobolectricTestRunner::class)
class QrCodeScanTest {

    /** The device's keystore, and the manifest's content providers, which Android creates at process start (Robolectric doesn't). */
    @Before
    fun installDevice() {
        AndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    @Test
    fun scanAsksForTheCameraThenOpensTheQrScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        scan(main)
        assertEquals(R.id.permissionFragment, destination(main))
        assertEquals(
            main.getString(R.string.permission_screen_camera_rationale_title),
            main.findViewById<TextView>(R.id.textViewTitle)!!.text,
        )
        click(main, R.id.nobutton)
        assertEquals(R.id.homeFragment, destination(main))

        scan(main)
        click(main, R.id.actionButton)
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.qrCodeFragment, destination(main))
        assertTrue(main.findViewById<View>(R.id.view_finder)!!.isShown)
        assertEquals(main.getString(R.string.scanner_screen_description), main.findViewById<TextView>(R.id.scanDescription)!!.text)
    }

    private fun navController(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private fun destination(main: MainActivity) = navController(main).currentDestination!!.id

    /** Home, as MainActivity shows it once the SDK is initialized (its init can't finish on this host), then Scan. */
    private fun scan(main: MainActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        if (destination(main) != R.id.homeFragment) navController(main).navigate(R.id.homeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        click(main, R.id.home_scan_qr)
    }

    private fun click(main: MainActivity, button: Int) {
        main.findViewById<View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
