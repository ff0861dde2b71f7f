package ch.admin.viam.vaccess.ui

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivity
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.settings.SettingsActivity
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each activity inflates its layout with its navigation graph and finds the views its code looks up. */
@RunWith(RobolectricTestRunner::class)
class ActivityLayoutsTest {

    @Before
    fun installDevice() = AndroidKeyStore.install()

    @Test
    fun activitiesHostTheirGraphsAndViews() {
        assertHosts(MainActivity::class.java, R.id.homeFragment, R.id.qrCodeFragment)
        assertHosts(SettingsActivity::class.java, R.id.settingsFragment, R.id.accountFragment)
        assertHosts(InBandAuthenticationActivity::class.java, R.id.emptyFragment, R.id.accountSelectionFragment)
    }

    private fun assertHosts(type: Class<out FragmentActivity>, start: Int, destination: Int) {
        val activity: FragmentActivity = Robolectric.buildActivity(type).create().get()
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar))
        assertNotNull(activity.findViewById<View>(R.id.toolbarTextView))
        val graph = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.graph
        assertEquals(start, graph.startDestinationId)
        assertNotNull(graph.findNode(destination))
    }
}
