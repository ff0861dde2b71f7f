package ch.admin.viam.vaccess.services

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate
import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate.OperationInProgress
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import com.google.firebase.messaging.RemoteMessage
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A push message postponed during an operation becomes a notification that opens MainActivity with its payload. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun postponedPushMessageBecomesNotificationOpeningMainActivity() {
        AndroidKeyStore.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // SDK init rests on hidden strings here, so its success callback is made by hand and an operation marked running.
        main.onMobileAuthenticationClientInitialized()
        val delegate = MainActivityViewModel::class.java.getDeclaredField("userInteractionDelegate")
        delegate.isAccessible = true
        (delegate.get(main.viewModel) as AppUserInteractionDelegate).operationInProgress = OperationInProgress.AUTHENTICATION

        val service = Robolectric.buildService(ShowaccessFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push").addData("nma_data", "e30").build())
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val opens = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("e30", opens.getStringExtra("nma_data"))
    }

    @Test
    fun refreshedTokenIsNotParkedWhenTheSdkFailsToStart() {
        AndroidKeyStore.install()
        val service = Robolectric.buildService(ShowaccessFirebaseMessagingService::class.java).create().get()
        // SDK init rests on hidden strings here and fails, which must end the token task, not leave it running.
        service.onNewToken("token")
        val deadline = System.currentTimeMillis() + 30_000
        while (runCatching { service.firebaseTokenManager.assertNoTasksRunningOrAwaiting() }.isFailure &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        service.firebaseTokenManager.assertNoTasksRunningOrAwaiting()
    }
}
