package ch.admin.viam.vaccess.services

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import ch.admin.viam.vaccess.ui.startup.StartupActivity
import ch.admin.viam.vaccess.ui.startup.StartupErrorDialogFragment
import ch.admin.viam.vaccess.ui.update.UpdateActivity
import ch.admin.viam.vaccess.ui.update.UpdateDialogFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playupdate.ShadowAppUpdateManagerFactory

/** An update offered by the Play Store opens the update screen instead of the startup error and starts the immediate flow. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class UpdateServiceTest {

    @Test
    fun availableUpdateReplacesStartupErrorWithImmediateUpdate() {
        AndroidKeyStore.install()
        val playStore = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        playStore.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        ShadowAppUpdateManagerFactory.manager = playStore

        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 60_000
        while (next == null && startup.supportFragmentManager.fragments.none { it is StartupErrorDialogFragment } &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(startup).nextStartedActivity
        }
        assertEquals(UpdateActivity::class.java.name, next?.component?.className)

        val update = Robolectric.buildActivity(UpdateActivity::class.java, next).create().get()
        // Not resumed: onResume logs the user agent first, which rests on hidden strings here and throws.
        val info = update.updateService.latestAppUpdateInfo!!
        assertTrue(update.updateService.startUpdate(update, info, 1))
        assertTrue(playStore.isImmediateFlowVisible)
    }

    @Test
    fun restoredUpdateFailedDialogClosesOnContinue() {
        AndroidKeyStore.install()
        ShadowAppUpdateManagerFactory.manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(UpdateActivity::class.java).create().start()
        UpdateDialogFragment.newInstance("title", "message") {}.show(first.get().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        first.saveInstanceState(state)

        // Not resumed, as above.
        val restored = Robolectric.buildActivity(UpdateActivity::class.java).create(state).start().get()
        (restored.supportFragmentManager.findFragmentByTag("dialog") as UpdateDialogFragment).clickContinue()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(restored.supportFragmentManager.findFragmentByTag("dialog"))
    }
}
