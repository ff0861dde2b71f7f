package ch.admin.viam.vaccess.services.migration

import android.content.Context
import ch.admin.viam.vaccess.services.account.AccountRecord
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.startup.StartupActivity
import ch.admin.viam.vaccess.util.AppSharedPreferences
import com.google.gson.Gson
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Accounts and settings stored in plain preferences before 2.8 move into the encrypted settings, completed. */
@RunWith(RobolectricTestRunner::class)
class MigrationServiceTest {

    @Test
    fun pre28PreferencesMoveIntoEncryptedSettings() {
        AndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val old = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
        old.edit()
            .putString("accountRecords", """[{"username":"alice","description":"Account 1","creationTimeInMillis":1600000000000}]""")
            .putString("dispatchTargetName", "Android Pixel 4")
            .commit()

        val startup = Robolectric.buildActivity(StartupActivity::class.java).create().get()
        // The app migrates after the SDK initializes, which fails here (hidden strings), so the migration runs directly.
        startup.migrationService.executeMigration(emptySet(), null)

        assertEquals("Android Pixel 4", startup.settings.deviceName)
        val records = Gson().fromJson(
            AppSharedPreferences(app).getString(AccountStore.ACCOUNT_RECORDS_KEY, null),
            Array<AccountRecord>::class.java,
        )
        val baseUrl = startup.configuration.baseUrl().toString()
        assertEquals(listOf(AccountRecord("alice", "Account 1", baseUrl, 1600000000000, false, 6)), records.toList())
        assertTrue(old.all.isEmpty())
    }
}
